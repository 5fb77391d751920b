/*
 * Applies the same expand-on-show handling to a second set of sheets, chosen by `kind`: 0 for
 * WakeupModeSheet, 1 for OverpressureDialogFragment, and any other value for RotatingSheetDialog.
 * Kinds 0 and 1 set the sheet view's height to 97.5% of the screen before expanding, while the
 * last kind keeps its own height. A `kind` that does not match the type of `sheet` fails the cast.
 */
package app.toothbrush.settings

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalberex.norvetix.R

class BottomSheetHeightListener(
    val sheet: BottomSheetDialogFragment,
    val kind: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                val s = sheet as WakeupModeSheet
                // The `!!` throws if the dialog has no view with Material's design_bottom_sheet
                // id.
                val sheetView =
                    (s.dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(sheetView)
                val screenHeight = s.requireContext().resources.displayMetrics.heightPixels
                // For example, a 1920 px tall display gives (1920 * 0.975).toInt() = 1872.
                val targetHeight = (screenHeight * 0.975).toInt()
                val layoutParams = sheetView.layoutParams
                layoutParams.height = targetHeight
                // Assigning layoutParams back, rather than only changing the height field, makes
                // the view request a new layout with the new size.
                sheetView.layoutParams = layoutParams
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.skipCollapsed = true
                behavior.isDraggable = true
            }

            1 -> {
                val s = sheet as OverpressureDialogFragment
                val sheetView =
                    (s.dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(sheetView)
                val screenHeight = s.requireContext().resources.displayMetrics.heightPixels
                val targetHeight = (screenHeight * 0.975).toInt()
                val layoutParams = sheetView.layoutParams
                layoutParams.height = targetHeight
                sheetView.layoutParams = layoutParams
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.skipCollapsed = true
                behavior.isDraggable = true
            }

            else -> {
                val s = sheet as RotatingSheetDialog
                val sheetView =
                    (s.dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(sheetView)
                // The sheet expands at its content height, since no layout height is set in this
                // branch.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.skipCollapsed = true
                behavior.isDraggable = true
            }
        }
    }
}
