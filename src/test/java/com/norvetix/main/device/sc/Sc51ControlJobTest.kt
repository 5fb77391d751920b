package com.norvetix.main.device.sc

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.google.gson.Gson
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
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

/**
 * The SC51 dashboard, started with the extras the home screen gives the control screens, on a
 * connected water cup: it shows the device parameters and asks the cup for its info and status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Sc51ControlJobTest {

    private val mac = "AA:BB:CC:DD:EE:50"

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    @Test
    fun connectedCupShowsItsParametersAndIsQueried() {
        AccountTestSupport.setUp()
        val cup = BleDeviceSimulator.addDevice("SC51-0001", mac)
        answerQueries(cup)
        connectByScan(mac)
        cup.clearWritten()

        // The home list's device, as the backend sends it.
        val details = Gson().fromJson("{\"deviceMac\":\"$mac\",\"productCode\":\"SC51\",\"deviceNo\":\"SC51-0001\",\"deviceId\":\"50\"}", DeviceDetails::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), Sc51ControlActivity::class.java)
            .putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Sc51ControlActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.binding.controlLayout.visibility)
        assertEquals(View.GONE, activity.binding.loadingLayout.visibility)
        // The cup's light values and rows are shown, and no "connecting" words or spinner.
        assertTrue(Shots.onScreen(activity.binding.controlLayout))
        for (row in listOf(R.id.layout_water, R.id.layout_water_report, R.id.layout_water_intake_reminder, R.id.layout_features))
            assertTrue(Shots.onScreen(activity.findViewById<View>(row)!!))
        assertFalse(Shots.onScreen(activity.binding.valueText))
        assertFalse(Shots.onScreen(activity.binding.imvLoading))
        val frames = cup.writtenFrames.map { it.toList() }
        // AA 41 03: device info; AA 41 04: the firmware-version frame; the last byte is the XOR check.
        assertTrue(frames.toString(), frames.contains(listOf(0xAA, 0x41, 0x03, 0, 0, 0, 0xE8).map { it.toByte() }))
        assertTrue(frames.toString(), frames.contains(listOf(0xAA, 0x41, 0x04, 0, 0, 0, 0xEF).map { it.toByte() }))
    }
}
