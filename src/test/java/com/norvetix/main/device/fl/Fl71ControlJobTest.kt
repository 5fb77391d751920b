package com.norvetix.main.device.fl

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.binding2.SceneDialogBinding
import android.widget.TextView
import app.ble2.BleHelper
import app.device.LightConfig
import app.model.DeviceDetails
import app.model.FlSceneBean
import app.model.FlSceneContent
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * FL71: the light control screen opened as the home card opens it, for a lamp registered
 * with the backend stand-in and connected on the BLE device stand-in. What a user taps (scene tabs, a scene,
 * its edit icon, the scene help row) is tapped once scrolled into the window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Fl71ControlJobTest {

    private val mac = "AA:BB:CC:DD:EE:71"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().cancelTasksFor(null)
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun frame(vararg b: Int): ByteArray {
        val f = ByteArray(b.size + 1) { if (it < b.size) b[it].toByte() else 0 }
        f[b.size] = f.fold(0) { a, x -> a xor x.toInt() }.toByte()
        return f
    }

    /** The custom tab's add button opens the scene editor, each tapped on screen. */
    private fun openNewSceneEditor(screen: Fl71ControlActivity): SceneDialogBinding {
        Shots.tap(screen.findViewById<View>(R.id.tab_3)!!)
        idle()
        Shots.scrollAndTap(screen.binding.btnAddScene)
        idle()
        return screen.sceneEditFragment!!.binding!!
    }

    /** A drag released at this fraction of the slider's track, as the screen lays the slider out. */
    private fun dragTo(bar: View, fraction: Float) {
        val x = bar.paddingLeft + fraction * (bar.width - bar.paddingLeft - bar.paddingRight)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
    }

    /** Signs in, registers the lamp and opens its control screen connected. */
    private fun open(phone: String, withScene: Boolean = false): Pair<Fl71ControlActivity, SimDevice> {
        AccountTestSupport.setUp()
        val registered = runBlocking {
            val repository = BaseRepository()
            AccountTestSupport.signInByApi(phone)
            repository.requestResponse {
                ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "Desk lamp", "FL71",
                    null, null, null, null, null, "FL71-0001", mac, null, "V1.0.0", null, null, 0))
            }!!
        }
        if (withScene) runBlocking {
            BaseRepository().requestResponse {
                ApiHolder.api.addScene(FlSceneBean(null, (registered as DeviceDetails).deviceId!!.toLong(), "Desk", null, null,
                    Gson().toJson(FlSceneContent(1, 80, 1, 40, 4000)), null, 6, null))
            }
        }
        val device = BleDeviceSimulator.addDevice("LFFL01-P-0001", mac)
        answerQueries(device)
        connectByScan(mac)
        val home = Intent(RuntimeEnvironment.getApplication(), Fl71ControlActivity::class.java)
            .putExtra("deviceDetails", registered as DeviceDetails)
        return Robolectric.buildActivity(Fl71ControlActivity::class.java, home).setup().get() to device
    }

    @Test
    fun draggingTheUpperLightWritesTheUpperBrightnessFrame() {
        val (screen, device) = open("13800000071")
        // The lamp reported its config with no scene active.
        screen.viewModel.deviceDetailsEvent.value = LightConfig()
        idle()
        device.clearWritten()

        val slider = screen.binding.seekUpBrightness
        val drag = SeekParams(slider).apply { fromUser = true; progress = 55 }
        slider.onSeekChangeListener.onProgressChanged(drag)
        idle()

        val frame = byteArrayOf(0xAA.toByte(), 0x03, 0x02, 0, 0, 0x01, 55, 0)
        var cs = 0
        for (i in 0 until 7) cs = cs xor frame[i].toInt()
        frame[7] = cs.toByte()
        assertArrayEquals(frame, device.lastWrittenFrame)
    }

    @Test
    fun savingANewSceneAddsItToTheLampsScenes() {
        val (screen, _) = open("13800000072")
        screen.viewModel.deviceDetailsEvent.value = LightConfig()

        // The custom tab's add button opens the scene editor; its save goes through SceneSaveAction.
        // Named, the upper lamp switched (which enables confirm), then confirmed, each on screen.
        val editor = openNewSceneEditor(screen)
        // The sheet draws its own surface: its words are read on it, not over the screen behind.
        assertTrue(Shots.onSurface(editor.sceneNameInput))
        editor.sceneNameInput.setText("Reading")
        Shots.tap(editor.upperLightSwitch)
        idle()
        Shots.tap(editor.confirmButton)
        val deviceId = screen.viewModel.statusEvent.value!!.deviceId!!.toLong()
        AccountTestSupport.waitUntil { backend.scenesOf(deviceId).isNotEmpty() }

        val scene = backend.scenesOf(deviceId).single { !it.get("defaulted").asBoolean }
        assertEquals("Reading", scene.get("sceneName").asString)
        // Custom scenes are numbered from 6 on.
        assertEquals(6, scene.get("sort").asInt)
    }

    @Test
    fun deletingACustomSceneRemovesItAndAppliesTheFirstRecommendedScene() {
        val (screen, device) = open("13800000077")
        val deviceId = screen.viewModel.statusEvent.value!!.deviceId!!.toLong()
        runBlocking {
            BaseRepository().requestResponse {
                ApiHolder.api.addScene(FlSceneBean(null, deviceId, "Reading", null, null,
                    Gson().toJson(FlSceneContent(1, 80, 1, 40, 4000)), null, 6, null))
            }
        }
        val sceneId = backend.scenesOf(deviceId).single { !it.get("defaulted").asBoolean }.get("id").asLong
        screen.viewModel.deviceDetailsEvent.value = LightConfig()
        idle()
        device.clearWritten()

        // The editor's delete asks for confirmation; the dialog hands its confirm to this callback.
        ConnectionCheckCallback(screen, sceneId).onConfirm()
        AccountTestSupport.waitUntil { backend.scenesOf(deviceId).all { it.get("defaulted").asBoolean } }
        AccountTestSupport.waitUntil { device.lastWrittenFrame != null }

        // Recommended scene 1: both lamps on, 100 % and 50 %, 4000 K.
        assertArrayEquals(frame(0xAA, 0x03, 0x06, 0, 0, 0x07, 1, 1, 100, 1, 50, 0x0F, 0xA0), device.lastWrittenFrame)
    }

    @Test
    fun tappingARecommendedSceneWritesItsFrame() {
        val (screen, device) = open("13800000078")
        screen.viewModel.deviceDetailsEvent.value = LightConfig()
        idle()
        device.clearWritten()

        Shots.tap(screen.findViewById<View>(R.id.tab_2)!!)
        idle()
        Shots.scrollAndTap(screen.binding.rvRecommendScene.getChildAt(1))
        idle()

        // Recommended scene 2: both lamps on, 100 % and 12 %, 4000 K.
        assertArrayEquals(frame(0xAA, 0x03, 0x06, 0, 0, 0x07, 2, 1, 100, 1, 12, 0x0F, 0xA0), device.lastWrittenFrame)
    }

    @Test
    fun theLampsReportedStateIsShown() {
        val (screen, device) = open("13800000079")

        // The lamp's config (function 103): on, upper lamp on at 55 %, lower lamp off, 4000 K.
        val config = IntArray(49)
        config[0] = 0xAA; config[1] = 0xC1; config[2] = 0x03
        config[27] = 1; config[28] = 1; config[29] = 55; config[32] = 0x0F; config[33] = 0xA0
        device.sendNotification(frame(*config))
        idle()

        assertEquals("55%", screen.binding.tvUpBrightness.text.toString())
        assertEquals("--", screen.binding.tvDownBrightness.text.toString())
        assertEquals("4000K", screen.binding.tvColorTemp.text.toString())
        assertEquals(4000, screen.binding.seekColorTemp.progress)
    }

    @Test
    fun draggingTheColourSliderSendsKelvin() {
        val (screen, device) = open("13800000086")
        screen.viewModel.deviceDetailsEvent.value = LightConfig()
        idle()
        device.clearWritten()

        // A drag released at 60 % of the slider's track, as the screen lays the slider out.
        val bar = screen.binding.seekColorTemp.innerSeekBar
        assertTrue(Shots.onScreen(bar))
        dragTo(bar, 0.6f)
        idle()

        // About 60 % of 3000..5000 K (4200 K, to the slider's step), shown and sent in kelvin by the colour
        // temperature command 0x305.
        val kelvin = screen.binding.tvColorTemp.text.toString().removeSuffix("K").toInt()
        assertEquals(4200.0, kelvin.toDouble(), 5.0)
        assertArrayEquals(frame(0xAA, 0x03, 0x05, 0, 0, 0x02, kelvin shr 8, kelvin and 0xFF), device.lastWrittenFrame)
    }

    @Test
    fun theSceneEditorsBrightnessAndColourSlidersSendTheirOwnCommands() {
        val (screen, device) = open("13800000087")
        screen.viewModel.deviceDetailsEvent.value = LightConfig()
        val editor = openNewSceneEditor(screen)
        // A drag released at 40 % of each slider: lower brightness 0x304, upper 0x302, colour (two bytes) 0x305.
        for ((slider, command) in listOf(editor.lowerLightSeekBar to 0x04, editor.upperLightSeekBar to 0x02, editor.colorSeekBar to 0x05)) {
            device.clearWritten()
            dragTo(slider.innerSeekBar, 0.4f)
            idle()
            val v = slider.progress
            val expected = if (command == 0x05) frame(0xAA, 0x03, 0x05, 0, 0, 0x02, v shr 8, v and 0xFF) else frame(0xAA, 0x03, command, 0, 0, 0x01, v)
            assertArrayEquals(expected, device.lastWrittenFrame)
            device.sendNotification(frame(0xAA, 0xC3, command, 0, 0, 0)) // the lamp's reply lets the next frame go
            idle()
        }
    }

    @Test
    fun editingACustomSceneSavesTheChangedSceneToTheBackend() {
        val (screen, device) = open("13800000080", withScene = true)
        val deviceId = screen.viewModel.statusEvent.value!!.deviceId!!.toLong()
        val list = screen.customAdapter!!
        val names = { list.data.map { (it as FlSceneBean).sceneName } }
        AccountTestSupport.waitUntil { "Desk" in names() }
        // The lamp reports it is on and runs the Desk scene (sort 6), which shows selected with its edit icon (the
        // status request and clock sync that follow get no answer from this lamp and time out after 2 s).
        device.sendNotification(frame(*IntArray(49).also { it[0] = 0xAA; it[1] = 0xC1; it[2] = 0x03; it[27] = 1; it[47] = 6 }))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // The custom scene's edit icon opens the editor in edit mode with the scene's values.
        Shots.tap(screen.findViewById<View>(R.id.tab_3)!!)
        idle()
        val row = screen.binding.rvCustomScene.findViewHolderForAdapterPosition(names().indexOf("Desk"))!!.itemView
        Shots.scrollAndTap(row.findViewById<View>(R.id.imv_edit)!!)
        idle()
        val editor = screen.sceneEditFragment!!.binding!!
        device.clearWritten()
        editor.sceneNameInput.setText("Study")
        Shots.tap(editor.lowerLightSwitch)
        idle()
        // The lamp previews the change: lower lamp off.
        assertArrayEquals(frame(0xAA, 0x03, 0x03, 0, 0, 0x01, 0), device.lastWrittenFrame)
        Shots.tap(editor.confirmButton)
        AccountTestSupport.waitUntil { backend.scenesOf(deviceId).any { it.get("sceneName").asString == "Study" } }

        val scene = backend.scenesOf(deviceId).single { !it.get("defaulted").asBoolean }
        assertEquals("Study", scene.get("sceneName").asString)
        val content = scene.getAsJsonObject("sceneContent")
        assertEquals(0, content.get("downLightSwitch").asInt)
        assertEquals(80, content.get("upLightBrightness").asInt)
        assertEquals(4000, content.get("colorTemperature").asInt)
        assertEquals(6, scene.get("sort").asInt)
    }

    @Test
    fun theSceneHelpEntryOpensTheSceneHelpPage() {
        val (screen, _) = open("13800000081")

        Shots.tap(screen.findViewById<View>(R.id.tab_2)!!)
        idle()
        Shots.scrollAndTap(screen.findViewById<View>(R.id.layout_recommend_scene_help)!!)
        val intent = AccountTestSupport.nextStarted(screen.application)!!
        val help = Robolectric.buildActivity(Fl71SceneHelpActivity::class.java, intent).setup().get()

        val content = (help.binding.root as android.view.ViewGroup).getChildAt(1) as TextView
        assertEquals(help.getString(R.string.fl_scene_help_content), content.text.toString())
    }
}
