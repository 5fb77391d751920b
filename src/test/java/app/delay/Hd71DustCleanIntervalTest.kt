package app.delay

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.context.AppContextHolder
import app.model.DeviceDetails
import com.blankj.utilcode.util.Utils
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.main.device.answerQueries
import com.norvetix.main.device.pickOption
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity
import com.norvetix.main.device.hd.tapRow
import com.norvetix.framework.popup.PopupOptionWheelSelect
import com.zalberex.norvetix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.zalberex.norvetix.Shots

/**
 * HD71: the settings screen (opened by the control screen's settings icon) on a connected
 * device stand-in. Picking "30h" in the picker the dust-clean time row opens writes the
 * interval in minutes (1800 = 0x0708, command 0x08) and, once the write succeeds, shows "30h" in
 * the row the picker preselects from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Hd71DustCleanIntervalTest {

    companion object {
        const val MAC = "AA:BB:CC:DD:71:02"
    }

    private lateinit var device: SimDevice

    private fun idle() = ShadowLooper.idleMainLooper()

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // As the app starts: the picker opens on the screen on top, which these utilities track.
        Utils.init(RuntimeEnvironment.getApplication())
        device = BleDeviceSimulator.addDevice("LFHD01-SA-0001", MAC)
        val helper = BleHelper.SingletonHolder.INSTANCE
        val found = ArrayList<BleDevice?>()
        helper.scanAndConnect(MAC, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { found.add(device) }
            override fun onScanStart() {}
        })
        idle()
        helper.connectDevice(found.single(), null)
        idle()
        answerQueries(device)
    }

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun pickingAnIntervalWritesItInMinutesAndShowsIt() {
        // As the backend's device list gives it (the settings screen reads the product code).
        val details = com.google.gson.Gson().fromJson(
            "{\"deviceMac\":\"$MAC\",\"deviceName\":\"HD71\",\"productCode\":\"HD71\"}", DeviceDetails::class.java)
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), Hd71ControlsActivity::class.java.name)
            .putExtra("deviceDetails", details)
        val controls = Robolectric.buildActivity(Hd71ControlsActivity::class.java, intent).setup().get()
        Shots.tap(controls.binding!!.titleBar.rightImView)
        val activity = Robolectric.buildActivity(Hd71DeviceSettingActivity::class.java,
            shadowOf(controls).nextStartedActivity).setup().get()
        // The stand-in answers the screens' info queries with empty replies.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The device acknowledges a write: response bits 11, same command, result byte 0.
        device.setResponder { f ->
            val r = byteArrayOf(f[0], (f[1].toInt() or 0xC0).toByte(), f[2], 0, 0, 1, 0, 0)
            r[7] = r.fold(0) { x, b -> x xor b.toInt() }.toByte()
            listOf(r)
        }
        // The dust-clean time row opens the hours wheel; "30h" is picked.
        activity.tapRow(R.id.layout_dust_clean_time)
        pickOption(find(activity.window.decorView, PopupOptionWheelSelect::class.java)!!, "30h")
        idle()
        val frame = device.lastWrittenFrame
        assertEquals(0x08, frame[2].toInt() and 0xFF)
        assertEquals(0x07, frame[6].toInt() and 0xFF)
        assertEquals(0x08, frame[7].toInt() and 0xFF)
        assertEquals("30h", activity.binding.textFirst.text.toString())
    }
}
