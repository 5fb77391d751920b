package com.norvetix.main.device.tb.tb32

import android.content.Intent
import android.os.Looper
import android.view.View
import app.ble2.BleHelper
import app.device.ModeConfigs
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.network.ApiHolder
import app.repository.TbInformationRepository
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import app.request.LoginRequest
import app.toothbrush.control.TbMeasureActivity
import cache.DeviceCache
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.main.device.answerQueries
import com.norvetix.main.device.connectByScan
import com.norvetix.main.ota.dfu.DfuOtaActivity
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.tencent.mmkv.MMKV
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The TB32A brush (its own screens under tb/tb32): a brush registered with the
 * backend stand-in, advertised as "LFTB02-Neo" and connected on the BLE stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Tb32JobsTest {
    private val mac = "AA:BB:CC:DD:32:21"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
        DeviceCache.deviceName = null
        DeviceCache.devices.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun registered(phone: String): DeviceDetails = runBlocking {
        AccountTestSupport.setUp()
        AccountTestSupport.signInByApi(phone)
        TbInformationRepository().addDevices(
            AddDevicesInformationRequest(null, "Brush", "TB32A", 0, 0, "2000-01-01", 0, "", "N32-0001", mac, "", "V1.0.0", null, null, 0x1 or 0x1000 or 0x2000)
        )!!
    }

    private fun connectedBrush(): SimDevice = BleDeviceSimulator.addDevice("LFTB02-Neo-0021", mac).also { brush ->
        answerQueries(brush)
        connectByScan(mac)
    }

    /** The control screen as the home card opens it for a TB32A. */
    private fun control(details: DeviceDetails) = Robolectric.buildActivity(Tb32ControlActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), Tb32ControlActivity::class.java).putExtra("deviceDetails", details)).setup().get()

    /** The settings screen as the control screen's title-bar settings icon opens it. */
    private fun settings(details: DeviceDetails): ActivityController<Tb32DeviceSettingActivity> {
        val control = control(details)
        idle()
        Shots.tap(control.binding.titleBar.rightImView)
        return Robolectric.buildActivity(Tb32DeviceSettingActivity::class.java, shadowOf(control).nextStartedActivity).setup()
            .also { idle() }
    }

    /** The status reply (command 103): battery 80 %, powered on, 125 of 120 s brushed last time. */
    private fun status() = ByteArray(42).apply {
        this[0] = 0xAA.toByte(); this[1] = 0xC1.toByte(); this[2] = 0x03; this[5] = 36
        this[8] = 80; this[19] = 1; this[27] = 125; this[29] = 120
    }

    /** Opened on a brush that is not connected yet, the screen connects it, asks its status (AA 41 03) and shows it. */
    @Test
    fun controlSwitchWritesItsFrameAndShowsTheBrushStatus() {
        val details = registered("13800003221")
        val brush = BleDeviceSimulator.addDevice("LFTB02-Neo-0021", mac)
        brush.setResponder { f -> // the status query gets the status, any other frame an acknowledgement
            listOf(if (f[1] == 0x41.toByte() && f[2] == 0x03.toByte()) status() else byteArrayOf(0xAA.toByte(), (0xC0 or (f[1].toInt() and 0x3F)).toByte(), f[2], 0, 0, 1, 0, 0))
        }
        val screen = control(details)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("80", screen.binding.levelText.text.toString())
        assertEquals("02:05", screen.binding.timeText.text.toString())
        brush.clearWritten()

        Shots.tap(screen.binding.cbSwitch)
        idle()
        // AA 02 B4 .. 01 01: the switch on; the last byte is the XOR of the bytes before it.
        assertArrayEquals(byteArrayOf(0xAA.toByte(), 0x02, 0xB4.toByte(), 0, 0, 1, 1, 0x1C), brush.lastWrittenFrame)

        // The screen's third mode tab sends mode 2 (AA 01 09 .. 01 02); as below, no code fills the presets it needs.
        screen.viewModel.statusLiveData.value = ModeConfigs()
        Shots.tap(screen.binding.tabMode.getChildAt(2))
        idle()
        assertTrue(brush.writtenFrames.any { it.contentEquals(byteArrayOf(0xAA.toByte(), 0x01, 0x09, 0, 0, 1, 2, 0xA1.toByte())) })
    }

    /** The mode card opens the brushing-mode sheet; picking its second tab sends mode 1 (AA 01 09 .. 01 01). */
    @Test
    fun modeSheetTabSendsTheMode() {
        val details = registered("13800003222")
        val brush = connectedBrush()
        val screen = control(details)
        idle()
        brush.sendNotification(status())
        idle()
        // No code fills the mode presets from the brush (see the report); the sheet needs them to open.
        screen.viewModel.statusLiveData.value = ModeConfigs()
        Shots.tap(screen.binding.layoutTbMode)
        idle()
        brush.clearWritten()

        assertTrue(Shots.onSurface(screen.uiHelper!!.binding!!.tabMode.getChildAt(1))) // the sheet draws its own surface
        Shots.tap(screen.uiHelper!!.binding!!.tabMode.getChildAt(1))
        idle()
        val mode1 = byteArrayOf(0xAA.toByte(), 0x01, 0x09, 0, 0, 1, 1, 0xA2.toByte())
        assertTrue(brush.writtenFrames.any { it.contentEquals(mode1) })
    }

    /** The control screen's measure icon opens the pressure screen, which shows a report (command 20D: 125 s, over, 300). */
    @Test
    fun measureScreenShowsThePressureReport() {
        val details = registered("13800003223")
        val brush = connectedBrush()
        val control = control(details)
        idle()
        Shots.tap(control.binding.ivMeasure)
        val measure = Robolectric.buildActivity(TbMeasureActivity::class.java, shadowOf(control).nextStartedActivity).setup().get()
        idle()

        brush.sendNotification(byteArrayOf(0xAA.toByte(), 0x82.toByte(), 0x0D, 0, 0, 5, 0x00, 0x7D, 2, 0x01, 0x2C, 0))
        idle()
        assertEquals("02:05", measure.binding.timeText.text.toString())
        assertEquals(measure.getString(R.string.pressure_over), measure.binding.unitText.text.toString())
    }

    /** When the link drops, the screen fetches the TB32A property list and reports the brush's status under it. */
    @Test
    fun linkLossReportsTheBrushProperties() {
        val details = registered("13800003227")
        val brush = connectedBrush()
        val screen = control(details)
        idle()
        brush.sendNotification(status())
        idle()
        screen.viewModel.statusLiveData.value = ModeConfigs() // filled by no code (see the README's known limits)

        brush.dropLink()
        val id = details.deviceId!!.toLong()
        AccountTestSupport.waitUntil { backend.latestProperties(id).isNotEmpty() }
        assertEquals(mapOf("batteryLevel" to "80", "chargingStatus" to "0", "workingMode" to "0"), backend.latestProperties(id))
    }

    /** The add screen registers the connected brush under the typed name and opens its control screen. */
    @Test
    fun addScreenRegistersTheBrushAndOpensItsControls() {
        AccountTestSupport.setUp()
        val phone = "13800003220"
        runBlocking {
            val repository = BaseRepository()
            repository.requestResponse { ApiHolder.api.getCodeV2("86", phone, "captcha-ok") }
            MMKV.defaultMMKV().encode("http_token_info", repository.requestResponse {
                ApiHolder.api.login(LoginRequest(phone, backend.lastSmsCode(phone), "86"))
            }!!.accessToken)
        }
        connectedBrush()
        DeviceCache.deviceName = "LFTB02-Neo-0021" // as the scan list leaves it
        val intent = Intent(RuntimeEnvironment.getApplication(), Tb32InformationAddActivity::class.java)
            .putExtra("type", 1).putExtra("productCode", "TB32A").putExtra("mac", mac)
        val screen = Robolectric.buildActivity(Tb32InformationAddActivity::class.java, intent).setup().get()
        idle()

        screen.mBinding.nameInput.setText("MorningBrush")
        Shots.tap(screen.mBinding.button)
        AccountTestSupport.waitUntil { backend.devicesOf(phone).isNotEmpty() }
        val device = backend.devicesOf(phone).single()
        assertEquals("MorningBrush", device.get("deviceName").asString)
        assertEquals("TB32A", device.get("productCode").asString)
        assertEquals(mac, device.get("deviceMac").asString)
        assertEquals("LFTB02-Neo-0021", device.get("deviceNo").asString)
        AccountTestSupport.waitUntil { screen.isFinishing }
        assertEquals(Tb32ControlActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /**
     * The settings screen shows the version the brush reports (command 104) and checks it against the
     * backend's latest TB32A firmware (2.0.3); with the battery at 80 % the upgrade row hands both to the update screen.
     */
    @Test
    fun settingsChecksTheReportedFirmwareVersion() {
        val details = registered("13800003225")
        val brush = connectedBrush()
        val screen = settings(details).get()

        val version = ByteArray(28).apply { this[0] = 0xAA.toByte(); this[1] = 0xC1.toByte(); this[2] = 0x04; this[5] = 5 }
        "1.0.0".toByteArray().copyInto(version, 6)
        brush.sendNotification(version)
        idle()
        assertEquals("1.0.0", screen.binding.textFourth.text.toString())
        AccountTestSupport.waitUntil { screen.viewModel.modeLiveData.value != null }
        val latest = screen.viewModel.modeLiveData.value as BleUpdateInfo
        assertTrue(latest.isUpgraded)
        assertEquals("2.0.3", latest.firmware.version)

        brush.sendNotification(status())
        idle()
        Shots.tap(screen.binding.upgradeLayout)
        val update = shadowOf(screen).nextStartedActivity
        assertEquals(DfuOtaActivity::class.java.name, update.component!!.className)
        assertEquals("1.0.0", update.getStringExtra("deviceVersion"))
    }

    /** The settings screen's delete button, confirmed, removes the brush at the backend. */
    @Test
    fun settingsDeleteRemovesTheBrush() {
        val details = registered("13800003226")
        connectedBrush()
        val screen = settings(details).get()

        Shots.tap(screen.binding.deleteButton)
        idle()
        Shots.tapOnLatestDialog(R.id.tv_confirm)
        AccountTestSupport.waitUntil { backend.devicesOf("13800003226").isEmpty() }
    }

    /** The settings' edit row opens the name screen; Save renames the brush, tips success and closes; the settings show the name. */
    @Test
    fun settingsEditRowRenamesTheBrush() {
        val details = registered("13800003227")
        DeviceCache.devices.add(details) // as the home list holds it
        connectedBrush()
        val settings = settings(details)
        val screen = settings.get()
        Shots.tap(screen.binding.infoAddLayout)
        settings.pause().stop()
        val edit = Robolectric.buildActivity(Tb32InformationAddActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        AccountTestSupport.waitUntil { edit.mBinding.nameInput.text.toString() == "Brush" }
        edit.mBinding.nameInput.setText("Guestbrush")
        Shots.tap(edit.mBinding.button)
        AccountTestSupport.waitUntil { edit.isFinishing }
        assertEquals(edit.getString(R.string.device_info_edit_success), ShadowToast.getTextOfLatestToast())
        assertEquals("Guestbrush", backend.devicesOf("13800003227").single().get("deviceName").asString)
        settings.restart().resume()
        assertEquals("Guestbrush", screen.binding.textThird.text.toString())
    }
}
