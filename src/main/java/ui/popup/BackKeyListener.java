/*
 * Key listener for MediaSelectPopup's root view that turns a back-key release into a click on the
 * cancel button.
 */
package ui.popup;

import android.view.KeyEvent;
import android.view.View;

/**
 * 监听返回键事件。
 * 返回键抬起时执行弹窗的取消按钮行为。
 */
public final class BackKeyListener implements View.OnKeyListener {

    public final MediaSelectPopup popup;

    public BackKeyListener(MediaSelectPopup popup) { this.popup = popup; }

    /**
     * 4 is KEYCODE_BACK and 1 is ACTION_UP. Only the release is consumed, so the cancel callback
     * and dismiss run once per press. All other keys and the key-down return false.
     */
    public final boolean onKey(View view, int i, KeyEvent e) {
        if (i == 4 && e != null && e.getAction() == 1) {
            popup.binding.tvCancel.performClick();
            return true;
        }
        return false;
    }
}
