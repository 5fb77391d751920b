/*
 * Drives the SC51 delete path end to end: a signed-in account registers a cup through the
 * repository, and the settings activity is built from the details that call returns. The test then
 * taps delete and the dialog's confirm button. Success shows only at the backend, which is polled
 * for this phone until no device entry carries the cup's MAC.
 */
package com.norvetix.main.device.sc

import android.app.Application
import android.content.Intent
import android.view.View
import app.ble2.BleHelper
import app.model.DeviceDetails
import app.repository.TbInformationRepository
import app.request.AddDevicesInformationRequest
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * On the SC51 settings screen, opened with the "deviceDetails" extra, confirming the delete
 * removes the cup from the user's devices at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Sc51SettingJobTest {
    private val mac = "AA:BB:CC:DD:EE:51"

    @After
    fun tearDown() {
        // Resets the BLE helper, the BLE manager and the simulator after each test, so no
        // connection or simulated device carries into the next one.
        BleHelper.Provider.getInstance().reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    @Test
    fun confirmingDeleteRemovesTheCupAtTheBackend() {
        val app = AccountTestSupport.setUp()
        val phone = "13800005151"
        // runBlocking is needed because sign-in and registration are suspend calls; the !! fails
        // the test at once if the backend returns no device.
        val details: DeviceDetails = runBlocking {
            AccountTestSupport.signInByApi(phone)
            TbInformationRepository().addDevices(
                AddDevicesInformationRequest(null, "Cup", "SC51", 0, 0, "2000-01-01", 0, "", "SC51-0001", mac, "", "V1.0.0", null, null, 0x1 or 0x1000 or 0x2000)
            )!!
        }

        val intent = Intent(app, Sc51SettingActivity::class.java).putExtra("deviceDetails", details)
        val screen = Robolectric.buildActivity(Sc51SettingActivity::class.java, intent).setup().get()
        // Runs queued main-looper work so the screen is laid out before its delete row is tapped.
        ShadowLooper.idleMainLooper()

        Shots.tap(screen.findViewById<View>(R.id.layout_delete)!!)
        // Lets the confirmation dialog appear before its confirm button is looked up and tapped.
        ShadowLooper.idleMainLooper()
        Shots.tapOnLatestDialog(R.id.tv_confirm)
        // The deletion completes asynchronously, so the check polls the backend's list instead of
        // asserting once.
        AccountTestSupport.waitUntil { backend.devicesOf(phone).none { it.get("deviceMac").asString == mac } }
    }
}
