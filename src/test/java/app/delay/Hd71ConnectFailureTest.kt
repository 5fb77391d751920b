package app.delay

import android.app.Application
import android.content.Intent
import app.ble2.BleHelper
import app.context.AppContextHolder
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * HD71: the control screen opened the way the home card opens it (class plus the
 * "deviceDetails" extra) while its device does not advertise. The 5 s connect scan fails
 * (BleConnectCallback -> ConnectionUiRunnable), which scans 5 s for the OTA-mode name
 * (cyritro.Hd71ConnectCallback): a device stuck in OTA mode gets the upgrade tip, none leaves the
 * reconnect prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Hd71ConnectFailureTest {

    companion object {
        const val MAC = "AA:BB:CC:DD:71:01"
    }

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun openScreenAndWaitBothScans(): Hd71ControlsActivity {
        val details = DeviceDetails()
        details.setDeviceMac(MAC)
        details.setDeviceName("HD71")
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), Hd71ControlsActivity::class.java.name)
            .putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Hd71ControlsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(12, java.util.concurrent.TimeUnit.SECONDS)
        return activity
    }

    @Test
    fun aDeviceInOtaModeGetsTheUpgradeTip() {
        BleDeviceSimulator.addDevice("LFHD01-SA-OTA", "AA:BB:CC:DD:71:0F")
        val activity = openScreenAndWaitBothScans()
        assertTrue(activity.upgradeTipShown)
        assertEquals(activity.getString(R.string.ble_connect_failed), activity.binding.tvLabel2.text.toString())
        assertEquals(activity.getString(R.string.ble_reconnect), activity.binding.tvBleConnect.text.toString())
        assertTrue(Shots.onScreen(activity.binding.tvBleConnect))
    }

    /** Back from the upgrade the tip offered, the dryer out of OTA mode and still away: Reconnect ends in the prompt again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun reconnectAfterTheUpgradeTipEndsInTheReconnectPromptAgain() {
        BleDeviceSimulator.addDevice("LFHD01-SA-OTA", "AA:BB:CC:DD:71:0F")
        val activity = openScreenAndWaitBothScans()
        Shots.tapOnLatestDialog(R.id.tv_confirm)
        BleDeviceSimulator.removeDevice("AA:BB:CC:DD:71:0F")
        BleManager.getInstance().enableBluetooth() // Reconnect asks for Bluetooth first
        Shots.tap(activity.binding.tvBleConnect)
        assertEquals(activity.getString(R.string.ble_connecting), activity.binding.tvLabel2.text.toString())
        ShadowLooper.idleMainLooper(12, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(activity.getString(R.string.ble_connect_failed), activity.binding.tvLabel2.text.toString())
        assertTrue(Shots.onScreen(activity.binding.tvBleConnect))
    }

    @Test
    fun noDeviceLeavesTheReconnectPrompt() {
        val activity = openScreenAndWaitBothScans()
        assertFalse(activity.upgradeTipShown)
        assertEquals(activity.getString(R.string.ble_connect_failed), activity.binding.tvLabel2.text.toString())
        assertEquals(activity.getString(R.string.ble_reconnect), activity.binding.tvBleConnect.text.toString())
        assertTrue(Shots.onScreen(activity.binding.tvBleConnect))
    }
}
