package com.norvetix.main.device.tb.tc51

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import app.ble2.BleHelper
import app.binding2.TcControlBinding
import app.model.DeviceDetails
import app.viewmodel2.AddDevicesCoroutine
import app.viewmodel2.FormViewModel
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The TC51 control screen, opened for a registered brush the way the home card opens it
 * (extra "deviceDetails"), on the BLE device stand-in: the age-mode command it writes, what it
 * shows from the brush's charging report, and its brush-head reminder switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Tc51ControlJobTest {
    private val mac = "AA:BB:CC:DD:51:28"
    private lateinit var brush: SimDevice

    @Before
    fun setUp() {
        AccountTestSupport.setUp()
        brush = BleDeviceSimulator.addDevice("LFTB01-C-0028", mac)
    }

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun login(phone: String) = runBlocking {
        AccountTestSupport.signInByApi(phone)
    }

    private fun registerTc51(): DeviceDetails {
        val form = FormViewModel()
        form.emailValue.set("TC51")
        form.address.set(mac)
        form.version.set("V1.0.0")
        form.launchUI({ _, _ -> }) { AddDevicesCoroutine(form, "Brush", null).run() }
        AccountTestSupport.waitUntil { form.loadingState.value != null }
        return form.loadingState.value!!
    }

    /** Opens the screen; with the brush offline it scans for the brush mac and connects (waitForConnection). */
    private fun openScreen(): Tc51ControlActivity {
        login("13800005128")
        val intent = Intent().putExtra("deviceDetails", registerTc51())
        val activity = Robolectric.buildActivity(Tc51ControlActivity::class.java, intent).setup().get()
        repeat(5) { ShadowLooper.idleMainLooper() }
        return activity
    }

    private fun frame(command: Int, vararg payload: Int): ByteArray {
        val bytes = byteArrayOf(0xAA.toByte(), (command shr 8).toByte(), command.toByte(), 0, 0, payload.size.toByte()) +
            payload.map { it.toByte() }.toByteArray()
        var xor = 0
        bytes.forEach { xor = xor xor it.toInt() }
        return bytes + xor.toByte()
    }

    @Test
    fun ageModeChoiceIsWrittenToTheBrush() {
        val activity = openScreen()
        // The age-mode switch that opens the age picker is on screen.
        val switch = (activity.binding as TcControlBinding).toothbrush.switchAgeLimit
        Shots.scrollTo(switch)
        assertTrue(Shots.onScreen(switch))
        // The age picker (AgeSelectListener) ends in sendWorkMode with the chosen age.
        Tc51ControlActivity.sendWorkMode(6, activity)
        ShadowLooper.idleMainLooper()
        // Command 0x223 (age-group parameter) with the age.
        assertArrayEquals(frame(0x223, 6), brush.lastWrittenFrame)
    }

    @Test
    fun chargingReportShowsChargingAndBlocksWork() {
        val activity = openScreen()
        val binding = activity.binding as TcControlBinding
        // 0x107: the brush's charging state, 1 = charging.
        brush.sendNotification(byteArrayOf(0xAA.toByte(), 0xC1.toByte(), 0x07, 0, 0, 1, 1, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.toothbrush.layoutCharging.visibility)
        assertTrue(activity.isPowerBankOn)
        // 2 = full: the charging mark goes and the battery shows 100.
        brush.sendNotification(byteArrayOf(0xAA.toByte(), 0xC1.toByte(), 0x07, 0, 0, 1, 2, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, binding.toothbrush.layoutCharging.visibility)
        assertEquals("100", binding.toothbrush.tvBattery.text.toString())
    }

    /** The brush-head reminder switch (switch_brush_head), scrolled to on the connected screen. */
    private fun brushHeadSwitch(activity: Tc51ControlActivity): Switch {
        AccountTestSupport.waitUntil { BleHelper.isMacConnected(mac) }
        val switch = activity.findViewById<Switch>(R.id.switch_brush_head)!!
        Shots.scrollTo(switch)
        assertTrue(Shots.onScreen(switch))
        return switch
    }

    /** On: 0x21C with 1 and the brush-head guide (closed by its I know); off: 0x21C with 0. */
    @Test
    fun brushHeadSwitchWritesItsFrameAndShowsTheGuide() {
        val activity = openScreen()
        val switch = brushHeadSwitch(activity)
        // The brush answers each 0x21C, so the send queue goes on to the next one.
        brush.setResponder { f -> if (f.size > 2 && f[2] == 0x1C.toByte()) listOf(frame(0xC21C)) else emptyList() }
        assertFalse(switch.isChecked)
        Shots.tap(switch)
        AccountTestSupport.waitUntil { brush.lastWrittenFrame.contentEquals(frame(0x21C, 1)) }
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide.isShowing)
        assertEquals(activity.getString(R.string.tb_brush_head_reminder),
            guide.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        Shots.tap(guide.findViewById<View>(R.id.tv_confirm)!!)
        assertFalse(guide.isShowing)
        Shots.tap(switch)
        AccountTestSupport.waitUntil { brush.lastWrittenFrame.contentEquals(frame(0x21C, 0)) }
    }

    /** With the link dropped, a tap flips the switch back, shows the disconnect tip and writes nothing. */
    @Test
    fun brushHeadSwitchWhileDisconnectedFlipsBackAndTells() {
        val activity = openScreen()
        val switch = brushHeadSwitch(activity)
        brush.setAdvertising(false)
        brush.dropLink()
        AccountTestSupport.waitUntil { !BleHelper.isMacConnected(mac) }
        brush.clearWritten()
        Shots.tap(switch)
        ShadowLooper.idleMainLooper()
        assertFalse(switch.isChecked)
        assertEquals(activity.getString(R.string.ble_disconnect), ShadowToast.getTextOfLatestToast())
        assertTrue(brush.writtenFrames.isEmpty())
    }
}
