/*
 * Consumes every Back key event sent to the dialog, so Back never reaches the dialog's default
 * handling; other keys pass through.
 */
package app.toothbrush.settings;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int i = HdSettingsSheet.DEFAULT_FLAG;
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
