/*
 * A (code, msg) callback bound to one DetailViewModel: it shows msg as a tip through TipToaster,
 * sets messageLive to null and returns Unit.
 */
package app.viewmodel2;

import app.toast.TipToaster;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// 显示 msg 提示并清空消息数据的回调
public final class LogAndClearEventAction extends Lambda implements Function2 {
    /**
     * 操作绑定的DetailViewModel
     */
    public final DetailViewModel detailViewModel;

    /**
     * @param detailViewModel 操作绑定的DetailViewModel
     */
    public LogAndClearEventAction(DetailViewModel detailViewModel) {
        super(2);
        this.detailViewModel = detailViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The casts run first, so a non-null argument of the wrong type throws ClassCastException
        // and neither the tip nor the reset happens.
        Integer code = (Integer) o;
        String msg = (String) o2;
        TipToaster.INSTANCE.showTipText(msg);
        // setValue must run on the main thread, so this callback has to be invoked there;
        // observers of messageLive receive null.
        detailViewModel.messageLive.setValue(null);
        return Unit.INSTANCE;
    }
}
