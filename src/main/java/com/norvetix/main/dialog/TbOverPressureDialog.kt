/*
 * Shows a bottom-sheet panel for a toothbrush's overpressure setting: an on/off checkbox and two
 * pop-up pickers, one for the pressure level and one for the reminder type. The host passes the
 * device address through setDeviceMac and the current settings through setDeviceData.
 * refreshOverPressure copies those settings into the views, either at once or, if the view is not
 * built yet, when setupView runs. Every user change goes out through onOverPressureChange as
 * (reminder on, threshold, reminder type) and is not written into the stored bean, so the host can
 * call setDeviceData again to resync.
 */
package com.norvetix.main.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.framework.ext.click
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.DialogTbOverpressureBinding
import com.norvetix.main.utils.SimplePopupSelector

internal class TbOverPressureDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that span,
     * which is why refreshOverPressure checks _binding first.
     */
    private var _binding: DialogTbOverpressureBinding? = null
    private val binding get() = _binding!!

    /**
     * Receives (reminder enabled, pressure threshold, reminder type index); each call sends all
     * three, reusing stored values for the ones the user did not touch.
     */
    var onOverPressureChange: ((Boolean, Int, Int) -> Unit)? = null

    private var padding26 = 0f
    private var padding32 = 0f

    private var handler = Handler(Looper.getMainLooper())

    /**
     * Starts as a default bean so reads never hit null; only setDeviceData replaces it, and the
     * pickers below never write into it.
     */
    private var tb92DeviceInfoBean = Tb92DeviceInfoBean()

    private var mac = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = DialogTbOverpressureBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()

        setupBehavior()
    }

    fun setDeviceMac(mac: String) {
        this.mac = mac
    }

    private fun setupView() {

        padding32 = resources.getDimension(com.norvetix.framework.R.dimen.dp_32)
        padding26 = resources.getDimension(com.norvetix.framework.R.dimen.dp_26)

        binding.imvClose.click {
            dismiss()
        }

        binding.cbOverpressure.click {

            // Both guards undo the tap: the checkbox has already flipped when the click runs, so
            // inverting isChecked restores the prior state, and the checked-change listener then
            // hides or shows the options to match.
            if (!BleHelpUtils.getInstance().isConnected(mac)) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                binding.cbOverpressure.isChecked = !binding.cbOverpressure.isChecked
                return@click
            }
            if (CurrentDevice.getErrorCode(mac) != 0) {
                ToastUtils.showTips(getString(R.string.toothbrush_failure))
                binding.cbOverpressure.isChecked = !binding.cbOverpressure.isChecked
                return@click
            }
            onOverPressureChange?.invoke(
                binding.cbOverpressure.isChecked,
                tb92DeviceInfoBean.overpressureValue,
                tb92DeviceInfoBean.reminderType
            )
        }

        // Fires for programmatic changes too, so refreshOverPressure and the reverts above keep
        // the option block in step with the checkbox.
        binding.cbOverpressure.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutOverpressureOption.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        binding.layoutOverpressureValue.click {
            val overpressureValues = listOf(
                getString(R.string.tb_overpressure_value_1),
                getString(R.string.tb_overpressure_value_2),
                getString(R.string.tb_overpressure_value_3)
            )

            // Each level has two stored forms (200 or 220, and so on) that map to the same row;
            // any other value, e.g. 250, preselects the first row.
            val selectedIndex = when (tb92DeviceInfoBean.overpressureValue) {
                200, 220 -> 0
                300, 330 -> 1
                400, 440 -> 2
                else -> 0
            }

            val selectorView = SimplePopupSelector(
                requireContext(),
                80,
                overpressureValues,
                selectedIndex
            )

            selectorView.setOnItemSelectedListener { index, text ->
                binding.tvOverpressureValue.text = text
                // Map the selected level to its pressure threshold
                val currentValue = when (index) {
                    0 -> 220
                    1 -> 330
                    2 -> 440
                    else -> 330
                }


                // Sends the last stored reminder flag and type from tb92DeviceInfoBean rather than
                // the checkbox, since this dialog never updates the bean; picking row 1 sends 330
                // even if the device reported 300.
                onOverPressureChange?.invoke(
                    tb92DeviceInfoBean.pressureReminder,
                    currentValue,
                    tb92DeviceInfoBean.reminderType,
                )
            }

            selectorView.show(binding.layoutOverpressureValue)
        }

        binding.layoutOverpressureType.click {
            val types = listOf(
                getString(R.string.tb_overpressure_type_1),
                getString(R.string.tb_overpressure_type_2)
            )

            val selectorView =
                SimplePopupSelector(
                    requireContext(),
                    80,
                    types,
                    tb92DeviceInfoBean.reminderType
                )

            selectorView.setOnItemSelectedListener { index, text ->
                binding.tvOverpressureType.text = text

                onOverPressureChange?.invoke(
                    tb92DeviceInfoBean.pressureReminder,
                    tb92DeviceInfoBean.overpressureValue,
                    index
                )
            }

            selectorView.show(binding.layoutOverpressureType)
        }


        // Runs after the listeners are attached, so data passed to setDeviceData before the view
        // existed is shown now and the option block follows the checkbox.
        refreshOverPressure()
    }

    /**
     * A null argument keeps the previous bean but still redraws the views.
     */
    fun setDeviceData(tb92DeviceInfoBean: Tb92DeviceInfoBean?) {
        if (tb92DeviceInfoBean != null) {
            this.tb92DeviceInfoBean = tb92DeviceInfoBean
        }
        refreshOverPressure()
    }

    private fun refreshOverPressure() {

        if (_binding == null) {
            return
        }
        if (tb92DeviceInfoBean == null) {
            return
        }

        binding.cbOverpressure.isChecked = tb92DeviceInfoBean.pressureReminder

        // A value outside the three pairs leaves the label as it was; the same holds for reminder
        // types other than 0 or 1.
        when (tb92DeviceInfoBean.overpressureValue) {
            200, 220 -> binding.tvOverpressureValue.text =
                getString(R.string.tb_overpressure_value_1)

            300, 330 -> binding.tvOverpressureValue.text =
                getString(R.string.tb_overpressure_value_2)

            400, 440 -> binding.tvOverpressureValue.text =
                getString(R.string.tb_overpressure_value_3)
        }

        when (tb92DeviceInfoBean.reminderType) {
            0 -> binding.tvOverpressureType.text = getString(R.string.tb_overpressure_type_1)
            1 -> binding.tvOverpressureType.text = getString(R.string.tb_overpressure_type_2)
        }
    }


    private fun setupBehavior() {

        // The sheet view exists only once the dialog is shown, so sizing happens in the show
        // listener.
        dialog?.setOnShowListener {
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet!!.let {

                val behavior = BottomSheetBehavior.from(it)
                val screenHeight = requireContext().resources.displayMetrics.heightPixels
                // A 2000-pixel-tall screen gives 1950 pixels.
                val targetHeight = (screenHeight * 0.975).toInt()

                // Set the height of the bottom sheet to 97.5% of the screen height
                it.layoutParams.height = targetHeight
                // Assigning the params back makes the view lay out again with the new height.
                it.layoutParams = it.layoutParams

                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                behavior.skipCollapsed = true

                behavior.isDraggable = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
