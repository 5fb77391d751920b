/*
 * Checks that naming a newly found FL71 on the add screen registers it at the test backend. open
 * signs in without registering anything, so any device the backend lists afterwards comes from the
 * save tap. It then scans for and connects the simulated lamp itself and builds the add screen
 * from a hand-made intent.
 */
package com.norvetix.main.device.fl

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ble.callback.BleConnectListener
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.device.LightConfig
import app.model.DeviceDetails
import app.request.AddDevicesInformationRequest
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.framework.weights.seekbar_v3.SeekParams
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.zalberex.norvetix.Shots

/** FL71: naming the found lamp on the add screen registers it at the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Fl71RegisterJobTest {

    private val mac = "AA:BB:CC:DD:EE:74"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().cancelTasksFor(null)
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in, registers the lamp and opens its control screen connected. */
    private fun open(phone: String): Pair<Fl71InformationAddActivity, SimDevice> {
        AccountTestSupport.setUp()
        // Only sign-in happens here, so the backend holds no device for this phone before the
        // save.
        runBlocking {
            AccountTestSupport.signInByApi(phone)
        }
        val device = BleDeviceSimulator.addDevice("LFFL01-P-0001", mac)
        answerQueries(device)
        val helper = BleHelper.Provider.getInstance()
        val found = mutableListOf<BleDevice?>()
        // Only scan results reported as successful are collected, for up to 2000 ms.
        helper.scanAndConnect(mac, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { if (success) found.add(device) }
            override fun onScanStart() {}
        })
        // Scan callbacks are posted to the main looper, so found stays empty until it is idled.
        idle()
        // single() fails the test unless exactly one device was found.
        helper.connectDevice(found.single(), BleConnectListener { _, _ -> })
        idle()
        // The scan list opens the add screen as its start() does: type 1, product code and mac.
        val intent = Intent(RuntimeEnvironment.getApplication(), Fl71InformationAddActivity::class.java)
            .putExtra("type", 1).putExtra("deviceId", null as String?)
            .putExtra("productCode", "FL71").putExtra("mac", mac)
        // The intent carries type 1, a null deviceId, the product code and the mac.
        return Robolectric.buildActivity(Fl71InformationAddActivity::class.java, intent).setup().get() to device
    }

    @Test
    fun savingTheNameRegistersTheLampAtTheBackend() {
        val (screen, _) = open("13800000076")
        screen.binding.editText.setText("DeskLamp")
        Shots.tap(screen.binding.saveText)
        // Registration completes asynchronously, so the test polls the backend before reading from
        // it.
        AccountTestSupport.waitUntil { backend.devicesOf("13800000076").isNotEmpty() }

        // single() also proves that one save made exactly one registration.
        val device = backend.devicesOf("13800000076").single()
        assertEquals(mac, device.get("deviceMac").asString)
        assertEquals("DeskLamp", device.get("deviceName").asString)
    }
}
