/*
 * Makes a bottom sheet dialog's window fill the screen when it is shown, and does nothing if the
 * dialog has no window.
 */
package app.toothbrush.settings

import android.content.DialogInterface
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog

class FullScreenDialogListener : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val window = (dialog as BottomSheetDialog).window ?: return
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds, such as under the
        // system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
    }
}
