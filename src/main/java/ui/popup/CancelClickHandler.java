/*
 * Click handler for the cancel button of MediaSelectPopup. It runs the popup's cancel callback, if
 * one is set, then dismisses the popup.
 */
package ui.popup;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 取消按钮点击事件。
 * 点击后回调 [cancelCallback]（若已设置）并隐藏弹窗。
 */
public final class CancelClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final MediaSelectPopup popup;

    public CancelClickHandler(MediaSelectPopup popup) {
        super(1);
        this.popup = popup;
    }

    /**
     * The callback runs before dismiss. BackKeyListener also reaches this method by clicking the
     * cancel button.
     */
    public final Unit invoke(View view) {
        Function0<Unit> cancelCallback = popup.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.invoke();
        }
        popup.dismiss();
        return Unit.INSTANCE;
    }
}
