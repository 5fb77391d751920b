/*
 * A (code, msg) callback bound to one RecordViewModel: it shows msg as a tip through TipToaster,
 * sets messageLive to null and returns Unit.
 */
package app.viewmodel2;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// 显示 msg 提示并清空消息数据的回调
public final class LogAndClearResultAction extends Lambda implements Function2 {
    /**
     * 操作绑定的RecordViewModel
     */
    public final RecordViewModel recordViewModel;

    /**
     * @param recordViewModel 操作绑定的RecordViewModel
     */
    public LogAndClearResultAction(RecordViewModel recordViewModel) {
        super(2);
        this.recordViewModel = recordViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The casts run first, so a non-null argument of the wrong type throws ClassCastException
        // before the tip or the reset.
        Integer code = (Integer) o;
        String msg = (String) o2;
        TipToaster.INSTANCE.showTipText(msg);
        // setValue must run on the main thread, so this callback has to be invoked there;
        // observers of messageLive receive null.
        recordViewModel.messageLive.setValue(null);
        return Unit.INSTANCE;
    }
}
