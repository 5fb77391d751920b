/*
 * Routes callbacks from several screens through one object that implements five listener
 * interfaces. Each callback casts target to the screen that owns it. onActivityResult and
 * onItemClick branch on kind, while onAction, onLiquidTypeSelected and onValidityChanged use
 * target directly. The value of kind chosen at construction therefore decides what the same
 * callback does. A target of the wrong type makes the cast throw ClassCastException.
 */
package app.dialog

import android.content.res.ColorStateList
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.ble.FileUpdateManager
import app.binding2.ActivityAddTc51InformationBinding
import app.binding2.TimerSettingBinding
import app.ble2.BleHelper
import cache.DeviceCache
import app.listener.ActionListener
import app.model.FlTimerDayBean
import app.model.MallMenuItem
import com.clj.fastble.data.BleDevice
import com.norvetix.framework.weights.LiquidTypePickerView
import com.norvetix.main.connect.HandSearchActivity
import com.norvetix.main.device.fl.Fl71TimerSettingActivity
import com.norvetix.main.device.sc.Sc51ExtraWaterIntakeActivity
import com.norvetix.main.device.tb.tc51.Tc51InformationAddActivity
import com.norvetix.main.ui.WebActivity
import com.norvetix.main.ui.mine.MineFragment
import com.norvetix.user.help.UserHelpActivity
import com.zalberex.norvetix.R

class ListenerDispatcher(
    val kind: Int,
    val target: Any?
) : ActionListener, OnItemClickListener, LiquidTypePickerView.OnLiquidTypeSelectedListener,
    InputValidator.InputValidityListener, ActivityResultCallback<ActivityResult> {

    /**
     * A null target does nothing; any type other than ActionListener throws.
     */
    override fun onAction() {
        (target as ActionListener?)?.onAction()
    }

    /**
     * Kind 5 serves WebActivity and every other kind serves UserHelpActivity. Both report picked
     * addresses to the screen's filePathCallback and then clear it.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            5 -> {
                val fragment = target as WebActivity
                // Only a result code of -1 counts as a pick; any other code reports null.
                if (result.resultCode == -1) {
                    val intent = result.data
                    if (intent != null) {
                        val data = intent.data
                        // An Intent without data falls back to the prepared image address.
                        if (data != null) {
                            fragment.filePathCallback?.onReceiveValue(arrayOf(data))
                        } else {
                            val camera = fragment.cameraImageUri
                            // If no camera address was prepared either, null is reported.
                            fragment.filePathCallback?.onReceiveValue(if (camera != null) arrayOf(camera) else null)
                        }
                    } else {
                        // 没有返回 Intent 时使用预先准备的图片地址
                        val uris = arrayOf(fragment.cameraImageUri!!)
                        fragment.filePathCallback?.onReceiveValue(uris)
                    }
                } else {
                    fragment.filePathCallback?.onReceiveValue(null)
                }
                // Cleared after every outcome, so each callback receives one result, and later
                // results find no callback until the screen sets a new one.
                fragment.filePathCallback = null
            }
            else -> {
                val activity = target as UserHelpActivity
                if (result.resultCode == -1) {
                    val intent = result.data
                    // Logs the clip item count, or null when there is no clip data.
                    Log.i(activity.javaClass.simpleName, "registerActivityResult: ${intent?.clipData?.itemCount}")
                    val clipData = intent?.clipData
                    // Multiple picks arrive through clipData. A single pick arrives through data,
                    // and if neither is set, null is reported.
                    val uris = if (clipData != null && clipData.itemCount > 0) {
                        // Builds one entry per clip item; for example, three picked images give a
                        // three-element array.
                        Array<Uri>(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                    } else {
                        intent?.data?.let { arrayOf(it) }
                    }
                    activity.filePathCallback?.onReceiveValue(uris)
                } else {
                    activity.filePathCallback?.onReceiveValue(null)
                }
                activity.filePathCallback = null
            }
        }
    }

    /** Kind 3: the extra-intake screen's cup takes the colour of the drink picked. */
    override fun onLiquidTypeSelected(index: Int, item: LiquidTypePickerView.LiquidType) {
        (target as Sc51ExtraWaterIntakeActivity).binding.waterCupView.setProgressColor(item.color)
    }

    /**
     * The first call only sets connecting and leaves the save button unchanged. Each later call
     * shows valid input as a black, enabled button with white text, and invalid input as a greyed,
     * disabled one.
     */
    override fun onValidityChanged(isValid: Boolean) {
        val activity = target as Tc51InformationAddActivity
        if (!activity.connecting) {
            activity.connecting = true
        } else if (isValid) {
            (activity.binding as ActivityAddTc51InformationBinding).btnSave.setBgData(
                ColorStateList.valueOf(activity.getColor(R.color.black))
            )
            (activity.binding as ActivityAddTc51InformationBinding).btnSave.setTextColor(
                ColorStateList.valueOf(
                    activity.getColor(R.color.white)
                )
            )

            (activity.binding as ActivityAddTc51InformationBinding).btnSave.isEnabled = true
        } else {

            (activity.binding as ActivityAddTc51InformationBinding).btnSave.setBgData(
                ColorStateList.valueOf(
                    activity.getColor(R.color.color_14747480)
                )
            )
            (activity.binding as ActivityAddTc51InformationBinding).btnSave.setTextColor(
                ColorStateList.valueOf(
                    activity.getColor(R.color.color_BCBCBF)
                )
            )

            (activity.binding as ActivityAddTc51InformationBinding).btnSave.isEnabled = false
        }
    }

    /**
     * Kind 1 serves HandSearchActivity, kind 2 Fl71TimerSettingActivity, and any other kind
     * MineFragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            1 -> {
                val activity = target as HandSearchActivity
                val adapter2 = adapter
                val position2 = position
                val list = adapter2.data as ArrayList<BleDevice>
                val bleDevice = list[position2]
                // Scanning stops before the connection check, whether or not the tapped device is
                // already connected.
                BleHelper.Holder.INSTANCE.stopScan()
                val isConnected = BleHelper.isDeviceConnected(bleDevice)
                // Only a device not yet connected is recorded in DeviceCache and handed to the
                // main service to connect; tapping a connected one does nothing more.
                if (!isConnected) {
                    DeviceCache.deviceName = bleDevice.name
                    DeviceCache.deviceMac = bleDevice.mac
                    val mac = bleDevice.mac
                    com.norvetix.common.provider.MainServiceProvider.mainService.toDevicesConnecting(
                        activity,
                        mac
                    )
                }
            }
            2 -> {
                val activity = target as Fl71TimerSettingActivity
                val adapter2 = adapter
                // Creates the shared FileUpdateManager on first use, checking again inside the
                // class lock so two threads cannot both create one.
                if (FileUpdateManager.instance == null) {
                    synchronized(FileUpdateManager::class.java) {
                        if (FileUpdateManager.instance == null) {
                            FileUpdateManager.instance = FileUpdateManager()
                        }
                    }
                }
                val fileUpdateManager = FileUpdateManager.instance!!
                // Taps are ignored while an upgrade is running.
                if (!fileUpdateManager.upgrading) {
                    (activity.binding as TimerSettingBinding).timeLabel.isEnabled = true
                    val bean = activity.dayAdapter.data[position] as FlTimerDayBean
                    val bean2 = bean
                    // Flips the tapped day's enable flag, then refreshes that row and the repeat
                    // summary so both show the new state.
                    bean2.enable = !(activity.dayAdapter.data[position] as FlTimerDayBean).enable
                    adapter2.notifyItemChanged(position)
                    activity.updateRepeatText()
                }
            }
            else -> {
                val fragment = target as MineFragment
                val adapter2 = adapter
                val position2 = position
                // Opens the tapped menu item's linkUrl in WebActivity using the fragment's
                // context.
                val list = adapter2.data as List<MallMenuItem>
                val menuItem = list[position2]
                val url = menuItem.linkUrl
                WebActivity.start(fragment.requireContext(), url)
            }
        }
    }
}
