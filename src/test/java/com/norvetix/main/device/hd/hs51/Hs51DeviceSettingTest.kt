package com.norvetix.main.device.hd.hs51

import android.app.Application
import android.content.Intent
import android.view.View
import app.ble2.BleHelper
import app.device.callbacks4.DeviceEditActivity
import app.model.DeviceDetails
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.main.device.InstructionsActivity
import com.norvetix.main.device.answerQueries
import com.norvetix.main.device.connectByScan
import com.norvetix.main.device.hd.answerStatusAndVersion
import com.norvetix.main.device.hd.tapRow
import com.norvetix.main.device.hd.versionShown
import com.norvetix.main.ota.dfu.DfuOtaActivity
import app.model.BleUpdateInfo
import com.zalberex.norvetix.Shots
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.zalberex.norvetix.R
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * HS51: the settings screen opened by the control screen's settings icon (the registered
 * device under "deviceDetails") on a connected device stand-in, signed in to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Hs51DeviceSettingTest {

    /**
     * The same address is used for the backend registration and for the simulated styler, so the
     * registered details and the live connection refer to one device.
     */
    private val mac = "AA:BB:CC:DD:51:52"
    /**
     * Set only inside open, so any test that reads lastWrittenFrame must call open first.
     */
    private lateinit var device: SimDevice

    private fun idle() = ShadowLooper.idleMainLooper()

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /**
     * Signs in, registers the styler, connects it (answering as [replies] says), opens its control screen
     * and taps the settings icon.
     */
    private fun open(phone: String, replies: (SimDevice) -> Unit = ::answerQueries): Hs51DeviceSettingActivity {
        AccountTestSupport.setUp()
        // The registration response becomes the DeviceDetails handed to the control screen; the !!
        // makes the test fail at once if the request yields null.
        val registered = runBlocking {
            val repository = BaseRepository()
            AccountTestSupport.signInByApi(phone)
            repository.requestResponse {
                ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "Styler", "HS51",
                    null, null, null, null, null, "LFHS01-P-0001", mac, null, "V1.0.0", null, null, 0))
            }!!
        }
        // The replies are installed before connectByScan, so the queries sent right after
        // connecting already get answers.
        device = BleDeviceSimulator.addDevice("LFHS01-P-0001", mac)
        replies(device)
        connectByScan(mac)
        // The cast fails the test if the registration response is not a DeviceDetails.
        val intent = Intent(RuntimeEnvironment.getApplication(), Hs51ControlsActivity::class.java)
            .putExtra("deviceDetails", registered as DeviceDetails)
        val controls = Robolectric.buildActivity(Hs51ControlsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        Shots.tap(controls.binding.titleBar.rightImView)
        // The settings screen is built from the exact intent the control screen started, so it
        // receives whatever extras that screen put in.
        val started = shadowOf(controls).nextStartedActivity
        assertEquals(Hs51DeviceSettingActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(Hs51DeviceSettingActivity::class.java, started).setup().get()
    }

    @Test
    fun confirmingDeleteRemovesTheStylerAtTheBackend() {
        val screen = open("13800000151")
        screen.tapRow(R.id.layout_delete)
        // Runs the main looper so the confirmation dialog is showing before its confirm button is
        // tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Shots.tapOnLatestDialog(R.id.tv_confirm)
        // Deletion reaches the backend asynchronously; the test passes only once this phone's
        // device list is empty.
        AccountTestSupport.waitUntil { backend.devicesOf("13800000151").isEmpty() }
    }

    @Test
    fun tickingTheFirstRowWritesItsSwitchFrame() {
        val screen = open("13800000152")
        // Advances the clock 4.2 s so the response windows of the opening queries run out, leaving
        // the checkbox's frame as the last one written.
        ShadowLooper.idleMainLooper(4200, java.util.concurrent.TimeUnit.MILLISECONDS)
        Shots.scrollAndTap(screen.findViewById(R.id.cb_timing)!!)
        idle()
        // Group 0x06, command 0x05, one payload byte: on; XOR checksum last.
        assertArrayEquals(byteArrayOf(0xAA.toByte(), 0x06, 0x05, 0, 0, 0x01, 0x01, 0xA9.toByte()), device.lastWrittenFrame)
    }

    @Test
    fun manualRowOpensTheInstructionsAtTheBackendsManualUrl() {
        val screen = open("13800000153")
        // The row is tapped only after the view model holds the manual, so the started intent can
        // carry its URL.
        AccountTestSupport.waitUntil { screen.viewModel.userManual.value != null }
        screen.tapRow(R.id.layout_device_instructions)
        val started = AccountTestSupport.nextStarted(RuntimeEnvironment.getApplication())!!
        assertEquals(InstructionsActivity::class.java.name, started.component!!.className)
        assertEquals(backend.baseUrl() + "h5", started.getStringExtra("base_url"))
    }

    @Test
    fun renamingOnTheEditScreenReachesTheBackend() {
        val screen = open("13800000154")
        screen.tapRow(R.id.layout_device_edit)
        val started = AccountTestSupport.nextStarted(RuntimeEnvironment.getApplication())!!
        val edit = Robolectric.buildActivity(DeviceEditActivity::class.java, started).setup().get()
        // Waiting for the registered name "Styler" to appear means the edit screen has finished
        // loading before the new name is typed.
        AccountTestSupport.waitUntil { edit.binding.input.text.toString() == "Styler" }
        edit.binding.input.setText("Bathroom")
        Shots.tap(edit.binding.secondText)
        // The screen finishing marks the save as done, so the backend record can be checked
        // afterwards.
        AccountTestSupport.waitUntil { edit.isFinishing }
        assertEquals("Bathroom", backend.devicesOf("13800000154").single().get("deviceName").asString)
    }

    @Test
    fun firmwareRowOffersTheNewerFirmwareForTheReportedVersion() {
        // The default query answers are replaced by status and version replies that report V1.0.0,
        // the same version used at registration.
        val screen = open("13800000155") { answerStatusAndVersion(it, "V1.0.0") }
        // The styler's status report (0x103) makes the screen ask its version (0x104), which it shows.
        AccountTestSupport.waitUntil { versionShown(screen) == "V1.0.0" }
        // The row is tapped only after the update info has arrived from the backend.
        AccountTestSupport.waitUntil { screen.viewModel.bleUpdateInfo.value != null }
        screen.tapRow(R.id.layout_update)
        val started = AccountTestSupport.nextStarted(RuntimeEnvironment.getApplication())!!
        assertEquals(DfuOtaActivity::class.java.name, started.component!!.className)
        val info = started.getSerializableExtra("bleUpdateInfo") as BleUpdateInfo
        assertTrue(info.isUpgraded)
        assertEquals("1.0.2", info.firmware.version)
    }
}
