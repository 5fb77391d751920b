package app.delay

import android.app.Application
import android.content.Intent
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.context.AppContextHolder
import app.model.DeviceDetails
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * J38/J39 on HD71: the settings screen (opened with the "deviceDetails" extra, as the control screen
 * opens it) on a connected device stand-in. Picking "30h" in the dust-clean picker writes the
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
    }

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    @Test
    fun pickingAnIntervalWritesItInMinutesAndShowsIt() {
        val details = DeviceDetails()
        details.setDeviceMac(MAC)
        details.setDeviceName("HD71")
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), Hd71DeviceSettingActivity::class.java.name)
            .putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Hd71DeviceSettingActivity::class.java, intent).setup().get()
        idle()
        DustCleanTimeSelectListener(activity).onOptionSelected("30h")
        idle()
        val frame = device.lastWrittenFrame
        assertEquals(0x08, frame[2].toInt() and 0xFF)
        assertEquals(0x07, frame[6].toInt() and 0xFF)
        assertEquals(0x08, frame[7].toInt() and 0xFF)
        assertEquals("30h", activity.binding.textFirst.text.toString())
    }
}
