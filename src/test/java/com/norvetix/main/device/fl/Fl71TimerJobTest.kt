package com.norvetix.main.device.fl

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.ble2.BleHelper
import app.device.LightConfig
import app.model.DeviceDetails
import app.model.FlTimerBean
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.framework.weights.seekbar_v3.SeekParams
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import com.daimajia.swipe.SwipeLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * FL71: timers added, edited and deleted from the timer screens are sent to the lamp; the timer help page.
 * What a user taps (add, the sheet's timer kind, a timer, a day, save, a swiped timer's delete) is tapped once on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Fl71TimerJobTest {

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

    /** Signs in, registers the lamp and connects it; returns the lamp's details and the simulated lamp. */
    private fun connect(phone: String): Pair<DeviceDetails, SimDevice> {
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
        return registered as DeviceDetails to device
    }

    /** The timer list screen, opened as the light's control screen opens it. */
    private fun openList(registered: DeviceDetails): Fl71TimerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), Fl71TimerActivity::class.java)
            .putExtra("deviceDetails", registered)
        val list = Robolectric.buildActivity(Fl71TimerActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
        return list
    }

    @Test
    fun addingAnOpenTimerFromTheListWritesItAndListsIt() {
        val (registered, device) = connect("13800000073")
        // The lamp keeps the timers it is sent, acknowledges them and lists them when asked.
        val kept = linkedMapOf<Int, List<Int>>()
        device.setResponder { f ->
            val command = f[1].toInt() and 0xFF to (f[2].toInt() and 0xFF)
            if (command == (0x03 to 0x11)) {
                kept[f[6].toInt()] = f.slice(6..13).map { it.toInt() and 0xFF }
                listOf(frame(0xAA, 0xC3, 0x11, 0, 0, 1, 0))
            } else if (command == (0x43 to 0x11)) {
                listOf(frame(0xAA, 0xC3, 0x11, 0, 0, 1 + 8 * kept.size, kept.size, *kept.values.flatten().toIntArray()))
            } else emptyList()
        }
        val list = Robolectric.buildActivity(Fl71TimerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), Fl71TimerActivity::class.java).putExtra("deviceDetails", registered))
        list.setup()
        idle()
        // The add control's picker: an open timer.
        Shots.tap(list.get().findViewById<View>(R.id.tv_add)!!)
        idle()
        val openTimer = ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_open_timer)!!
        // The sheet draws its own surface under its rows.
        assertTrue(Shots.onSurface(openTimer))
        Shots.tap(openTimer)
        val intent = AccountTestSupport.nextStarted(list.get().application)!!
        list.pause().stop()
        val screen = Robolectric.buildActivity(Fl71TimerSettingActivity::class.java, intent).setup()
        // The save control (tv_end_time in the layout) carries the save word.
        val save = screen.get().findViewById<android.widget.TextView>(R.id.tv_end_time)!!
        assertEquals(screen.get().getString(R.string.save), save.text.toString())
        Shots.tap(save)
        idle()

        // Timer id 1, on, open timer, no days, 20:00 to 23:00.
        assertArrayEquals(frame(0xAA, 0x03, 0x11, 0, 0, 0x08, 1, 1, 1, 0, 20, 0, 23, 0), device.lastWrittenFrame)
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
        // Back on the list, it asks the lamp again after 2 s and lists the new timer.
        list.restart().start().resume()
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        assertEquals(listOf(1), list.get().flTimerAdapter.data.map { (it as FlTimerBean).id })
    }

    @Test
    fun editingATimerFromTheListWritesTheChangedTimer() {
        val (registered, device) = connect("13800000082")
        val list = openList(registered)
        // The lamp lists one timer: id 2, on, open timer, Monday to Friday, 07:30 to 08:00.
        device.sendNotification(frame(0xAA, 0xC3, 0x11, 0, 0, 9, 1, 2, 1, 1, 0x1F, 7, 30, 8, 0))
        idle()
        val row = list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        Shots.tap(row.findViewById<View>(R.id.layout_timer)!!)
        val intent = AccountTestSupport.nextStarted(list.application)!!
        val screen = Robolectric.buildActivity(Fl71TimerSettingActivity::class.java, intent).setup().get()
        device.clearWritten()

        // Saturday is added (the day chips run Sunday to Saturday, scrolled to the last), then the timer is saved.
        screen.binding.recyclerView.scrollToPosition(6)
        idle()
        Shots.tap(screen.binding.recyclerView.findViewHolderForAdapterPosition(6)!!.itemView)
        Shots.tap(screen.findViewById<View>(R.id.tv_end_time)!!)
        idle()

        assertArrayEquals(frame(0xAA, 0x03, 0x11, 0, 0, 0x08, 2, 1, 1, 0x3F, 7, 30, 8, 0), device.lastWrittenFrame)
    }

    @Test
    fun deletingATimerInTheListWritesTheDeleteFrame() {
        val (registered, device) = connect("13800000083")
        val list = openList(registered)
        device.sendNotification(frame(0xAA, 0xC3, 0x11, 0, 0, 9, 1, 3, 1, 2, 0, 22, 0, 23, 0))
        idle()
        device.clearWritten()

        // The timer is swiped open, uncovering its delete control.
        val row = list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<SwipeLayout>(R.id.layout_swipe)!!.open(false)
        idle()
        Shots.tap(row.findViewById<View>(R.id.layout_delete)!!)
        idle()

        assertArrayEquals(frame(0xAA, 0x03, 0x13, 0, 0, 0x01, 3), device.lastWrittenFrame)
    }

    @Test
    fun theTimerListsHelpIconOpensTheTimerHelpPage() {
        val (registered, _) = connect("13800000084")
        val list = openList(registered)

        Shots.tap(list.binding.titleBar.rightImView)
        val intent = AccountTestSupport.nextStarted(list.application)!!
        assertEquals(Fl71TimerHelpActivity::class.java.name, intent.component!!.className)
        val help = Robolectric.buildActivity(Fl71TimerHelpActivity::class.java, intent).setup().get()

        // The page shows its tips (the layout holds their texts).
        assertTrue(help.findViewById<View>(R.id.tv_tip_1)!!.isShown)
    }
}
