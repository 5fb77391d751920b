package com.norvetix.main.device.pb

import android.app.Application
import android.content.Intent
import android.os.Looper
import cache.DeviceCache
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Register: on the PB51 information screen, opened for a connected bank as the connect flow
 * opens it (mac, type 1, product code), typing a name and confirming adds the bank at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Pb51RegisterJobTest {

    private val mac = "AA:BB:CC:DD:EE:20"

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    @Test
    fun confirmingTheNameAddsTheBankAtTheBackend() {
        val app = AccountTestSupport.setUp()
        val phone = "13800005120"
        runBlocking {
            AccountTestSupport.signInByApi(phone)
        }
        BleDeviceSimulator.addDevice("PB51-0001", mac)
        connectByScan(mac)
        // The scan list's tap stores the picked device's BLE name before connecting.
        DeviceCache.deviceName = "PB51-0001"

        val intent = Intent(app, Pb51InformationAddActivity::class.java)
            .putExtra("mac", mac).putExtra("type", 1).putExtra("productCode", "PB51")
        val screen = Robolectric.buildActivity(Pb51InformationAddActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Shots.onScreen(screen.binding.editText))
        screen.binding.editText.setText("Bank")
        Shots.tap(screen.binding.tvConfirm)
        AccountTestSupport.waitUntil { backend.devicesOf(phone).any { it.get("deviceMac").asString == mac } }
        val added = backend.devicesOf(phone).single { it.get("deviceMac").asString == mac }
        assertEquals("PB51", added.get("productCode").asString)
    }
}
