package com.norvetix.main.device.hd.hd51

import com.zalberex.norvetix.Shots
import android.app.Application
import android.content.Intent
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.context.AppContextHolder
import app.model.DeviceDetails
import cache.DeviceCache
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import org.junit.After
import com.zalberex.norvetix.R
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * HD51: the control screen opened the way the home card opens it (class name plus the
 * "deviceDetails" extra) on a connected device stand-in; the wind tabs, tapped once on screen, write their
 * frames, and the speed tab shows the reported speed; a row of the work-mode sheet, drawn on its own surface, writes
 * its mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Hd51ControlsTest {

    companion object {
        const val MAC = "AA:BB:CC:DD:51:01"
    }

    private lateinit var device: SimDevice

    private fun idle() = ShadowLooper.idleMainLooper()

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        device = BleDeviceSimulator.addDevice("LFHD04-SW-0001", MAC)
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

    private fun openScreen(): Hd51ControlsActivity {
        val details = DeviceDetails()
        details.setDeviceMac(MAC)
        details.setDeviceName("HD51")
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), Hd51ControlsActivity::class.java.name)
            .putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Hd51ControlsActivity::class.java, intent).setup().get()
        // The stand-in does not answer the screen's two info queries (0x0103, 0x0104): their 2 s
        // response windows free the send queue.
        ShadowLooper.idleMainLooper(4200, java.util.concurrent.TimeUnit.MILLISECONDS)
        return activity
    }

    @Test
    fun choosingWarmLevelTwoWritesTheWindTemperatureFrame() {
        val activity = openScreen()
        Shots.scrollAndTap(activity.findViewById(R.id.wind_temp_warm_middle)!!)
        idle()
        // Command 0x02 with mode 1 (warm) and level 1, XOR checksum last.
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x06, 0x02, 0, 0, 0x02, 0x01, 0x01, 0xAC.toByte()),
            device.lastWrittenFrame
        )
    }

    @Test
    fun choosingGearTwoHighSpeedWritesTheWindSpeedFrame() {
        val activity = openScreen()
        // Each speed tab holds low and high.
        assertEquals(2, activity.binding.windSpeedGear2Tab.childCount)
        Shots.scrollAndTap(activity.findViewById(R.id.wind_speed_gear_2_high)!!)
        idle()
        // Command 0x01 with speed gear 2 and level 1 (high), XOR checksum last.
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x06, 0x01, 0, 0, 0x02, 0x02, 0x01, 0xAC.toByte()),
            device.lastWrittenFrame
        )
    }

    @Test
    fun choosingHairCareInTheWorkModeSheetWritesTheWorkModeFrame() {
        val activity = openScreen()
        Shots.scrollAndTap(activity.findViewById(R.id.tv_enter_smart_mode)!!)
        idle()
        val hairCare = ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.layout_hair_care_mode)!!
        assertTrue(Shots.onSurface(hairCare))
        Shots.tap(hairCare)
        idle()
        // Group 0x01, command 0x09, one payload byte: work mode 2 (hair care); XOR checksum last.
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x01, 0x09, 0, 0, 0x01, 0x02, 0xA1.toByte()),
            device.lastWrittenFrame
        )
    }

    @Test
    fun reportedWindSpeedIsShownSelected() {
        val activity = openScreen()
        // Notification 0x601 (function bits 11): speed gear 1 at level 1 (high).
        val f = byteArrayOf(0xAA.toByte(), 0xC6.toByte(), 0x01, 0, 0, 0x02, 0x01, 0x01)
        device.sendNotification(f + f.fold(0) { a, b -> a xor b.toInt() }.toByte())
        idle()
        assertEquals(1, activity.binding.windSpeedGear1Tab.currentItemIndex)
        assertEquals(activity.getString(R.string.hd_gear_1) + "「" + activity.getString(R.string.hd_wind_speed_high) + "」",
            activity.binding.tvHdWindSpeedState.text.toString())
    }

    @Test
    fun hairCareModeStateShowsTheReportedWindSpeed() {
        val activity = openScreen()
        // Notification 0x601: speed gear 1 at level 1 (high); then 0x109: work mode 2 (hair care) at speed gear 1.
        val speed = byteArrayOf(0xAA.toByte(), 0xC6.toByte(), 0x01, 0, 0, 0x02, 0x01, 0x01)
        device.sendNotification(speed + speed.fold(0) { a, b -> a xor b.toInt() }.toByte())
        val mode = byteArrayOf(0xAA.toByte(), 0xC1.toByte(), 0x09, 0, 0, 0x02, 0x02, 0x01)
        device.sendNotification(mode + mode.fold(0) { a, b -> a xor b.toInt() }.toByte())
        idle()
        assertEquals(activity.getString(R.string.hd_gear_1) + "「" + activity.getString(R.string.hd_wind_speed_high) + "」",
            activity.binding.tvHdSmartModeState.text.toString())
    }

    @Test
    fun dustCleanReminderIsShownOnceAndCleared() {
        val activity = openScreen()
        DeviceCache.setShowDustRemind(MAC, true)
        activity.viewModel.settingsLiveData.value = app.device.ApplianceSettings()
        activity.stopDevice()
        idle()
        // The flag the device set is consumed when the reminder is shown.
        assertFalse(DeviceCache.isShowDustRemind(MAC))
    }
}
