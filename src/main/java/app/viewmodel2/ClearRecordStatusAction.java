/*
 * A (code, msg) callback bound to one RecordViewModel; invoking it sets that model's statusLive to
 * null and returns Unit.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// 清空 statusLive 数据的回调
public final class ClearRecordStatusAction extends Lambda implements Function2 {
    /**
     * 操作绑定的RecordViewModel
     */
    public final RecordViewModel recordViewModel;

    /**
     * @param recordViewModel 操作绑定的RecordViewModel
     */
    public ClearRecordStatusAction(RecordViewModel recordViewModel) {
        super(2);
        this.recordViewModel = recordViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The casts run first, so a non-null argument of the wrong type throws ClassCastException
        // before statusLive is changed.
        Integer code = (Integer) o;
        String msg = (String) o2;
        // setValue must run on the main thread, so this callback has to be invoked there; every
        // active observer of statusLive then receives null.
        recordViewModel.statusLive.setValue(null);
        return Unit.INSTANCE;
    }
}
