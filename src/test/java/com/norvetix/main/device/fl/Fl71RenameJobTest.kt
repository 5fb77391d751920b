/*
 * Checks renaming an FL71 through the settings screen's edit row. The test registers the lamp as
 * DeskLamp, opens control and then settings as the app does, and drains the intents that were
 * already started. It then taps edit, builds the add screen from the intent that tap started,
 * waits for the stored name, saves a new one and reads it back from the backend.
 */
package com.norvetix.main.device.fl

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ble2.BleHelper
import app.model.DeviceDetails
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.device.connectByScan
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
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
import com.zalberex.norvetix.Shots
import com.zalberex.norvetix.R

/**
 * FL71 rename: the settings screen (opened by the control screen's settings icon) has an edit row that
 * opens the add screen in edit mode; it shows the stored name, and saving a new one renames the lamp at the
 * backend and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Fl71RenameJobTest {

    private val mac = "AA:BB:CC:DD:EE:75"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().cancelTasksFor(null)
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun savingANewNameRenamesTheLampAtTheBackend() {
        val phone = "13800000075"
        val app = AccountTestSupport.setUp()
        // The name registered here is the one the edit screen is expected to show before the
        // rename.
        val registered = runBlocking {
            val repository = BaseRepository()
            AccountTestSupport.signInByApi(phone)
            repository.requestResponse {
                ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "DeskLamp", "FL71",
                    null, null, null, null, null, "FL71-0001", mac, null, "V1.0.0", null, null, 0))
            }!!
        }
        answerQueries(BleDeviceSimulator.addDevice("LFFL01-P-0001", mac))
        connectByScan(mac)
        val home = Intent(RuntimeEnvironment.getApplication(), Fl71ControlActivity::class.java)
            .putExtra("deviceDetails", registered as DeviceDetails)
        val control = Robolectric.buildActivity(Fl71ControlActivity::class.java, home).setup().get()
        Shots.tap(control.binding.titleBar.rightImView)
        val settingIntent = shadowOf(control).nextStartedActivity
        assertEquals(Fl71DeviceSettingActivity::class.java.name, settingIntent.component!!.className)
        val setting = Robolectric.buildActivity(Fl71DeviceSettingActivity::class.java, settingIntent).setup().get()
        idle()
        // Intents started while the screens opened are drained, so the next one taken is the
        // intent the edit row starts.
        while (AccountTestSupport.nextStarted(app) != null) { }
        Shots.tap(setting.findViewById<android.view.View>(R.id.layout_device_edit)!!)
        val intent = AccountTestSupport.nextStarted(app)!!
        assertEquals(Fl71InformationAddActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(Fl71InformationAddActivity::class.java, intent).setup().get()
        // The stored name fills the field asynchronously, so the test waits for DeskLamp before it
        // overwrites the field.
        AccountTestSupport.waitUntil { screen.binding.editText.text.toString() == "DeskLamp" }
        screen.binding.editText.setText("BedLamp")
        Shots.tap(screen.binding.saveText)
        // The screen finishes after the save, so the backend is read only after that.
        AccountTestSupport.waitUntil { screen.isFinishing }
        // single() also proves that the rename changed the existing lamp and added none.
        assertEquals("BedLamp", backend.devicesOf(phone).single().get("deviceName").asString)
    }
}
