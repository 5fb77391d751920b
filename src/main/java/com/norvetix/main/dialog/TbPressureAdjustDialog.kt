/*
 * Shows a bottom sheet where the user steps through a toothbrush's brushing modes and sets three
 * values per mode with seek bars. State lives in currentMode, toothSurfaceType and a Tb92ModeData
 * snapshot. refreshModeView copies the matching slice of that snapshot into the controls whenever
 * the mode, the surface or an area switch changes. Most edits leave only through the public
 * callbacks, but the area switch also sends its own command through TbDataCommandManager and
 * stores the new switch state when the reply arrives. setModeData can run before or after the view
 * exists, because refreshModeView does nothing without a binding and setupView refreshes once at
 * its end.
 */
package com.norvetix.main.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.Tb92ModeData
import com.norvetix.ble.manager.TbDataCommandManager
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.framework.ext.click
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.ContextUtils
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener
import com.norvetix.framework.weights.seekbar_v3.SeekParams
import com.norvetix.main.R
import com.norvetix.main.databinding.DialogTbStrengthAdjustBinding

class TbPressureAdjustDialog : BottomSheetDialogFragment() {

    private var _binding: DialogTbStrengthAdjustBinding? = null
    /**
     * Throws when used before onCreateView or after onDestroyView; code that can run without a
     * view checks _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Values 0 to 2 use a per-mode area switch with global, side and occlusal data; 3 uses
     * highFreData and a separate frequency seek bar.
     */
    private var currentMode: Int = 0
    /**
     * 0 selects the side data and 1 the occlusal data, but only while the current mode's area
     * switch is on; otherwise the global data is shown.
     */
    private var toothSurfaceType: Int = 0

    /**
     * Pixel sizes read in setupView and used as left padding for the seek value labels in
     * setSeekTextPadding.
     */
    private var padding32: Float = 0f
    private var padding26: Float = 0f
    /**
     * setAreaSwitch posts its reply handling here, so the snapshot and the views are updated on
     * the main thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Thumb icon per progress value, indexed by progress - 1, so progress 1 shows icon_seek_1 and
     * progress 20 shows icon_seek_20.
     */
    private val shiftIcons: ArrayList<Int> = arrayListOf(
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

    var onModeChange: ((mode: Int) -> Unit)? = null
    /**
     * Receives the positions of all three seek bars together, read when a drag ends, plus the
     * mode, the surface and the area checkbox state.
     */
    var onModeDataChange: ((
        mode: Int,
        toothSurfaceType: Int,
        toothAreaAdjust: Boolean,
        vibrationalFrequency: Int,
        amplitudeOfSwing: Int,
        oscillatingVelocity: Int
    ) -> Unit)? = null
    /**
     * Fired right after setAreaSwitch sends its command, without waiting for the device's reply.
     */
    var onToothAreaSwitch: ((
        currentMode: Int,
        checked: Boolean
    ) -> Unit)? = null

    /**
     * Only reports the mode; the dialog changes no local state and shows no new values until
     * setModeData is called again.
     */
    var onWorkModeReset: ((
        currentMode: Int
    ) -> Unit)? = null

    /**
     * Starts as a default instance so the non-null assertions in refreshModeView hold; setModeData
     * ignores null, so no code shown here ever sets it to null.
     */
    private var tb92ModeData: Tb92ModeData? = Tb92ModeData()

    /**
     * Device address used for the connection check, the error code lookup and the area switch
     * command.
     */
    private var mac: String = ""

    /**
     * Applies the BottomSheetDialog theme from this module's resources to the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogTbStrengthAdjustBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // The show listener must be registered before the dialog is shown, so the expanded state
        // applies on first display.
        setupBehavior()
    }

    private fun setupView() {
        padding32 = resources.getDimension(com.norvetix.framework.R.dimen.dp_32)
        padding26 = resources.getDimension(com.norvetix.framework.R.dimen.dp_26)


        binding.imvClose.click {
            dismiss()
        }
        // Steps backward and wraps from 0 to the highest mode; with highFreSwitch off 0 goes to 2,
        // and with it on 0 goes to 3.
        binding.imvModeDown.click {
            // The high frequency mode (3) is only part of the cycle while its switch is on
            val highFreSwitch = tb92ModeData?.highFreSwitch == true
            val modeCount = if (highFreSwitch) 3 else 2
            if (currentMode == 0) {
                currentMode = modeCount
                refreshModeView()
                setWorkMode()
            } else {
                currentMode -= 1
                refreshModeView()
                setWorkMode()
            }
        }
        binding.imvModeUp.click {
            val highFreSwitch = tb92ModeData?.highFreSwitch == true
            val modeCount = if (highFreSwitch) 3 else 2
            // Uses >= so that a mode above the count still wraps to 0: with highFreSwitch off,
            // mode 2 goes to 0, and a mode 3 set through setModeData also goes to 0 instead of 4.
            if (currentMode >= modeCount) {
                currentMode = 0
                refreshModeView()
                setWorkMode()
            } else {
                currentMode += 1
                refreshModeView()
                setWorkMode()
            }
        }
        // isChecked is flipped back on each failure path, so the checkbox keeps showing the switch
        // state the device actually holds.
        binding.cbToothAreaAdjust.click {
            // Revert the toggle when the command cannot be sent
            if (!BleHelpUtils.getInstance().isConnected(mac)) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                binding.cbToothAreaAdjust.isChecked = !binding.cbToothAreaAdjust.isChecked
                return@click
            }

            // A nonzero error code for this device blocks the change the same way as a lost
            // connection does.
            if (CurrentDevice.getErrorCode(mac) != 0) {
                ToastUtils.showTips(getString(R.string.toothbrush_failure))
                binding.cbToothAreaAdjust.isChecked = !binding.cbToothAreaAdjust.isChecked
                return@click
            }
            // The snapshot is not changed here; setAreaSwitch stores the new switch value only
            // when the command's reply comes back.
            setAreaSwitch(binding.cbToothAreaAdjust.isChecked)
            onToothAreaSwitch?.invoke(currentMode, binding.cbToothAreaAdjust.isChecked)
        }
        // Runs on every change, including the isChecked assignments in refreshModeView, so the
        // global label and the area controls swap at once.
        binding.cbToothAreaAdjust.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvAreaAll.visibility = View.INVISIBLE
                binding.layoutAreaControl.visibility = View.VISIBLE
            } else {
                binding.tvAreaAll.visibility = View.VISIBLE
                binding.layoutAreaControl.visibility = View.INVISIBLE
            }
        }
        // Nothing is reset locally; the owner has to push new values back through setModeData.
        binding.imvModeReset.click {
            onWorkModeReset?.invoke(currentMode)
        }
        // Highlights the side surface label, greys the occlusal one and reloads the bars from the
        // side data; while the area switch is off, refreshModeView still shows the global data.
        binding.tvSideSurface.click {
            binding.tvOcclusalSurface.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_8e8e93
                )
            )
            binding.tvSideSurface.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            toothSurfaceType = 0
            refreshModeView()
        }
        binding.tvOcclusalSurface.click {
            binding.tvOcclusalSurface.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            binding.tvSideSurface.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_8e8e93
                )
            )
            toothSurfaceType = 1
            refreshModeView()
        }
        // All four seek bar listeners work the same way: while dragging they move the value label
        // and swap the thumb icon, and on release they report all values once through
        // setWorkModeData, so positions passed during the drag are never reported.
        binding.vibrationalFrequencySeekBarByHighFrequency.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    // The high-frequency label takes a different padding rule in
                    // setSeekTextPadding, chosen by this TextView's id.
                    setSeekTextPadding(binding.tvSeek1ByHighFrequency, seekParams.progressFloat)
                    seekParams.seekBar.setThumbDrawable(
                        ContextCompat.getDrawable(
                            ContextUtils.getContext(), shiftIcons[seekParams.seekBar.progress - 1]
                        )
                    )
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    setWorkModeData()
                }
            })
        binding.vibrationalFrequencySeekBar.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    setSeekTextPadding(binding.tvSeek1, seekParams.progressFloat)
                    seekParams.seekBar.setThumbDrawable(
                        ContextCompat.getDrawable(
                            ContextUtils.getContext(), shiftIcons[seekParams.seekBar.progress - 1]
                        )
                    )
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    setWorkModeData()
                }
            })
        binding.amplitudeOfSwingSeekBar.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    setSeekTextPadding(binding.tvSeek2, seekParams.progressFloat)
                    seekParams.seekBar.setThumbDrawable(
                        ContextCompat.getDrawable(
                            ContextUtils.getContext(), shiftIcons[seekParams.seekBar.progress - 1]
                        )
                    )
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    setWorkModeData()
                }
            })
        binding.oscillatingVelocitySeekBar.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    setSeekTextPadding(binding.tvSeek3, seekParams.progressFloat)
                    seekParams.seekBar.setThumbDrawable(
                        ContextCompat.getDrawable(
                            ContextUtils.getContext(), shiftIcons[seekParams.seekBar.progress - 1]
                        )
                    )
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    setWorkModeData()
                }
            })
        refreshModeView()
    }

    /**
     * Opens the sheet fully expanded and skips the collapsed state, so dragging it down hides the
     * sheet instead of stopping half-way.
     */
    private fun setupBehavior() {
        dialog?.setOnShowListener {
            val sheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isDraggable = true
        }
    }

    /**
     * For modes 0 to 2, the mode's switch chooses between global data (off) and side or occlusal
     * data picked by toothSurfaceType (on). For example, mode 1 with gumCareSwitch on and
     * toothSurfaceType 1 loads gumCareOcclusalData and the occlusal image. Setting
     * cbToothAreaAdjust.isChecked also fires its checked-change listener.
     */
    private fun refreshModeView() {
        // setModeData and the area switch reply can arrive after onDestroyView or before the view
        // is inflated.
        if (_binding == null) return
        when (currentMode) {
            0 -> {
                binding.tvMode.text = getString(R.string.tb_gear_1)
                binding.cbToothAreaAdjust.isChecked = tb92ModeData?.softSwitch ?: false
                if (tb92ModeData?.softSwitch ?: false) {

                    binding.tvAreaAll.visibility = View.INVISIBLE
                    binding.layoutAreaControl.visibility = View.VISIBLE
                    if (toothSurfaceType == 0) {
                        binding.vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.softSideData.angle)
                        binding.amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.softSideData.amplit)
                        binding.oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.softSideData.speed)
                        binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_side_face)
                    } else {
                        binding.vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.softOcclusalData.angle)
                        binding.amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.softOcclusalData.amplit)
                        binding.oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.softOcclusalData.speed)
                        binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_occlusal_surface)
                    }
                } else {
                    binding.tvAreaAll.visibility = View.VISIBLE
                    binding.layoutAreaControl.visibility = View.INVISIBLE

                    binding.vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.softGlobalData.angle)
                    binding.amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.softGlobalData.amplit)
                    binding.oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.softGlobalData.speed)
                    binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_surface)
                }

                // Modes 0 to 2 hide the high-frequency frequency bar and show the normal one along
                // with the area switch and its title.
                binding.highFrequencyView.visibility = View.GONE
                binding.vibrationalSeekView.visibility = View.VISIBLE
                binding.cbToothAreaAdjust.visibility = View.VISIBLE
                binding.tvToothAreaAdjustTitle.visibility = View.VISIBLE
            }

            1 -> {
                binding.tvMode.text = getString(R.string.tb_gear_2)
                binding.cbToothAreaAdjust.isChecked = tb92ModeData?.gumCareSwitch ?: false
                if (tb92ModeData?.gumCareSwitch ?: false) {
                    binding.tvAreaAll.visibility = View.INVISIBLE
                    binding.layoutAreaControl.visibility = View.VISIBLE
                    if (toothSurfaceType == 0) {
                        binding.vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.gumCareSideData.angle)
                        binding.amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.gumCareSideData.amplit)
                        binding.oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.gumCareSideData.speed)
                        binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_side_face)
                    } else {
                        binding.tvAreaAll.visibility = View.INVISIBLE
                        binding.layoutAreaControl.visibility = View.VISIBLE
                        binding.vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.gumCareOcclusalData.angle)
                        binding.amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.gumCareOcclusalData.amplit)
                        binding.oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.gumCareOcclusalData.speed)
                        binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_occlusal_surface)
                    }
                } else {

                    binding.tvAreaAll.visibility = View.VISIBLE
                    binding.layoutAreaControl.visibility = View.INVISIBLE

                    binding.vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.gumCareGlobalData.angle)
                    binding.amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.gumCareGlobalData.amplit)
                    binding.oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.gumCareGlobalData.speed)
                    binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_surface)
                }

                binding.highFrequencyView.visibility = View.GONE
                binding.vibrationalSeekView.visibility = View.VISIBLE
                binding.cbToothAreaAdjust.visibility = View.VISIBLE
                binding.tvToothAreaAdjustTitle.visibility = View.VISIBLE
            }

            2 -> {
                binding.tvMode.text = getString(R.string.tb_gear_3)
                binding.cbToothAreaAdjust.isChecked = tb92ModeData?.powerfulSwitch ?: false
                if (tb92ModeData?.powerfulSwitch ?: false) {
                    binding.tvAreaAll.visibility = View.INVISIBLE
                    binding.layoutAreaControl.visibility = View.VISIBLE
                    if (toothSurfaceType == 0) {
                        binding.vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.powerfulSideData.angle)
                        binding.amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.powerfulSideData.amplit)
                        binding.oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.powerfulSideData.speed)
                        binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_side_face)
                    } else {
                        binding.vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.powerfulOcclusalData.angle)
                        binding.amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.powerfulOcclusalData.amplit)
                        binding.oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.powerfulOcclusalData.speed)
                        binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_occlusal_surface)
                    }
                } else {
                    binding.tvAreaAll.visibility = View.VISIBLE
                    binding.layoutAreaControl.visibility = View.INVISIBLE

                    binding.vibrationalFrequencySeekBar.setProgress(tb92ModeData!!.powerfulGlobalData.angle)
                    binding.amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.powerfulGlobalData.amplit)
                    binding.oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.powerfulGlobalData.speed)
                    binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_surface)
                }

                binding.highFrequencyView.visibility = View.GONE
                binding.vibrationalSeekView.visibility = View.VISIBLE
                binding.cbToothAreaAdjust.visibility = View.VISIBLE
                binding.tvToothAreaAdjustTitle.visibility = View.VISIBLE
            }

            // Mode 3 ignores every area switch and toothSurfaceType; it always shows the plain
            // tooth image and hides the area controls.
            3 -> {
                binding.tvMode.text = getString(R.string.high_fre)

                binding.imvToothSurface.setImageResource(R.mipmap.ic_tb_tooth_surface)

                // Only the high-frequency frequency bar is set; the normal frequency bar keeps the
                // previous mode's value, and setWorkModeData reads the bar that matches the mode.
                binding.vibrationalFrequencySeekBarByHighFrequency.setProgress(tb92ModeData!!.highFreData.angle)
                binding.amplitudeOfSwingSeekBar.setProgress(tb92ModeData!!.highFreData.amplit)
                binding.oscillatingVelocitySeekBar.setProgress(tb92ModeData!!.highFreData.speed)

                binding.highFrequencyView.visibility = View.VISIBLE
                binding.vibrationalSeekView.visibility = View.GONE
                binding.cbToothAreaAdjust.visibility = View.GONE
                binding.tvToothAreaAdjustTitle.visibility = View.GONE

                binding.tvAreaAll.visibility = View.VISIBLE
                binding.layoutAreaControl.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Only reports the new mode; it sends no seek values, so the owner has to supply fresh data
     * through setModeData.
     */
    private fun setWorkMode() {
        onModeChange?.invoke(currentMode)
    }

    /**
     * Reads all three bars, not just the one moved, so each callback carries a full set of values
     * for the current mode and surface.
     */
    private fun setWorkModeData() {
        val vibrationalFrequency = if (currentMode == 3) {
            binding.vibrationalFrequencySeekBarByHighFrequency.progress
        } else {
            binding.vibrationalFrequencySeekBar.progress
        }
        val amplitudeOfSwing = binding.amplitudeOfSwingSeekBar.progress
        val oscillatingVelocity = binding.oscillatingVelocitySeekBar.progress

        onModeDataChange?.invoke(
            currentMode,
            toothSurfaceType,
            binding.cbToothAreaAdjust.isChecked,
            vibrationalFrequency,
            amplitudeOfSwing,
            oscillatingVelocity
        )
    }

    /**
     * Shifts the value label with the thumb until a threshold, then uses a fixed padding. For the
     * normal bars, progress 3 gives padding32 + 300 px and anything above 5 gives padding26. For
     * the high-frequency bar, progress 12 gives padding32 + 200 px and anything above 15 gives
     * padding26.
     */
    private fun setSeekTextPadding(tvSeek: TextView, progress: Float) {
        if (tvSeek.id == R.id.tvSeek1ByHighFrequency) {
            if (progress > 15f) {
                tvSeek.setPadding(padding26.toInt(), 0, 0, 0)
            } else {
                tvSeek.setPadding((padding32 + (progress - 10) * 100).toInt(), 0, 0, 0)
            }
        } else {
            if (progress > 5f) {
                tvSeek.setPadding(padding26.toInt(), 0, 0, 0)
            } else {
                tvSeek.setPadding((padding32 + progress * 100).toInt(), 0, 0, 0)
            }
        }
    }

    /**
     * The mode is captured before sending, so the reply updates the switch of the mode that was
     * active when the command went out, even if the user has switched modes since. The reply's two
     * arguments are not checked. Mode 3 stores nothing, but the view is still refreshed.
     */
    private fun setAreaSwitch(checked: Boolean) {
        val mode = currentMode
        TbDataCommandManager.getInstance()!!
            .setAreaOnOffData(mac, mode, checked) { _, _ ->
                handler.post {
                    when (mode) {
                        0 -> {
                            tb92ModeData?.softSwitch = checked
                        }

                        1 -> {
                            tb92ModeData?.gumCareSwitch = checked
                        }

                        2 -> {
                            tb92ModeData?.powerfulSwitch = checked
                        }
                    }
                    // Re-reads the stored switch, so the checkbox, the area controls and the seek
                    // bars match the snapshot after the reply.
                    refreshModeView()
                }
            }
    }

    /**
     * A null snapshot keeps the previous one. A mode outside 0 to 3 matches no branch in
     * refreshModeView, so the views keep their previous content.
     */
    fun setModeData(mode: Int, tb92ModeData: Tb92ModeData?) {
        currentMode = mode
        if (tb92ModeData != null) {
            this.tb92ModeData = tb92ModeData
        }
        refreshModeView()
    }

    /**
     * The area switch click and setAreaSwitch both read this address, so it has to be set before
     * the checkbox is used.
     */
    fun setDeviceMac(mac: String) {
        this.mac = mac
    }

    /**
     * Clearing the binding releases the views; any later refresh or reply falls into
     * refreshModeView's null check.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
