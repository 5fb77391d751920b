/*
 * When the dialog shows, stretches ModeSettingsSheet's bottom sheet to 97.5% of the screen height
 * and opens it fully expanded, skipping the collapsed step and allowing dragging.
 */
package app.toothbrush.settings

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalberex.norvetix.R

class SheetShowListener(private val `_this`: ModeSettingsSheet) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {

        // The cast needs ModeSettingsSheet's dialog to be a BottomSheetDialog, and the !! below
        // throws if its design_bottom_sheet container is not found.
        val d = `_this`.dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val heightPx = (`_this`.requireContext().resources.displayMetrics.heightPixels * 0.975).toInt()

        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = heightPx
        bottomSheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        behavior.skipCollapsed = true
        behavior.isDraggable = true
    }
}
