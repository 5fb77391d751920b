/*
 * Drives a toothbrush mode screen where tabs pick the brushing mode, two switches add or remove
 * the interdental and orthodontics tabs, and three seek bars edit the selected mode's parameters.
 * User actions go out through static TbDataCommands calls, using the MAC from
 * viewModel.historyData, and each is guarded by a BLE connection check. Device events come back
 * through modeListener and deviceListener, which are registered per MAC in initListeners and
 * removed in onDestroy, and are handed to UI tasks on the main thread. The list from
 * getAvailableModes maps tab positions to mode numbers, so switch states, tab visibility and tab
 * indices must stay in step.
 */
package com.norvetix.main.device.tb.tb92

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base2.BaseMvvmActivity
import app.device.ExtendedBrushSettings
import app.device.ModeDataSet
import app.ble.BleListenerRegistry2
import app.ble.ListenerRegistry
import app.ble.DataCommandManager
import app.ble.TbDataCommands
import app.ble2.BleHelper
import app.ble.callback2.DevicesModelCallbackAdapter
import app.ble.callback2.Tc51CallbackAdapter
import app.click.DispatchClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.zalberex.norvetix.R
import app.device.callbacks4.ControlUiUpdateTask
import app.binding2.ModeBinding
import app.toothbrush.control2.UiTaskRunnable
import app.dialog.DialogHelper
import com.norvetix.framework.ext.click as bindClick
import app.model.DeviceDetails
import app.tb92.callback.Tb92ModeSetModeCallback
import app.tb92.callback.Tb92ModeStatusCallback
import app.tb92.callback.Tb92ModeStatusUiCallback
import app.tasks.UiCallbackTask
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener
import com.norvetix.framework.weights.seekbar_v3.SeekParams
import ui.attrs.UiUpdateTask
import app.toast.TipToaster
import app.tb92.viewmodel.DeviceStatusViewModel

import com.blankj.utilcode.util.ClickUtils
// The views of activity_tb_92_mode under the names this screen uses (ModeBinding's fields, by
// layout id: switch_interdental, switch_orthodontics, seek_vibration, seek_speed, seek_angle, their
// value texts, the settings mask and layout_interdental).
private val ModeBinding.interdentalSwitch get() = firstSwitch
private val ModeBinding.orthodonticsSwitch get() = secondSwitch
private val ModeBinding.thirdSeekBar get() = modeSeekBar
private val ModeBinding.fourthSeekBar get() = leftSeekBar
private val ModeBinding.fifthSeekBar get() = equipmentSeekBar
private val ModeBinding.fourthText get() = secondText
private val ModeBinding.fifthText get() = leftServoText
private val ModeBinding.secondLayout get() = divider
private val ModeBinding.contentLayout get() = equipmentLayout

/**
 * historyData holds the DeviceDetails read from the intent and supplies the MAC for every command,
 * while connectData must be non-null before mode or parameter commands are sent.
 */
class Tb92ModeActivity : BaseMvvmActivity<ModeBinding, DeviceStatusViewModel>() {

    companion object {
        /**
         * Mode 0 is always the first entry of getAvailableModes and the mode for which showMode
         * reads softGlobalData.
         */
        const val DEFAULT_MODE = 0
        /** The same 0 under the name the switch callback reads. */
        const val CLASS_INIT = DEFAULT_MODE

        @JvmStatic
        fun refreshModeOnUi(context: Tb92ModeActivity, flag: Int) {
            // runOnUiThread runs showMode at once on the main thread and posts it otherwise, so
            // this can be called from any thread.
            context.runOnUiThread { context.showMode(flag) }
        }

        /**
         * Set mode and send to device.
         * Used for interdental (mode 2) and orthodontics (mode 1) toggle
         */
        fun setModeAndSend(context: Tb92ModeActivity, mode: Int, enable: Boolean) {
            // Create the shared command instance on first use
            if (TbDataCommands.instance == null) {
                // Double-checked creation: the lock keeps two threads from each creating an
                // instance, and the inner check skips creation if another thread got there first.
                synchronized(TbDataCommands::class.java) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = TbDataCommands()
                    }
                }
            }
            // Sends mode and enable, and the callback receives both as well. With no details
            // loaded, the MAC passed is null. No connection check is made here, because both
            // switch handlers check before calling.
            TbDataCommands.setByteAndFlagCommand36(mode, context.viewModel.historyData.value?.deviceMac, Tb92ModeStatusUiCallback(context, mode, enable), enable)
        }

        /**
         * Send brush params (4 values) to device
         */
        fun sendBrushParams(context: Tb92ModeActivity, mode: Int) {
            // The bar-to-argument mapping follows showMode: the angle bar gives bright, the
            // amplitude bar gives rotated and the speed bar gives bitten.
            val bright = context.binding.fifthSeekBar.progress
            val rotated = context.binding.thirdSeekBar.progress
            val bitten = context.binding.fourthSeekBar.progress
            // A disconnected device gets a toast, while a connected one with null connectData
            // sends nothing and shows nothing.
            if (!BleHelper.isMacConnected(context.viewModel.historyData.value?.deviceMac)) {
                TipToaster.showTipText(StringUtils.getString(R.string.ble_disconnect))
            } else if (context.viewModel.connectData.value != null) {
                if (TbDataCommands.instance == null) {
                    synchronized(TbDataCommands::class.java) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = TbDataCommands()
                        }
                    }
                }
                TbDataCommands.sendFourBytesWithCallback(mode, bright, rotated, bitten, context.viewModel.historyData.value?.deviceMac, Tb92ModeStatusCallback(context))
            }
        }
    }

    /**
     * Selects the tab of [mode] and shows that mode's stored parameters on the three bars: amplitude
     * (vibration), speed and angle, as the mode frame carries them.
     */
    fun showMode(mode: Int) {
        // indexOf returns -1 for a mode whose tab is hidden, such as mode 4 while the interdental
        // switch is off. In that case the tab stays put, but the bars below are still updated.
        val index = getAvailableModes().indexOf(mode)
        if (index >= 0) binding.tabMode.setCurrentItem(index, true, false)
        // Without power data, nothing past the tab change is shown.
        val data = viewModel.powerData.value ?: return
        // Mode 3, or any number not listed, falls through to highFreData.
        val params = when (mode) {
            0 -> data.softGlobalData
            1 -> data.gumCareGlobalData
            2 -> data.powerfulGlobalData
            4 -> data.interdentalData
            5 -> data.orthodonticsData
            else -> data.highFreData
        }
        // Each bar gets its value as a float and its label gets the same integer, so bar and text
        // agree until the user drags.
        binding.thirdSeekBar.setProgress(params.amplit.toFloat())
        binding.thirdText.text = params.amplit.toString()
        binding.fourthSeekBar.setProgress(params.speed.toFloat())
        binding.fourthText.text = params.speed.toString()
        binding.fifthSeekBar.setProgress(params.angle.toFloat())
        binding.fifthText.text = params.angle.toString()
    }

    fun setTabUnselected(tab: View) {
        // 0 != 0 is false, so the tab is marked unselected.
        tab.isSelected = 0 != 0
        // position is the tab's index among the visible tabs, or -1 if it is hidden. It is passed
        // with selected false to the layout's style callback, so the tab is redrawn in its
        // unselected look.
        val position = binding.tabMode.dslSelector.visibleViewList.indexOf(tab)
        binding.tabMode.tabLayoutConfig?.onStyleItemView?.invoke(tab, position, (0 != 0))
    }

    fun getModeByTabIndex(index: Int): Int? {
        // Maps a tab position through the same list that decides which tabs are shown. For
        // example, with only orthodontics on, the list is [0, 1, 2, 5], so index 3 gives 5 and
        // index 5 gives null.
        val indexMode = getAvailableModes().getOrNull(index)
        return indexMode
    }

    fun queryMode() {
        // Returns silently when disconnected, unlike the user actions, which show a toast.
        if (!BleHelper.isMacConnected(viewModel.historyData.value?.deviceMac)) {
            return
        }

        if (TbDataCommands.instance == null) {
            synchronized(TbDataCommands::class.java) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = TbDataCommands()
                }
            }
        }
        TbDataCommands.queryStatusNoCallback(viewModel.historyData.value?.deviceMac)
    }

    fun getAvailableModes(): List<Int> {
        // Element n is the mode of visible tab n: modes 0, 1 and 2 come first, then 4 and 5 only
        // when their switch is checked. With both switches on, the list is [0, 1, 2, 4, 5].
        return buildList {
            add(0)
            add(1)
            add(2)
            if (binding.interdentalSwitch.isChecked) {
                add(4)
            }
            if (binding.orthodonticsSwitch.isChecked) {
                add(5)
            }
        }
    }

    /**
     * Shows or hides the interdental and orthodontics tabs to match the switches, and keeps the
     * selection on the same tab view even when its index shifts.
     */
    fun updateTabVisibility() {
        val interdentaled = binding.interdentalSwitch.isChecked
        val extended = binding.orthodonticsSwitch.isChecked

        // Tabs that are about to turn visible again; captured before their visibility changes.
        val interdentalNeedsMigrate = interdentaled && binding.tabInterdental.visibility != 0
        val orthodonticsNeedsMigrate = extended && binding.tabOrthodontics.visibility != 0

        // Taken before visibility changes, so the same view can be looked up again after the
        // layout update.
        val currentView = binding.tabMode.currentItemView

        // If the selected tab is being hidden, clear its selection so the old selected state is not shown
        val shouldSwitch =
            (interdentaled == false && currentView == binding.tabInterdental) ||
                    (extended == false && currentView == binding.tabOrthodontics)

        // Unselecting the view before it is hidden keeps it from still looking selected if it
        // reappears later.
        if (shouldSwitch) {
            (currentView as TextView?)?.let { setTabUnselected(it) }

            // An index of -1 leaves no tab selected until the user or a later setCurrentItem picks
            // one.
            binding.tabMode.dslSelector.dslSelectIndex = -1
        }

        // View.VISIBLE is 0, the value that the checks above and below compare visibility against.
        binding.tabInterdental.visibility = if (interdentaled) View.VISIBLE else View.GONE
        binding.tabOrthodontics.visibility = if (extended) View.VISIBLE else View.GONE

        // Rebuilds the visible view list so the indexOf below sees the new set of tabs.
        binding.tabMode.updateTabLayout()
        if (currentView != null && currentView.visibility == 0) {
            val layout = binding.tabMode.dslSelector.visibleViewList.indexOf(currentView)

            // Example: the orthodontics tab sits at index 3 while interdental is off. Turning
            // interdental on moves it to index 4, which differs from currentItemIndex, so the old
            // selection is cleared and index 4 is selected.
            if (layout >= 0 && layout != binding.tabMode.currentItemIndex) {
                // Clear old checked state
                setTabUnselected(currentView)

                binding.tabMode.dslSelector.dslSelectIndex = -1
                binding.tabMode.setCurrentItem(layout, true, 0 != 0)
            }
        }

        // Reset the style of tabs that have just turned visible again.
        if (interdentalNeedsMigrate) setTabUnselected(binding.tabInterdental)
        if (orthodonticsNeedsMigrate) setTabUnselected(binding.tabOrthodontics)

        // Force the TabLayout to refresh its layout after visibility changes.
        binding.tabMode.requestLayout()
    }

    /** Receives device info, count and mode data from the device */
    val modeListener = object : Tc51CallbackAdapter() {
        // Named events are dropped while another activity is on top; the count and summary events
        // below have no such check.
        @SuppressLint("ResourceType", "UseCompatLoadingForDrawables")
        override fun onEventNamed(
            device: BleDevice?,
            functionCode: String,
            tb92DeviceInfoBean: ExtendedBrushSettings
        ) {
            if (ActivityUtils.getTopActivity() != this@Tb92ModeActivity) {
                return
            }
            runOnUiThread(UiUpdateTask(this@Tb92ModeActivity, 24, tb92DeviceInfoBean))
        }

        override fun onEventCount(device: BleDevice?, frequency: Int) {
            runOnUiThread(ControlUiUpdateTask(this@Tb92ModeActivity, frequency, 4))
        }

        override fun onEventSummary(
            device: BleDevice?,
            tb92ModeData: ModeDataSet
        ) {
            // The count, summary and named events each pass their data, this activity and a
            // numeric code to a UI task that runs on the main thread.
            runOnUiThread(UiCallbackTask(this@Tb92ModeActivity, 23, tb92ModeData))
        }
    }
    /** Updates the UI for a reported device */
    val deviceListener = object : DevicesModelCallbackAdapter() {
        override fun onGattDevice(device: BleDevice?) {
            device?.let {
                // A null device is ignored.
                runOnUiThread(UiTaskRunnable(it, 4, this@Tb92ModeActivity))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal uses the same MAC and listener objects registered in initListeners. The !!
        // throws if historyData holds no details.
        BleListenerRegistry2.removeListenerForMac(viewModel.historyData.value?.deviceMac!!, modeListener)
        ListenerRegistry.removeListener(viewModel.historyData.value?.deviceMac!!, deviceListener)

    }

    override fun initListeners() {
        // Precondition: historyData must already hold details with a MAC, or !! throws. initData
        // fills it from the intent.
        BleListenerRegistry2.addListenerForMac(viewModel.historyData.value?.deviceMac!!, modeListener)
        ListenerRegistry.addListener(viewModel.historyData.value?.deviceMac!!, deviceListener)
        // Device info is queried only when connected, and queryMode makes its own connection
        // check.
        if (BleHelper.isMacConnected(viewModel.historyData.value?.deviceMac)) {
            if (DataCommandManager.instance == null) {
                synchronized(DataCommandManager::class.java) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = DataCommandManager()
                    }
                }
            }
            DataCommandManager.queryDeviceInfo(viewModel.historyData.value?.deviceMac)
        }
        queryMode()
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun initData(savedInstanceState: Bundle?) {
        // API 33 added the typed getSerializableExtra. Older versions use the untyped call with a
        // safe cast, so a missing or wrongly typed extra yields null.
        val details = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("deviceDetails", DeviceDetails::class.java)
        } else {
            intent.getSerializableExtra("deviceDetails") as? DeviceDetails
        }
        viewModel.historyData.value = details
        // toString turns a missing extra into "null", which is four characters long and so gives
        // 0. A string of five or more characters is parsed from its second to fifth characters:
        // for example, V1234 gives 1234, and a non-digit there makes toInt throw.
        val byVersion = intent.getStringExtra("version").toString()
        val versionInt =
            if (byVersion.length <= 0 || byVersion.length < 5) 0 else Integer.valueOf(
                byVersion.substring(
                    1,
                    5
                ).toInt()
            )

        binding.titleBar.rightImView.bindClick {
            startActivity(Intent(this, Tb92ModeHelpActivity::class.java))
        }

        // Only index changes reported with fromUser true send a command; the others send nothing.
        binding.tabMode.observeIndexChange { _, toIndex, _, fromUser ->
            if (fromUser) {
                val modeByTabIndex = getModeByTabIndex(toIndex)
                if (modeByTabIndex != null) {
                    if (!BleHelper.isMacConnected(viewModel.historyData.value?.deviceMac)) {
                        TipToaster.showTipText(StringUtils.getString(R.string.ble_disconnect))
                    } else if (viewModel.connectData.value != null) {
                        if (TbDataCommands.instance == null) {
                            synchronized(TbDataCommands::class.java) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = TbDataCommands()
                                }
                            }
                        }
                        // The mode number, not the tab index, is sent, and Tb92ModeSetModeCallback
                        // receives it too.
                        TbDataCommands.setByteWithCallback(
                            modeByTabIndex,
                            viewModel.historyData.value?.deviceMac,
                            Tb92ModeSetModeCallback(this@Tb92ModeActivity, modeByTabIndex)
                        )
                    }
                }
            }
        }

        binding.interdentalSwitch.bindClick {
            if (!BleHelper.isMacConnected(viewModel.historyData.value?.deviceMac)) {
                // The click has already flipped isChecked, so flipping it back undoes the change
                // while disconnected.
                binding.interdentalSwitch.isChecked = !binding.interdentalSwitch.isChecked
                TipToaster.showTipText(StringUtils.getString(R.string.ble_disconnect))
            } else {
                // The tabs are updated before the command is sent, so the visible tabs follow the
                // switch whether or not the device replies.
                updateTabVisibility()
                // Interdental is sent as mode 2, as the companion's doc says, while its tab stands
                // for mode 4 in getAvailableModes.
                setModeAndSend(this, 2, binding.interdentalSwitch.isChecked)
                if (binding.interdentalSwitch.isChecked) {
                    val title = getString(R.string.tb_interdental)
                    val no = getString(R.string.tb_interdental_tip)
                    val message = getString(R.string.xpop_emergency_know)
                    DialogHelper.showPicTip(
                        this,
                        title,
                        no,
                        message,
                        R.mipmap.ic_tb_interdental,
                        Tb92SilentDialogListener()
                    )
                }
            }
        }

        binding.orthodonticsSwitch.bindClick {
            if (!BleHelper.isMacConnected(viewModel.historyData.value?.deviceMac)) {
                binding.orthodonticsSwitch.isChecked = !binding.orthodonticsSwitch.isChecked
                TipToaster.showTipText(StringUtils.getString(R.string.ble_disconnect))
            } else {
                updateTabVisibility()
                // Orthodontics is sent as mode 1, while its tab stands for mode 5 in
                // getAvailableModes.
                setModeAndSend(this, 1, binding.orthodonticsSwitch.isChecked)
                if (binding.orthodonticsSwitch.isChecked) {
                    val title = getString(R.string.tb_orthodontics)
                    val no = getString(R.string.tb_interdental_tip)
                    val message = getString(R.string.xpop_emergency_know)
                    DialogHelper.showPicTip(
                        this,
                        title,
                        no,
                        message,
                        R.mipmap.ic_tb_interdental,
                        Tb92BlankDialogListener()
                    )
                }
            }
        }

        // Runs once at start, so the tabs match the switches' initial checked state before any
        // click.
        updateTabVisibility()
        binding.fifthSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch() {
            }

            // On release, each bar sends all three current values for the mode of the selected
            // tab. While dragging, only that bar's label changes.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val modeByTabIndex = getModeByTabIndex(binding.tabMode.currentItemIndex)
                if (modeByTabIndex != null) {
                    sendBrushParams(this@Tb92ModeActivity, modeByTabIndex)
                }
            }

            override fun onSeeking(seekParams: SeekParams) {
                val value = seekParams.progress.toString()
                binding.fifthText.text = value
            }
        })
        binding.thirdSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch() {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val modeByTabIndex = getModeByTabIndex(binding.tabMode.currentItemIndex)
                if (modeByTabIndex != null) {
                    sendBrushParams(this@Tb92ModeActivity, modeByTabIndex)
                }
            }

            override fun onSeeking(seekParams: SeekParams) {
                val value = seekParams.progress.toString()
                binding.thirdText.text = value
            }
        })
        binding.fourthSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch() {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val modeByTabIndex = getModeByTabIndex(binding.tabMode.currentItemIndex)
                if (modeByTabIndex != null) {
                    sendBrushParams(this@Tb92ModeActivity, modeByTabIndex)
                }
            }

            override fun onSeeking(seekParams: SeekParams) {
                val value = seekParams.progress.toString()
                binding.fourthText.text = value
            }
        })
        // ClickUtils debounces rapid repeated taps on firstLayout before they reach
        // DispatchClickListener.
        ClickUtils.applySingleDebouncing(binding.firstLayout, DispatchClickListener(25, this))
        binding.divider.bindClick {
            TipToaster.showTip(StringUtils.getString(R.string.ble_disconnect))
        }
        // secondLayout and divider name the same view, which is hidden here.
        binding.secondLayout.visibility = View.GONE
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp_16)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp_16)
        binding.contentLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // Re-anchors the interdental switch: -1 clears its topToBottom constraint, and its top is
        // aligned with the top of tv_interdental with no margin.
        val layoutParams = binding.interdentalSwitch.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = -1
        layoutParams.topToTop = R.id.tv_interdental
        layoutParams.topMargin = 0
        binding.interdentalSwitch.layoutParams = layoutParams
    }
}
