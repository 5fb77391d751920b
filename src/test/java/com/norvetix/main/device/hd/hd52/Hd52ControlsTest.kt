package com.norvetix.main.device.hd.hd52

import com.zalberex.norvetix.Shots
import com.norvetix.main.device.hd.tapRow
import com.zalberex.norvetix.R
import android.app.Application
import android.content.Intent
import android.view.MotionEvent
import android.widget.TextView
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.context.AppContextHolder
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * HD52: the control screen opened the way the home card opens it (class plus the
 * "deviceDetails" extra) on a connected device stand-in; the frames its controls write.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Hd52ControlsTest {

    companion object {
        const val MAC = "AA:BB:CC:DD:52:01"
    }

    private lateinit var device: SimDevice

    private fun idle() = ShadowLooper.idleMainLooper()

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // As the app starts: the screen takes the dryer's reports only while it is on top, which these utilities track.
        Utils.init(RuntimeEnvironment.getApplication())
        device = BleDeviceSimulator.addDevice("LFHD05-SW-0001", MAC)
        val helper = BleHelper.SingletonHolder.INSTANCE
        val found = ArrayList<BleDevice?>()
        helper.scanAndConnect(MAC, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { found.add(device) }
            override fun onScanStart() {}
        })
        idle()
        helper.connectDevice(found.single(), null)
        idle()
    }

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun openScreen(): Hd52ControlsActivity {
        val details = DeviceDetails()
        details.setDeviceMac(MAC)
        details.setDeviceName("HD52")
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), Hd52ControlsActivity::class.java.name)
            .putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Hd52ControlsActivity::class.java, intent).setup().get()
        // The stand-in does not answer the screen's two info queries (0x0103, 0x0104): their 2 s
        // response windows free the send queue.
        ShadowLooper.idleMainLooper(4200, java.util.concurrent.TimeUnit.MILLISECONDS)
        return activity
    }

    /** The dryer reports its status (0x103, 28 payload bytes, powered on); [fields] sets the bytes that differ. */
    private fun reportStatus(vararg fields: Pair<Int, Int>) {
        val status = ByteArray(34)
        status[0] = 0xAA.toByte(); status[1] = 0xC1.toByte(); status[2] = 0x03; status[5] = 28
        status[7] = 1
        for ((at, value) in fields) status[at] = value.toByte()
        device.sendNotification(status + status.fold(0) { a, b -> a xor b.toInt() }.toByte())
        idle()
    }

    @Test
    fun modeTapWritesTheWorkModeFrame() {
        val activity = openScreen()
        // The child-mode row sends work mode 1.
        activity.tapRow(R.id.layout_child)
        idle()
        // Group 0x01, command 0x09, one payload byte: work mode 1; XOR checksum last.
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x01, 0x09, 0, 0, 0x01, 0x01, 0xA2.toByte()),
            device.lastWrittenFrame
        )
    }

    @Test
    fun hotTemperatureTabWritesTheTemperatureFrameWithWarmLevelUnchanged() {
        val activity = openScreen()
        Shots.scrollAndTap(activity.binding.tabHdTemp.getChildAt(2))
        idle()
        // Command 0x02: temperature mode 2 (hot), warm level 0xFF = unchanged.
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x06, 0x02, 0, 0, 0x02, 0x02, 0xFF.toByte(), 0x51),
            device.lastWrittenFrame
        )
    }

    @Test
    fun temperatureTapInTheGapBesideTheFirstSegmentSelectsIt() {
        val activity = openScreen()
        val selector = Shots.scrollTo(activity.binding.segmentSelectorTemp) as com.norvetix.framework.weights.SegmentSelectorView
        assertTrue(Shots.onScreen(selector))
        // Three segments (38, 48, 58 °C) with 24 dp gaps; the tap lands in the first gap, 4 dp right of 38 °C.
        val segment = (selector.width - selector.paddingLeft - selector.paddingRight - 2 * selector.itemSpacing) / 3
        val x = selector.paddingLeft + segment + selector.dpToPx(4f)
        val y = selector.height / 2f
        selector.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        selector.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        assertEquals(0, selector.selectedIndex)
        // Command 0x02: temperature mode 0xFF = unchanged, warm level 0 (38 °C).
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x06, 0x02, 0, 0, 0x02, 0xFF.toByte(), 0x00, 0x53),
            device.lastWrittenFrame
        )
    }

    @Test
    fun cycleSheetShownFromTheDryerStatusSendsTheTappedHotWindLevel() {
        val activity = openScreen()
        // The dryer reports (0x103) that it works in the cycle mode (work mode 2): hot wind level 4 for 5 s, cold
        // wind level 1 for 3 s. The screen shows its work-mode sheet.
        reportStatus(9 to 2, 16 to 4, 17 to 5, 18 to 1, 19 to 3)
        // The second hot wind tab is level 3.
        val hotLevel3 = Shots.scrollTo(activity.modeDialog!!.binding!!.tabCycleHotWind.getChildAt(1))
        // The sheet draws its own surface under its tabs.
        assertTrue(Shots.onSurface(hotLevel3))
        Shots.tap(hotLevel3)
        idle()
        // Group 0x06, command 0x03, five payload bytes: cycle mode 2, hot level 3 for 5 s, cold level 1 for 3 s.
        assertArrayEquals(
            byteArrayOf(0xAA.toByte(), 0x06, 0x03, 0, 0, 0x05, 0x02, 0x03, 0x05, 0x01, 0x03, 0xAC.toByte()),
            device.lastWrittenFrame
        )
    }

    /** The dryer's standby report shows the standby tip (the toast dialog) on its own surface. */
    @Test
    fun standbyReportShowsTheStandbyTip() {
        val activity = openScreen()
        // The dryer reports (0x103) standby (work mode 4) with its gyroscope on.
        reportStatus(9 to 4, 25 to 1)
        val tip = activity.driverUpgradeDialog!!.findViewById<TextView>(R.id.tv_title)!!
        assertEquals(activity.getString(R.string.hd_standby_mode), tip.text.toString())
        assertTrue(Shots.onSurface(tip))
    }
}
