/*
 * Click handler for the camera option of MediaSelectPopup. It runs the popup's camera callback, if
 * one is set, then dismisses the popup.
 */
package ui.popup;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 相机选项点击事件。
 * 点击后回调 [cameraCallback]（若已设置）并隐藏弹窗。
 */
public final class CameraClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final MediaSelectPopup popup;

    public CameraClickHandler(MediaSelectPopup popup) {
        super(1);
        this.popup = popup;
    }

    /**
     * The callback runs before dismiss, so it still sees the popup open. With no callback set, the
     * click only dismisses the popup.
     */
    public final Unit invoke(View view) {
        Function0<Unit> cameraCallback = popup.cameraCallback;
        if (cameraCallback != null) {
            cameraCallback.invoke();
        }
        popup.dismiss();
        return Unit.INSTANCE;
    }
}
