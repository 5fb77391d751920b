package com.norvetix.main.device.hd.hd71

import com.zalberex.norvetix.Shots
import com.zalberex.norvetix.R
import android.app.Application
import android.content.Intent
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.context.AppContextHolder
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * HD71: the control screen opened the way the home card opens it (class plus the
 * "deviceDetails" extra) on a connected device stand-in; a hot level tap writes its frame.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Hd71ControlsTest {

    companion object {
        const val MAC = "AA:BB:CC:DD:71:03"
    }

    private lateinit var device: SimDevice

    private fun idle() = ShadowLooper.idleMainLooper()

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        device = BleDeviceSimulator.addDevice("LFHD01-SA-0001", MAC)
        val helper = BleHelper.SingletonHolder.INSTANCE
        val found = ArrayList<BleDevice?>()
        helper.scanAndConnect(MAC, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { found.add(device) }
            override fun onScanStart() {}
        })
        idle()
        helper.connectDevice(found.single(), null)
        idle()
    }

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun openScreen(): Hd71ControlsActivity {
        val details = DeviceDetails()
        details.setDeviceMac(MAC)
        details.setDeviceName("HD71")
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), Hd71ControlsActivity::class.java.name)
            .putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Hd71ControlsActivity::class.java, intent).setup().get()
        // The stand-in does not answer the screen's info queries: their 2 s response windows free the send queue.
        ShadowLooper.idleMainLooper(4200, java.util.concurrent.TimeUnit.MILLISECONDS)
        return activity
    }

    @Test
    fun choosingHotLevelTwoWritesTheWindTemperatureFrame() {
        val activity = openScreen()
        // The hot tab holds its three levels (the last one inside its badge frame).
        assertEquals(3, activity.binding.windTempHotTab.childCount)
        Shots.scrollAndTap(activity.findViewById(R.id.wind_temp_hot_middle)!!)
        idle()
        // Command 0x02 with mode 2 (hot) and level 1, XOR checksum last.
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x06, 0x02, 0, 0, 0x02, 0x02, 0x01, 0xAF.toByte()),
            device.lastWrittenFrame
        )
    }

    @Test
    fun choosingGearTwoHighSpeedWritesTheWindSpeedFrame() {
        val activity = openScreen()
        // Each speed tab holds low, middle and high (the gear-2 high inside its frame).
        assertEquals(3, activity.binding.windSpeedGear2Tab.childCount)
        Shots.scrollAndTap(activity.findViewById(R.id.layout_wind_speed_gear_2_high)!!)
        idle()
        // Command 0x01 with speed gear 2 and level 2, XOR checksum last.
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x06, 0x01, 0, 0, 0x02, 0x02, 0x02, 0xAF.toByte()),
            device.lastWrittenFrame
        )
    }

    @Test
    fun reportedWindSpeedIsShownSelected() {
        val activity = openScreen()
        // Notification 0x601 (function bits 11): speed gear 1 at level 2.
        val f = byteArrayOf(0xAA.toByte(), 0xC6.toByte(), 0x01, 0, 0, 0x02, 0x01, 0x02)
        device.sendNotification(f + f.fold(0) { a, b -> a xor b.toInt() }.toByte())
        idle()
        assertEquals(2, activity.binding.windSpeedGear1Tab.currentItemIndex)
        assertEquals("90000RPM", activity.binding.tvHdWindSpeedState.text.toString())
    }
}
