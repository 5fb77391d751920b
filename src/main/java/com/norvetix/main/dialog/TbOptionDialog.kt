/*
 * Shows a bottom sheet of toothbrush option switches and a wake-up count picker, and reports each
 * change through the public callback properties. The host should call setDeviceMac and
 * setDeviceData before the view is created, because setupView reads the MAC and the bean only
 * once, during onViewCreated. Each switch first checks CurrentDevice.getErrorCode for the MAC. A
 * non-zero code undoes the switch and shows a tip without calling back. Wake-up count choices are
 * written into the shared bean, and setupBehavior sizes and expands the sheet when the dialog is
 * shown.
 */
package com.norvetix.main.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.framework.ext.click
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.framework.utils.CommPopupUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.DialogTbOptionBinding
import com.norvetix.main.utils.CustomScrollView
import com.norvetix.main.utils.SimplePopupSelector

class TbOptionDialog : BottomSheetDialogFragment() {

    private var _binding: DialogTbOptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws on
     * the null assertion.
     */
    private val binding get() = _binding!!
    /**
     * Key for CurrentDevice.getErrorCode; stays empty until setDeviceMac is called.
     */
    private var mac = ""

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogTbOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView wires listeners and fills the switches from the current bean, so the data must
        // already be set at this point.
        setupView()
        setupBehavior()
    }

    /**
     * Holds the reference passed to setDeviceData, so the wake-up count writes below change the
     * caller's object too.
     */
    private var tb92DeviceInfoBean = Tb92DeviceInfoBean()
    private var padding32 = 0f
    private var padding26 = 0f
    private var optionList: List<String> = emptyList()

    private fun setupView() {
        padding32 = resources.getDimension(com.norvetix.framework.R.dimen.dp_32)
        padding26 = resources.getDimension(com.norvetix.framework.R.dimen.dp_26)
        // Position i in this list stands for a wake-up count of i + 1, which the popup selector
        // relies on.
        optionList = listOf(
            getString(R.string.tb_wakeup_mode_count_value, 1),
            getString(R.string.tb_wakeup_mode_count_value, 2),
            getString(R.string.tb_wakeup_mode_count_value, 3)
        )
        binding.imvClose.click {
            dismiss()
        }
        // When the device reports an error, the checked state is reversed so the box keeps its
        // previous value, and the callback is skipped; otherwise the callback gets the box's
        // current state.
        binding.cbVibrationWarning.click {
            if (CurrentDevice.getErrorCode(mac) != 0) {
                ToastUtils.showTips(getString(R.string.toothbrush_failure)); binding.cbVibrationWarning.isChecked =
                    !binding.cbVibrationWarning.isChecked; return@click
            }
            onVibrationWarning?.invoke(binding.cbVibrationWarning.isChecked)
        }
        binding.cbPressureOpen.click {
            if (CurrentDevice.getErrorCode(mac) != 0) {
                ToastUtils.showTips(getString(R.string.toothbrush_failure)); binding.cbPressureOpen.isChecked =
                    !binding.cbPressureOpen.isChecked; return@click
            }
            onPressureOpenChange?.invoke(binding.cbPressureOpen.isChecked)
        }
        binding.cbFadeIn.click {
            if (CurrentDevice.getErrorCode(mac) != 0) {
                ToastUtils.showTips(getString(R.string.toothbrush_failure)); binding.cbFadeIn.isChecked =
                    !binding.cbFadeIn.isChecked; return@click
            }
            onFadeInChange?.invoke(binding.cbFadeIn.isChecked)
        }
        binding.cbSpin.click {
            if (CurrentDevice.getErrorCode(mac) != 0) {
                ToastUtils.showTips(getString(R.string.toothbrush_failure)); binding.cbSpin.isChecked =
                    !binding.cbSpin.isChecked; return@click
            }
            onSpinChange?.invoke(binding.cbSpin.isChecked)
        }
        binding.cbSleepProtect.click {
            if (CurrentDevice.getErrorCode(mac) != 0) {
                ToastUtils.showTips(getString(R.string.toothbrush_failure)); binding.cbSleepProtect.isChecked =
                    !binding.cbSleepProtect.isChecked; return@click
            }
            onSleepProtectChange?.invoke(binding.cbSleepProtect.isChecked)
        }
        binding.cbArea.click {
            if (CurrentDevice.getErrorCode(mac) != 0) {
                ToastUtils.showTips(getString(R.string.toothbrush_failure)); binding.cbArea.isChecked =
                    !binding.cbArea.isChecked; return@click
            }
            // The demonstration popup appears only when the switch ends up checked, not when it is
            // turned off.
            if (binding.cbArea.isChecked) {
                CommPopupUtils.show(
                    "分区扫震",
                    "视频演示说明",
                    "",
                    "我知道了",
                    true,
                    true,
                    "file:///android_asset/hd_open.gif",
                    object : CommPopupListener {
                        override fun onCancel() {}
                        override fun onConfirm() {}
                    })
            }
            onAreaChange?.invoke(binding.cbArea.isChecked)
        }
        binding.cbWakeup.click {
            if (CurrentDevice.getErrorCode(mac) != 0) {
                ToastUtils.showTips(getString(R.string.toothbrush_failure)); binding.cbWakeup.isChecked =
                    !binding.cbWakeup.isChecked; return@click
            }
            // 开启时若次数为 0，默认使用 1 次
            if (binding.cbWakeup.isChecked && tb92DeviceInfoBean.wakeupCount == 0) {
                // Only the label and the callback use 1 here; the bean's wakeupCount stays 0.
                binding.tvWakeupCount.text =
                    getString(R.string.tb_wakeup_mode_count_value, 1)
                onWakeupChange?.invoke(binding.cbWakeup.isChecked, 1)
            } else onWakeupChange?.invoke(
                binding.cbWakeup.isChecked, tb92DeviceInfoBean.wakeupCount
            )
        }
        binding.cbWakeup.setOnCheckedChangeListener { _, _ ->

        }
        // Restores every switch from the bean as it stood when the view was created; later bean
        // changes are not shown.
        binding.cbVibrationWarning.isChecked = tb92DeviceInfoBean.isShake
        binding.cbPressureOpen.isChecked = tb92DeviceInfoBean.pressureOpen
        binding.cbFadeIn.isChecked = tb92DeviceInfoBean.fadeIn
        binding.cbSpin.isChecked = tb92DeviceInfoBean.spin
        binding.cbSleepProtect.isChecked = tb92DeviceInfoBean.sleepProtect
        binding.cbArea.isChecked = tb92DeviceInfoBean.areaSwitch

        val count = tb92DeviceInfoBean.wakeupCount
        binding.cbWakeup.isChecked = tb92DeviceInfoBean.wakeupSwitch
        // Uses the stored count as is, so a count of 0 is formatted as 0.
        binding.tvWakeupCount.text = getString(R.string.tb_wakeup_mode_count_value, count)
        binding.tvCount1.text = getString(R.string.tb_wakeup_mode_count_value, 1)
        binding.tvCount2.text = getString(R.string.tb_wakeup_mode_count_value, 2)
        binding.tvCount3.text = getString(R.string.tb_wakeup_mode_count_value, 3)
        // Each inline choice hides the option panel, stores the count in the bean, and reports it
        // with the switch's current checked state, whether on or off.
        binding.layoutCount1.click {
            binding.layoutWakeupOption.visibility = View.GONE
            binding.tvWakeupCount.text = getString(R.string.tb_wakeup_mode_count_value, 1)
            tb92DeviceInfoBean.wakeupCount = 1
            onWakeupChange?.invoke(binding.cbWakeup.isChecked, 1)
        }
        binding.layoutCount2.click {
            binding.layoutWakeupOption.visibility = View.GONE
            binding.tvWakeupCount.text =
                getString(R.string.tb_wakeup_mode_count_value, 2)
            tb92DeviceInfoBean.wakeupCount = 2
            onWakeupChange?.invoke(binding.cbWakeup.isChecked, 2)
        }
        binding.layoutCount3.click {
            binding.layoutWakeupOption.visibility = View.GONE
            binding.tvWakeupCount.text = getString(R.string.tb_wakeup_mode_count_value, 3)
            tb92DeviceInfoBean.wakeupCount = 3
            onWakeupChange?.invoke(binding.cbWakeup.isChecked, 3)
        }
        binding.layoutWakeupCount.click {
            // Preselects index wakeupCount - 1, e.g. a count of 3 selects the third entry.
            val simplePopup = SimplePopupSelector(
                requireContext(),
                48,
                optionList,
                tb92DeviceInfoBean.wakeupCount - 1
            )
            // The index is zero-based, so index + 1 turns the chosen row back into a count; item
            // is the matching optionList label.
            simplePopup.setOnItemSelectedListener { index, item ->
                binding.tvWakeupCount.text = item
                tb92DeviceInfoBean.wakeupCount = index + 1
                onWakeupChange?.invoke(binding.cbWakeup.isChecked, index + 1)
            }
            simplePopup.show(binding.layoutWakeup)
        }
    }

    private fun setupBehavior() {
        // Without a dialog there is nothing to size, so the method returns quietly.
        val dialog = dialog ?: return
        // Runs on show because the sheet container view is looked up inside the dialog only at
        // that point.
        dialog.setOnShowListener { _ ->

            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )!!

            // 获取 BottomSheetBehavior
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // 计算期望的 BottomSheet 高度
            val screenHeight = requireContext().resources.displayMetrics.heightPixels
            // E.g. a 2000 px tall screen gives a 1950 px sheet.
            val desiredSheetHeightPx = (screenHeight * 0.975).toInt()

            // 设置 BottomSheet 的高度
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = desiredSheetHeightPx
            bottomSheet.layoutParams = layoutParams


            // 设置 BottomSheet 状态为展开
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // 确保 BottomSheet 不可收缩
            behavior.skipCollapsed = true

            // 允许用户拖动
            behavior.isDraggable = true
        }
    }

    /**
     * Depth-first search that returns the first CustomScrollView found, checking the view itself
     * before its children in order, or null if none exists.
     */
    private fun findChildScrollView(view: View): View? {
        if (view is CustomScrollView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val result = findChildScrollView(child)
                if (result != null) return result
            }
        }
        return null
    }

    /**
     * Set by the host; a null callback means the change is shown on screen but not reported.
     */
    var onVibrationWarning: ((Boolean) -> Unit)? = null
    var onPressureOpenChange: ((Boolean) -> Unit)? = null
    var onFadeInChange: ((Boolean) -> Unit)? = null
    var onSpinChange: ((Boolean) -> Unit)? = null
    var onSleepProtectChange: ((Boolean) -> Unit)? = null
    var onAreaChange: ((Boolean) -> Unit)? = null
    /**
     * Receives the switch state and the count, which is 1 to 3 after a choice, or the stored count
     * otherwise.
     */
    var onWakeupChange: ((Boolean, Int) -> Unit)? = null

    /**
     * Must come before the view is created for the error checks to use the right device.
     */
    fun setDeviceMac(mac: String) {
        this.mac = mac
    }

    /**
     * A null argument keeps the previous bean rather than resetting it.
     */
    fun setDeviceData(tb92DeviceInfoBean: Tb92DeviceInfoBean?) {
        if (tb92DeviceInfoBean != null) {
            this.tb92DeviceInfoBean = tb92DeviceInfoBean
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed views; binding must not be
        // used after this.
        _binding = null
    }
}
