/*
 * Checks that a night-light time picked on the FL71 night light screen reaches the simulated lamp
 * as one checksummed frame. open registers and connects the lamp and builds the screen directly.
 * The test then seeds the screen's state, clears the lamp's record of writes, drives the end-time
 * listener and compares the last written frame byte for byte.
 */
package com.norvetix.main.device.fl

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ble2.BleHelper
import app.device.LightConfig
import app.model.DeviceDetails
import com.norvetix.main.device.connectByScan
import model.TimeLabel
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.framework.weights.seekbar_v3.SeekParams
import com.norvetix.mlogin.AccountTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** FL71: a sensor night-light time picked on the night light screen is sent to the lamp. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Fl71NightLightJobTest {

    /**
     * This mac is used only by this file, for both the backend registration and the simulated
     * lamp.
     */
    private val mac = "AA:BB:CC:DD:EE:73"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().cancelTasksFor(null)
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in, registers the lamp and opens its control screen connected. */
    private fun open(phone: String): Pair<Fl71NightLightActivity, SimDevice> {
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
        val intent = Intent(RuntimeEnvironment.getApplication(), Fl71NightLightActivity::class.java)
            .putExtra("deviceDetails", registered as DeviceDetails)
        // The night light screen is built directly with the registered details, without going
        // through the control screen.
        return Robolectric.buildActivity(Fl71NightLightActivity::class.java, intent).setup().get() to device
    }

    @Test
    fun pickingTheEndTimeWritesTheNightLightWindow() {
        val (screen, device) = open("13800000075")
        // The lamp reported night light on, 22:00 to 06:30.
        screen.viewModel.toastEvent.value = LightConfig().apply {
            isNightLight = true; startHour = 22; startMinute = 0; endHour = 6; endMinute = 30
        }
        // Idling lets the screen's observer apply the seeded config before the pick, so the frame
        // keeps the 22:00 start.
        idle()
        // Writes made while connecting are dropped, so lastWrittenFrame can only come from the
        // pick below.
        device.clearWritten()

        // The end-time picker hands 07:00 to its listener.
        TimeSelectListener(1, screen).onTimeSelected(TimeLabel("07", 7), TimeLabel("00", 0))
        idle()

        // The last byte stays 0 here and is filled by the loop below. The values 1, 22, 0, 7, 0
        // match night light on, the seeded 22:00 start and the picked 07:00 end.
        val frame = byteArrayOf(0xAA.toByte(), 0x03, 0x0F, 0, 0, 0x05, 1, 22, 0, 7, 0, 0)
        var cs = 0
        // The check byte is the XOR of bytes 0 to 10, for example AA^03^0F^05^01^16^07 = B3. The
        // sign extension of 0xAA only sets high bits, and toByte drops them.
        for (i in 0 until 11) cs = cs xor frame[i].toInt()
        frame[11] = cs.toByte()
        assertArrayEquals(frame, device.lastWrittenFrame)
    }
}
