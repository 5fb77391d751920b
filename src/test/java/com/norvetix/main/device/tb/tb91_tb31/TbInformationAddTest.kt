package com.norvetix.main.device.tb.tb91_tb31

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ble2.BleHelper
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.LoginRequest
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.device.answerQueries
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.tencent.mmkv.MMKV
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** TB31, T91: the info-add screen the connect flow opens registers the connected brush. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TbInformationAddTest {
    private val mac = "AA:BB:CC:DD:31:20"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /**
     * Runs the tasks already due on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun addScreenRegistersTheBrushAndOpensItsControls() =
        addAndCheck("13800003120", "LFTB01-SE-0020", "TB31", TbControlsActivity::class.java)

    /** T91: an LFTB01-P brush opens the old control screen, whatever nickname was typed. */
    @Test
    fun addScreenOpensTheOldControlsForAT91() =
        addAndCheck("13800003121", "LFTB01-P-0021", "T91", OldTbControlsActivity::class.java)

    private fun addAndCheck(phone: String, bleName: String, productCode: String, control: Class<*>) {
        AccountTestSupport.setUp()
        runBlocking {
            val repository = BaseRepository()
            // A code is requested before logging in, because the login sends the backend's last
            // SMS code for this phone.
            repository.requestResponse { ApiHolder.api.getCodeV2("86", phone, "captcha-ok") }
            MMKV.defaultMMKV().encode("http_token_info", repository.requestResponse {
                ApiHolder.api.login(LoginRequest(phone, backend.lastSmsCode(phone), "86"))
            }!!.accessToken)
        }
        // The brush is added before connectByScan so the scan can find this MAC.
        answerQueries(BleDeviceSimulator.addDevice(bleName, mac))
        connectByScan(mac)

        val intent = Intent(RuntimeEnvironment.getApplication(), TbInformationAddActivity::class.java)
            .putExtra("type", 1).putExtra("productCode", productCode).putExtra("mac", mac)
        // setup() takes the screen through create, start and resume, and idle() then drains the
        // work those steps posted.
        val screen = Robolectric.buildActivity(TbInformationAddActivity::class.java, intent).setup().get()
        idle()
        screen.binding.nameEdit.setText("EveningBrush")
        Shots.tap(screen.binding.saveButton)
        // Saving finishes in the background, so the test polls the backend instead of asserting at
        // once.
        AccountTestSupport.waitUntil { backend.devicesOf(phone).isNotEmpty() }

        // single() also fails the test if the save registered more than one device.
        val device = backend.devicesOf(phone).single()
        assertEquals("EveningBrush", device.get("deviceName").asString)
        assertEquals(productCode, device.get("productCode").asString)
        assertEquals(mac, device.get("deviceMac").asString)
        AccountTestSupport.waitUntil { screen.isFinishing }
        // Compares class names, so the T91 case passes only when OldTbControlsActivity was
        // started.
        assertEquals(control.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
