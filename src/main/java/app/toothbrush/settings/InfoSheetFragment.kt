/*
 * Shows the DeepCleanHelpBinding layout in a bottom sheet dialog whose close button dismisses it.
 * The binding lives from onCreateView to onDestroyView. In between, onViewCreated resizes the
 * sheet and opens it fully expanded, and its cast of dialog holds only because onCreateDialog
 * builds a BottomSheetDialog.
 */
package app.toothbrush.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.DeepCleanHelpBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalberex.norvetix.R
import com.norvetix.framework.ext.click

class InfoSheetFragment : BottomSheetDialogFragment() {

    private var binding: DeepCleanHelpBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val b = DeepCleanHelpBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed; the !! in onViewCreated
        // relies on onCreateView having set it first.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        b.imvClose.click {
            dismiss()
        }
        val d = dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // On a 2400-pixel-high screen this gives 2340 pixels; toInt drops any fraction.
        val heightPx = (requireContext().resources.displayMetrics.heightPixels * 0.975).toInt()

        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = heightPx
        bottomSheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        behavior.skipCollapsed = true
        behavior.isDraggable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }
}
