/*
 * Edits or creates a lighting scene in a bottom sheet. The controls are filled from a saved
 * scene's JSON content or, when adding, from deviceScene. Each slider release or switch click
 * sends a command through VmDataCommandManager to sceneDevice's MAC, and when sceneDevice is null
 * nothing is sent. Confirm builds the name and five values and hands them to onSave, then marks
 * the sheet saved so that the dismissal does not call onDismissed. The caller sets the @JvmField
 * fields before showing.
 */
package app.toothbrush.settings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.SceneDialogBinding
import app.device.LightConfig
import app.ble.VmDataCommandManager
import app.model.DeviceDetails
import app.model.FlSceneBean
import app.model.FlSceneContent
import app.toothbrush.control3.ViewClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalberex.norvetix.R
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener
import com.norvetix.framework.weights.seekbar_v3.SeekParams
import app.binding4.ViewExtensionsKt

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ClickUtils
class    SceneEditFragment: BottomSheetDialogFragment() {

    @JvmField var binding: SceneDialogBinding? = null
    @JvmField var sceneInfo: FlSceneBean? = null
    @JvmField var deviceScene: LightConfig? = null
    /**
     * Picks the title, the delete button's visibility and the number in the default name; when
     * false, the controls take deviceScene's values.
     */
    @JvmField var isEditMode: Boolean = false
    var sceneId: Long = 0
    @JvmField var sceneDevice: DeviceDetails? = null
    @JvmField var onSave: ((sceneName: String, upperSwitch: Int, upperBrightness: Int, lowerSwitch: Int, lowerBrightness: Int, colorTemperature: Int) -> Unit)? = null
    @JvmField var onSceneIdChanged: ((sceneId: Long) -> Unit)? = null
    /**
     * Lets onDismiss tell a confirmed save apart from any other way of closing the sheet.
     */
    @JvmField var isSaved = false
    @JvmField var onDismissed: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val b = SceneDialogBinding.inflate(inflater, container, false)
        // Kept from here until onDestroyView clears it; the !! in onViewCreated depends on this
        // order.
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        b.closeButton.setSafeClickListener { dismiss() }
        // Caps the name at 16 characters, so pasting 20 keeps the first 16. The delete calls
        // afterTextChanged again, but the length is then 16 and nothing more is removed, so it
        // does not loop.
        b.sceneNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.length > 16) {
                        s.delete(16, s.length)
                    }
                }
            }
        })
        // ClickUtils ignores taps that come too soon after the previous one, so one press on
        // confirm gives one save.
        ClickUtils.applySingleDebouncing(b.confirmButton) {
            val name = b.sceneNameInput.text.toString().trim()
            // A blank or spaces-only name becomes the fixed prefix plus a number: with sceneId 3
            // that number is 3 when editing and 4 when adding.
            val sceneName = if (name.isEmpty()) {
                if (isEditMode) "情景模式${sceneId}"
                else "情景模式${sceneId + 1}"
            } else name
            println("Debug - Attempting to save scene with ID: $sceneId, Name: $sceneName" +
                    " BillUpDown: ${b.upperLightSwitch.isChecked} " +
                    "UpLightBrightness: ${b.upperLightSeekBar.progress} " +
                    "BillLowDown: ${b.lowerLightSwitch.isChecked} " +
                    "LowLightBrightness: ${b.lowerLightSeekBar.progress} " +
                    "LightColor: ${b.colorSeekBar.progress}", )
            // Each light goes as its switch (1 on, 0 off) and then its brightness, the order of the
            // scene content. Progress floats are truncated, so 42.7 becomes 42.
            onSave?.invoke(sceneName, if (b.upperLightSwitch.isChecked) 1 else 0, b.upperLightSeekBar.progress.toInt(),
                if (b.lowerLightSwitch.isChecked) 1 else 0, b.lowerLightSeekBar.progress.toInt(),
                b.colorSeekBar.progress.toInt())
            // Must come before dismiss, because dismiss leads to onDismiss, which reads this flag.
            isSaved = true
            dismiss()
        }
        // With no content JSON, sceneData is null, which leaves both switches off and every slider
        // at 0. The listeners are attached after this block, so filling the controls here sends
        // nothing to the device.
        if (sceneInfo != null) {
            // Malformed JSON makes Gson throw here rather than return null.
            val sceneData = sceneInfo?.sceneContentJson?.let {
                GsonUtils.fromJson(it, FlSceneContent::class.java) as FlSceneContent?
            }
            b.sceneNameInput.setText(sceneInfo?.sceneName)
             // 根据灯具回显设置开启开关
            b.upperLightSwitch.isChecked = sceneData?.upLightSwitch == 1
            // A brightness of 55 in the JSON shows as 55.0 on the slider; a missing field shows 0.
            b.upperLightSeekBar.setProgress(sceneData?.upLightBrightness?.toFloat() ?:0f)
            b.lowerLightSwitch.isChecked = sceneData?.downLightSwitch == 1
            b.lowerLightSeekBar.setProgress(sceneData?.downLightBrightness?.toFloat() ?: 0f)
            b.colorSeekBar.setProgress(sceneData?.colorTemperature?.toFloat() ?: 0f)
            // Confirm stays disabled until a slider is released or a switch is clicked, each of
            // which enables it again.
            b.confirmButton.isEnabled = false
        }
        // The sliders send only when the finger lifts, since onSeeking is empty. The colour slider
        // goes to sendBrightness, the upper slider to sendSwitchState and the lower slider to
        // sendTemperature.
        b.colorSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                Log.d("SceneEditFragment", "Color seekbar tracking started")
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                Log.d("SceneEditFragment", "Color seekbar tracking stopped " +
                        "upperSwitch: ${b.upperLightSwitch.isChecked} " +
                        "upLightSeekBar: ${b.upperLightSeekBar.progress} " +
                        "lowerSwitch: ${b.lowerLightSwitch.isChecked} " +
                        "lowerLightSeekBar: ${b.lowerLightSeekBar.progress} " +
                        "colorSeekBar: ${b.colorSeekBar.progress}")
                // The label is needed because inside the listener object, this refers to the
                // listener.
                seekBar?.progress?.let { sendBrightness(this@SceneEditFragment, it) }
                b.confirmButton.isEnabled = true
            }

        })
        b.upperLightSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                Log.d("SceneEditFragment", "Upper light seekbar tracking started")
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                Log.d("SceneEditFragment", "Upper light seekbar tracking stopped " +
                        "upperSwitch: ${b.upperLightSwitch.isChecked} " +
                        "upLightSeekBar: ${b.upperLightSeekBar.progress} " +
                        "lowerSwitch: ${b.lowerLightSwitch.isChecked} " +
                        "lowerLightSeekBar: ${b.lowerLightSeekBar.progress} " +
                        "colorSeekBar: ${b.colorSeekBar.progress}")
                seekBar?.progress?.let { sendSwitchState(this@SceneEditFragment, it) }
                b.confirmButton.isEnabled = true
            }

        })
        b.lowerLightSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                Log.d("SceneEditFragment", "Lower light seekbar tracking started")
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                Log.d("SceneEditFragment", "Lower light seekbar tracking stopped " +
                        "upperSwitch: ${b.upperLightSwitch.isChecked} " +
                        "upLightSeekBar: ${b.upperLightSeekBar.progress} " +
                        "lowerSwitch: ${b.lowerLightSwitch.isChecked} " +
                        "lowerLightSeekBar: ${b.lowerLightSeekBar.progress} " +
                        "colorSeekBar: ${b.colorSeekBar.progress}")
                seekBar?.progress?.let{ sendTemperature(this@SceneEditFragment, it) }
                b.confirmButton.isEnabled = true
            }

        })
        // This listener only logs, and it also fires for programmatic isChecked changes such as
        // the add-mode ones below. The device commands sit in the click listener, so only user
        // clicks send them.
        b.upperLightSwitch.setOnCheckedChangeListener { btn, checked ->
            Log.d("SceneEditFragment", "Upper light switch changed: $checked")
        }
        b.upperLightSwitch.setSafeClickListener {
            // Sends the upper light's on/off command (0x301; the lower switch sends 0x303) with the
            // new state. The switch state is set here by hand before sending.
            // A Switch has already toggled itself when its click listener runs, so isChecked
            // here is the new state: off means the light was just turned off.
            if (!b.upperLightSwitch.isChecked) {
                b.upperLightSwitch.isChecked = false
                // The device call goes out only when sceneDevice is set; the switch and confirm
                // button change either way.
                sceneDevice?.let { VmDataCommandManager.sendVmFlagC(it.deviceMac, BleStatusListener.INSTANCE, false) }
            } else {
                b.upperLightSwitch.isChecked = true
                sceneDevice?.let { VmDataCommandManager.sendVmFlagC(it.deviceMac, BleStatusListener.INSTANCE, true) }
            }
            b.confirmButton.isEnabled = true
        }
        b.lowerLightSwitch.setOnCheckedChangeListener { btn, checked ->
            Log.d("SceneEditFragment", "Lower light switch changed: $checked")
        }
        // Mirrors the upper switch, but goes through sendVmFlagA for the lower light.
        b.lowerLightSwitch.setSafeClickListener {
            if (!b.lowerLightSwitch.isChecked) {
                b.lowerLightSwitch.isChecked = false
                sceneDevice?.let { VmDataCommandManager.sendVmFlagA(it.deviceMac, BleStatusListener.INSTANCE, false) }
            } else {
                b.lowerLightSwitch.isChecked = true
                sceneDevice?.let { VmDataCommandManager.sendVmFlagA(it.deviceMac, BleStatusListener.INSTANCE, true) }
            }
            b.confirmButton.isEnabled = true
        }
        b.deleteButton.setOnClickListener(ViewClickDispatcher(5, this))
        // When adding, these lines overwrite whatever the sceneInfo block set with deviceScene's
        // values. Each falls back to off or 0 when deviceScene or its field is null.
        if (isEditMode) {
            b.addSceneTitle.setText(getString(R.string.edit_scene))
            b.deleteButton.visibility = View.VISIBLE
        } else {
            b.addSceneTitle.setText(getString(R.string.add_scene))
            b.deleteButton.visibility = View.GONE
            b.upperLightSwitch.isChecked = deviceScene?.isUpperSwitch ?: false
            b.upperLightSeekBar.setProgress(deviceScene?.upperBrightness?.toFloat() ?: 0f)
            b.lowerLightSwitch.isChecked = deviceScene?.isLowerSwitch?: false
            b.lowerLightSeekBar.setProgress(deviceScene?.lowerBrightness?.toFloat() ?: 0f)
            b.colorSeekBar.setProgress(deviceScene?.lightColor?.toFloat() ?: 0f)
            b.confirmButton.isEnabled = false
        }
        // Expand the sheet to 97.5% of the screen height
        val d = dialog as BottomSheetDialog
        // The cast relies on onCreateDialog returning a BottomSheetDialog; the !! throws if the
        // container id is not found.
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // On a 2000-pixel-high screen this gives 1950 pixels.
        val heightPx = (requireContext().resources.displayMetrics.heightPixels * 0.975).toInt()

        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = heightPx
        bottomSheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        behavior.skipCollapsed = true
        // Lets the sheet be hidden, for example by swiping it down, which dismisses the dialog and
        // reaches onDismiss.
        behavior.isHideable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only a close without saving reaches onDismissed, whether by the close button, back, a
        // swipe or an outside tap; confirm has set isSaved before it dismisses.
        if (!isSaved) {
            onDismissed?.invoke()
        }
    }
    companion object {
        const val INITIAL_INDEX = 0X00
        /** The placeholder the delete button's click handler reads before its work. */
        const val DEFAULT_CODE = 0
        /**
         * With no sceneDevice, this returns without creating the manager or sending. Otherwise the
         * instance is created once under the class lock and checked again inside it, so two
         * threads cannot both create one. Then sendVmWord gets the value and MAC with the callback
         * from NoopBrightnessStatusCallback.
         */
        @JvmStatic
        fun sendBrightness(owner: SceneEditFragment, value: Int) {
            // Sends the colour temperature (command 0x305, two bytes), whatever the name says
            owner.sceneDevice?.let {
                if (VmDataCommandManager.instance == null) {
                    synchronized(VmDataCommandManager::class.java) {
                        if (VmDataCommandManager.instance == null) {
                            VmDataCommandManager.instance = VmDataCommandManager()
                        }
                    }
                }
                VmDataCommandManager.sendVmWord(
                    value,
                    it.deviceMac,
                    NoopBrightnessStatusCallback.INSTANCE
                )
            }
        }

        /**
         * Runs when the lower-light slider is released: the same guarded creation, then sendVmByte
         * with the value and MAC.
         */
        @JvmStatic
        fun sendTemperature(owner: SceneEditFragment, value: Int) {
            // Sends the lower light's brightness (command 0x304), whatever the name says
            owner.sceneDevice?.let {
                if (VmDataCommandManager.instance == null) {
                    synchronized(VmDataCommandManager::class.java) {
                        if (VmDataCommandManager.instance == null) {
                            VmDataCommandManager.instance = VmDataCommandManager()
                        }
                    }
                }
                VmDataCommandManager.sendVmByte(
                    value,
                    it.deviceMac,
                    NoopTemperatureStatusCallback.INSTANCE
                )
            }
        }
        /**
         * Runs when the upper-light slider is released: the same pattern, with sendVmByteB and
         * BleStatusListener as the callback.
         */
        @JvmStatic
        fun sendSwitchState(owner: SceneEditFragment, value: Int) {
            // Sends the upper light's brightness (command 0x302), whatever the name says
            owner.sceneDevice?.let {
            if (VmDataCommandManager.instance == null) {
                synchronized(VmDataCommandManager::class.java) {
                    if (VmDataCommandManager.instance == null) {
                        VmDataCommandManager.instance = VmDataCommandManager()
                    }
                }
            }
            VmDataCommandManager.sendVmByteB(
                value,
                it.deviceMac,
                BleStatusListener.INSTANCE
            )
            }
        }
    }
}

/** A click that ignores repeats in quick succession (ViewExtensionsKt's safe click). */
private fun <T : View> T.setSafeClickListener(block: (T) -> Unit) = ViewExtensionsKt.setSafeClickListener(this, block)
