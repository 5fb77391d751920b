/*
 * A bottom sheet that shows a toothbrush's brushing modes and lets the user tune three seek-bar
 * values per mode and turn a high-frequency fourth mode on or off. The host pushes state in
 * through setDeviceMac and setDeviceData; these store the device info, the mode data and the
 * current mode, then redraw through handleHighFre and refreshModeView. User actions go back out
 * only through the four nullable callback properties. The methods that touch views return early
 * while the binding is null, so setDeviceData may run before the view exists, and setupView then
 * applies the stored state. Mode index 3 is the high-frequency mode, and its tab exists only while
 * the device info reports isHighFre.
 */
package com.norvetix.main.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.entity.Tb92ModeData
import com.norvetix.ble.manager.TbDataCommandManager
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.framework.ext.click
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.ContextUtils
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener
import com.norvetix.framework.weights.seekbar_v3.SeekParams
import com.norvetix.main.R
import com.norvetix.main.databinding.DialogTbModeBinding

class TbModeDialog : BottomSheetDialogFragment() {

    private var _binding: DialogTbModeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only listener and lifecycle
     * code that runs while the view is alive may use it.
     */
    private val binding get() = _binding!!
    /**
     * Mode index 0..3, read by refreshModeView, setModeData and the reset button. It is set only
     * by setDeviceData and by handleHighFre's fallback to 2; picking a tab does not change it.
     */
    private var currentMode = 0
    /**
     * Pixel sizes read in setupView and used by setSeekTextPadding to place the value labels.
     */
    private var padding32 = 0f
    private var padding26 = 0f
    var onModeChange: ((Int) -> Unit)? = null
    /**
     * Receives currentMode, not the tab the user last tapped.
     */
    var onModeReset: ((Int) -> Unit)? = null
    /**
     * Receives the switch's new checked state, and only after the connection, error-code and
     * powerCompensation checks pass.
     */
    var onHighFreSwitch: ((Boolean) -> Unit)? = null
    /**
     * Called by setModeData as (mode, 0, false, angle, amplit, speed).
     */
    var onModeDataChange: ((Int, Int, Boolean, Int, Int, Int) -> Unit)? = null

    /**
     * Main-thread handler, used to post device command results back onto the UI thread before
     * views are touched.
     */
    private var handler = Handler(Looper.getMainLooper())

    private var highFreTab: View? = null

    /**
     * Twenty thumb icons indexed by progress - 1, so seek-bar progress must stay within 1..20. For
     * example, progress 7 shows icon_seek_7 at index 6, and progress 0 would index -1 and throw.
     */
    private var shiftIcons = arrayListOf(
        R.mipmap.icon_seek_1,
        R.mipmap.icon_seek_2,
        R.mipmap.icon_seek_3,
        R.mipmap.icon_seek_4,
        R.mipmap.icon_seek_5,
        R.mipmap.icon_seek_6,
        R.mipmap.icon_seek_7,
        R.mipmap.icon_seek_8,
        R.mipmap.icon_seek_9,
        R.mipmap.icon_seek_10,
        R.mipmap.icon_seek_11,
        R.mipmap.icon_seek_12,
        R.mipmap.icon_seek_13,
        R.mipmap.icon_seek_14,
        R.mipmap.icon_seek_15,
        R.mipmap.icon_seek_16,
        R.mipmap.icon_seek_17,
        R.mipmap.icon_seek_18,
        R.mipmap.icon_seek_19,
        R.mipmap.icon_seek_20,
    )

    /**
     * Default instance so that refreshModeView's !! reads work before setDeviceData supplies real
     * data; setDeviceData replaces it only with a non-null value.
     */
    private var tb92ModeData: Tb92ModeData? = Tb92ModeData()

    private var tb92DeviceInfoBean: Tb92DeviceInfoBean? = Tb92DeviceInfoBean()

    /**
     * Device address checked by the high-frequency switch; it stays empty until setDeviceMac is
     * called.
     */
    private var mac: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment returns the root itself, and
        // onDestroyView releases the binding.
        _binding = DialogTbModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView must come first, because it reads dimensions, wires the listeners and renders
        // any state stored before the view existed.
        setupView()
        setupBehavior()
    }

    private fun setupView() {
        padding32 = resources.getDimension(com.norvetix.framework.R.dimen.dp_32)
        padding26 = resources.getDimension(com.norvetix.framework.R.dimen.dp_26)
        binding.run {
            imvClose.click { dismiss() }
            // A CompoundButton toggles itself before its click listener runs, so isChecked already
            // holds the new value here, and each rejection path undoes it by inverting.
            cbTbHighFre.click {
                //先检测设备是否连接
                val connected = BleHelpUtils.instance.isConnected(mac)
                if (!connected) {
                    ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                    cbTbHighFre.isChecked = !cbTbHighFre.isChecked
                    return@click
                }
                //检测设备是否损坏
                val errorCode = CurrentDevice.getErrorCode(mac)
                // Any non-zero error code for this address blocks the switch.
                if (errorCode != 0) {
                    ToastUtils.showTips(getString(R.string.toothbrush_failure))
                    cbTbHighFre.isChecked = !cbTbHighFre.isChecked
                    return@click
                }

                // With powerCompensation on, the switch is forced off whichever way it was tapped,
                // and an information dialog with empty callbacks is shown. The host is not
                // notified.
                if (tb92DeviceInfoBean?.powerCompensation == true) {
                    cbTbHighFre.isChecked = false
                    NativeDialogUtils.show(
                        requireContext(),
                        getString(R.string.close_turbo),
                        getString(R.string.close_turbo_tip),
                        "",
                        getString(com.norvetix.framework.R.string.xpop_emergency_know),
                        true,
                        object : NativeDialogUtils.DialogCallback {
                            override fun onCancel() {

                            }

                            override fun onConfirm() {

                            }
                        }
                    )
                    return@click
                } else {
                    // The dialog does not change tb92DeviceInfoBean itself. The fourth tab appears
                    // or disappears only when the host sends updated info through setDeviceData.
                    onHighFreSwitch?.let { it(cbTbHighFre.isChecked) }
                }
            }

            cbTbHighFre.setOnCheckedChangeListener { _, _ ->

            }

            imvTbModeReset.click {
                // Resets whichever mode currentMode holds, which can differ from the highlighted
                // tab until the host calls setDeviceData.
                onModeReset?.let { it(currentMode) }
            }

            // Angle bar for mode 3 only; it sits inside highFrequencyView, which refreshModeView
            // shows only for that mode.
            vibrationalFrequencySeekBarByHighFrequency.setOnSeekChangeListener(object :
                OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    // The label's id sends it down the high-frequency branch of
                    // setSeekTextPadding.
                    tvSeek1ByHighFrequency.setSeekTextPadding(seekParams.progressFloat)
                    seekParams.seekBar.thumbDrawable =
                        ContextCompat.getDrawable(
                            ContextUtils.getContext(),
                            shiftIcons[seekParams.seekBar.progress - 1]
                        )
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                    imvToothBrush.setImageResource(R.mipmap.ic_brush_head_vibration_92)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    imvToothBrush.setImageResource(R.mipmap.ic_brush_head_92)
                    // Values are reported only when the finger lifts, so the host gets one
                    // onModeDataChange per drag instead of one per step.
                    setModeData()
                }
            })

            // Angle bar for modes 0..2, shown inside vibrationalSeekView.
            vibrationalFrequencySeekBar.onSeekChangeListener = object :
                OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    tvSeek1.setSeekTextPadding(seekParams.progressFloat)
                    seekParams.seekBar.thumbDrawable =
                        ContextCompat.getDrawable(
                            ContextUtils.getContext(),
                            shiftIcons[seekParams.seekBar.progress - 1]
                        )
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                    imvToothBrush.setImageResource(R.mipmap.ic_brush_head_vibration_92)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    imvToothBrush.setImageResource(R.mipmap.ic_brush_head_92)
                    setModeData()
                }
            }

            // Amplitude bar, shared by all four modes; refreshModeView loads the current mode's
            // value into it.
            amplitudeOfSwingSeekBar.onSeekChangeListener = object :
                OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    tvSeek2.setSeekTextPadding(seekParams.progressFloat)
                    seekParams.seekBar.thumbDrawable =
                        ContextCompat.getDrawable(
                            ContextUtils.getContext(),
                            shiftIcons[seekParams.seekBar.progress - 1]
                        )
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                    imvToothBrush.setImageResource(R.mipmap.ic_brush_head_amplitude_92)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    imvToothBrush.setImageResource(R.mipmap.ic_brush_head_92)
                    setModeData()
                }
            }
            // Speed bar, shared by all four modes like the amplitude bar.
            oscillatingVelocitySeekBar.onSeekChangeListener = object :
                OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    tvSeek3.setSeekTextPadding(seekParams.progressFloat)
                    seekParams.seekBar.thumbDrawable =
                        ContextCompat.getDrawable(
                            ContextUtils.getContext(),
                            shiftIcons[seekParams.seekBar.progress - 1]
                        )
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                    imvToothBrush.setImageResource(R.mipmap.ic_brush_head_speed_92)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    imvToothBrush.setImageResource(R.mipmap.ic_brush_head_92)
                    setModeData()
                }
            }

            // Ignores the event for the tab that became unchecked. For the newly checked tab it
            // updates the mode icons and notifies the host, but the seek bars keep showing
            // currentMode's values until setDeviceData runs.
            tabMode.observeIndexChange { oldIndex, newIndex, oldCheckedChanged, newCheckedChanged ->
                if (!newCheckedChanged) return@observeIndexChange
                belowTitle(newIndex)
                onModeChange?.run {
                    invoke(newIndex)
                }
            }

            // handleHighFre runs before refreshModeView so that the fourth tab exists before
            // setCurrentItem(3), and so that a mode of 3 without high-frequency support has
            // already become 2.
            handleHighFre()
            refreshModeView()
        }
    }

    private fun setupBehavior() {
        // The sheet container exists only once the dialog is shown, so sizing happens in the show
        // listener; the !! throws if the Material container id is absent.
        dialog?.setOnShowListener {
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            val height = requireContext().resources.displayMetrics.heightPixels
            // Sheet height is 97.5% of the screen, for example 2400 px gives 2340 px.
            val targetHeight = (height * 0.975).toInt()
            layoutParams.height = targetHeight
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With collapsing skipped, a downward drag hides the sheet instead of stopping at a
            // peek height.
            behavior.skipCollapsed = true
            behavior.isDraggable = true
        }
    }


    /**
     * Redraws the whole panel from the stored state: the switch from isHighFre, the selected tab,
     * the icons, and the current mode's angle, amplitude and speed loaded into the bars. A mode
     * outside 0..3 updates only the switch, the tab and nothing in the when.
     */
    private fun refreshModeView() {
        if (_binding == null) return
        // A programmatic change does not run the click handler, so refreshing never triggers the
        // device checks or onHighFreSwitch.
        binding.cbTbHighFre.isChecked = tb92DeviceInfoBean?.isHighFre == true
        binding.tabMode.setCurrentItem(currentMode)
        belowTitle(currentMode)
        when (currentMode) {
            0 -> {
                binding.apply {
                    tvTbMode.setText(R.string.tb_gear_1)
                    vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.softGlobalData.angle)
                    amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.softGlobalData.amplit)
                    oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.softGlobalData.speed)
                    highFrequencyView.visibility = View.GONE
                    vibrationalSeekView.visibility = View.VISIBLE
                }
            }
            1 -> {
                binding.apply {
                    tvTbMode.setText(R.string.tb_gear_2)
                    vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.gumCareGlobalData.angle)
                    amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.gumCareGlobalData.amplit)
                    oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.gumCareGlobalData.speed)
                    highFrequencyView.visibility = View.GONE
                    vibrationalSeekView.visibility = View.VISIBLE
                }
            }
            2 -> {
                binding.apply {
                    tvTbMode.setText(R.string.tb_gear_3)
                    vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.powerfulGlobalData.angle)
                    amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.powerfulGlobalData.amplit)
                    oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.powerfulGlobalData.speed)
                    highFrequencyView.visibility = View.GONE
                    vibrationalSeekView.visibility = View.VISIBLE
                }
            }
            3 -> {
                binding.apply {
                    tvTbMode.setText(R.string.tb_high_fre)
                    // In mode 3 the angle goes to the high-frequency bar, while amplitude and
                    // speed use the shared bars.
                    vibrationalFrequencySeekBarByHighFrequency.setProgress(tb92ModeData!!.highFreData.angle)
                    amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.highFreData.amplit)
                    oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.highFreData.speed)
                    highFrequencyView.visibility = View.VISIBLE
                    vibrationalSeekView.visibility = View.GONE
                }
            }
        }
    }

    private fun setWorkMode() {
        onModeChange?.run {
            invoke(currentMode)
        }
    }

    /**
     * Reads the angle from whichever angle bar is visible for currentMode, and reads amplitude and
     * speed from the shared bars.
     */
    private fun setModeData() {
        val angle = if (currentMode == 3)
            binding.run { vibrationalFrequencySeekBarByHighFrequency.progress }
        else
            binding.run { vibrationalFrequencySeekBar.progress }
        val amplit = binding.run { amplitudeOfSwingSeekBar.progress }
        val speed = binding.run { oscillatingVelocitySeekBar.progress }
        onModeDataChange?.run {
            invoke(currentMode, 0, false, angle, amplit, speed)
        }
    }

    /**
     * Moves a value label so that it tracks the thumb at low values, in pixels truncated by toInt.
     * The high-frequency label switches to padding26 above 15, and below that uses padding32 +
     * (progress - 10) * 100, so 12 gives padding32 + 200. The other labels switch above 5, so 3
     * gives padding32 + 300.
     */
    private fun TextView.setSeekTextPadding(progress: Float) {
        if (id == R.id.tvSeek1ByHighFrequency) {
            if (progress > 15f) {
                this.setPadding(padding26.toInt(), 0, 0, 0)
            } else {
                this.setPadding((padding32 + (progress - 10) * 100).toInt(), 0, 0, 0)
            }
        } else {
            if (progress > 5f) {
                this.setPadding(padding26.toInt(), 0, 0, 0)
            } else {
                this.setPadding((padding32 + (progress) * 100).toInt(), 0, 0, 0)
            }
        }
    }

    private fun setAreaSwitch(state: Boolean) {
        val mode = currentMode
        TbDataCommandManager.instance!!.setAreaOnOffData(
            mac,
            mode,
            state
        ) { suc, result ->
            handler.post {
                when (mode) {
                    0 -> {
                        tb92ModeData?.setSoftSwitch(state)
                    }

                    1 -> {
                        tb92ModeData?.setGumCareSwitch(state)
                    }

                    2 -> {
                        tb92ModeData?.setPowerfulSwitch(state)
                    }
                }
                refreshModeView()
            }
        }
    }

    /**
     * A null argument leaves the matching stored value unchanged. Device info sets currentMode
     * from its mode, and handleHighFre may then lower it from 3 to 2 before the redraw.
     */
    fun setDeviceData(deviceInfoBean: Tb92DeviceInfoBean?, tb92ModeData: Tb92ModeData?) {
        deviceInfoBean?.run {
            currentMode = mode
            tb92DeviceInfoBean = this
            handleHighFre()
        }
        tb92ModeData?.run {
            // The qualified this is needed because the parameter shadows the property of the same
            // name.
            this@TbModeDialog.tb92ModeData = this
        }
        refreshModeView()
    }

    /**
     * Must be called before the user taps the high-frequency switch, or the connection and error
     * checks use an empty address.
     */
    fun setDeviceMac(mac: String) {
        this.mac = mac
    }

    /**
     * Keeps the tab row at three fixed tabs plus an optional fourth that matches isHighFre.
     * Without high-frequency support, a stored mode of 3 is rewritten to 2 on the shared bean and
     * in currentMode, and the host is told.
     */
    private fun handleHighFre() {
        if (_binding == null) return
        if (tb92DeviceInfoBean?.isHighFre == true) {
            // The child count guard stops repeated calls from adding a second extra tab.
            if (binding.tabMode.childCount < 4) {
                // Inflated with no parent, so the tab row's own layout params are applied when
                // addView runs.
                highFreTab = LayoutInflater.from(context).inflate(R.layout.item_dsl_tab, null)
                binding.tabMode.addView(highFreTab)
            }
        } else {
            if (binding.tabMode.childCount > 3) {
                binding.tabMode.removeViewAt(3)
            }
            if (tb92DeviceInfoBean?.mode == 3) {
                tb92DeviceInfoBean?.mode = 2
                currentMode = 2
                onModeChange?.run {
                    invoke(2)
                }
            }
        }
    }


    /**
     * Highlights the selected mode's icon with the icon_mode_N drawable and shows the others as
     * ic_mode_N_no. The fourth icon is touched only once highFreTab has been inflated, and a mode
     * outside 0..3 changes nothing.
     */
    private fun belowTitle(mode: Int) {
        when (mode) {
            0 -> {
                binding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_1))
                binding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                binding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                highFreTab?.run {
                    findViewById<ImageView>(R.id.imv_four).setImageDrawable(
                        resources.getDrawable(
                            R.mipmap.ic_mode_4_no
                        )
                    )
                }
            }

            1 -> {
                binding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                binding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_2))
                binding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                highFreTab?.run {
                    findViewById<ImageView>(R.id.imv_four).setImageDrawable(
                        resources.getDrawable(
                            R.mipmap.ic_mode_4_no
                        )
                    )
                }
            }

            2 -> {
                binding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                binding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                binding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.icon_mode_3))
                highFreTab?.run {
                    findViewById<ImageView>(R.id.imv_four).setImageDrawable(
                        resources.getDrawable(
                            R.mipmap.ic_mode_4_no
                        )
                    )
                }
            }

            3 -> {
                binding.imvOne.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_1_no))
                binding.imvTwo.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_2_no))
                binding.imvThree.setImageDrawable(resources.getDrawable(R.mipmap.ic_mode_3_no))
                highFreTab?.run {
                    findViewById<ImageView>(R.id.imv_four).setImageDrawable(
                        resources.getDrawable(
                            R.mipmap.icon_mode_4
                        )
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is null, refreshModeView and handleHighFre skip the view work, so later
        // setDeviceData calls only update the stored state.
        _binding = null
    }
}
