package com.norvetix.main.device.fl

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ble.callback.BleConnectListener
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import app.device.LightConfig
import app.model.DeviceDetails
import app.model.FlTimerBean
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import app.request.LoginRequest
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.norvetix.framework.weights.seekbar_v3.SeekParams
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.tencent.mmkv.MMKV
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

/** J42 (FL71): a new timer saved on the timer setting screen, opened as the timer list opens it, is sent to the lamp. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Fl71TimerJobTest {

    private val mac = "AA:BB:CC:DD:EE:71"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().cancelTasksFor(null)
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in, registers the lamp and opens its control screen connected. */
    private fun open(phone: String): Pair<Fl71TimerSettingActivity, SimDevice> {
        AccountTestSupport.setUp()
        val registered = runBlocking {
            val repository = BaseRepository()
            repository.requestResponse { ApiHolder.api.getCodeV2("86", phone, "captcha-ok") }
            val token = repository.requestResponse {
                ApiHolder.api.login(LoginRequest(phone, backend.lastSmsCode(phone), "86"))
            }!!.accessToken
            MMKV.defaultMMKV().encode("http_token_info", token)
            repository.requestResponse {
                ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "Desk lamp", "FL71",
                    null, null, null, null, null, "FL71-0001", mac, null, "V1.0.0", null, null, 0))
            }!!
        }
        val device = BleDeviceSimulator.addDevice("LFFL01-P-0001", mac)
        answerQueries(device)
        val helper = BleHelper.Provider.getInstance()
        val found = mutableListOf<BleDevice?>()
        helper.scanAndConnect(mac, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { if (success) found.add(device) }
            override fun onScanStart() {}
        })
        idle()
        helper.connectDevice(found.single(), BleConnectListener { _, _ -> })
        idle()
        // The timer list opens the editor for a new open timer with the first free id.
        val intent = Intent(RuntimeEnvironment.getApplication(), Fl71TimerSettingActivity::class.java)
            .putExtra("deviceDetails", registered as DeviceDetails)
            .putExtra("flTimerBean", FlTimerBean(1, true, 1, 0, 20, 0, 23, 0))
            .putExtra("isEdit", false)
        return Robolectric.buildActivity(Fl71TimerSettingActivity::class.java, intent).setup().get() to device
    }

    @Test
    fun savingANewTimerWritesTheTimerFrame() {
        val (screen, device) = open("13800000073")
        device.clearWritten()

        screen.binding.timeLabel.performClick()
        idle()

        val frame = byteArrayOf(0xAA.toByte(), 0x03, 0x11, 0, 0, 0x08, 1, 1, 1, 0, 20, 0, 23, 0, 0)
        var cs = 0
        for (i in 0 until 14) cs = cs xor frame[i].toInt()
        frame[14] = cs.toByte()
        assertArrayEquals(frame, device.lastWrittenFrame)
    }
}
