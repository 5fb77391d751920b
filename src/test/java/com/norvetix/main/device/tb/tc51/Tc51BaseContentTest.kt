package com.norvetix.main.device.tb.tc51

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import app.ble.BleListenerRegistry2
import app.ble.callback.BleConnectListener
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.binding2.TcControlBinding
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.model.DeviceSlaveBean
import app.model.Theme
import app.util2.PhoneInfoManager
import app.viewmodel2.AddDevicesCoroutine
import app.viewmodel2.FormViewModel
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.common.view.TitleBar
import com.norvetix.main.device.ProductAgreementActivity
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * What the TC51 display base plays and shows. A theme's bins, a wallpaper and a voice recording are
 * sent to the base in chunks (FileUpdateManager: 0x3000 request, 0x3001 length, 0x3002 chunks, 0x3003 check; the
 * base acknowledges each step); the theme and wallpaper settings switch the base's teach voice and auto-change; the
 * control screen's settings icon on the base tab opens the base's settings, whose firmware row offers the base's firmware.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Tc51BaseContentTest {
    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun frame(command: Int, vararg payload: Int): ByteArray {
        val bytes = byteArrayOf(0xAA.toByte(), (command shr 8).toByte(), command.toByte(), 0, 0, payload.size.toByte()) +
            payload.map { it.toByte() }.toByteArray()
        var xor = 0
        bytes.forEach { xor = xor xor it.toInt() }
        return bytes + xor.toByte()
    }

    /** The chunk frame (0x3002, chunk 1) of a one-chunk file served by the backend stand-in. */
    private fun chunk(file: String): ByteArray {
        val data = File("stubs/backend/data/files/$file").readBytes()
        return frame(0x3002, 0, 1, *data.map { it.toInt() }.toIntArray())
    }

    /** Signs in, registers a TC51 with its base, connects the base that answers info and transfer frames. */
    private fun connectBase(phone: String, mac: String, baseMac: String): Pair<DeviceDetails, SimDevice> {
        AccountTestSupport.setUp()
        runBlocking {
            AccountTestSupport.signInByApi(phone)
        }
        val form = FormViewModel()
        form.emailValue.set("TC51")
        form.address.set(mac)
        form.version.set("V1.0.0")
        form.launchUI({ _, _ -> }) { AddDevicesCoroutine(form, "Brush", null).run() }
        AccountTestSupport.waitUntil { form.loadingState.value != null }
        val details = form.loadingState.value!!
        details.setDeviceSlave(DeviceSlaveBean(null, "TC51BB-0030", baseMac, mac, "V1.0.0"))

        val base = BleDeviceSimulator.addDevice("TC51BB-0030", baseMac)
        base.setResponder { f ->
            when {
                // base info: volume 5, brightness 5, ..., battery 80 %, teach voice on, wallpaper auto-change on
                f[1] == 0x41.toByte() && f[2] == 0x03.toByte() ->
                    listOf(frame(0xC103, 5, 5, 0, 0, 0, 0, 0, 80, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
                f[1] == 0x30.toByte() && f[2] == 0x02.toByte() -> listOf(frame(0xF002, f[6].toInt(), f[7].toInt(), 0))
                f[1] == 0x30.toByte() -> listOf(frame(0xF000 or f[2].toInt(), 0))
                else -> emptyList()
            }
        }
        val found = mutableListOf<BleDevice?>()
        val helper = BleHelper.SingletonHolder.INSTANCE
        helper.scanAndConnect(baseMac, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { if (success) found.add(device) }
            override fun onScanStart() {}
        })
        ShadowLooper.idleMainLooper()
        helper.connectDevice(found.single(), object : BleConnectListener {
            override fun onConnectResult(device: BleDevice?, success: Boolean) {}
        })
        ShadowLooper.idleMainLooper()
        return details to base
    }

    private fun idleUntil(condition: () -> Boolean) = AccountTestSupport.waitUntil(20_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        condition()
    }

    private fun frames(base: SimDevice, command: Int) =
        base.writtenFrames.filter { it[1] == (command shr 8).toByte() && it[2] == command.toByte() }

    @Test
    fun themeBinsAreSentToTheBaseAndTheThemeApplied() {
        val (details, base) = connectBase("13800005130", "AA:BB:CC:DD:51:30", "AA:BB:CC:DD:51:B0")
        // The theme screen opens the audio themes with the device and remindType 1.
        val intent = Intent(RuntimeEnvironment.getApplication(), Tc51BaseAudioActivity::class.java)
            .putExtra("deviceDetails", details).putExtra("remindType", 1)
        val activity = Robolectric.buildActivity(Tc51BaseAudioActivity::class.java, intent).setup().get()
        // The base's info report asks the backend for the themes.
        idleUntil { activity.voiceThemeAdapter.data.isNotEmpty() }
        assertEquals(listOf(1L, 2L, 3L), activity.voiceThemeAdapter.data.map { (it as Theme).id })

        // Apply "Ocean" (two bins): tap its state area.
        ShadowLooper.idleMainLooper()
        val row = activity.binding.recyclerViewSecondary.findViewHolderForAdapterPosition(0)!!.itemView
        Shots.scrollAndTap(row.findViewById<View>(R.id.layout_audio_state)!!)
        idleUntil { frames(base, 0x02B7).isNotEmpty() }

        assertEquals(listOf(chunk("theme_1_a.bin"), chunk("theme_1_b.bin")).map { it.toList() },
            frames(base, 0x3002).map { it.toList() })
        assertEquals(2, frames(base, 0x3003).size)
        // All bins acknowledged: the theme is set on the base (0x2B7 remind type 3, theme 1) and marked chosen.
        assertArrayEquals(frame(0x02B7, 3, 1), frames(base, 0x02B7).single())
        assertEquals(1, activity.voiceThemeAdapter.selectedThemeId)
        assertFalse((activity.voiceThemeAdapter.data[0] as Theme).isUpLoading)
    }

    @Test
    fun wallpaperIsSentToTheBaseAndMarkedChosen() {
        val (details, base) = connectBase("13800005133", "AA:BB:CC:DD:51:33", "AA:BB:CC:DD:51:B3")
        val intent = Intent(RuntimeEnvironment.getApplication(), Tc51BaseWallpaperActivity::class.java).putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Tc51BaseWallpaperActivity::class.java, intent).setup().get()
        idleUntil { activity.wallpaperAdapter.data.isNotEmpty() }

        // Tap "Sunrise" (wallpaper code 1).
        ShadowLooper.idleMainLooper()
        Shots.tap(activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        idleUntil { frames(base, 0x3003).isNotEmpty() && !(activity.wallpaperAdapter.data[0] as Theme).isUpLoading }

        assertArrayEquals(chunk("wallpaper_1.bin"), frames(base, 0x3002).single())
        val sunrise = activity.wallpaperAdapter.data[0] as Theme
        assertFalse(sunrise.isUpLoading)
        assertEquals(sunrise.wallpaperCode, activity.wallpaperAdapter.selectedWallpaperId)
    }

    @Test
    fun aTapOnAnotherWallpaperWaitsForTheRunningTransfer() {
        val (details, base) = connectBase("13800005140", "AA:BB:CC:DD:51:40", "AA:BB:CC:DD:51:C0")
        base.setResponder { emptyList() } // the base leaves the transfer open
        val intent = Intent(RuntimeEnvironment.getApplication(), Tc51BaseWallpaperActivity::class.java).putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Tc51BaseWallpaperActivity::class.java, intent).setup().get()
        idleUntil { activity.wallpaperAdapter.data.isNotEmpty() }
        ShadowLooper.idleMainLooper()
        Shots.tap(activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        idleUntil { frames(base, 0x3000).isNotEmpty() }

        // "Night" tapped while "Sunrise" is still being sent: nothing moves to it.
        Shots.tap(activity.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)
        ShadowLooper.idleMainLooper()
        assertEquals(0, activity.selectedPosition)
        assertFalse((activity.wallpaperAdapter.data[1] as Theme).isUpLoading)
        // Leaving through the exit dialog ends the transfer the base left open.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        Shots.tapOnLatestDialog(R.id.tv_cancel)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreedRecordingIsSentToTheBase() {
        val (details, base) = connectBase("13800005134", "AA:BB:CC:DD:51:34", "AA:BB:CC:DD:51:B4")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        PhoneInfoManager.appContext = app // set by the app's startup
        // Not agreed yet: the control screen opens the help page with the agreement.
        val helpIntent = Intent(app, Tc51BaseRecordHelpActivity::class.java)
            .putExtra("type", "KEY_TYPE_1").putExtra("deviceDetails", details).putExtra("wakeupType", 0)
        val help = Robolectric.buildActivity(Tc51BaseRecordHelpActivity::class.java, helpIntent).setup().get()
        Shots.tap(help.mBinding.tvRecordServiceRules)
        val agreement = AccountTestSupport.nextStarted(app)!!
        val page = Robolectric.buildActivity(ProductAgreementActivity::class.java, agreement).setup().get()
        assertTrue(shadowOf(page.mBinding.webView).lastLoadedUrl.startsWith("https://pages.example/recordingAgreement?"))
        Shots.tap(help.mBinding.cbRecordServiceRules)
        Shots.tap(help.mBinding.tvNext)

        val record = Robolectric.buildActivity(Tc51BaseRecordActivity::class.java, AccountTestSupport.nextStarted(app)).setup().get()
        Shots.tap(record.binding.ivIcon3)
        Thread.sleep(1100) // the record button takes a second tap after a second (real clock)
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        Shots.tap(record.binding.ivIcon3)
        ShadowLooper.idleMainLooper()
        val recorded = File(record.recorder.recordingPath).readBytes()

        // Send: voice.bin is 9, the length (4 bytes, big-endian) and the recording, in 235-byte chunks.
        Shots.tap(record.binding.tvRecordUnit)
        ShadowLooper.idleMainLooper()
        assertTrue(Shots.onSurface(record.popup!!.binding.tvTitle)) // the transmit dialog draws its own surface
        idleUntil { record.binding.tvRecordLabel3.text.toString() == record.getString(R.string.tb_recording_sent) }
        val voice = byteArrayOf(9, 0, 0, (recorded.size shr 8).toByte(), recorded.size.toByte()) + recorded
        val chunks = voice.toList().chunked(235).mapIndexed { i, part ->
            frame(0x3002, 0, i + 1, *part.map { it.toInt() }.toIntArray())
        }
        assertEquals(chunks.map { it.toList() }, frames(base, 0x3002).map { it.toList() })

        // The record screen's help icon opens the help page again.
        Shots.tap(record.binding.titleBar.rightImView)
        val again = AccountTestSupport.nextStarted(app)!!
        assertEquals("KEY_TYPE_2", again.getStringExtra("type"))
        val helpAgain = Robolectric.buildActivity(Tc51BaseRecordHelpActivity::class.java, again).setup().get()
        assertFalse(Shots.onScreen(helpAgain.mBinding.tvNext)) // opened from the record screen: no agreement to give
    }

    @Test
    fun closedBaseScreensLeaveNoListenerBehind() {
        val (details, _) = connectBase("13800005141", "AA:BB:CC:DD:51:41", "AA:BB:CC:DD:51:C1")
        fun <T : Activity> open(type: Class<T>) = Robolectric.buildActivity(type,
            Intent(RuntimeEnvironment.getApplication(), type).putExtra("deviceDetails", details)).setup()
        val record = open(Tc51BaseRecordActivity::class.java)
        val theme = open(Tc51BaseThemeSettingActivity::class.java)
        val wallpaper = open(Tc51BaseWallpaperSettingActivity::class.java)
        val listeners = listOf(record.get().recordListener, theme.get().bleResultListener, wallpaper.get().bleCallback)
        assertTrue(BleListenerRegistry2.listenersByMac["AA:BB:CC:DD:51:C1"]!!.containsAll(listeners))
        record.destroy()
        theme.destroy()
        wallpaper.destroy()
        assertTrue(BleListenerRegistry2.listenersByMac["AA:BB:CC:DD:51:C1"].orEmpty().none { it in listeners })
    }

    /** Taps the title bar's settings icon of [screen] and builds the settings screen it starts. */
    private fun <T : Activity> openSettings(screen: TitleBar, type: Class<T>): T {
        Shots.tap(screen.rightImView)
        val started = AccountTestSupport.nextStarted(RuntimeEnvironment.getApplication())!!
        assertEquals(type.name, started.component!!.className)
        val activity = Robolectric.buildActivity(type, started).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun themeSettingSwitchesTheTeachVoice() {
        val (details, base) = connectBase("13800005135", "AA:BB:CC:DD:51:35", "AA:BB:CC:DD:51:B5")
        val intent = Intent(RuntimeEnvironment.getApplication(), Tc51BaseThemeActivity::class.java)
            .putExtra("deviceDetails", details)
        val theme = Robolectric.buildActivity(Tc51BaseThemeActivity::class.java, intent).setup().get()
        val activity = openSettings(theme.binding.titleBar, Tc51BaseThemeSettingActivity::class.java)
        // The box is checked while the teach voice is off (the base reports it on): checking it turns it off.
        Shots.tap(activity.binding.themeCheckBox)
        ShadowLooper.idleMainLooper()
        assertArrayEquals(frame(0x02B4, 0), base.lastWrittenFrame)
    }

    @Test
    fun wallpaperSettingSwitchesAutoChange() {
        val (details, base) = connectBase("13800005136", "AA:BB:CC:DD:51:36", "AA:BB:CC:DD:51:B6")
        val intent = Intent(RuntimeEnvironment.getApplication(), Tc51BaseWallpaperActivity::class.java)
            .putExtra("deviceDetails", details)
        val wallpaper = Robolectric.buildActivity(Tc51BaseWallpaperActivity::class.java, intent).setup().get()
        val activity = openSettings(wallpaper.binding.titleBar, Tc51BaseWallpaperSettingActivity::class.java)
        assertTrue(activity.binding.checkBox.isChecked)
        Shots.tap(activity.binding.checkBox)
        ShadowLooper.idleMainLooper()
        assertArrayEquals(frame(0x02BF, 0), base.lastWrittenFrame)
    }

    @Test
    fun baseTabSettingsIconOpensTheBaseSettingsWhoseFirmwareRowOffersTheBaseFirmware() {
        val (details, base) = connectBase("13800005138", "AA:BB:CC:DD:51:38", "AA:BB:CC:DD:51:B8")
        val control = Robolectric.buildActivity(Tc51ControlActivity::class.java,
            Intent().putExtra("deviceDetails", details)).setup().get()
        ShadowLooper.idleMainLooper()
        // Select the base tab, then the title bar's settings icon opens the base's settings.
        val binding = control.binding as TcControlBinding
        Shots.tap(binding.tabDevice.getChildAt(1))
        val settings = openSettings(binding.titleBar, Tc51BaseSettingActivity::class.java)
        // The base reports firmware 1.0.0 (0x104: length at 5, text from 6).
        fun version(text: String) = (byteArrayOf(0xAA.toByte(), 0xC1.toByte(), 0x04, 0, 0, 5) + text.toByteArray() + ByteArray(17))
            .let { it + it.fold(0) { a, b -> a xor b.toInt() }.toByte() }
        base.sendNotification(version("1.0.0"))
        idleUntil { settings.viewModel.statusLive.value != null }
        // The firmware row hands the base's newer firmware at the backend (1.0.4) to the update screen.
        Shots.tap(settings.binding.layoutFirst)
        val info = AccountTestSupport.nextStarted(RuntimeEnvironment.getApplication())!!
            .getSerializableExtra("bleUpdateInfo") as BleUpdateInfo
        assertTrue(info.isUpgraded)
        assertEquals("1.0.4", info.firmware.version)
        // Once the base reports the backend's version, the row's new-version mark goes.
        base.sendNotification(version("1.0.4"))
        idleUntil { settings.binding.textFirst.visibility == View.GONE }
    }

    @Test
    fun themePreviewPlaysItsAudioAndSecondTapStops() {
        val (details, _) = connectBase("13800005137", "AA:BB:CC:DD:51:37", "AA:BB:CC:DD:51:B7")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val intent = Intent(RuntimeEnvironment.getApplication(), Tc51BaseAudioActivity::class.java)
            .putExtra("deviceDetails", details).putExtra("remindType", 1)
        val activity = Robolectric.buildActivity(Tc51BaseAudioActivity::class.java, intent).setup().get()
        idleUntil { activity.voiceThemeAdapter.data.isNotEmpty() }
        val adapter = activity.voiceThemeAdapter
        ShadowLooper.idleMainLooper()
        val row = activity.binding.recyclerViewSecondary.findViewHolderForAdapterPosition(0)!!.itemView

        // Tap "Ocean"'s play icon: its first audio from the backend plays and the row shows "playing".
        Shots.scrollAndTap(row.findViewById<View>(R.id.imv_media_play)!!)
        idleUntil { activity.mediaPlayer?.isPlaying == true }
        assertEquals(DataSource.toDataSource(backend.baseUrl() + "files/audio_1_a.mp3"), shadowOf(activity.mediaPlayer).dataSource)
        ShadowLooper.idleMainLooper()
        val state = row.findViewById<android.widget.TextView>(R.id.tv_theme_media_state)!!
        assertEquals(View.VISIBLE, state.visibility)
        assertEquals(activity.getString(R.string.tb_base_voice_playing), state.text.toString())

        // A second tap on the same row (after the 2 s tap guard) stops it and clears the playing mark.
        Thread.sleep(2000)
        Shots.tap(row.findViewById<View>(R.id.imv_media_play)!!)
        ShadowLooper.idleMainLooper()
        assertEquals(null, activity.mediaPlayer)
        assertFalse((adapter.data[0] as Theme).isPlaying)
        assertEquals(View.GONE, state.visibility)
    }
}
