/*
 * Checks what each SC51 tool screen writes to a simulated cup, or shows on screen, once it opens.
 * Cup-facing tests advertise the cup with query answers set up, connect by scan, build the screen
 * and then read the frames the cup recorded. Screen-only tests skip BLE and tap views of the built
 * activity. The frame helper appends the XOR checksum, so expected frames can be written as plain
 * command bytes. tearDown clears the shared BLE singletons between tests.
 */
package com.norvetix.main.device.sc

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ble2.BleHelper
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.google.gson.Gson
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.Shots
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The SC51 tool screens (drink reminders, pomodoro timer, intake target calculation and
 * setting, extra drinks), opened with the "deviceDetails" extra the dashboard gets. The first
 * commit keeps no reminder, timer or target: these screens only query and clock the cup
 * (reminders, timer, calculation) or fill in values on screen (target, extra drinks).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Sc51ToolsJobTest {

    private val mac = "AA:BB:CC:DD:EE:52"
    /**
     * The details are parsed from JSON only; no device is registered at the backend anywhere in
     * this class.
     */
    private val details = Gson().fromJson(
        "{\"deviceMac\":\"$mac\",\"productCode\":\"SC51\",\"deviceNo\":\"SC51-0001\",\"deviceId\":\"52\",\"deviceName\":\"Cup\"}",
        DeviceDetails::class.java
    )

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun advertise(): SimDevice {
        AccountTestSupport.setUp()
        // Turns on the Robolectric shadow of the Bluetooth adapter so the scan and connect can
        // run.
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        // answerQueries is attached before any connection, so the cup already replies when a
        // screen first queries it.
        return BleDeviceSimulator.addDevice("SC51-0001", mac).also { answerQueries(it) }
    }

    private fun connect() {
        connectByScan(mac)
    }

    private fun intent(screen: Class<*>) = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceDetails", details)

    /**
     * Appends the XOR of all given bytes. For AA 41 03 00 00 00: 0xAA xor 0x41 = 0xEB, xor 0x03 =
     * 0xE8, giving AA 41 03 00 00 00 E8.
     */
    private fun frame(vararg b: Int) = b.map { it.toByte() } + b.fold(0) { a, x -> a xor x }.toByte()

    /** AA 41 03: device info, then the status query, and AA 01 05 .. 07 yyyy MM dd hh mm ss: the phone's clock. */
    private fun assertQueriedAndClocked(cup: SimDevice, status: Int) {
        val frames = cup.writtenFrames.map { it.toList() }
        assertTrue(frames.toString(), frames.contains(frame(0xAA, 0x41, 0x03, 0, 0, 0)))
        assertTrue(frames.toString(), frames.contains(frame(0xAA, 0x41, status, 0, 0, 0)))
        // single() requires exactly one clock frame, so none or a repeat fails. Bytes 6 and 7 hold
        // the year, and bytes 8 and 9 hold month and day. Calendar months count from zero, hence
        // the +1. Year and time of day are not compared.
        val clock = frames.single { it.take(6) == listOf(0xAA, 1, 5, 0, 0, 7).map { b -> b.toByte() } }
        val now = Calendar.getInstance()
        assertEquals(listOf(now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)), listOf(clock[8].toInt(), clock[9].toInt()))
    }

    @Test
    fun drinkReminderScreenQueriesTheCupWhenReturnedTo() {
        val cup = advertise()
        connect()
        val screen = Robolectric.buildActivity(Sc51DrinkReminderActivity::class.java, intent(Sc51DrinkReminderActivity::class.java)).setup()
        // Drops the frames from the first opening, so only what the return to the screen sends is
        // compared.
        cup.clearWritten()
        screen.pause().stop().restart().start().resume()
        // Advances the main looper by 400 ms so writes scheduled after resuming run before the
        // frames are read.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)

        val frames = cup.writtenFrames.map { it.toList() }
        // Compares the exact list and order: the device info query first, then AA 70 05. Any extra
        // frame fails the test.
        assertEquals(listOf(frame(0xAA, 0x41, 0x03, 0, 0, 0), frame(0xAA, 0x70, 0x05, 0, 0, 0)), frames)
    }

    @Test
    fun pomodoroScreenQueriesAndClocksTheCupOnConnecting() {
        val cup = advertise()
        // The screen is built before connecting, so the query and clock must come from its
        // reaction to the connection, not from its opening.
        Robolectric.buildActivity(Sc51TomatoTimerActivity::class.java, intent(Sc51TomatoTimerActivity::class.java)).setup()
        connect()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        // 0x04 is the third byte of this screen's status query; the intake calculation screen
        // below uses 0x02.
        assertQueriedAndClocked(cup, 0x04)
    }

    @Test
    fun intakeCalculationScreenQueriesAndClocksTheCupOnConnecting() {
        val cup = advertise()
        Robolectric.buildActivity(Sc51WaterIntakeCalcActivity::class.java, intent(Sc51WaterIntakeCalcActivity::class.java)).setup()
        connect()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertQueriedAndClocked(cup, 0x02)
    }

    @Test
    fun resettingTheIntakeTargetShowsTheRecommended3000() {
        // No cup is advertised or connected here; the value checked comes from the screen alone.
        AccountTestSupport.setUp()
        val screen = Robolectric.buildActivity(Sc51WaterIntakeSetActivity::class.java, intent(Sc51WaterIntakeSetActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        Shots.tap(screen.binding.tvResetRecommended)
        assertEquals("3000", screen.binding.tvWaterIntake.text.toString())
    }

    @Test
    fun quickAmountFillsTheExtraDrinkAndTheCup() {
        AccountTestSupport.setUp()
        val screen = Robolectric.buildActivity(Sc51ExtraWaterIntakeActivity::class.java, intent(Sc51ExtraWaterIntakeActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        // The quick amounts show above the keyboard while the amount field has it.
        screen.binding.inputEditText.requestFocus()
        ShadowLooper.idleMainLooper()
        val ime = WindowInsetsCompat.Type.ime()
        // Feeds the root view insets that report a visible IME 600 px tall at the bottom, as an
        // opened keyboard would.
        ViewCompat.dispatchApplyWindowInsets(screen.binding.root,
            WindowInsetsCompat.Builder().setInsets(ime, Insets.of(0, 0, 0, 600)).setVisible(ime, true).build())
        ShadowLooper.idleMainLooper()
        Shots.tap(screen.binding.primaryText)
        assertEquals("350", screen.binding.inputEditText.text.toString())
        // One tap fills both views: the amount field's text and the cup view's progress each read
        // 350.
        assertEquals(350, screen.binding.waterCupView.progress)
    }
}
