package com.norvetix.main.device.mm

import com.norvetix.main.device.answerQueries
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
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J45/J46 (MM61): the control screen opened as the home card opens it, on the BLE device stand-in.
 * A light mode tab writes the mode frame; the firmware update refuses a lamp at 20 % or less; a sensor
 * distance picked on the practical options screen is written; delete on the settings screen removes the lamp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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

    /** Connects the lamp and opens its control screen for [registered] (or a lamp the backend does not know). */
    private fun openConnected(registered: DeviceDetails? = null): Pair<MM61ControlActivity, SimDevice> {
        val device = BleDeviceSimulator.addDevice("LFMMM9-P-0001", mac)
        answerQueries(device)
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
        screen.binding.tabLayout.getChildAt(2).performClick()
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
        control.binding.panel8.performClick()
        val practical = Robolectric.buildActivity(MM61PracticalActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        idle()
        device.clearWritten()

        // The sensor distance row opens a wheel of 30, 50 and 80 cm; 50 is picked.
        practical.binding.layoutTop.performClick()
        idle()
        val wheel = find(practical.window.decorView, PopupOptionWheelSelect::class.java)!!
        wheel.onClickListener!!.onOptionSelected(practical.getString(R.string.sensor_distance_50))
        idle()

        val frame = byteArrayOf(0xAA.toByte(), 0x04, 0x09, 0, 0, 0x01, 50, 0)
        var cs = 0
        for (i in 0 until 7) cs = cs xor frame[i].toInt()
        frame[7] = cs.toByte()
        assertArrayEquals(frame, device.lastWrittenFrame)
    }

    @Test
    fun confirmingDeleteRemovesTheLampAtTheBackend() {
        AccountTestSupport.setUp()
        val phone = "13800000063"
        val details = runBlocking {
            val repository = BaseRepository()
            AccountTestSupport.signInByApi(phone)
            repository.requestResponse {
                ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "Bed lamp", "MM61",
                    null, null, null, null, null, "MM61-0001", mac, null, "V1.0.0", null, null, 0))
            }!!
        }
        val (control, _) = openConnected(details as DeviceDetails)
        // The control screen's settings icon opens the settings screen with the lamp's details.
        control.binding.titleBar.rightImView.performClick()
        val intent = shadowOf(control).nextStartedActivity
        assertEquals(MM61DeviceSettingActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(MM61DeviceSettingActivity::class.java, intent).setup().get()

        // The delete button's dialog hands its confirm to this listener.
        DeviceSettingConfirmListener(settings).onConfirm()
        AccountTestSupport.waitUntil { backend.devicesOf(phone).isEmpty() }
        assertTrue(backend.devicesOf(phone).isEmpty())
    }
}
