/*
 * Each test runs open(), which signs in through the API and registers the bank at the test
 * backend. It then connects the simulated bank and opens the dashboard with the details the
 * backend returned. Finally it follows the settings icon's intent into Pb51SettingActivity. open()
 * sets app and bank, which the tests read afterwards. Changes at the backend are polled with
 * waitUntil. The firmware test installs an OtaRadio as OTACore's transport, and tearDown puts the
 * default transport back before resetting the BLE helper, the manager and the simulator.
 */
package com.norvetix.main.device.pb

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.ble2.BleHelper
import app.model.DeviceDetails
import app.repository.TbInformationRepository
import app.request.AddDevicesInformationRequest
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.main.device.InstructionsActivity
import com.galnodor.otalib.ble.OTACore
import com.norvetix.main.device.connectByScan
import com.norvetix.main.ota.BleOtaActivity
import com.norvetix.main.ota.OtaRadio
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ui.loading.LoadingDialog
import java.net.URL

/**
 * The PB51 settings screen, opened by the settings icon of the dashboard of a connected bank the
 * signed-in user has at the backend: delete, factory reset, manual and the firmware update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Pb51SettingJobTest {

    private val mac = "AA:BB:CC:DD:EE:45"
    private lateinit var app: Application
    private lateinit var bank: SimDevice

    @After
    fun tearDown() {
        // OTACore.transport is set on the OTACore object, not on a test instance. Restoring it
        // keeps the next test from sending through the previous test's radio.
        OTACore.transport = OTACore.DefaultTransport()
        BleHelper.Provider.getInstance().reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /**
     * Signs in, registers the bank at the backend, connects it, opens its dashboard and taps the
     * title bar's settings icon.
     */
    private fun open(phone: String): Pb51SettingActivity {
        app = AccountTestSupport.setUp()
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        bank = BleDeviceSimulator.addDevice("LFPB01-P-0001", mac).also { answerQueries(it) }
        connectByScan(mac)
        val details: DeviceDetails = runBlocking {
            AccountTestSupport.signInByApi(phone)
            // The !! fails the test if the backend returns no details. Those details are what the
            // dashboard is started with.
            TbInformationRepository().addDevices(
                AddDevicesInformationRequest(null, "Bank", "PB51", 0, 0, "2000-01-01", 0, "", "PB51-0001", mac, "", "V1.0.0", null, null, 0x1 or 0x1000 or 0x2000)
            )!!
        }
        val home = Intent(app, Pb51ControlActivity::class.java).putExtra("deviceDetails", details)
        val dashboard = Robolectric.buildActivity(Pb51ControlActivity::class.java, home).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(dashboard.binding.titleBar.rightImView)
        // The tap only records an intent. Checking its class before building it catches a tap that
        // leads to some other screen.
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(Pb51SettingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(Pb51SettingActivity::class.java, intent).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
            // Clears the writes made while the dashboard and settings screen started, so later
            // frame checks see only what a row's action wrote.
            bank.clearWritten()
        }
    }

    /** Taps the settings row with this layout id, once it is shown on screen. */
    private fun tapRow(screen: Pb51SettingActivity, id: Int) = Shots.tap(screen.findViewById<View>(id)!!)

    private fun confirmDialog() {
        // Idling before the tap lets the confirm dialog appear. Idling after it lets the confirm
        // click's work run.
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tapOnLatestDialog(R.id.tv_confirm)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmingDeleteRemovesTheBankAtTheBackend() {
        val phone = "13800004951"
        val screen = open(phone)
        tapRow(screen, R.id.layout_delete)
        confirmDialog()
        // The test passes when the mac disappears from the phone's devices before waitUntil gives
        // up.
        AccountTestSupport.waitUntil { backend.devicesOf(phone).none { it.get("deviceMac").asString == mac } }
    }

    /** Rename: the edit row of a connected bank opens its name screen in edit mode; a new name reaches the backend. */
    @Test
    fun editRowRenamesTheBankAtTheBackend() {
        val phone = "13800004955"
        val screen = open(phone)
        tapRow(screen, R.id.layout_device_edit)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Pb51InformationAddActivity::class.java.name, opened.component!!.className)
        val edit = Robolectric.buildActivity(Pb51InformationAddActivity::class.java, opened).setup().get()
        // Typing only after the screen shows "Bank", the name registered in open(), makes "Travel"
        // the last text set in the field.
        AccountTestSupport.waitUntil { edit.binding.editText.text.toString() == "Bank" }
        edit.binding.editText.setText("Travel")
        Shots.tap(edit.binding.tvConfirm)
        AccountTestSupport.waitUntil { edit.isFinishing }
        // single() also checks that editing left exactly one device for this phone, not a second
        // entry.
        assertEquals("Travel", backend.devicesOf(phone).single().get("deviceName").asString)
    }

    @Test
    fun confirmingFactoryResetWritesTheResetFrame() {
        val screen = open("13800004952")
        tapRow(screen, R.id.layout_reset)
        confirmDialog()
        val frames = bank.writtenFrames.map { it.toList() }
        // AA 01 00 00 00 00, XOR check AB.
        assertTrue(frames.toString(), frames.contains(listOf(0xAA, 0x01, 0, 0, 0, 0, 0xAB).map { it.toByte() }))
    }

    @Test
    fun factoryResetTheBankRefusesClosesTheLoading() {
        val screen = open("13800004956")
        // The bank answers the reset with a non-zero result.
        bank.setResponder { f ->
            val reply = byteArrayOf(f[0], (f[1].toInt() or 0xC0).toByte(), f[2], 0, 0, 1, 1)
            listOf(reply + reply.fold(0) { a, b -> a xor b.toInt() }.toByte())
        }
        tapRow(screen, R.id.layout_reset)
        confirmDialog()
        // Checks that a reset was actually written, so the refusal answered a real request.
        assertTrue(bank.writtenFrames.isNotEmpty())
        // The loading shown at confirm cannot be cancelled: it must close on the refusal.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().none { it.isShowing })
    }

    /** The manual page is asked for the PB51. */
    @Test
    fun manualOpensTheBackendsManualPage() {
        val screen = open("13800004953")
        // The manual row uses manualBean, so the test waits for it to load before tapping. The
        // looper is idled so any pending UI work runs first.
        AccountTestSupport.waitUntil { screen.viewModel.manualBean.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        tapRow(screen, R.id.layout_device_instructions)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(InstructionsActivity::class.java.name, opened.component!!.className)
        // The intent must carry the same base URL the view model loaded, not one built elsewhere.
        assertEquals(screen.viewModel.manualBean.value!!.baseUrl, opened.getStringExtra("base_url"))
        assertTrue(opened.getStringExtra("base_url")!!.endsWith("h5"))
        assertEquals("PB51", opened.getStringExtra("device_type"))
    }

    /** The newer firmware the row finds is sent to the bank through the vendor OTA core. */
    @Test
    fun firmwareRowUpdatesTheBankWithTheLatestFirmware() {
        val screen = open("13800004954")
        // The bank reports its version (0x104: length at 5, text from 6); the backend has 1.0.3.
        val f = ByteArray(28)
        // Byte 4 is the payload length (28 − 5 = 23). Byte 5 is the version text's length, 5 for
        // "1.0.0".
        f[0] = 0xAA.toByte(); f[1] = 0xC1.toByte(); f[2] = 0x04; f[4] = 23; f[5] = 5
        "1.0.0".toByteArray().copyInto(f, 6)
        bank.sendNotification(f + f.fold(0) { a, b -> a xor b.toInt() }.toByte())
        // The update row needs the comparison with the backend's version, so the test waits for
        // updateInfo before tapping.
        AccountTestSupport.waitUntil { screen.viewModel.updateInfo.value != null }
        tapRow(screen, R.id.layout_update)

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(BleOtaActivity::class.java.name, opened.component!!.className)
        assertEquals("1.0.0", opened.getStringExtra("deviceVersion"))
        assertEquals(mac, opened.getStringExtra("mac"))

        val radio = OtaRadio(mac)
        // The radio is installed before BleOtaActivity is built, so the upgrade sends its image
        // through it.
        OTACore.transport = radio
        val ota = Robolectric.buildActivity(BleOtaActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(ota.binding.layoutContent)
        AccountTestSupport.waitUntil { ota.upgradeFinished == true }
        assertEquals("1.0.3", ota.targetVersion)
        // The bytes downloaded from the firmware's URL must equal the image the radio received,
        // byte for byte.
        assertArrayEquals(URL(ota.bleUpdateInfo!!.firmware.fileUrl).readBytes(), radio.image.toByteArray())
    }
}
