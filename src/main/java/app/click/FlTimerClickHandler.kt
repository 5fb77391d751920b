/*
 * Handles two kinds of callback: the wheel in a triple time popup and child clicks in the timer
 * list of a Fl71TimerActivity. A wheel change stores the picked TimeSelectBean in the shared
 * holder. A list click first checks that the view model's device MAC is connected. It then opens
 * the timer editor, sends a switch frame over BLE or asks for the timer to be deleted.
 */
package app.click

import android.content.Intent
import android.view.View
import app.ble.VmDataCommandManager
import app.log.LogUtil
import kotlin.jvm.internal.Ref
import app.dialog.performVibration
import app.ble2.BleHelper
import app.ble2.SendStatus
import app.device.fl71.TimerDeleteCallback
import app.device.fl71.TimerSwitchCallback
import app.toast.TipToaster
import model.TimeLabel as TimeSelectBean
import com.norvetix.framework.popup.PopupTripleTimeSelect
import com.norvetix.main.device.fl.Fl71TimerActivity
import com.norvetix.main.device.fl.Fl71TimerSettingActivity
import com.zalberex.norvetix.R
import java.io.Serializable
import app.model.FlTimerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * activity and deviceDetails are cast per callback. Wheel changes need a PopupTripleTimeSelect and
 * a Ref.ObjectRef, while list clicks need a Fl71TimerActivity.
 */
class FlTimerClickHandler(
    private val activity: Any,
    private val deviceDetails: Serializable,
    private val type: Int
) :
    OnOptionSelectedListener,
    OnItemChildClickListener {
    override fun onOptionSelected(index: Int, data: Any?) {
        // Every type value takes the else branch, so type does not change the result, and
        // deviceDetails must be the Ref.ObjectRef holder here.
        when (type) {
            else -> {
                (activity as PopupTripleTimeSelect).apply {
                    wheelLayout2.performVibration()
                    (deviceDetails as Ref.ObjectRef<Any?>).element = data as TimeSelectBean
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (activity as Fl71TimerActivity).apply {
            val enable = BleHelper.isMacConnected(
                viewModel.navigateEvent.value?.deviceMac
            )
            // When the device is disconnected, a toast is shown and no click is acted on, not even
            // opening the editor.
            if (!enable) {
                TipToaster.showTipRes(
                    R.string.ble_disconnect,
                )
                return
            }
            when (view.id) {
                R.id.layout_timer -> {
                    // position indexes flTimerAdapter.data directly, so the adapter's list must
                    // match the clicked row; the editor receives deviceDetails, this bean and
                    // isEdit set to true.
                    val flTimerBean = flTimerAdapter.data[position] as FlTimerBean
                    val intent = Intent(this, Fl71TimerSettingActivity::class.java).apply {
                        putExtra("deviceDetails", deviceDetails)
                        putExtra("flTimerBean", flTimerBean)
                        putExtra("isEdit", true)
                    }
                    startActivity(intent)
                }
                R.id.cb_timer_switch -> {
                    val id = (flTimerAdapter.data[position] as FlTimerBean).id
                    // enable is the requested new state, the negation of the bean's current one,
                    // so a timer that is on gives enable false and value 0; the bean itself is not
                    // changed here.
                    val enable = !(flTimerAdapter.data[position] as FlTimerBean).enable
                    val value = if (enable) 1 else 0
                    val mac = viewModel.navigateEvent.value?.deviceMac
                    val callback = TimerSwitchCallback(this, id, enable)
                    val device = BleHelper.getConnectedDevice(mac)
                    // With no connected device the callback is invoked at once with SEND_FAILURE,
                    // so the same callback receives the result whether sending fails early or
                    // later.
                    if (device == null) {
                        callback.invoke(device, SendStatus.SEND_FAILURE)
                        return
                    }
                    // 9-byte frame: fixed header, timer id, switch state and checksum
                    val data = ByteArray(9)
                    data[0] = 170.toByte()
                    data[1] = 3
                    data[2] = 786.toByte()
                    data[3] = 0
                    data[4] = 0
                    data[5] = 2
                    data[6] = id.toByte()
                    data[7] = value.toByte()
                    // The checksum is computed once bytes 0 to 7 are filled, while byte 8 still
                    // holds its initial zero.
                    data[8] = VmDataCommandManager.checksum(9, data).code.toByte()
                    LogUtil.logBytes(data, StringBuilder("VmData: "), "LfDataCommandManager")
                    // The send result goes to TimerSwitchCallback, which was built with this timer
                    // id and the requested state.
                    BleHelper.Holder.INSTANCE.send(49, device, data, callback)
                }
                R.id.layout_delete -> {
                    // No frame is built for deletion; only the timer id and MAC are passed to
                    // VmDataCommandManager.sendVmValue, and the result goes to
                    // TimerDeleteCallback.
                    val id = (flTimerAdapter.data[position] as FlTimerBean).id
                    VmDataCommandManager.sendVmValue(
                        id, viewModel.navigateEvent.value?.deviceMac,
                        TimerDeleteCallback(this)
                    )
                }
            }
        }

    }
}
