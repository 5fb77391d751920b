package com.norvetix.main.device.tb.tc51

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import app.ble2.BleHelper
import app.binding2.TcControlBinding
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.viewmodel2.AddDevicesCoroutine
import app.viewmodel2.FormViewModel
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The TC51 control screen's sub-screens, on the BLE device stand-in (the brush is connected by the control
 * screen opened as the home card opens it): the mode parameters, the modes, over-pressure, useful options and
 * habit reminder frames they write, the help pages the control screen opens, and the brush's settings its
 * settings icon opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Tc51ControlScreensTest {
    private val mac = "AA:BB:CC:DD:52:28"
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var brush: SimDevice
    private lateinit var control: Tc51ControlActivity

    @Before
    fun setUp() {
        AccountTestSupport.setUp()
        brush = BleDeviceSimulator.addDevice("LFTB01-C-0228", mac)
        // Each query gets an empty reply, but the bind query (0x218): an empty reply has no bind data to read.
        brush.setResponder { f ->
            if (f.size < 3 || (f[1].toInt() and 0xC0) != 0x40 || f[2] == 0x18.toByte()) emptyList() else {
                val reply = byteArrayOf(f[0], (f[1].toInt() or 0xC0).toByte(), f[2], 0, 0, 0)
                listOf(reply + reply.fold(0) { a, b -> a xor b.toInt() }.toByte())
            }
        }
        runBlocking {
            AccountTestSupport.signInByApi("13800005228")
        }
        val form = FormViewModel()
        form.emailValue.set("TC51")
        form.address.set(mac)
        form.version.set("V1.0.0")
        form.genderCode.set("J") // the body colour with the frequency rows and the mode help
        form.launchUI({ _, _ -> }) { AddDevicesCoroutine(form, "Brush", null).run() }
        AccountTestSupport.waitUntil { form.loadingState.value != null }
        // The brush is linked, as the home card opens it: the screen shows its battery panel.
        connectByScan(mac)
        val intent = Intent().putExtra("deviceDetails", form.loadingState.value!!)
        control = Robolectric.buildActivity(Tc51ControlActivity::class.java, intent).setup().get()
        idleUntil { BleHelper.isMacConnected(mac) }
    }

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private val toothbrush get() = (control.binding as TcControlBinding).toothbrush
    private val details get() = control.viewModel.currentDevice.value!!

    private fun frame(command: Int, vararg payload: Int): ByteArray {
        val bytes = byteArrayOf(0xAA.toByte(), (command shr 8).toByte(), command.toByte(), 0, 0, payload.size.toByte()) +
            payload.map { it.toByte() }.toByteArray()
        var xor = 0
        bytes.forEach { xor = xor xor it.toInt() }
        return bytes + xor.toByte()
    }

    private fun idleUntil(condition: () -> Boolean) = AccountTestSupport.waitUntil {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        condition()
    }

    /** Waits until the brush has been written [frame] (the send queue runs on its own thread). */
    private fun assertWritten(frame: ByteArray) = idleUntil { brush.writtenFrames.any { it.contentEquals(frame) } }

    private fun notify(frame: ByteArray) {
        brush.sendNotification(frame)
        ShadowLooper.idleMainLooper()
    }

    /** Builds the screen the last tap started (or [intent]) and idles. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val started = intent ?: AccountTestSupport.nextStarted(app)!!
        assertEquals(type.name, started.component!!.className)
        val activity = Robolectric.buildActivity(type, started).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun modeParamsTabAndDragWriteTheModeFrames() {
        Shots.scrollAndTap(toothbrush.layoutModeSetting)
        val params = open(Tc51ModeParamsActivity::class.java)
        // The brush's age-mode data (0x223: age, mode, then three values of each mode) lets the screen send.
        notify(frame(0xC223, 0, 0, 5, 5, 5, 5, 5, 5, 5, 5, 5))
        // Tap the second tab: mode switch 0x109 with mode 1.
        Shots.tap(params.binding.tabMode.getChildAt(1))
        ShadowLooper.idleMainLooper()
        assertWritten(frame(0x109, 1))
        // End a drag: 0x109 with the mode and the three bars (third, first, second).
        listOf(params.binding.seekBarFirst, params.binding.seekBarSecond, params.binding.seekBarThird).forEach { assertTrue(Shots.onScreen(it)) }
        params.binding.seekBarThird.setProgress(3)
        params.binding.seekBarFirst.setProgress(7)
        params.binding.seekBarSecond.setProgress(4)
        params.binding.seekBarFirst.onSeekChangeListener.onStopTrackingTouch(params.binding.seekBarFirst)
        ShadowLooper.idleMainLooper()
        assertWritten(frame(0x109, 1, 3, 7, 4))
    }

    @Test
    fun modesScreenShowsTheModeTheBrushReports() {
        brush.setResponder { emptyList() } // the screen's 0x109 query wants a full reply; an empty one cannot be read
        val modes = open(Tc51ModeActivity::class.java,
            Intent(app, Tc51ModeActivity::class.java).putExtra("deviceDetails", details))
        // The brush reports mode 2 (0x109 report).
        notify(frame(0x8109, 2))
        assertTrue(modes.binding.layoutModeThree.isSelected)
        assertFalse(modes.binding.layoutModeOne.isSelected)
    }

    @Test
    fun overPressureSwitchWritesItsFrameWithTheReportedLevel() {
        Shots.scrollAndTap(toothbrush.layoutBrushHeadReset)
        val screen = open(Tc51OverPressureActivity::class.java)
        // The brush's info report (0x103): over-pressure reminder off, level 300 (0x012C).
        val info = IntArray(43).also { it[27] = 0x01; it[28] = 0x2C; it[29] = 0xFF }
        notify(frame(0xC103, *info))
        assertFalse(screen.binding.cbSecond.isChecked)
        Shots.tap(screen.binding.cbSecond)
        ShadowLooper.idleMainLooper()
        // 0x20B: on, the level as a word, 1.
        assertWritten(frame(0x20B, 1, 0x01, 0x2C, 1))
    }

    @Test
    fun usefulOptionWritesItsSwitch() {
        val screen = open(Tc51UsefulOptionActivity::class.java,
            Intent(app, Tc51UsefulOptionActivity::class.java).putExtra("deviceDetails", details))
        Shots.tap(screen.binding.option1)
        ShadowLooper.idleMainLooper()
        assertWritten(frame(0x211, 1))
    }

    @Test
    fun chargeModeBarWritesItsPosition() {
        // The brush's info report (0x103) with its low-frequency flag off; then the bar is moved on and released.
        notify(frame(0xC103, *IntArray(43)))
        val bar = Shots.scrollTo(toothbrush.seekChargeMode) as IndicatorSeekBar
        assertTrue(Shots.onScreen(bar))
        bar.setProgress(1f)
        bar.onSeekChangeListener.onStopTrackingTouch(bar)
        ShadowLooper.idleMainLooper()
        // 0x203: the bar's position, on.
        assertWritten(frame(0x203, 1))
    }

    @Test
    fun habitReminderWritesItsSwitch() {
        Shots.scrollAndTap(toothbrush.switchHabitReminder)
        ShadowLooper.idleMainLooper()
        assertWritten(frame(0x211, 1))
    }

    /** The brush tab is selected first: the title bar's settings icon opens the brush's settings. */
    private fun openSettings(): Tc51DeviceSettingActivity {
        Shots.tap((control.binding as TcControlBinding).titleBar.rightImView)
        val settings = open(Tc51DeviceSettingActivity::class.java)
        // The brush reports 80 % battery (0x103) and firmware 1.1.0 (0x104: length at 5, text from 6).
        notify(frame(0xC103, *IntArray(43).also { it[2] = 80 }))
        val version = byteArrayOf(0xAA.toByte(), 0xC1.toByte(), 0x04, 0, 0, 5) + "1.1.0".toByteArray() + ByteArray(17)
        notify(version + version.fold(0) { a, b -> a xor b.toInt() }.toByte())
        idleUntil { settings.viewModel.statusLive.value != null }
        return settings
    }

    @Test
    fun settingsIconOpensTheBrushSettingsWhoseFirmwareRowOffersTheBrushFirmware() {
        val settings = openSettings()
        // The firmware row hands the brush's newer firmware at the backend (1.1.8) to the update screen.
        Shots.tap(settings.binding.sectionOne)
        val info = AccountTestSupport.nextStarted(app)!!.getSerializableExtra("bleUpdateInfo") as BleUpdateInfo
        assertTrue(info.isUpgraded)
        assertEquals("1.1.8", info.firmware.version)
    }

    /** The brush settings' brush-head reminder, turned on, shows its two tips on the dialog's surface; I know closes it. */
    @Test
    fun brushHeadReminderTurnedOnShowsItsTips() {
        val settings = openSettings()
        Shots.scrollAndTap(settings.binding.checkBoxSecondary)
        ShadowLooper.idleMainLooper()
        val tips = ShadowDialog.getLatestDialog()
        assertTrue(Shots.onSurface(tips.findViewById<View>(R.id.tv_content_1)!!))
        Shots.tap(tips.findViewById<View>(R.id.tv_confirm)!!)
        assertFalse(tips.isShowing)
    }

    @Test
    fun helpPagesOpen() {
        Shots.scrollAndTap(toothbrush.imvModeHelp)
        assertEquals("J", open(Tc51ModeHelpActivity::class.java).intent.getStringExtra("colorCode"))
        Shots.scrollAndTap(toothbrush.imvHelp)
        open(Tc51LowFrequencyHelpActivity::class.java)
        Shots.scrollAndTap(toothbrush.layoutModeGuide)
        open(Tc51HabitHelpActivity::class.java)
        Shots.scrollAndTap(toothbrush.layoutBattery)
        open(Tc51UsefulOptionHelpActivity::class.java)
    }
}
