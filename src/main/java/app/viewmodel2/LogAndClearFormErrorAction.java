/*
 * A (code, msg) callback bound to one FormViewModel: it shows msg as a tip through TipToaster,
 * sets errorState to null and returns Unit.
 */
package app.viewmodel2;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// 显示 msg 提示并清空 errorState 数据的回调
public final class LogAndClearFormErrorAction extends Lambda implements Function2 {
    /**
     * 操作绑定的FormViewModel
     */
    public final FormViewModel formViewModel;

    /**
     * @param formViewModel 操作绑定的FormViewModel
     */
    public LogAndClearFormErrorAction(FormViewModel formViewModel) {
        super(2);
        this.formViewModel = formViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The casts run first, so a non-null argument of the wrong type throws ClassCastException
        // before the tip or the reset.
        Integer code = (Integer) o;
        String msg = (String) o2;
        TipToaster.INSTANCE.showTipText(msg);
        // setValue must run on the main thread, so this callback has to be invoked there;
        // observers of errorState receive null.
        formViewModel.errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
