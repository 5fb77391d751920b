/*
 * The single test connects a simulated bank that answers queries and opens the screen-settings
 * activity directly with backend-shaped details. It clears the startup writes, taps the
 * orientation switch and checks the last written frame. It then taps each of three rows and checks
 * that the row's popup title shows in a dump of the window.
 */
package com.norvetix.main.device.pb

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.google.gson.Gson
import com.norvetix.main.device.answerQueries
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Screen settings: on the PB51 screen-settings screen, opened with the dashboard's
 * "deviceDetails" extra, tapping the orientation-sensing switch writes the 0x0808 setting frame, and each
 * row opens the popup of the value it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Pb51ScreenSettingJobTest {

    private val mac = "AA:BB:CC:DD:EE:49"

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    @Test
    fun tappingTheOrientationSwitchSendsTheSettingAndEachRowOpensItsOwnPopup() {
        AccountTestSupport.setUp()
        val device = BleDeviceSimulator.addDevice("PB51-0001", mac)
        answerQueries(device)
        connectByScan(mac)

        val details = Gson().fromJson("{\"deviceMac\":\"$mac\",\"productCode\":\"PB51\",\"deviceNo\":\"PB51-0001\",\"deviceId\":\"49\"}", DeviceDetails::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), Pb51ScreenSettingActivity::class.java)
            .putExtra("deviceDetails", details)
        val screen = Robolectric.buildActivity(Pb51ScreenSettingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Clears the queries sent while the screen started, so lastWrittenFrame can only be the
        // switch's write.
        device.clearWritten()

        val switch = screen.binding.switchControl
        Shots.tap(switch)
        shadowOf(Looper.getMainLooper()).idle()

        // The expected value is taken from the switch's state after the tap, so the test holds
        // whether the switch started on or off.
        val on = if (switch.isChecked) 1 else 0
        val frame = byteArrayOf(0xAA.toByte(), 0x08, 0x08, 0, 0, 1, on.toByte(), 0)
        // Byte 7 is the XOR of bytes 0–6. With on = 1 it is AA^08^08^01^01 = AA; with on = 0 it is
        // AB.
        for (i in 0 until 7) frame[7] = (frame[7].toInt() xor frame[i].toInt()).toByte()
        assertArrayEquals(frame, device.lastWrittenFrame)

        for ((row, title) in listOf(R.id.layout_battery_display to R.string.pb_screen_battery_display,
                R.id.layout_double_tap_display to R.string.pb_screen_double_tap_display, R.id.layout_font_style to R.string.pb_screen_font_style)) {
            Shots.tap(screen.findViewById<android.view.View>(row)!!)
            shadowOf(Looper.getMainLooper()).idle()
            // The title is matched inside single quotes, so only a shown text equal to the title
            // counts, not a longer text that contains it.
            assertTrue(Shots.dump(screen.window.decorView).contains("'" + screen.getString(title) + "'"))
        }
    }
}
