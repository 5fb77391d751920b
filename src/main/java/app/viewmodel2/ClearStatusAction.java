/*
 * A (code, msg) callback bound to one DetailViewModel; invoking it sets that model's progressLive
 * driver update holder to null and returns Unit.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// 清空 progressLive 数据的回调
public final class ClearStatusAction extends Lambda implements Function2 {
    /**
     * 操作绑定的DetailViewModel
     */
    public final DetailViewModel detailViewModel;

    /**
     * @param detailViewModel 操作绑定的DetailViewModel
     */
    public ClearStatusAction(DetailViewModel detailViewModel) {
        super(2);
        this.detailViewModel = detailViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The casts run first, so a non-null argument of the wrong type throws ClassCastException
        // and progressLive keeps its value.
        Integer code = (Integer) o;
        String msg = (String) o2;
        // setValue must run on the main thread, so this callback has to be invoked there;
        // observers of progressLive must accept null.
        detailViewModel.progressLive.setValue(null);
        return Unit.INSTANCE;
    }
}
