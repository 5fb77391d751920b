package task

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Work a bottom sheet posts to its own view once it is laid out. Kind 2 (the hair-care settings
 * sheet, BottomSheetExpandListener): the sheet takes 97.5% of the screen height and opens fully.
 */
class DelayTask(
    private val kind: Int,
    private val sheet: BottomSheetDialogFragment,
    private val sheetView: View,
    private val behavior: BottomSheetBehavior<View>,
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val screenHeight = sheet.requireContext().resources.displayMetrics.heightPixels
                val layoutParams = sheetView.layoutParams
                layoutParams.height = (screenHeight * 0.975).toInt()
                sheetView.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = true
            }
        }
    }
}
