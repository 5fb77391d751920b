/*
 * Key listener on the photo picker's root view that turns a back-key release into a tap on the
 * cancel text.
 */
package profile.dialog;

import android.view.KeyEvent;
import android.view.View;

/** @noinspection ALL*/
public final class BackKeyListener implements View.OnKeyListener {
    public final PhotoPickerDialog dialog;

    public BackKeyListener(PhotoPickerDialog photoPickerDialog) {
        this.dialog = photoPickerDialog;
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Releasing the back key acts like the cancel button
        if (keyCode == 4 && keyEvent != null && keyEvent.getAction() == 1) {
            // performClick reuses the cancel text's click handling, so a back press takes the same
            // path as the cancel button.
            this.dialog.binding.cancelText.performClick();
            // Only the release is consumed; the key-down and all other keys return false.
            return true;
        }
        return false;
    }
}
