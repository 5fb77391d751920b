package com.norvetix.main.device.hd

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import app.ble2.BleHelper
import app.model.DeviceDetails
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.device.InstructionsActivity
import com.norvetix.main.device.answerQueries
import com.norvetix.common.view.TitleBar
import com.norvetix.main.device.connectByScan
import com.clj.fastble.sim.SimDevice
import app.model.BleUpdateInfo
import com.norvetix.main.ota.BleOtaActivity
import com.norvetix.main.ota.dfu.DfuOtaActivity
import com.zalberex.norvetix.Shots
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity
import com.norvetix.main.device.hd.hd51.Hd51InformationAddActivity
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity
import com.norvetix.main.device.hd.hd71.Hd71InformationAddActivity
import cache.DeviceCache
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.zalberex.norvetix.R
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * HD51, HD52 and HD71: each settings screen opened by the title bar's settings icon of its
 * control screen (the registered device under "deviceDetails") on a connected device stand-in, signed
 * in to the backend stand-in. Delete removes the dryer at the backend; the manual row opens the
 * instructions at the manual URL the backend gave; the HD51 and HD71 edit-info rows rename it; the firmware
 * row offers the newer firmware the backend has for the version the dryer reports. Each row is tapped by its
 * layout id once it is on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HdDeviceSettingTest {

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
        DeviceCache.devices.clear()
    }

    private fun <T : Activity> open(screen: Class<T>, phone: String, code: String, bleName: String, mac: String,
                                    replies: (SimDevice) -> Unit = ::answerQueries): T =
        settings(screen, phone, code, bleName, mac, replies).get()

    /**
     * Signs in, registers the dryer (listed on the home screen), connects it (answering as [replies] says),
     * opens its control screen and taps the settings icon.
     */
    private fun <T : Activity> settings(screen: Class<T>, phone: String, code: String, bleName: String, mac: String,
                                        replies: (SimDevice) -> Unit = ::answerQueries): ActivityController<T> {
        AccountTestSupport.setUp()
        val registered = runBlocking {
            val repository = BaseRepository()
            AccountTestSupport.signInByApi(phone)
            // As the name screens register it (the HD51's with its gender tab and hair length).
            repository.requestResponse {
                ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "Dryer", code,
                    null, 2, null, null, null, bleName, mac, null, "V1.0.0", 2, null, 0))
            }!!
        }
        DeviceCache.devices.add(registered) // as the home list holds it
        replies(BleDeviceSimulator.addDevice(bleName, mac))
        connectByScan(mac)
        val control = mapOf("HD51" to Hd51ControlsActivity::class.java, "HD52" to Hd52ControlsActivity::class.java,
            "HD71" to Hd71ControlsActivity::class.java).getValue(code)
        val intent = Intent(RuntimeEnvironment.getApplication(), control).putExtra("deviceDetails", registered as DeviceDetails)
        val controls = Robolectric.buildActivity(control, intent).setup().get()
        ShadowLooper.idleMainLooper()
        Shots.tap(controls.findViewById<TitleBar>(R.id.title_bar)!!.rightImView)
        val started = shadowOf(controls).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        return Robolectric.buildActivity(screen, started).setup()
    }

    /** Taps the delete control, confirms the dialog and waits for the backend to drop the device. */
    private fun deleteAndWait(screen: Activity, phone: String) {
        screen.tapRow(R.id.layout_delete)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // The prompt's buttons stand level and its two-line "Main pop cancel" is shown whole, not cut by its row.
        val prompt = ShadowDialog.getLatestDialog()
        val cancel = prompt.findViewById<TextView>(R.id.tv_cancel)!!
        val top = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        assertEquals(top(prompt.findViewById(R.id.tv_confirm)!!), top(cancel))
        val shown = Rect().also { cancel.getGlobalVisibleRect(it) }
        assertTrue(cancel.layout.lineCount > 1 && shown.height() == cancel.height &&
            cancel.layout.height + cancel.compoundPaddingTop + cancel.compoundPaddingBottom <= cancel.height)
        Shots.tapOnLatestDialog(R.id.tv_confirm)
        AccountTestSupport.waitUntil { backend.devicesOf(phone).isEmpty() }
    }

    /** Waits for the manual look-up, taps the manual row and checks the instructions it opens. */
    private fun assertManualOpens(manualLoaded: () -> Boolean, screen: Activity, code: String) {
        AccountTestSupport.waitUntil(condition = manualLoaded)
        screen.tapRow(R.id.layout_device_instructions)
        val started = AccountTestSupport.nextStarted(RuntimeEnvironment.getApplication())!!
        assertEquals(InstructionsActivity::class.java.name, started.component!!.className)
        assertEquals(code, started.getStringExtra("device_type"))
        assertEquals(backend.baseUrl() + "h5", started.getStringExtra("base_url"))
    }

    @Test
    fun hd51DeleteRemovesTheDryerAtTheBackend() {
        val screen = open(Hd51DeviceSettingActivity::class.java, "13800000251", "HD51", "LFHD04-SW-0001", "AA:BB:CC:DD:51:61")
        deleteAndWait(screen, "13800000251")
    }

    @Test
    fun hd52DeleteRemovesTheDryerAtTheBackend() {
        val screen = open(Hd52DeviceSettingActivity::class.java, "13800000252", "HD52", "LFHD05-SW-0001", "AA:BB:CC:DD:52:61")
        deleteAndWait(screen, "13800000252")
    }

    @Test
    fun hd71DeleteRemovesTheDryerAtTheBackend() {
        val screen = open(Hd71DeviceSettingActivity::class.java, "13800000271", "HD71", "LFHD01-SA-0001", "AA:BB:CC:DD:71:61")
        deleteAndWait(screen, "13800000271")
    }

    @Test
    fun hd51ManualRowOpensTheInstructions() {
        val screen = open(Hd51DeviceSettingActivity::class.java, "13800000253", "HD51", "LFHD04-SW-0001", "AA:BB:CC:DD:51:62")
        assertManualOpens({ screen.viewModel.pageLiveData.value != null }, screen, "HD51")
    }

    /** A factory reset the dryer never answers tips the failure and closes the loading, so the screen can be used again. */
    @Test
    fun hd51ResetTheDryerDoesNotAnswerClosesTheLoading() {
        val screen = open(Hd51DeviceSettingActivity::class.java, "13800000257", "HD51", "LFHD04-SW-0001", "AA:BB:CC:DD:51:64")
        screen.tapRow(R.id.layout_reset)
        ShadowLooper.idleMainLooper()
        Shots.tapOnLatestDialog(R.id.tv_confirm)
        assertTrue(screen.isLoadingShowing)
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS) // the write times out after 2 s
        assertEquals(screen.getString(R.string.fail), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isLoadingShowing)
    }

    @Test
    fun hd51EditInfoRowRenamesTheDryer() {
        val screen = open(Hd51DeviceSettingActivity::class.java, "13800000255", "HD51", "LFHD04-SW-0001", "AA:BB:CC:DD:51:63")
        screen.tapRow(R.id.layout_device_edit)
        val started = AccountTestSupport.nextStarted(RuntimeEnvironment.getApplication())!!
        val edit = Robolectric.buildActivity(Hd51InformationAddActivity::class.java, started).setup().get()
        AccountTestSupport.waitUntil { edit.binding.inputEdit.text.toString() == "Dryer" }
        edit.binding.inputEdit.setText("Bathroom")
        Shots.tap(edit.binding.actionButton)
        AccountTestSupport.waitUntil { edit.isFinishing }
        assertEquals("Bathroom", backend.devicesOf("13800000255").single().get("deviceName").asString)
    }

    /** HD71: the name screen's Save renames the dryer, tips success and closes; the settings show the name. */
    @Test
    fun hd71EditInfoRowRenamesTheDryer() {
        val settings = settings(Hd71DeviceSettingActivity::class.java, "13800000274", "HD71", "LFHD01-SA-0001", "AA:BB:CC:DD:71:64")
        val screen = settings.get()
        screen.tapRow(R.id.layout_device_edit)
        settings.pause().stop()
        val started = AccountTestSupport.nextStarted(RuntimeEnvironment.getApplication())!!
        val edit = Robolectric.buildActivity(Hd71InformationAddActivity::class.java, started).setup().get()
        AccountTestSupport.waitUntil { edit.binding.etInput.text.toString() == "Dryer" }
        edit.binding.etInput.setText("Guestdryer")
        Shots.tap(edit.findViewById<View>(R.id.btn_add_success)!!)
        AccountTestSupport.waitUntil { edit.isFinishing }
        assertEquals(edit.getString(R.string.device_info_edit_success), ShadowToast.getTextOfLatestToast())
        assertEquals("Guestdryer", backend.devicesOf("13800000274").single().get("deviceName").asString)
        settings.restart().resume()
        assertEquals("Guestdryer", screen.binding.textSixth.text.toString())
    }

    @Test
    fun hd52ManualRowOpensTheInstructions() {
        val screen = open(Hd52DeviceSettingActivity::class.java, "13800000254", "HD52", "LFHD05-SW-0001", "AA:BB:CC:DD:52:62")
        assertManualOpens({ screen.viewModel.logEvent.value != null }, screen, "HD52")
    }

    @Test
    fun hd71ManualRowOpensTheInstructions() {
        val screen = open(Hd71DeviceSettingActivity::class.java, "13800000272", "HD71", "LFHD01-SA-0001", "AA:BB:CC:DD:71:62")
        assertManualOpens({ screen.viewModel.profileLiveData.value != null }, screen, "HD71")
    }

    /**
     * Waits for the version the dryer reports to show and the backend's answer ([checked]), taps the
     * firmware row and checks that the update screen ([update]) gets the backend's newer firmware ([latest]).
     */
    private fun assertFirmwareOffered(screen: Activity, checked: () -> Boolean, update: Class<out Activity>, latest: String) {
        AccountTestSupport.waitUntil { versionShown(screen) == "V1.0.0" }
        AccountTestSupport.waitUntil(condition = checked)
        screen.tapRow(R.id.layout_update)
        val started = AccountTestSupport.nextStarted(RuntimeEnvironment.getApplication())!!
        assertEquals(update.name, started.component!!.className)
        val info = started.getSerializableExtra("bleUpdateInfo") as BleUpdateInfo
        assertTrue(info.isUpgraded)
        assertEquals(latest, info.firmware.version)
    }

    @Test
    fun hd52FirmwareRowOffersTheNewerFirmware() {
        val screen = open(Hd52DeviceSettingActivity::class.java, "13800000256", "HD52", "LFHD05-SW-0001", "AA:BB:CC:DD:52:63") {
            answerStatusAndVersion(it, "V1.0.0")
        }
        assertFirmwareOffered(screen, { screen.viewModel.scanEvent.value != null }, DfuOtaActivity::class.java, "1.0.9")
    }

    @Test
    fun hd71FirmwareRowOffersTheNewerFirmware() {
        val screen = open(Hd71DeviceSettingActivity::class.java, "13800000273", "HD71", "LFHD01-SA-0001", "AA:BB:CC:DD:71:63") {
            answerStatusAndVersion(it, "V1.0.0")
        }
        assertFirmwareOffered(screen, { screen.viewModel.deviceInfo.value != null }, BleOtaActivity::class.java, "1.1.0")
    }
}
