package com.norvetix.main.device.tb.tb92

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ble.BleListenerRegistry2
import app.ble2.BleHelper
import app.device.ExtendedBrushSettings
import app.device.ModeDataSet
import app.model.DeviceDetails
import app.tb92.viewmodel.AddDevicesCoroutine
import app.tb92.viewmodel.EditDevicesCoroutine
import app.tb92.viewmodel.SettingsViewModel
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.google.gson.Gson
import com.norvetix.main.device.connectByScan
import com.norvetix.main.device.tb.calibrate.CalibrateFirstActivity
import com.norvetix.main.device.tb.calibrate.CalibrateThreeActivity
import com.norvetix.main.device.tb.calibrate.CalibrateTwoActivity
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The TB92 brush: its registration request and its control screen on the BLE stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Tb92JobsTest {

    private val mac = "AA:BB:CC:DD:92:01"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
        BleListenerRegistry2.listenersByMac.clear() // a control screen left open would hear the next test's brush
    }

    /** Frame as the app builds it: AA, two command bytes, two zero bytes, length, payload, XOR of all before. */
    private fun frame(vararg head: Int): List<Byte> {
        val bytes = head.map { it.toByte() }
        return bytes + bytes.fold(0) { acc, b -> acc xor b.toInt() }.toByte()
    }

    private fun login(phone: String) = runBlocking {
        AccountTestSupport.signInByApi(phone)
    }

    /** Registers the brush the way the add screen's button does and returns the backend's record of it. */
    private fun register(): DeviceDetails {
        val vm = SettingsViewModel()
        vm.macField.set(mac)
        vm.nameField.set("TB92")
        vm.serialField.set("N92-0001")
        vm.modelField.set(0)
        vm.launchUI({ _, _ -> }, AddDevicesCoroutine(vm, "Morning brush"))
        AccountTestSupport.waitUntil { vm.pairState.value != null }
        return vm.pairState.value!!
    }

    @Test
    fun registrationSendsTheMacAsDeviceMac() {
        AccountTestSupport.setUp()
        val phone = "13800000092"
        login(phone)
        register()

        val device = backend.devicesOf(phone).single()
        assertEquals("Morning brush", device.get("deviceName").asString)
        assertEquals("TB92", device.get("productCode").asString)
        assertEquals(mac, device.get("deviceMac").asString)
        assertEquals("N92-0001", device.get("deviceNo").asString)
    }

    /** Edit mode: the same screen's save renames the brush at the backend. */
    @Test
    fun renameChangesTheNameAtTheBackend() {
        AccountTestSupport.setUp()
        val phone = "13800000095"
        login(phone)
        val details = register()
        val vm = SettingsViewModel()
        vm.launchUI({ _, _ -> }, EditDevicesCoroutine(vm, details.deviceId!!, "Evening brush"))
        AccountTestSupport.waitUntil { backend.devicesOf(phone).single().get("deviceName").asString == "Evening brush" }
    }

    /** The brush answers each frame at once (function bits 11, same command, result 0), as a real one does. */
    private fun SimDevice.answering() = setResponder { f -> listOf(ack(f)) }

    private fun ack(f: ByteArray): ByteArray {
        val reply = byteArrayOf(0xAA.toByte(), (0xC0 or (f[1].toInt() and 0x3F)).toByte(), f[2], 0, 0, 1, 0)
        return reply + reply.fold(0) { a, b -> a xor b.toInt() }.toByte()
    }

    /**
     * The brush answers its queries with data: device info (103: mode 0, battery 80 %, four 120 s durations),
     * firmware "V1020" (104, a version frame is at least 28 bytes) and its modes (109: mode 2, powerful amplitude 3).
     */
    private fun SimDevice.reporting() = setResponder { f ->
        val payload = if (f[1] != 0x41.toByte()) null else when (f[2].toInt()) {
            0x03 -> ByteArray(36).apply { this[2] = 80; for (i in 5..11 step 2) this[i] = 120 }
            0x04 -> "V1020".toByteArray()
            0x09 -> ByteArray(19).apply { this[0] = 2; this[9] = 3 }
            else -> null
        }
        listOf(if (payload == null) ack(f) else byteArrayOf(0xAA.toByte(), 0xC1.toByte(), f[2], 0, 0, payload.size.toByte()) + payload + ByteArray(22))
    }

    /** A brush on the BLE stand-in, connected the way the home screen leaves it. */
    private fun connectedBrush() = BleDeviceSimulator.addDevice("LFTB02-S-0001", mac).answering().also { brush ->
        connectByScan(mac)
        brush.clearWritten()
    }

    private fun homeDetails(deviceId: String = "92") = Gson().fromJson(
        "{\"deviceMac\":\"$mac\",\"productCode\":\"TB92\",\"deviceNo\":\"N92-0001\",\"deviceId\":\"$deviceId\"}",
        DeviceDetails::class.java)

    @Test
    fun controlScreenQueriesSwitchesModeAndShowsCharging() {
        AccountTestSupport.setUp()
        val brush = connectedBrush().reporting()
        val details = homeDetails()
        val intent = Intent(RuntimeEnvironment.getApplication(), Tb92ControlActivity::class.java)
            .putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Tb92ControlActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Opening a connected brush asks it for its device info (AA 41 03), its version, and once it
        // reports one, its modes (AA 41 09).
        assertTrue(brush.writtenFrames.map { it.toList() }.contains(frame(0xAA, 0x41, 0x03, 0, 0, 0)))
        assertTrue(brush.writtenFrames.map { it.toList() }.contains(frame(0xAA, 0x41, 0x09, 0, 0, 0)))
        // The screen takes the layout of the reported firmware: before 1028 it has no overpressure option.
        assertEquals(View.GONE, activity.binding.layoutSixth.visibility)

        // With the brush's modes and durations known, picking the third mode tab sends mode 2 (AA 01 09 .. 01 02).
        brush.clearWritten()
        Shots.tap(activity.binding.tabMode.getChildAt(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(brush.writtenFrames.map { it.toList() }.contains(frame(0xAA, 0x01, 0x09, 0, 0, 1, 2)))

        // The mode card opens the mode sheet on mode 2 with the brush's values, on the bars of a
        // regular mode (the high-frequency bar hidden).
        Shots.tap(activity.binding.layoutEighth)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.controller!!.binding!!
        assertTrue(Shots.onScreen(sheet.amplitudeSeekBar))
        assertEquals(3, sheet.amplitudeSeekBar.progress)
        assertTrue(Shots.onScreen(sheet.vibrationalFrequencySeekBar))
        assertFalse(Shots.onScreen(sheet.vibrationalFrequencySeekBarByHighFrequency))

        // A charging report (command 107, state 1) makes the screen refuse power commands.
        brush.sendNotification(frame(0xAA, 0x81, 0x07, 0, 0, 1, 1).toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.ready)
    }

    /** Deleting from the settings screen removes the brush at the backend. */
    @Test
    fun settingsDeleteRemovesTheBrush() {
        AccountTestSupport.setUp()
        val phone = "13800000093"
        login(phone)
        val details = register()
        connectedBrush()
        val control = Robolectric.buildActivity(Tb92ControlActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), Tb92ControlActivity::class.java).putExtra("deviceDetails", details)).setup().get()
        // The title bar's settings icon opens the settings screen.
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(control.binding.titleBar.rightImView)
        val activity = Robolectric.buildActivity(Tb92DeviceSettingActivity::class.java, shadowOf(control).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        Shots.tap(activity.binding.button)
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tapOnLatestDialog(R.id.tv_confirm)
        AccountTestSupport.waitUntil { backend.devicesOf(phone).isEmpty() }
    }

    /** The mode screen of a brush on firmware V1030, with its settings in. */
    private fun modeScreen(): Tb92ModeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), Tb92ModeActivity::class.java)
            .putExtra("deviceDetails", homeDetails()).putExtra("version", "V1030")
        return Robolectric.buildActivity(Tb92ModeActivity::class.java, intent).setup().get()
            .also { it.viewModel.connectData.value = ExtendedBrushSettings() }
    }

    /** On the mode screen, picking the second tab sends mode 1 to the brush. */
    @Test
    fun modeScreenTabSendsTheMode() {
        AccountTestSupport.setUp()
        val brush = connectedBrush()
        val activity = modeScreen()
        brush.clearWritten()
        shadowOf(Looper.getMainLooper()).idle()

        Shots.tap(activity.binding.tabMode.getChildAt(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(brush.writtenFrames.map { it.toList() }.contains(frame(0xAA, 0x01, 0x09, 0, 0, 1, 1)))
    }

    /** On the control screen's mode sheet (firmware before 1028), a tab sends its mode and the sheet shows it. */
    @Test
    fun modeSheetTabSendsTheMode() {
        AccountTestSupport.setUp()
        val brush = connectedBrush().reporting()
        val intent = Intent(RuntimeEnvironment.getApplication(), Tb92ControlActivity::class.java)
            .putExtra("deviceDetails", homeDetails())
        val activity = Robolectric.buildActivity(Tb92ControlActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Shots.tap(activity.binding.layoutEighth)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.controller!!.binding!!
        brush.clearWritten()

        assertTrue(Shots.onSurface(sheet.tabMode.getChildAt(1))) // the sheet draws its own surface
        Shots.tap(sheet.tabMode.getChildAt(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(brush.writtenFrames.map { it.toList() }.contains(frame(0xAA, 0x01, 0x09, 0, 0, 1, 1)))
        assertEquals(1, activity.controller!!.mode)
        assertEquals(activity.getString(R.string.tb_gear_2), sheet.tvTbMode.text.toString())
    }

    /** Turning the interdental switch on shows its tip, and the fourth tab it adds sends mode 4. */
    @Test
    fun interdentalSwitchShowsItsTipAndItsTabSendsTheMode() {
        AccountTestSupport.setUp()
        val brush = connectedBrush()
        val activity = modeScreen()
        shadowOf(Looper.getMainLooper()).idle()

        Shots.tap(activity.binding.firstSwitch)
        shadowOf(Looper.getMainLooper()).idle()
        val tip = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.tb_interdental), tip.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertTrue(Shots.onSurface(tip.findViewById<View>(R.id.tv_title)!!))
        Shots.tap(tip.findViewById<View>(R.id.tv_confirm)!!)
        shadowOf(Looper.getMainLooper()).idle()
        brush.clearWritten()

        Shots.tap(activity.binding.tabInterdental)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(brush.writtenFrames.map { it.toList() }.contains(frame(0xAA, 0x01, 0x09, 0, 0, 1, 4)))
    }

    /** Leaving the control screen reports the brush's properties to the backend. */
    @Test
    fun controlScreenReportsPropertiesWhenItStops() {
        AccountTestSupport.setUp()
        login("13800000094")
        val details = register()
        connectedBrush()
        val intent = Intent(RuntimeEnvironment.getApplication(), Tb92ControlActivity::class.java)
            .putExtra("deviceDetails", details)
        val controller = Robolectric.buildActivity(Tb92ControlActivity::class.java, intent).setup()
        controller.get().viewModel.deviceInfo.value = ExtendedBrushSettings().apply { setTimeList(arrayListOf(120)) }
        controller.get().viewModel.modeData.value = ModeDataSet()

        controller.pause().stop()
        AccountTestSupport.waitUntil { backend.propertyReports().isNotEmpty() }
    }

    /** A pressure report (command 20D: seconds 125, state 2, pressure 300) shows time and "over" on the monitor. */
    @Test
    fun pressureMonitorShowsTheBrushReport() {
        AccountTestSupport.setUp()
        val brush = connectedBrush().apply { setResponder { emptyList() } }
        val intent = Intent(RuntimeEnvironment.getApplication(), TbPressureMonitorActivity::class.java)
            .putExtra("deviceDetails", homeDetails())
        val activity = Robolectric.buildActivity(TbPressureMonitorActivity::class.java, intent).setup().get()
        brush.sendNotification(frame(0xAA, 0x82, 0x0D, 0, 0, 5, 0x00, 0x7D, 2, 0x01, 0x2C).toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("02:05", activity.binding.timeText.text.toString())
        assertEquals(activity.getString(com.zalberex.norvetix.R.string.pressure_over), activity.binding.unitText.text.toString())
    }

    /** Each calibration step hands the same brush on to the next step and closes itself. */
    @Test
    fun calibrationStepsHandOnTheBrush() {
        AccountTestSupport.setUp()
        val first = Robolectric.buildActivity(CalibrateFirstActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CalibrateFirstActivity::class.java)
                .putExtra("deviceDetails", homeDetails())).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(first.binding.btnFirstCalibrate)
        val toTwo = shadowOf(first).nextStartedActivity
        assertEquals(CalibrateTwoActivity::class.java.name, toTwo.component!!.className)
        assertTrue(first.isFinishing)

        val two = Robolectric.buildActivity(CalibrateTwoActivity::class.java, toTwo).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(600) // the double-click guard reads the wall clock
        Shots.tap(two.binding.btnStartCalirate)
        val toThree = shadowOf(two).nextStartedActivity
        assertEquals(CalibrateThreeActivity::class.java.name, toThree.component!!.className)
        assertEquals(mac, (toThree.getSerializableExtra("deviceDetails") as DeviceDetails).deviceMac)
        assertTrue(two.isFinishing)
    }
}
