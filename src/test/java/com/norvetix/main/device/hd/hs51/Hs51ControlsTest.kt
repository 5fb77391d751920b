package com.norvetix.main.device.hd.hs51

import com.zalberex.norvetix.Shots
import com.norvetix.main.device.hd.touchOnScreen
import android.app.Application
import android.content.Intent
import app.ble2.BleHelper
import app.context.AppContextHolder
import app.model.DeviceDetails
import com.clj.fastble.BleManager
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
 * HS51: the control screen opened as its home card opens it (class name plus the "deviceDetails"
 * extra), the styler nearby and not connected: the screen connects it, and the cycling-temperature
 * selector writes the temperature frame with the heating side masked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Hs51ControlsTest {

    companion object {
        const val MAC = "AA:BB:CC:DD:51:51"
    }

    private lateinit var device: SimDevice

    private fun idle() = ShadowLooper.idleMainLooper()

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        device = BleDeviceSimulator.addDevice("LFHS01-P-0001", MAC)
    }

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun openScreen(): Hs51ControlsActivity {
        val details = DeviceDetails()
        details.setDeviceMac(MAC)
        details.setDeviceName("HS51")
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), Hs51ControlsActivity::class.java.name)
            .putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Hs51ControlsActivity::class.java, intent).setup().get()
        // The stand-in does not answer the status and info queries sent once connected: their
        // response windows free the queue (a third unanswered frame in a row would drop the link).
        ShadowLooper.idleMainLooper(4600, java.util.concurrent.TimeUnit.MILLISECONDS)
        return activity
    }

    @Test
    fun cyclingTemperatureSelectorWritesTheTemperatureFrame() {
        val activity = openScreen()
        // The cycling-temperature selector sends its index with the heating side masked (0xFF).
        val selector = activity.binding.selectorTwo
        touchOnScreen(selector, selector.width * 5f / 6)
        idle()
        val frame = device.lastWrittenFrame
        assertEquals(0x06, frame[1].toInt() and 0xFF)
        assertEquals(0x01, frame[2].toInt() and 0xFF)
        assertEquals(0xFF, frame[6].toInt() and 0xFF)
        assertEquals(0x02, frame[7].toInt() and 0xFF)
    }

    @Test
    fun heatingTemperatureTabHoldsItsLevelsAndWritesTheTemperatureFrame() {
        val activity = openScreen()
        assertEquals(4, activity.binding.tabHdTemp.childCount)
        Shots.scrollAndTap(activity.binding.tabHdTemp.getChildAt(3))
        idle()
        // Command 0x01: heating level 3, cycling side masked (0xFF); XOR checksum last.
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x06, 0x01, 0, 0, 0x02, 0x03, 0xFF.toByte(), 0x53),
            device.lastWrittenFrame
        )
    }

    @Test
    fun speedTabWritesTheSpeedFrame() {
        val activity = openScreen()
        assertEquals(3, activity.binding.tabHdRpm.childCount)
        Shots.scrollAndTap(activity.binding.tabHdRpm.getChildAt(2))
        idle()
        // Command 0x02: heating speed 2, cycling side masked (0xFF); XOR checksum last.
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x06, 0x02, 0, 0, 0x02, 0x02, 0xFF.toByte(), 0x51),
            device.lastWrittenFrame
        )
    }
}
