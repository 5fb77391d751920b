/*
 * openTypeC connects a simulated bank that answers queries and starts the dashboard with
 * backend-shaped details. It taps the second Type-C row, checks the intent's class and builds
 * Pb51TypeCActivity from it. It returns the device and the screen as a pair. Tests set the view
 * model's LiveData directly rather than waiting for the bank's frames, clear the writes made so
 * far, act on one control, and compare lastWrittenFrame with a frame whose last byte is the XOR of
 * all earlier bytes.
 */
package com.norvetix.main.device.pb

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ble2.BleHelper
import app.device.ChargerState
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.google.gson.Gson
import com.norvetix.main.device.connectByScan
import com.norvetix.framework.popup.PopupSingleSelectV2
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Type-C port: from the PB51 dashboard opened as the home card opens it, the second port's
 * row opens the Type-C screen, and releasing the power slider writes the port-power frame.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Pb51TypeCJobTest {

    private val mac = "AA:BB:CC:DD:EE:47"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().cancelTasksFor(null)
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /** A connected bank; its dashboard opened as the home card opens it, whose second port's row opens the Type-C screen. */
    private fun openTypeC(): Pair<SimDevice, Pb51TypeCActivity> {
        val app = AccountTestSupport.setUp()
        val device = BleDeviceSimulator.addDevice("PB51-0001", mac)
        answerQueries(device)
        connectByScan(mac)

        // The home list's device, as the backend sends it.
        val details = Gson().fromJson("{\"deviceMac\":\"$mac\",\"productCode\":\"PB51\",\"deviceNo\":\"PB51-0001\",\"deviceId\":\"47\"}", DeviceDetails::class.java)
        val home = Intent(RuntimeEnvironment.getApplication(), Pb51ControlActivity::class.java)
            .putExtra("deviceDetails", details)
        val dashboard = Robolectric.buildActivity(Pb51ControlActivity::class.java, home).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(dashboard.binding.layoutTypeC2)
        // The row's tap is recorded as a started intent on the application, so the screen is built
        // from that intent.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Pb51TypeCActivity::class.java.name, opened.component!!.className)

        val typeC = Robolectric.buildActivity(Pb51TypeCActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return device to typeC
    }

    @Test
    fun releasingThePowerSliderWritesThePortPowerFrame() {
        val (device, typeC) = openTypeC()
        // Gives the screen a charger state before the slider is used, without waiting for one from
        // the bank.
        typeC.viewModel.chargerLive.value = ChargerState()
        device.clearWritten()
        val slider = typeC.binding.seekBarOne
        assertTrue(Shots.onScreen(slider))
        // setProgress alone does not count as a release. Calling onStopTrackingTouch directly is
        // what triggers the write.
        slider.setProgress(7)
        slider.onSeekChangeListener.onStopTrackingTouch(slider)
        shadowOf(Looper.getMainLooper()).idle()

        // Byte 5 gives three payload bytes: 01, then 00 07, which carry the slider's 7.
        val frame = byteArrayOf(0xAA.toByte(), 0x08, 0x04, 0, 0, 0x03, 1, 0, 7, 0)
        var cs = 0
        for (i in 0 until 9) cs = cs xor frame[i].toInt()
        // The check is AA^08^04^03^01^07 = A3.
        frame[9] = cs.toByte()
        assertArrayEquals(frame, device.lastWrittenFrame)
    }

    @Test
    fun portModeChosenBeforeThePortStateArrivesIsSent() {
        val (device, typeC) = openTypeC()
        // The charger state is in, the port state not yet.
        typeC.viewModel.chargerLive.value = ChargerState()
        // A null typeCInfo means the port state has not arrived yet. The chosen mode must still be
        // written.
        typeC.viewModel.typeCInfo.value = null
        // The bank acknowledges a setting with result 0.
        device.setResponder { f ->
            val ack = byteArrayOf(f[0], (f[1].toInt() or 0xC0).toByte(), f[2], 0, 0, 1, 0)
            // The acknowledgement copies the query's first three bytes, sets the reply bits 0xC0
            // on byte 1, and carries result 0 before its XOR check.
            listOf(ack + ack.fold(0) { a, b -> a xor b.toInt() }.toByte())
        }
        device.clearWritten()

        Shots.tap(typeC.binding.layoutSix)
        shadowOf(Looper.getMainLooper()).idle()
        val popup = find(typeC.window.decorView)!!
        Shots.tap(popup.findViewById(R.id.tv_confirm)!!)
        shadowOf(Looper.getMainLooper()).idle()

        // Port 2 (byte 6) set to free switching (byte 7).
        val frame = byteArrayOf(0xAA.toByte(), 0x08, 0x03, 0, 0, 0x02, 1, 0, 0)
        var cs = 0
        for (i in 0 until 8) cs = cs xor frame[i].toInt()
        // The check is AA^08^03^02^01 = A2.
        frame[8] = cs.toByte()
        assertArrayEquals(frame, device.lastWrittenFrame)
        // After the acknowledgement, the row shows the label of the mode that was sent.
        assertEquals(typeC.getString(R.string.pb_type_c_auto_switch), typeC.binding.textEight.text.toString())
    }

    /**
     * A depth-first search that returns the first PopupSingleSelectV2 in the view tree, or null if
     * none is attached.
     */
    private fun find(v: View): PopupSingleSelectV2? = when (v) {
        is PopupSingleSelectV2 -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
}
