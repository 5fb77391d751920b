/*
 * A (code, msg) callback bound to one Tc51ControlViewModel; invoking it sets that model's
 * firmwareUpdate to null and returns Unit.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// 清空设备列表数据的回调
public final class ClearInfoAction extends Lambda implements Function2 {
    /**
     * 操作绑定的Tc51ControlViewModel
     */
    public final Tc51ControlViewModel viewModel;

    /**
     * @param viewModel 操作绑定的Tc51ControlViewModel
     */
    public ClearInfoAction(Tc51ControlViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Both casts run before the reset, so a non-null first argument that is not an Integer, or
        // a non-null second that is not a String, throws ClassCastException and nothing is
        // cleared.
        Integer code = (Integer) o;
        String msg = (String) o2;
        viewModel.firmwareUpdate.setValue(null);
        return Unit.INSTANCE;
    }
}
