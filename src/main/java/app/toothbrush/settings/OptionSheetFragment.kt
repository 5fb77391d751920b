/*
 * Presents the ZonalHelpDialogBinding layout in a bottom sheet dialog that its close button
 * dismisses. onCreateView inflates and keeps the binding, and onViewCreated wires the button and
 * enlarges and expands the sheet. onDestroyView then drops the binding. The dialog cast in
 * onViewCreated works only because onCreateDialog returns a BottomSheetDialog.
 */
package app.toothbrush.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ZonalHelpDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalberex.norvetix.R
import com.norvetix.framework.ext.click

class OptionSheetFragment : BottomSheetDialogFragment() {

    private var binding: ZonalHelpDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val b = ZonalHelpDialogBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        b.imvClose.click {
            dismiss()
        }

        // Expand the sheet to 97.5% of the screen height
        val d = dialog as BottomSheetDialog
        // Material's BottomSheetDialog holds its content in a container with this id; if it were
        // missing, the !! below would throw.
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val heightPx = (requireContext().resources.displayMetrics.heightPixels * 0.975).toInt()

        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = heightPx
        // Assigning the params back makes the view lay out again at the new height, e.g. 2340
        // pixels on a 2400-pixel screen.
        bottomSheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // With this set, a sheet that is being hidden goes straight to hidden without stopping at
        // the collapsed height.
        behavior.skipCollapsed = true
        behavior.isDraggable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }
}
