package com.norvetix.main.connect

import android.app.Application
import android.content.Intent
import android.view.View
import app.context.AppContextHolder
import cache.DeviceCache
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.device.fl.Fl71InformationAddActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.zalberex.norvetix.Shots
import org.junit.Assert.assertFalse
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The connecting screen connects, learns the model, syncs the time and opens the family's info-add screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectingRouteTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        MMKV.initialize(app)
        if (!AddDeviceScanTest.routerReady) { ARouter.init(app); AddDeviceScanTest.routerReady = true }
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
    }

    @After
    fun tearDown() {
        DeviceCache.deviceName = null
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /** The lamp answers the public-data query (0x102) with model type 3, id 0x71 while [answers] holds. */
    private fun lamp(mac: String, answers: () -> Boolean) = BleDeviceSimulator.addDevice("LFFL01-P-0001", mac).setResponder { f ->
        if (answers() && f.size >= 3 && f[1].toInt() == 0x41 && f[2].toInt() == 2) {
            val reply = byteArrayOf(0xAA.toByte(), 0xC1.toByte(), 2, 0, 0, 2, 3, 0x71)
            listOf(reply + reply.fold(0) { a, b -> a xor b.toInt() }.toByte())
        } else emptyList()
    }

    /** The connecting screen for the lamp picked in the scan list. */
    private fun connecting(mac: String): ConnectingActivity {
        DeviceCache.deviceName = "LFFL01-P-0001"
        DeviceCache.deviceMac = mac
        val intent = Intent(RuntimeEnvironment.getApplication(), ConnectingActivity::class.java).putExtra("mac", mac)
        return Robolectric.buildActivity(ConnectingActivity::class.java, intent).setup().get()
    }

    /** A lamp that links but never tells its model, while the user leaves the screen and comes back: the time-out still ends the attempt. */
    @Test
    fun theTimeOutRunsAgainAfterTheScreenWasInTheBackground() {
        val mac = "AA:BB:CC:DD:EE:03"
        lamp(mac) { false }
        DeviceCache.deviceName = "LFFL01-P-0001"
        DeviceCache.deviceMac = mac
        val intent = Intent(RuntimeEnvironment.getApplication(), ConnectingActivity::class.java).putExtra("mac", mac)
        val controller = Robolectric.buildActivity(ConnectingActivity::class.java, intent).setup()
        repeat(15) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        controller.pause().stop()
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        controller.restart().resume()
        repeat(260) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertTrue(Shots.onScreen(controller.get().binding.btnRetryConnect))
    }

    @Test
    fun lampConnectedOnRetryGetsTheTimeAndOpensItsInfoAddScreen() {
        val mac = "AA:BB:CC:DD:EE:01"
        val lamp = lamp(mac) { true }.setRefuseConnection(true)
        val activity = connecting(mac)
        repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // The first connect fails; the retry button shows and a tap retries (scan and connect).
        assertEquals(View.VISIBLE, activity.binding.btnRetryConnect.visibility)
        lamp.setRefuseConnection(false)
        Shots.tap(activity.binding.btnRetryConnect)
        repeat(80) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        assertTrue(lamp.writtenFrames.any { it.size == 14 && it[1].toInt() == 1 && it[2].toInt() == 5 && it[8].toInt() == month })
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Fl71InformationAddActivity::class.java.name, started.component!!.className)
        assertEquals(mac, started.getStringExtra("mac"))
        assertEquals("FL71", started.getStringExtra("productCode"))
        assertTrue(activity.isFinishing)
    }

    /** A lamp that links but stays silent until the 25 s time-out, then answers: the retry connects, asks the model and hands on. */
    @Test
    fun retryAfterATimeOutIdentifiesTheLamp() {
        val mac = "AA:BB:CC:DD:EE:02"
        var answering = false
        lamp(mac) { answering }
        val activity = connecting(mac)
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertFalse(Shots.onScreen(activity.binding.btnRetryConnect)) // no retry during the first attempt
        repeat(260) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(View.VISIBLE, activity.binding.btnRetryConnect.visibility)
        answering = true
        Shots.tap(activity.binding.btnRetryConnect)
        repeat(80) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Fl71InformationAddActivity::class.java.name, started.component!!.className)
        assertEquals("FL71", started.getStringExtra("productCode"))
    }
}
