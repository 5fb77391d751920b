package com.norvetix.main.device.fl

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import app.ble2.BleHelper
import app.device.LightConfig
import app.model.DeviceDetails
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.framework.weights.seekbar_v3.SeekParams
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.norvetix.main.device.UserGuideActivity
import com.norvetix.main.ota.dfu.DfuOtaActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J44 (FL71): the lamp's settings screen, opened by the control screen's settings icon: delete removes the lamp at the
 * backend, the usage guide row opens the backend's usage page, and a newer firmware hands off to the update screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Fl71DeviceSettingJobTest {

    private val mac = "AA:BB:CC:DD:EE:72"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().cancelTasksFor(null)
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /** Signs in, registers the lamp, opens its control screen connected and taps the settings icon. */
    private fun open(phone: String): Pair<Fl71DeviceSettingActivity, SimDevice> {
        AccountTestSupport.setUp()
        val registered = runBlocking {
            val repository = BaseRepository()
            AccountTestSupport.signInByApi(phone)
            repository.requestResponse {
                ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "Desk lamp", "FL71",
                    null, null, null, null, null, "FL71-0001", mac, null, "V1.0.0", null, null, 0))
            }!!
        }
        val device = BleDeviceSimulator.addDevice("LFFL01-P-0001", mac)
        answerQueries(device)
        connectByScan(mac)
        val home = Intent(RuntimeEnvironment.getApplication(), Fl71ControlActivity::class.java)
            .putExtra("deviceDetails", registered as DeviceDetails)
        val control = Robolectric.buildActivity(Fl71ControlActivity::class.java, home).setup().get()
        control.binding.titleBar.rightImView.performClick()
        val intent = shadowOf(control).nextStartedActivity
        assertEquals(Fl71DeviceSettingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(Fl71DeviceSettingActivity::class.java, intent).setup().get() to device
    }

    @Test
    fun confirmingDeleteRemovesTheLampAtTheBackend() {
        val (screen, _) = open("13800000074")
        // The delete button's dialog hands its confirm to this listener.
        Fl71DisconnectListener(screen).onConfirm()
        AccountTestSupport.waitUntil { backend.devicesOf("13800000074").isEmpty() }
        assertTrue(backend.devicesOf("13800000074").isEmpty())
    }

    @Test
    fun usageGuideRowOpensTheBackendsUsagePage() {
        val (screen, _) = open("13800000080")
        val app = RuntimeEnvironment.getApplication()
        AccountTestSupport.waitUntil { screen.viewModel.modeEvent.value != null }
        shadowOf(app).clearNextStartedActivities()

        screen.binding.guideLayout.performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(UserGuideActivity::class.java.name, started.component!!.className)
        assertEquals(screen.viewModel.modeEvent.value!!.usageUrl, started.getStringExtra("url"))
        assertTrue(started.getStringExtra("url")!!.endsWith("FL71"))
        val guide = Robolectric.buildActivity(UserGuideActivity::class.java, started).setup().get()
        assertEquals(started.getStringExtra("url"), shadowOf(guide.mBinding.webView).lastLoadedUrl)
    }

    @Test
    fun newerFirmwareHandsOffToTheUpdateScreen() {
        backend.setLatestFirmware("FL71", 0, "V1.0.2")
        val (screen, device) = open("13800000081")
        val app = RuntimeEnvironment.getApplication()
        // The lamp reports its firmware version (function 104).
        val version = "V1.0.0".toByteArray()
        val report = ByteArray(28)
        report[0] = 0xAA.toByte(); report[1] = 0xC1.toByte(); report[2] = 0x04; report[5] = version.size.toByte()
        version.copyInto(report, 6)
        device.sendNotification(report + report.fold(0) { a, b -> a xor b.toInt() }.toByte())
        AccountTestSupport.waitUntil { screen.viewModel.statusEvent.value != null }
        shadowOf(app).clearNextStartedActivities()

        screen.binding.firmwareLayout.performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(DfuOtaActivity::class.java.name, started.component!!.className)
        assertEquals(mac, started.getStringExtra("mac"))
        assertEquals("V1.0.0", started.getStringExtra("deviceVersion"))
    }
}
