/*
 * Shows a bottom-sheet progress screen that moves through four steps (getting data, uploading,
 * processing, generating the report) on a one-second timer. setupView starts a spinning icon on
 * the first step and calls test2. test2's Timer thread counts ticks and posts each stage to the
 * main thread. Each stage stops the current spinner, marks that row done, and reveals and spins
 * the next row; the fourth stage stops the timer, which also stops itself once the view has been
 * destroyed.
 */
package com.norvetix.main.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvetix.framework.ext.click
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityTbReportBinding
import java.util.Timer
import java.util.TimerTask

internal class TbReportDialog : BottomSheetDialogFragment() {

    /**
     * Moves the Timer ticks onto the main thread, where the binding may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    private var _binding: ActivityTbReportBinding? = null
    private val binding get() = _binding!!

    /**
     * One animation object is shared by every row; clearing it from one icon and starting it on
     * the next moves the spinner down the list.
     */
    private var rotateAnimation: RotateAnimation? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ActivityTbReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupBehavior()
    }

    private fun setupView() {

        rotateAnimation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000 // 1 second for one rotation
        }
        // Infinite repeat keeps each icon spinning until its stage clears it.
        rotateAnimation?.repeatCount = Animation.INFINITE // Loop infinitely

        binding.bar.leftTextView.click {
            dismiss()
        }

        binding.imvDataGetting.startAnimation(rotateAnimation)

        test2()
    }

    fun test2() {
        var times = 0
        val timer = Timer()

        // First tick after one second, then one per second with fixed delay, so stage 4 lands
        // about four seconds after the dialog opens.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // times is read and increased only on the Timer thread, so the n-th tick always
                // posts stage n.
                val stage = times + 1
                handler.post {
                    // The view is gone once the dialog has been closed
                    if (_binding == null) {
                        // Apart from stage 4, this is the only place the timer is stopped, so it
                        // is what ends the ticks when the dialog closes early.
                        timer.cancel()
                        return@post
                    }
                    // The stage number is taken on the Timer thread when the block is posted, not
                    // when it runs.
                    when (stage) {
                        1 -> {
                            binding.imvDataGetting.clearAnimation()
                            binding.imvDataGetting.setImageResource(R.mipmap.ic_success)
                            binding.tvDataGetting.setText(R.string.data_acquisition_success)
                            binding.imvDataUpload.startAnimation(rotateAnimation)
                            binding.layoutDataUpload.isVisible = true
                        }

                        2 -> {
                            binding.imvDataUpload.clearAnimation()
                            binding.imvDataUpload.setImageResource(R.mipmap.ic_success)
                            binding.tvDataUpload.setText(R.string.data_upload_success)
                            binding.imvDataProcess.startAnimation(rotateAnimation)
                            binding.layoutDataProcess.isVisible = true
                        }

                        3 -> {
                            binding.imvDataProcess.clearAnimation()
                            binding.imvDataProcess.setImageResource(R.mipmap.ic_success)
                            binding.tvDataProcess.setText(R.string.data_processing_success)
                            binding.imvDataGenerate.startAnimation(rotateAnimation)
                            binding.layoutDataGenerate.isVisible = true
                        }

                        4 -> {
                            binding.imvDataGenerate.clearAnimation()
                            binding.imvDataGenerate.setImageResource(R.mipmap.ic_success)
                            binding.tvDataGenerate.setText(R.string.report_generated_success)
                            // The cancel runs on the main thread after a post, so one more tick
                            // may already be queued; it posts stage 5, which matches no branch and
                            // does nothing.
                            timer.cancel()
                        }
                    }
                }
                times++
                println("定时任务执行")
            }
        }, 1000, 1000)
    }


    private fun setupBehavior() {

        dialog?.setOnShowListener {
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // Height is left to the layout; the sheet opens fully expanded and, with collapsed
            // skipped, a downward drag goes straight to hidden.
            bottomSheet!!.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The posted timer block checks for this null to stop itself.
        _binding = null
    }

}
