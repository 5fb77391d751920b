/*
 * A full-screen bottom sheet shows and edits the operating mode of an HD52 device, and talks to
 * its host only through public callbacks. The host pushes device state with setSystemInfo.
 * refreshModeView then maps that state onto the views: speed labels, cycle tabs, durations, title,
 * section visibility and images. User actions become callbacks: quitting the mode, returning to
 * the device list, choosing a speed, changing cycle settings and toggling child protection. The
 * sheet is locked open, so the back key, an outside touch or a drag will not dismiss it.
 */
package com.norvetix.main.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvetix.ble.entity.Hd52DeviceInfoBean
import com.norvetix.framework.bean.SelectItemBean
import com.norvetix.framework.ext.click
import com.norvetix.framework.ext.gone
import com.norvetix.framework.ext.visible
import com.norvetix.framework.popup.PopupSingleSelectV2
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.DialogHd52ModeBinding
import com.norvetix.framework.R as CommonRes

/**
 *  52hd模式窗口
 */
class Hd52ModeDialog : BottomSheetDialogFragment() {
    /**
     * Only valid between onCreateView and onDestroyView. Reading binding outside that window
     * throws, which is why refreshModeView checks _binding first.
     */
    private var _binding: DialogHd52ModeBinding? = null
    private val binding get() = _binding!!

    /**
     * Each callback is optional, and an action is silently dropped while its callback is unset.
     * onCycleChange always receives hot mode, hot seconds, cold tab index and cold seconds, in
     * that order.
     */
    var onModeChange: ((mode: Int) -> Unit)? = null
    var onBackToDeviceList: (() -> Unit)? = null
    var onWindSpeedChange: ((mode: Int) -> Unit)? = null
    var onCycleChange: ((colorMode: Int, colorTime: Int, tempMode: Int, tempTime: Int) -> Unit)? = null
    var onDTofModeChange: ((mode: Int) -> Unit)? = null


    /**
     * These are speed labels for the two gears, and the CHILD_ lists replace them in child-safe
     * modes. The device reports an index into the list, not the percentage.
     */
    val WIND_SPEED_1 = listOf("50%", "70%")
    val WIND_SPEED_2 = listOf("80%", "100%")

    val CHILD_WIND_SPEED_1 = listOf("45%", "65%")
    val CHILD_WIND_SPEED_2 = listOf("75%", "95%")


    private var handler = Handler(Looper.getMainLooper())


    /**
     * 设备系统信息实体类
     */
    var hd52DeviceInfoBean: Hd52DeviceInfoBean = Hd52DeviceInfoBean()


    private var mac: String = ""

    fun setDeviceMac(mac: String) {
        this.mac = mac
    }

    /**
     * Renders the new state right away if the view exists and then keeps the bean. If the view is
     * not created yet, only the bean is stored, and setupView draws it later.
     */
    fun setSystemInfo(hd52DeviceInfoBean: Hd52DeviceInfoBean) {

        refreshModeView(hd52DeviceInfoBean)

        this.hd52DeviceInfoBean = hd52DeviceInfoBean


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogHd52ModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupBehavior()

    }


    /**
     * 拦截返回键
     */
    override fun onStart() {
        super.onStart()
        // Returning true for KEYCODE_BACK consumes the key, so back never closes the sheet. Other
        // keys go on to default handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /**
     * Wires every control to its callback and then draws the stored hd52DeviceInfoBean. This way,
     * state that arrived before the view existed still appears.
     */
    private fun setupView() {
        ClickUtils.applyGlobalDebouncing(binding.layoutModeQuit) {
            onModeChange?.invoke(0)
        }

        ClickUtils.applyGlobalDebouncing(binding.layoutMyDevice) {
            onBackToDeviceList?.invoke()
        }

        // Forwards the raw segment index (0 or 1) as the speed choice within the current gear.
        binding.segmentSelectorRpm.setOnSelectedChangedListener { selectedIndex, _ ->
            onWindSpeedChange?.invoke(selectedIndex)
        }

        // Only user-driven index changes are forwarded, so updates not flagged fromUser do not
        // send a cycle command.
        binding.tabCycleHotWind.observeIndexChange { _, selectedIndex, _, fromUser ->
            if (!fromUser) return@observeIndexChange
            // Tab indexes start at 0 but hot modes start at 2, so 2 is added back. For example,
            // tab 1 is sent as mode 3. Both durations come from the stored bean.
            onCycleChange?.invoke(selectedIndex + 2, hd52DeviceInfoBean.cycleHotWindTime, binding.tabCycleColdWind.getCurrentItemIndex(), hd52DeviceInfoBean.cycleColdWindTime)
        }

        binding.tabCycleColdWind.observeIndexChange { _, selectedIndex, _, fromUser ->
            if (!fromUser) return@observeIndexChange
            // Here the cold index comes from the event and the hot mode is read from the other
            // tab, again shifted by 2.
            onCycleChange?.invoke(binding.tabCycleHotWind.getCurrentItemIndex() + 2, hd52DeviceInfoBean.cycleHotWindTime, selectedIndex, hd52DeviceInfoBean.cycleColdWindTime)
        }

        //循环吹风的热风时长
        ClickUtils.applyGlobalDebouncing(binding.layoutHotWindTime) {
            // Type 0 selects hot-air duration, and the current seconds are parsed back from
            // tvHotWindTime.
            showCycleTimeSelect(0, binding.tvHotWindTime)
        }
        //循环吹风的冷风时长
        ClickUtils.applyGlobalDebouncing(binding.layoutColdWindTime) {
            showCycleTimeSelect(1, binding.tvColdWindTime)
        }

        //儿童防护
        binding.switchChildProtection.click {
            // Sends 1 when the switch is checked and 0 otherwise. The switch is set from dTofMode
            // only in work mode 3.
            onDTofModeChange?.invoke(if (binding.switchChildProtection.isChecked) 1 else 0)
        }

        //点击风速遮罩时弹出提示
        binding.maskHdRpm.click {
            // Tapping the speed mask shows an information dialog with a single acknowledge button.
            // Both callbacks are empty, so nothing changes.
            NativeDialogUtils.show(
                requireContext(), getString(R.string.hd_wind_speed_change_title), getString(R.string.hd_wind_speed_change_tip),
                "", getString(CommonRes.string.xpop_emergency_know), true, object : NativeDialogUtils.DialogCallback {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                })
        }

        //这儿也得根据数据状态赋值
        refreshModeView(hd52DeviceInfoBean)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // The window is stretched to match the parent and allowed to draw past screen limits.
        // setupBehavior later installs its own show listener, which takes the place of this one
        // and repeats the same window setup.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog2)

        bottomSheetDialog.setOnShowListener { dialog ->
            (dialog as BottomSheetDialog).window?.let { window ->
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
        }
        // Together with the back-key handling and isDraggable = false, this keeps the sheet open
        // until the host reacts to a callback.
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        return bottomSheetDialog
    }

    /**
     * Must run after the dialog exists (onViewCreated), because it reads dialog. If the
     * bottom-sheet container is not found, only the window setup runs.
     */
    private fun setupBehavior() {


        // 在 onShow 回调中获取 BottomSheet 的引用，并设置行为
        dialog?.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.window?.let { window ->
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
            // 查找 Bottom Sheet View
            val parentLayout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener

            val behavior = BottomSheetBehavior.from(parentLayout)

            // Posting waits until the sheet is attached before its height and behavior are
            // changed.
            parentLayout.post {
                val screenHeight = requireContext().resources.displayMetrics.heightPixels

                // 设置 Bottom Sheet View 的高度为屏幕高度
                val layoutParams = parentLayout.layoutParams
                // Both the height and peekHeight equal the screen height, so expanded and
                // collapsed look the same. skipCollapsed stops the sheet from settling lower.
                layoutParams.height = screenHeight
                parentLayout.layoutParams = layoutParams

                // peekHeight 等于屏幕高度
                behavior.peekHeight = screenHeight
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isSkipCollapsed = true
                // 禁用手动拖动
                behavior.isDraggable = false
            }
        }
    }

    /**
     * Accepts null but skips all work for it. It also does nothing without a view.
     */
    private fun refreshModeView(hd52DeviceInfoBean: Hd52DeviceInfoBean?) {
        if (_binding == null) return

        if (hd52DeviceInfoBean != null) {
            binding.tabHdRpm.setCurrentItem(hd52DeviceInfoBean.windSpeedMode)

            // Child labels apply in work mode 1, or in mode 3 with dTofMode 1. For example, gear 0
            // with workMode 3 and dTofMode 1 shows 45%/65%, and gear1SpeedMode picks between them.
            when (hd52DeviceInfoBean.windSpeedMode) {
                0 -> {
                    var list = WIND_SPEED_1

                    if (hd52DeviceInfoBean.workMode == 1
                        || (hd52DeviceInfoBean.workMode == 3 && hd52DeviceInfoBean.dTofMode == 1)
                    ) {
                        list = CHILD_WIND_SPEED_1
                    }

                    binding.segmentSelectorRpm.setItems(list)
                    binding.segmentSelectorRpm.setSelectedIndex(hd52DeviceInfoBean.gear1SpeedMode, false)
                }

                1 -> {
                    var list = WIND_SPEED_2

                    if (hd52DeviceInfoBean.workMode == 1

                        || (hd52DeviceInfoBean.workMode == 3 && hd52DeviceInfoBean.dTofMode == 1)
                    ) {
                        list = CHILD_WIND_SPEED_2
                    }

                    binding.segmentSelectorRpm.setItems(list)
                    binding.segmentSelectorRpm.setSelectedIndex(hd52DeviceInfoBean.gear2SpeedMode, false)
                }

            }

            // 设备的热风模式值从2开始，页签下标从0开始
            var windIndex = hd52DeviceInfoBean.cycleHotWindMode - 2
            // The device mode is reduced by 2 to get the tab index. Values below 2 fall back to
            // the first tab: mode 3 becomes tab 1, and mode 0 becomes tab 0.
            if (windIndex < 0) {
                windIndex = 0
            }
            binding.tabCycleHotWind.setCurrentItem(windIndex)
            // Cold modes map straight to tab indexes with no offset.
            binding.tabCycleColdWind.setCurrentItem(hd52DeviceInfoBean.cycleColdWindMode)

            // The trailing "S" format is relied on by showCycleTimeSelect, which strips it to
            // recover the number.
            binding.tvHotWindTime.text = "${hd52DeviceInfoBean.cycleHotWindTime}S"
            binding.tvColdWindTime.text = "${hd52DeviceInfoBean.cycleColdWindTime}S"


            // The work mode picks the title and sections. Mode 1 shows speed, mode 2 shows the
            // cycle tabs, and mode 3 shows speed plus the child switch. Any other value leaves the
            // views as they were.
            when (hd52DeviceInfoBean.workMode) {
                1 -> {
                    binding.tvTitle.text = getString(R.string.hd_smart_mode_child)
                    binding.layoutRpm.visible()
                    binding.layoutCycleHotWind.gone()
                    binding.layoutCycleColdWind.gone()
                    binding.layoutChildProtection.gone()
                    binding.imvHdBodyTemp.setImageResource(R.mipmap.ic_hd_52_body_warm)
                }

                2 -> {
                    binding.tvTitle.text = getString(R.string.hd_smart_mode_cycle)
                    binding.layoutRpm.gone()
                    binding.layoutCycleHotWind.visible()
                    binding.layoutCycleColdWind.visible()
                    binding.layoutChildProtection.gone()
                    binding.imvHdBodyTemp.setImageResource(R.mipmap.ic_hd_52_body_cold)
                }

                3 -> {
                    binding.tvTitle.text = getString(R.string.hd_smart_mode_intelligent)
                    binding.layoutRpm.visible()
                    binding.layoutCycleHotWind.gone()
                    binding.layoutCycleColdWind.gone()

                    binding.layoutChildProtection.visible()
                    binding.switchChildProtection.isChecked = hd52DeviceInfoBean.dTofMode == 1
                    binding.imvHdBodyTemp.setImageResource(R.mipmap.ic_hd_52_body_warm)
                }
            }

            // Part code 0 shows the temperature preview, and 1–4 each show a nozzle image. Other
            // codes change nothing.
            when (hd52DeviceInfoBean.partsCode) {
                0 -> {
                    binding.layoutHdTempPreview.visible()
                    binding.imvHdNozzlePreview.gone()
                }
                1 -> {
                    binding.imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_1)
                    binding.layoutHdTempPreview.gone()
                    binding.imvHdNozzlePreview.visible()
                }
                2 -> {
                    binding.imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_2)
                    binding.layoutHdTempPreview.gone()
                    binding.imvHdNozzlePreview.visible()
                }
                3 -> {
                    binding.imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_3)
                    binding.layoutHdTempPreview.gone()
                    binding.imvHdNozzlePreview.visible()
                }
                4 -> {
                    binding.imvHdNozzlePreview.setImageResource(R.mipmap.ic_hd_52_nozzle_4)
                    binding.layoutHdTempPreview.gone()
                    binding.imvHdNozzlePreview.visible()
                }
            }

            when (hd52DeviceInfoBean.windSpeedMode) {
                0 -> {
                    binding.imvHdBody.setImageResource(R.mipmap.ic_hd_52_body_gear_2)
                }
                1 -> {
                    binding.imvHdBody.setImageResource(R.mipmap.ic_hd_52_body_gear_2)
                }
            }

        }
    }

    /**
     * 0是热风，1是冷风
     */
    private fun showCycleTimeSelect(type: Int, tv: TextView) {
        // Options run from 2 to 10 seconds, nine in all. The preselected index is the current
        // seconds minus 2, so "5S" opens on index 3.
        val arr = ArrayList<SelectItemBean>()
        // 去掉末尾的"S"，取当前秒数
        val hotTime = tv.text.subSequence(0, tv.text.length - 1).toString().trim().toInt()
        // Values under 2 fall back to the first option, 2S.
        var selectedIndex = hotTime - 2
        if (selectedIndex < 0) {
            selectedIndex = 0
        }
        for (time in IntRange(2, 10)) {
            arr.add(SelectItemBean("${time}S", time))
        }

        val title = if (type == 0) getString(R.string.hd_cycle_hot_wind) else getString(R.string.hd_cycle_cold_wind)

        AppPopupUtils.showSingleSelectV2(
            title, arr, selectedIndex, false, object : PopupSingleSelectV2.OnClickListener {
                override fun onClick(timeSelectBean: SelectItemBean) {
                    // The label updates immediately. The stored bean is not changed here, so it
                    // keeps the old duration until the host calls setSystemInfo again.
                    tv.text = timeSelectBean.strShow

                    // The unchanged duration is taken from the bean, and 2 is the fallback.
                    val hotTime = hd52DeviceInfoBean?.cycleHotWindTime ?: 2
                    val coldTime = hd52DeviceInfoBean?.cycleColdWindTime ?: 2

                    if (type == 0) {
                        // The new duration goes in the hot slot for type 0 or the cold slot
                        // otherwise. Both modes are read from the tabs, with hot shifted by 2.
                        onCycleChange?.invoke(binding.tabCycleHotWind.getCurrentItemIndex() + 2, timeSelectBean.value, binding.tabCycleColdWind.getCurrentItemIndex(), coldTime)
                    } else {
                        onCycleChange?.invoke(binding.tabCycleHotWind.getCurrentItemIndex() + 2, hotTime, binding.tabCycleColdWind.getCurrentItemIndex(), timeSelectBean.value)
                    }
                }
            }

        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets refreshModeView and setSystemInfo skip view work once the view
        // is gone.
        _binding = null
    }
}
