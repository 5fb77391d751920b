/*
 * Tests drive the PB51 dashboard against a simulated bank. dashboard() signs in, turns the shadow
 * Bluetooth adapter on, adds a bank that answers queries, connects it, starts Pb51ControlActivity
 * and clears the bank's write log. notifySystemInfo pushes an unrequested system-info frame to the
 * app. frame() builds the one-value write a test expects the app to send. The bank field is set
 * only by dashboard(), so each test must call dashboard() before the helpers that read it.
 */
package com.norvetix.main.device.pb

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ble2.BleHelper
import app.device.ChargerState
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.google.gson.Gson
import com.norvetix.framework.popup.PopupSingleSelectV2
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import org.junit.After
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

/**
 * The PB51 dashboard opened as the home card opens it, on a connected bank: it shows the battery
 * the bank reports, the charging-mode popup writes the chosen mode, and its wireless-charging screen
 * writes the switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Pb51DashboardJobTest {

    private val mac = "AA:BB:CC:DD:EE:46"
    /**
     * lateinit: reading it before dashboard() has run throws UninitializedPropertyAccessException.
     */
    private lateinit var bank: SimDevice

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /** Connects the bank ("LFPB01-P" makes its frames read as a PB51's) and opens the dashboard. */
    private fun dashboard(): Pb51ControlActivity {
        AccountTestSupport.setUp()
        // Makes the shadow adapter report Bluetooth as enabled before the dashboard checks it.
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        bank = BleDeviceSimulator.addDevice("LFPB01-P-0001", mac).also { answerQueries(it) }
        connectByScan(mac)
        val details = Gson().fromJson("{\"deviceMac\":\"$mac\",\"productCode\":\"PB51\",\"deviceNo\":\"PB51-0001\",\"deviceId\":\"46\"}", DeviceDetails::class.java)
        val home = Intent(RuntimeEnvironment.getApplication(), Pb51ControlActivity::class.java).putExtra("deviceDetails", details)
        return Robolectric.buildActivity(Pb51ControlActivity::class.java, home).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
            // Clears the queries the dashboard sent while starting, so the assertions see only
            // frames caused by the test's own taps.
            bank.clearWritten()
        }
    }

    /** The bank's system info (0x103): charging mode at 6, battery at 7, wireless switch at 25. */
    private fun notifySystemInfo(battery: Int, wireless: Int) {
        // Byte 4 is the payload length: 37 bytes minus the 5-byte header gives 32. Byte 1 is 0xC1,
        // the reply bits 0xC0 plus group 0x01, so with byte 2 set to 0x03 the frame reads as
        // 0x103.
        val f = ByteArray(37)
        f[0] = 0xAA.toByte(); f[1] = 0xC1.toByte(); f[2] = 0x03; f[4] = 32
        // The charging mode is fixed at 1, so only the battery value and the wireless switch vary
        // between calls.
        f[6] = 1; f[7] = battery.toByte(); f[25] = wireless.toByte()
        // The XOR of all 37 bytes is appended as a 38th byte. Idling the main looper afterwards
        // lets the UI apply the frame before the caller asserts.
        bank.sendNotification(f + f.fold(0) { a, b -> a xor b.toInt() }.toByte())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** AA 08|01 cmd 00 00 01 value, XOR check. */
    private fun frame(group: Int, cmd: Int, value: Int) =
        listOf(0xAA, group, cmd, 0, 0, 1, value).let { b -> (b + b.fold(0) { a, x -> a xor x }).map { it.toByte() } }

    @Test
    fun showsTheBatteryTheBankReports() {
        val screen = dashboard()
        notifySystemInfo(battery = 57, wireless = 0)
        // The battery value 57 appears both as the number's text and as the progress bar's
        // position.
        assertEquals("57", screen.binding.tvSecond.text.toString())
        assertEquals(57, screen.binding.progressBattery.progress)
        // A connected bank shows neither "connecting" nor the spinner.
        assertFalse(Shots.onScreen(screen.binding.tvConnectState))
        assertFalse(Shots.onScreen(screen.binding.imvLoading))
    }

    @Test
    fun chargingModeChoiceWritesTheModeFrame() {
        val screen = dashboard()
        // The bank is in mode 2: the popup opens on it and confirming sends it.
        screen.viewModel.otaLive.value = ChargerState().apply { chargingMode = 2 }
        Shots.tap(screen.binding.layoutChargingMode)
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test at once if no single-select popup was attached to the window.
        val popup = find(screen.window.decorView)!!
        Shots.tap(popup.findViewById(R.id.tv_confirm)!!)
        shadowOf(Looper.getMainLooper()).idle()

        // The label shown for mode 2 is the string resource ending in _3.
        assertEquals(screen.getString(R.string.pb_charging_mode_3), screen.binding.tvFifth.text.toString())
        val frames = bank.writtenFrames.map { it.toList() }
        // Frames are compared as List<Byte> because ByteArray equality is by identity. For
        // example, frame(0x01, 0x09, 2) is AA 01 09 00 00 01 02 with check A1, since
        // AA^01^09^01^02 = A1. The list's toString is the failure message, so a failure shows
        // every write.
        assertTrue(frames.toString(), frames.contains(frame(0x01, 0x09, 2)))
    }

    @Test
    fun wirelessSwitchWritesItsFrame() {
        val screen = dashboard()
        Shots.tap(screen.binding.layoutWirelessCharging)
        // The tap only records the intent, so the test builds the wireless screen from that intent
        // itself.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val wireless = Robolectric.buildActivity(Pb51WirelessActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Reporting the switch as 0 (off) before the tap means the tap must turn it on and write
        // the value 1.
        notifySystemInfo(battery = 80, wireless = 0)
        // Drops the writes made while the wireless screen started, so first() below is the
        // switch's write.
        bank.clearWritten()
        Shots.tap(wireless.binding.switchWifi)
        shadowOf(Looper.getMainLooper()).idle()

        // The expected frame is AA 08 01 00 00 01 01 with check A3, since AA^08^01^01^01 = A3.
        assertEquals(frame(0x08, 0x01, 1), bank.writtenFrames.first().toList())
    }

    /**
     * A depth-first search that returns the first PopupSingleSelectV2 in the view tree, or null if
     * the tree has none.
     */
    private fun find(v: View): PopupSingleSelectV2? = when (v) {
        is PopupSingleSelectV2 -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
}
