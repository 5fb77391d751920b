package app.ui.listeners

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.toast.TipToaster
import com.clj.fastble.BleManager
import com.norvetix.main.MainActivity
import com.zalberex.norvetix.R

/**
 * The tab shell's Bluetooth state receiver (registered for ACTION_STATE_CHANGED): when the radio
 * goes off every connection is dropped, so the device cards turn to disconnected, and the user is
 * asked to turn Bluetooth back on.
 */
class BluetoothStateReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        if (state == BluetoothAdapter.STATE_OFF) {
            BleManager.getInstance().disconnectAllDevice()
            if (!activity.isFinishing) {
                TipToaster.showTipText(activity.getString(R.string.please_turn_on_bluetooth))
            }
        }
    }
}
