/*
 * Sizes and expands a Material bottom sheet dialog when it is shown, with `kind` choosing which
 * fragment type `sheet` is cast to and how it is laid out. Each branch finds the dialog's sheet
 * view, gets its BottomSheetBehavior and forces the expanded state. Kinds 1 and 2 first stretch
 * the sheet to 97.5% of the screen height. Kind 0 instead makes the window full screen and hands
 * the rest to a posted DelayTask.
 */
package app.toothbrush.settings

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalberex.norvetix.R
import task.DelayTask

/**
 * `kind` must match the runtime type of `sheet`: 0 for HdSettingsSheet, 1 for BrushSettingsSheet,
 * 2 for ExtendedWakeupSheet, and any other value for BrushPositionSheet. A mismatch fails the cast
 * with ClassCastException.
 */
class BottomSheetExpandListener(
    val sheet: BottomSheetDialogFragment,
    val kind: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                // Makes the dialog window full screen first, reusing that listener's logic on the
                // same dialog.
                FullScreenDialogListener().onShow(dialog)
                val s = sheet as HdSettingsSheet
                val d = s.dialog as BottomSheetDialog?
                val sheetView = d?.findViewById<View>(R.id.design_bottom_sheet)
                sheetView?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // post queues the DelayTask on the view's UI thread to run after the current
                    // message, so it runs after this show callback returns. Unlike the other
                    // branches, a missing dialog or sheet view skips this step instead of
                    // throwing.
                    it.post(DelayTask(2, s, it, behavior))
                }
            }

            1 -> {
                val s = sheet as BrushSettingsSheet
                val sheetView =
                    (s.dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(sheetView)
                val screenHeight = s.requireContext().resources.displayMetrics.heightPixels
                // This is 97.5% of the display height in pixels, truncated; for example, 2400 px
                // gives 2340.
                val targetHeight = (screenHeight * 0.975).toInt()
                val layoutParams = sheetView.layoutParams
                layoutParams.height = targetHeight
                sheetView.layoutParams = layoutParams
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // With the collapsed state skipped, dragging down from expanded goes straight to
                // hidden.
                behavior.skipCollapsed = true
                behavior.isDraggable = true
            }

            2 -> {
                val s = sheet as ExtendedWakeupSheet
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
                val s = sheet as BrushPositionSheet
                val sheetView =
                    (s.dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(sheetView)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.skipCollapsed = true
                behavior.isDraggable = true
            }
        }
    }
}
