/*
 * Drives the useful options screen against a simulated lamp. openOptions signs in, connects the
 * lamp by scan and starts the screen with the lamp's details. Each test then sends notifications
 * or taps, and checks the checkboxes and the frames written. frame builds every sent or expected
 * frame with an XOR checksum appended. tearDown clears the shared BLE singletons and the
 * simulator, so each test starts with no device connected.
 */
package com.norvetix.main.device.fl

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ble2.BleHelper
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.google.gson.Gson
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.zalberex.norvetix.Shots
import com.zalberex.norvetix.R

/** FL71: the useful options screen shows the lamp's reported options, and an option switched writes its frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Fl71UsefulOptionJobTest {

    private val mac = "AA:BB:CC:DD:EE:75"

    @After
    fun tearDown() {
        // Pending BLE tasks are cancelled before the manager is destroyed and the simulator reset,
        // so state from one test does not carry into the next.
        BleHelper.Provider.getInstance().cancelTasksFor(null)
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /**
     * Runs every task queued on the main looper, so posted BLE callbacks and UI updates land
     * before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun frame(vararg b: Int): ByteArray {
        val f = ByteArray(b.size + 1) { if (it < b.size) b[it].toByte() else 0 }
        // The fold also covers the trailing zero slot, which leaves the XOR unchanged; for example
        // frame(0xAA, 0x03, 0x0D, 0, 0, 0x01, 1) gets checksum 0xA4.
        f[b.size] = f.fold(0) { a, x -> a xor x.toInt() }.toByte()
        return f
    }

    /** A connected lamp, and the options screen opened as the control screen opens it, with the lamp's details. */
    private fun openOptions(): Pair<SimDevice, Fl71UsefulOptionActivity> {
        AccountTestSupport.setUp()
        val device = BleDeviceSimulator.addDevice("LFFL01-P-0001", mac)
        answerQueries(device)
        connectByScan(mac)
        // The details are parsed from JSON with only the MAC, product code and device id set, and
        // are passed in the intent's extra.
        val details = Gson().fromJson("{\"deviceMac\":\"$mac\",\"productCode\":\"FL71\",\"deviceId\":\"71\"}",
            DeviceDetails::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), Fl71UsefulOptionActivity::class.java)
            .putExtra("deviceDetails", details)
        val screen = Robolectric.buildActivity(Fl71UsefulOptionActivity::class.java, intent).setup().get()
        idle()
        return device to screen
    }

    @Test
    fun reportedOptionsAreShownAndFollowSunlightWritesItsFrame() {
        val (device, screen) = openOptions()

        // The lamp's config (function 103): main switch on, brightness adaptive off, night light on.
        val config = IntArray(49)
        config[0] = 0xAA; config[1] = 0xC1; config[2] = 0x03; config[27] = 1; config[40] = 1
        device.sendNotification(frame(*config))
        idle()
        assertTrue(screen.binding.checkBoxFour.isChecked)
        assertFalse(screen.binding.checkBoxOne.isChecked)
        // Drops the writes made while the screen opened, so only the tap's frame is checked below.
        device.clearWritten()

        Shots.tap(screen.findViewById<android.view.View>(R.id.cb_follow_sunlight)!!)
        idle()

        assertArrayEquals(frame(0xAA, 0x03, 0x0D, 0, 0, 0x01, 1), device.lastWrittenFrame)
    }

    @Test
    fun scheduleSwitchTappedBeforeTheConfigArrivesIsUndone() {
        val (device, screen) = openOptions()
        // The lamp has not sent its config yet: the schedule switch has nothing to send.
        val before = screen.binding.checkBoxFour.isChecked
        // Cleared here so the empty check below counts only writes caused by the tap.
        device.clearWritten()

        Shots.tap(screen.binding.checkBoxFour)
        idle()

        assertEquals(before, screen.binding.checkBoxFour.isChecked)
        assertTrue(device.writtenFrames.isEmpty())
    }
}
