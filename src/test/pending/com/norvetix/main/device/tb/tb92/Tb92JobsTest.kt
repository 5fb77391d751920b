package com.norvetix.main.device.tb.tb92

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ble.callback.BleConnectListener
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.device.ModeDataSet
import app.model.DeviceDetails
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.LoginRequest
import app.tb92.viewmodel.AddDevicesCoroutine
import app.tb92.viewmodel.SettingsViewModel
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.google.gson.Gson
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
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

/** J20 and J21 for the TB92 brush: its registration request and its control screen on the BLE stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Tb92JobsTest {

    private val mac = "AA:BB:CC:DD:92:01"

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /** Frame as the app builds it: AA, two command bytes, two zero bytes, length, payload, XOR of all before. */
    private fun frame(vararg head: Int): List<Byte> {
        val bytes = head.map { it.toByte() }
        return bytes + bytes.fold(0) { acc, b -> acc xor b.toInt() }.toByte()
    }

    @Test
    fun registrationSendsTheMacAsDeviceMac() {
        AccountTestSupport.setUp()
        val phone = "13800000092"
        runBlocking {
            val repository = BaseRepository()
            repository.requestResponse { ApiHolder.api.getCodeV2("86", phone, "captcha-ok") }
            val token = repository.requestResponse {
                ApiHolder.api.login(LoginRequest(phone, backend.lastSmsCode(phone), "86"))
            }!!.accessToken
            MMKV.defaultMMKV().encode("http_token_info", token)
        }
        // What the add screen's button sets before it starts the request.
        val vm = SettingsViewModel()
        vm.macField.set(mac)
        vm.nameField.set("TB92")
        vm.serialField.set("N92-0001")
        vm.modelField.set(0)

        vm.launchUI({ _, _ -> }, AddDevicesCoroutine(vm, "Morning brush"))
        AccountTestSupport.waitUntil { vm.pairState.value != null }

        val device = backend.devicesOf(phone).single()
        assertEquals("Morning brush", device.get("deviceName").asString)
        assertEquals("TB92", device.get("productCode").asString)
        assertEquals(mac, device.get("deviceMac").asString)
        assertEquals("N92-0001", device.get("deviceNo").asString)
    }

    @Test
    fun controlScreenQueriesSwitchesModeAndShowsCharging() {
        AccountTestSupport.setUp()
        val brush = BleDeviceSimulator.addDevice("TB92-0001", mac)
        val helper = BleHelper.Provider.getInstance()
        val found = mutableListOf<BleDevice?>()
        helper.scanAndConnect(mac, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { if (success) found.add(device) }
            override fun onScanStart() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        helper.connectDevice(found.single(), BleConnectListener { _, _ -> })
        shadowOf(Looper.getMainLooper()).idle()
        brush.clearWritten()

        val details = Gson().fromJson(
            "{\"deviceMac\":\"$mac\",\"productCode\":\"TB92\",\"deviceNo\":\"N92-0001\",\"deviceId\":\"92\"}",
            DeviceDetails::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), Tb92ControlActivity::class.java)
            .putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Tb92ControlActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Opening a connected brush asks it for its device info (AA 41 03).
        assertTrue(brush.writtenFrames.map { it.toList() }.contains(frame(0xAA, 0x41, 0x03, 0, 0, 0)))

        // Once mode data is known, picking the third mode tab sends mode 2 (AA 01 09 .. 01 02).
        activity.viewModel.modeData.value = ModeDataSet()
        brush.clearWritten()
        activity.binding.tabMode.setCurrentItem(2, true, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(brush.writtenFrames.map { it.toList() }.contains(frame(0xAA, 0x01, 0x09, 0, 0, 1, 2)))

        // A charging report (command 107, state 1) makes the screen refuse power commands.
        brush.sendNotification(frame(0xAA, 0x81, 0x07, 0, 0, 1, 1).toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.ready)
    }
}
