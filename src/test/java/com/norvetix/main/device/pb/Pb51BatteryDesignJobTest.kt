package com.norvetix.main.device.pb

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ble2.BleHelper
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.google.gson.Gson
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.Shots
import com.norvetix.main.device.answerQueries
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The PB51 battery-design screen, opened with the "deviceDetails" extra, asks the bank for its
 * battery detail (0x806) and shows the model's capacity and the battery code from the bank's reply;
 * the battery-state screen, opened from the dashboard, shows the health and voltage the bank reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Pb51BatteryDesignJobTest {

    private val mac = "AA:BB:CC:DD:EE:48"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private val details = Gson().fromJson("{\"deviceMac\":\"$mac\",\"productCode\":\"PB51\",\"deviceNo\":\"PB51-0001\",\"deviceId\":\"48\"}", DeviceDetails::class.java)

    /** "LFPB01-P" in the BLE name makes the app read the replies as a PB51's. */
    private fun connect() {
        connectByScan(mac)
    }

    @Test
    fun showsTheDesignCapacityAndCodeTheBankReports() {
        AccountTestSupport.setUp()
        val device = BleDeviceSimulator.addDevice("LFPB01-P-0001", mac)
        // Each query (function bits 01) gets its reply (function bits 11); the battery detail (0x806)
        // carries model 0 at offset 25 and the code from 26.
        device.setResponder { f ->
            if (f.size < 3 || (f[1].toInt() and 0xC0) != 0x40) emptyList() else {
                val battery = (f[1].toInt() and 0x3F) == 0x08 && f[2].toInt() == 0x06
                val reply = ByteArray(if (battery) 32 else 6)
                reply[0] = f[0]; reply[1] = (f[1].toInt() or 0xC0).toByte(); reply[2] = f[2]
                if (battery) { reply[4] = 27; "BT6600".toByteArray().copyInto(reply, 26) }
                listOf(reply + reply.fold(0) { a, b -> a xor b.toInt() }.toByte())
            }
        }
        connect()
        val intent = Intent(RuntimeEnvironment.getApplication(), Pb51BatteryDesignActivity::class.java)
            .putExtra("deviceDetails", details)
        val screen = Robolectric.buildActivity(Pb51BatteryDesignActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("6600 mAh版本", screen.binding.tvBatteryLevel.text.toString())
        assertEquals("BT6600", screen.binding.tvBatteryTip.text.toString())
    }

    @Test
    fun batteryStateOpenedFromTheDashboardShowsTheBanksBatteryDetail() {
        val app = AccountTestSupport.setUp()
        val device = BleDeviceSimulator.addDevice("LFPB01-P-0001", mac)
        answerQueries(device)
        connect()
        val home = Intent(app, Pb51ControlActivity::class.java).putExtra("deviceDetails", details)
        val dashboard = Robolectric.buildActivity(Pb51ControlActivity::class.java, home).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(dashboard.binding.layoutBatteryInformation)
        val screen = Robolectric.buildActivity(Pb51BatteryStateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The battery detail (0x806): health at 6, voltage (mV) at 7-8.
        val f = ByteArray(32)
        f[0] = 0xAA.toByte(); f[1] = 0xC8.toByte(); f[2] = 0x06; f[4] = 27
        f[6] = 87; f[7] = (3800 shr 8).toByte(); f[8] = (3800 and 0xFF).toByte()
        device.sendNotification(f + f.fold(0) { a, b -> a xor b.toInt() }.toByte())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("87%", screen.binding.tvBatteryHealthValue.text.toString())
        assertEquals("3.8 V", screen.binding.tvBatteryVoltageValue.text.toString())
    }
}
