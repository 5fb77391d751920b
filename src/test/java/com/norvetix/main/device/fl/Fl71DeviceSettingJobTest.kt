/*
 * Checks the FL71 settings screen against a simulated lamp and a test backend. Each test calls
 * open, which signs in, registers the lamp, connects the simulator, builds the control screen and
 * then builds the settings activity from the intent that the settings icon starts. The test then
 * taps one row and checks the backend, the next started activity or the shown version. tearDown
 * clears the helper, the manager and the simulator, which are reached through getInstance and a
 * static reset rather than through the activities.
 */
package com.norvetix.main.device.fl

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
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
import com.norvetix.main.device.answerInfoAndVersion
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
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
import org.robolectric.annotation.GraphicsMode

/**
 * FL71: the lamp's settings screen, opened by the control screen's settings icon: delete removes the lamp at the
 * backend, the usage guide row opens the backend's usage page, the lamp's version is asked and shown, and a newer
 * firmware hands off to the update screen. Rows are tapped by their layout id once they are on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Fl71DeviceSettingJobTest {

    /**
     * The same mac is registered at the backend, given to the simulated lamp and expected as the
     * update screen's mac extra.
     */
    private val mac = "AA:BB:CC:DD:EE:72"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().cancelTasksFor(null)
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /**
     * Robolectric's main looper is paused, so posted UI work runs only when it is idled here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in, registers the lamp, opens its control screen connected and taps the settings icon. */
    private fun open(phone: String): Pair<Fl71DeviceSettingActivity, SimDevice> {
        AccountTestSupport.setUp()
        // Sign-in comes first so the add request is made for that account, and the !! ends the
        // test at once if the request yields null.
        val registered = runBlocking {
            val repository = BaseRepository()
            AccountTestSupport.signInByApi(phone)
            repository.requestResponse {
                ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "Desk lamp", "FL71",
                    null, null, null, null, null, "FL71-0001", mac, null, "V1.0.0", null, null, 0))
            }!!
        }
        val device = BleDeviceSimulator.addDevice("LFFL01-P-0001", mac)
        answerInfoAndVersion(device, IntArray(49).also { it[0] = 0xAA; it[1] = 0xC1; it[2] = 0x03; it[27] = 1 })
        connectByScan(mac)
        val home = Intent(RuntimeEnvironment.getApplication(), Fl71ControlActivity::class.java)
            .putExtra("deviceDetails", registered as DeviceDetails)
        val control = Robolectric.buildActivity(Fl71ControlActivity::class.java, home).setup().get()
        Shots.tap(control.binding.titleBar.rightImView)
        // The settings activity is built from the intent the control screen really started, so it
        // gets the extras the app passes.
        val intent = shadowOf(control).nextStartedActivity
        assertEquals(Fl71DeviceSettingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(Fl71DeviceSettingActivity::class.java, intent).setup().get() to device
    }

    @Test
    fun confirmingDeleteRemovesTheLampAtTheBackend() {
        val (screen, _) = open("13800000074")
        Shots.tap(screen.findViewById<View>(R.id.layout_delete)!!)
        // Tapping delete only raises a confirm dialog, and idling lets it show so that
        // tapOnLatestDialog can find its confirm button.
        idle()
        Shots.tapOnLatestDialog(R.id.tv_confirm)
        // Removal reaches the backend asynchronously, so the test polls devicesOf for this phone
        // and then asserts the result once more.
        AccountTestSupport.waitUntil { backend.devicesOf("13800000074").isEmpty() }
        assertTrue(backend.devicesOf("13800000074").isEmpty())
    }

    @Test
    fun usageGuideRowOpensTheBackendsUsagePage() {
        val (screen, _) = open("13800000080")
        val app = RuntimeEnvironment.getApplication()
        // The expected url comes from modeEvent, so the test waits until the screen has loaded it.
        AccountTestSupport.waitUntil { screen.viewModel.modeEvent.value != null }
        // This drops the intents started during setup, so the next started activity is the one the
        // row starts.
        shadowOf(app).clearNextStartedActivities()

        Shots.tap(screen.findViewById<View>(R.id.layout_help_video)!!)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(UserGuideActivity::class.java.name, started.component!!.className)
        // The row passes modeEvent's usageUrl unchanged as the url extra.
        assertEquals(screen.viewModel.modeEvent.value!!.usageUrl, started.getStringExtra("url"))
        assertTrue(started.getStringExtra("url")!!.endsWith("FL71"))
        val guide = Robolectric.buildActivity(UserGuideActivity::class.java, started).setup().get()
        assertEquals(started.getStringExtra("url"), shadowOf(guide.mBinding.webView).lastLoadedUrl)
    }

    @Test
    fun theLampsVersionIsShownAndANewerFirmwareHandsOffToTheUpdateScreen() {
        // This is set before open so the backend already offers V1.0.2 for FL71, which is newer
        // than the registered V1.0.0.
        backend.setLatestFirmware("FL71", 0, "V1.0.2")
        val (screen, _) = open("13800000081")
        val app = RuntimeEnvironment.getApplication()
        // On opening, the screen asks the lamp's info and then its version (0x104), which it shows.
        AccountTestSupport.waitUntil { screen.viewModel.statusEvent.value != null }
        assertEquals("V1.0.0", screen.binding.versionValue.text.toString())
        shadowOf(app).clearNextStartedActivities()

        // With V1.0.2 offered, the update row starts DfuOtaActivity with the lamp's mac and the
        // version it shows.
        Shots.tap(screen.findViewById<View>(R.id.layout_ble_update)!!)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(DfuOtaActivity::class.java.name, started.component!!.className)
        assertEquals(mac, started.getStringExtra("mac"))
        assertEquals("V1.0.0", started.getStringExtra("deviceVersion"))
    }
}
