/*
 * Shows a help page as a Material bottom sheet that opens fully expanded at 97.5% of the display
 * height and closes from its close icon. onCreateView creates the view binding, onViewCreated uses
 * it to wire the button and size the sheet, and onDestroyView clears it, so the dialog must
 * already exist when setupBehavior runs.
 */
package com.norvetix.main.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvetix.framework.ext.click
import com.norvetix.main.databinding.DialogDeepCleanHelpBinding

class DeepCleanHelpDialog : BottomSheetDialogFragment() {

    private var _binding: DialogDeepCleanHelpBinding? = null

    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), com.norvetix.common.R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDeepCleanHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupBehavior()
    }

    private fun setupView() {
        // 关闭按钮
        binding.imvClose.click {
            dismiss()
        }
    }

    private fun setupBehavior() {
        // 设置底部弹窗高度为屏幕的97.5%
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The Material sheet container is found by its library id; sizing it rather than the
        // binding root makes the whole sheet take the target height.
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val displayMetrics = requireContext().resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // For example, a display 2400 px tall gives 2340 px.
        val targetHeight = (screenHeight * 0.975).toInt()

        // 设置高度
        bottomSheet.layoutParams.let { layoutParams ->
            layoutParams.height = targetHeight
            bottomSheet.layoutParams = layoutParams
        }

        // 配置BottomSheetBehavior
        behavior.run {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isDraggable = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
