package com.norvetix.main.device.mm

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ble.callback.BleConnectListener
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.device.LampState
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.google.gson.Gson
import com.norvetix.mlogin.AccountTestSupport
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J45/J46 (MM61): the control screen opened as the home card opens it, on the BLE device stand-in.
 * A light mode tab writes the mode frame; the firmware update refuses a lamp at 20 % or less.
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

    private fun openConnected(): Pair<MM61ControlActivity, SimDevice> {
        val device = BleDeviceSimulator.addDevice("LFMMM9-P-0001", mac)
        answerQueries(device)
        val helper = BleHelper.Provider.getInstance()
        val found = mutableListOf<BleDevice?>()
        helper.scanAndConnect(mac, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { if (success) found.add(device) }
            override fun onScanStart() {}
        })
        idle()
        helper.connectDevice(found.single(), BleConnectListener { _, _ -> })
        idle()
        val details = Gson().fromJson(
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
}
