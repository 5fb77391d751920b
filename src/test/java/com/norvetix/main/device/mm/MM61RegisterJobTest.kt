package com.norvetix.main.device.mm

import com.norvetix.main.device.answerQueries
import android.app.Application
import android.content.Intent
import app.ble2.BleHelper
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
import org.robolectric.annotation.Config
import com.zalberex.norvetix.Shots

/** MM61: the add screen as the connect screen's route starts it registers the lamp; in edit mode it renames it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MM61RegisterJobTest {

    private val mac = "AA:BB:CC:DD:EE:62"

    @After
    fun tearDown() {
        BleHelper.Provider.getInstance().cancelTasksFor(null)
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    private fun signIn(phone: String) = runBlocking {
        AccountTestSupport.setUp()
        AccountTestSupport.signInByApi(phone)
    }

    /**
     * Only the mode and device id change between tests; the product code "MM61" and the mac are
     * fixed.
     */
    private fun open(type: Int, deviceId: String): MM61InformationAddActivity {
        // As MM61InformationAddActivity.Launcher.start puts them.
        val intent = Intent(RuntimeEnvironment.getApplication(), MM61InformationAddActivity::class.java)
            .putExtra("type", type).putExtra("deviceId", deviceId)
            .putExtra("productCode", "MM61").putExtra("mac", mac)
        return Robolectric.buildActivity(MM61InformationAddActivity::class.java, intent).setup().get()
    }

    @Test
    fun savingTheNameRegistersTheLampAtTheBackend() {
        signIn("13800000061")
        val device = BleDeviceSimulator.addDevice("LFMMM9-P-0001", mac)
        // Only the register test connects a simulated lamp; the edit test works with the backend
        // alone.
        answerQueries(device)
        connectByScan(mac)
        // DeviceRouteTask starts it with an empty id, "MM61", type 1 and the mac.
        val screen = open(1, "")
        screen.binding.searchInput.setText("BedLamp")
        Shots.tap(screen.binding.label)
        // Registration is asynchronous, so the test waits until this phone's device list is no
        // longer empty.
        AccountTestSupport.waitUntil { backend.devicesOf("13800000061").isNotEmpty() }

        // single() also fails the test if the save created more than one record.
        val registered = backend.devicesOf("13800000061").single()
        assertEquals(mac, registered.get("deviceMac").asString)
        assertEquals("BedLamp", registered.get("deviceName").asString)
        assertEquals("MM61", registered.get("productCode").asString)
    }

    @Test
    fun editModeRenamesTheLamp() {
        signIn("13800000062")
        // The id comes from the backend's registration response; either !! fails the test if the
        // response or its id is null.
        val id = runBlocking {
            BaseRepository().requestResponse {
                ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "Old", "MM61",
                    null, null, null, null, null, "MM61-0001", mac, null, "V1.0.0", null, null, 0))
            }!!.deviceId!!
        }
        // The settings screen starts it with the device id, product code, type 2 and mac.
        val screen = open(2, id)
        // Waits for the stored name "Old" to load, so the typed name is not overwritten by the
        // loaded one.
        AccountTestSupport.waitUntil { screen.binding.searchInput.text.toString() == "Old" }
        screen.binding.searchInput.setText("NewName")
        Shots.tap(screen.binding.label)
        AccountTestSupport.waitUntil { backend.devicesOf("13800000062").single().get("deviceName").asString == "NewName" }

        assertEquals("NewName", backend.devicesOf("13800000062").single().get("deviceName").asString)
    }
}
