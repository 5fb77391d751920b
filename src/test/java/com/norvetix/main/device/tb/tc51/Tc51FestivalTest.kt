/*
 * Drives the TC51 base-festival screen against a simulated brush and display base. The test signs
 * in, registers a brush through the add-device form, attaches the base as that brush's slave, then
 * scans for and connects the base through the shared BleHelper before opening the activity,
 * because the screen writes to the base. It checks that the base gets the festival query on
 * opening, then the festival setting frame once that query has timed out, and then that the help
 * icon starts the help page. tearDown destroys the BLE manager and resets the simulator, so each
 * run starts with no devices.
 */
package com.norvetix.main.device.tb.tc51

import android.app.Application
import android.content.Intent
import app.ble.callback.BleConnectListener
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.model.DeviceSlaveBean
import app.viewmodel2.AddDevicesCoroutine
import app.viewmodel2.FormViewModel
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The festival screen of a TC51 with its display base asks the connected base for its
 * festivals on opening, and a festival switched on goes to the base with its date (0x2B6); its help icon opens
 * the help page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Tc51FestivalTest {
    private val mac = "AA:BB:CC:DD:51:32"
    private val baseMac = "AA:BB:CC:DD:51:B2"

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /**
     * Builds a frame as 0xAA, the command's high and low bytes, two zero bytes, the payload
     * length, the payload, then the XOR of all earlier bytes. For example, frame(0x42B6) gives AA
     * 42 B6 00 00 00 with checksum 5E (AA^42=E8, E8^B6=5E).
     */
    private fun frame(command: Int, vararg payload: Int): ByteArray {
        val bytes = byteArrayOf(0xAA.toByte(), (command shr 8).toByte(), command.toByte(), 0, 0, payload.size.toByte()) +
            payload.map { it.toByte() }.toByteArray()
        var xor = 0
        // Bytes sign-extend in toInt, but toByte keeps only the low eight bits, so the checksum
        // comes out the same.
        bytes.forEach { xor = xor xor it.toInt() }
        return bytes + xor.toByte()
    }

    @Test
    fun festivalIsQueriedAndSentToTheBase() {
        val app = AccountTestSupport.setUp()
        runBlocking {
            AccountTestSupport.signInByApi("13800005132")
        }
        val form = FormViewModel()
        form.emailValue.set("TC51")
        form.address.set(mac)
        form.version.set("V1.0.0")
        form.launchUI({ _, _ -> }) { AddDevicesCoroutine(form, "Brush", null).run() }
        AccountTestSupport.waitUntil { form.loadingState.value != null }
        val details = form.loadingState.value!!
        // The slave record names the base and gives the brush mac as its master, which is how the
        // screen finds a base to write to.
        details.setDeviceSlave(DeviceSlaveBean(null, "TC51BB-0032", baseMac, mac, "V1.0.0"))

        val base = BleDeviceSimulator.addDevice("TC51BB-0032", baseMac)
        val found = mutableListOf<BleDevice?>()
        val helper = BleHelper.SingletonHolder.INSTANCE
        // Scan hits reach the listener once the looper runs, and only successful ones are kept;
        // single() below throws unless exactly one device was found.
        helper.scanAndConnect(baseMac, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { if (success) found.add(device) }
            override fun onScanStart() {}
        })
        ShadowLooper.idleMainLooper()
        helper.connectDevice(found.single(), object : BleConnectListener {
            override fun onConnectResult(device: BleDevice?, success: Boolean) {}
        })
        ShadowLooper.idleMainLooper()

        val intent = Intent(app, Tc51BaseFestivalActivity::class.java).putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Tc51BaseFestivalActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // On opening, the screen's only write to the base is the bare query, 0x42B6 with an empty
        // payload.
        assertArrayEquals(frame(0x42B6), base.lastWrittenFrame)

        // Festival 1 on, dated 2026-10-01 (the switch of its row).
        activity.sendFestivalSetting(1, 2026, 10, 1, true, false)
        // One write is in flight at a time: the query (no reply here) times out first.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS)
        // The payload is the festival number, the year as high then low byte, the month, the day,
        // and a final 1 for the switched-on row.
        assertArrayEquals(frame(0x2B6, 1, 0x07, 0xEA, 10, 1, 1), base.lastWrittenFrame)

        // The title bar's help icon opens the festival help page.
        Shots.tap(activity.binding.titleBar.rightImView)
        // nextStarted returns the intent the tap started. Its component name shows which screen
        // opens, and building the activity checks that the help page starts with it.
        val help = AccountTestSupport.nextStarted(app)!!
        assertEquals(Tc51BaseFestivalHelpActivity::class.java.name, help.component!!.className)
        Robolectric.buildActivity(Tc51BaseFestivalHelpActivity::class.java, help).setup()
    }
}
