package com.norvetix.main.device.mm

import com.norvetix.main.device.answerQueries
import com.norvetix.main.device.pickOption
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ble2.BleHelper
import app.device.LampState
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.google.gson.Gson
import com.norvetix.main.device.answerInfoAndVersion
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.view.View
import android.view.ViewGroup
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import com.norvetix.framework.popup.PopupOptionWheelSelect
import com.norvetix.mlogin.AccountTestSupport.backend
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import com.norvetix.main.ota.dfu.DfuOtaActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * MM61: the control screen opened as the home card opens it, on the BLE device stand-in.
 * A light mode tab writes the mode frame; the firmware update refuses a lamp at 20 % or less; a sensor
 * distance picked on the practical options screen is written; the settings screen shows the lamp's version and its
 * firmware row opens the update; delete on the settings screen removes the lamp. What a user taps is tapped once on
 * screen (settings rows by their layout id).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MM61ControlJobTest {

    private val mac = "AA:BB:CC:DD:EE:61"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().cancelTasksFor(null)
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** Signs in and registers the lamp with the backend. */
    private fun register(phone: String): DeviceDetails = runBlocking {
        AccountTestSupport.signInByApi(phone)
        BaseRepository().requestResponse {
            ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "Bed lamp", "MM61",
                null, null, null, null, null, "MM61-0001", mac, null, "V1.0.0", null, null, 0))
        }!! as DeviceDetails
    }

    /** Opens the settings screen as the control screen's settings icon opens it. */
    private fun openSettings(control: MM61ControlActivity): MM61DeviceSettingActivity {
        Shots.tap(control.binding.titleBar.rightImView)
        val intent = shadowOf(control).nextStartedActivity
        assertEquals(MM61DeviceSettingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MM61DeviceSettingActivity::class.java, intent).setup().get()
    }

    /** Connects the lamp and opens its control screen for [registered] (or a lamp the backend does not know). */
    private fun openConnected(registered: DeviceDetails? = null, lampAnswers: Boolean = false): Pair<MM61ControlActivity, SimDevice> {
        val device = BleDeviceSimulator.addDevice("LFMMM9-P-0001", mac)
        if (lampAnswers) answerInfoAndVersion(device, IntArray(40).also { it[0] = 0xAA; it[1] = 0xC1; it[2] = 0x03; it[25] = 1; it[39] = 80 }) else answerQueries(device)
        connectByScan(mac)
        val details = registered ?: Gson().fromJson(
            "{\"deviceMac\":\"$mac\",\"productCode\":\"MM61\",\"deviceNo\":\"MM61-0001\",\"deviceId\":\"61\"}",
            DeviceDetails::class.java
        )
        val home = Intent(RuntimeEnvironment.getApplication(), MM61ControlActivity::class.java)
            .putExtra("deviceDetails", details)
        return Robolectric.buildActivity(MM61ControlActivity::class.java, home).setup().get() to device
    }

    @Test
    fun choosingALightModeWritesTheModeFrame() {
        AccountTestSupport.setUp()
        val (screen, device) = openConnected()
        screen.viewModel.updateResult.value = LampState().apply { setMainSwitch(true) }
        device.clearWritten()

        // The third tab is light mode 3 (scene mode 3 on the lamp).
        Shots.tap(screen.binding.tabLayout.getChildAt(2))
        idle()

        val frame = byteArrayOf(0xAA.toByte(), 0x04, 0x06, 0, 0, 0x01, 0x03, 0)
        var cs = 0
        for (i in 0 until 7) cs = cs xor frame[i].toInt()
        frame[7] = cs.toByte()
        assertArrayEquals(frame, device.lastWrittenFrame)
    }

    @Test
    fun firmwareUpdateIsRefusedAtLowBattery() {
        val app = AccountTestSupport.setUp()
        val (screen, _) = openConnected()
        screen.viewModel.updateResult.value = LampState().apply { setPowerLevel(20) }
        val info = Gson().fromJson("{\"upgraded\":true,\"firmware\":{\"version\":\"1.0.1\"}}", BleUpdateInfo::class.java)

        DfuUpgradeListener(screen, info).onConfirm()
        idle()

        // The low-battery tip is shown instead; no update screen opens.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun pickingASensorDistanceWritesItsFrame() {
        val app = AccountTestSupport.setUp()
        val (control, device) = openConnected()
        Shots.tap(control.binding.panel8)
        val practical = Robolectric.buildActivity(MM61PracticalActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        idle()
        device.clearWritten()

        // The sensor distance row opens a wheel of 30, 50 and 80 cm; 50 is picked.
        Shots.tap(practical.findViewById<View>(R.id.layout_sensor_distance)!!)
        idle()
        pickOption(find(practical.window.decorView, PopupOptionWheelSelect::class.java)!!, practical.getString(R.string.sensor_distance_50))
        idle()

        val frame = byteArrayOf(0xAA.toByte(), 0x04, 0x09, 0, 0, 0x01, 50, 0)
        var cs = 0
        for (i in 0 until 7) cs = cs xor frame[i].toInt()
        frame[7] = cs.toByte()
        assertArrayEquals(frame, device.lastWrittenFrame)
    }

    @Test
    fun theSettingsShowTheLampsVersionAndTheFirmwareRowOpensTheUpdate() {
        val app = AccountTestSupport.setUp()
        val (control, _) = openConnected(register("13800000064"), lampAnswers = true)
        val settings = openSettings(control)
        // On opening, the screen asks the lamp's info (80 % battery) and then its version (0x104), which it shows;
        // the backend stand-in has a newer MM61 firmware.
        AccountTestSupport.waitUntil { settings.viewModel.dataLiveData.value != null }
        assertEquals("V1.0.0", settings.binding.tvTwoUp.text.toString())
        shadowOf(app).clearNextStartedActivities()

        Shots.tap(settings.findViewById<View>(R.id.layout_update)!!)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(DfuOtaActivity::class.java.name, started.component!!.className)
        assertEquals("V1.0.0", started.getStringExtra("deviceVersion"))
    }

    @Test
    fun confirmingDeleteRemovesTheLampAtTheBackend() {
        AccountTestSupport.setUp()
        val phone = "13800000063"
        val (control, _) = openConnected(register(phone))
        val settings = openSettings(control)

        Shots.tap(settings.findViewById<View>(R.id.layout_delete)!!)
        idle()
        Shots.tapOnLatestDialog(R.id.tv_confirm)
        AccountTestSupport.waitUntil { backend.devicesOf(phone).isEmpty() }
        assertTrue(backend.devicesOf(phone).isEmpty())
    }
}
