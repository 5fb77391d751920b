package com.norvetix.main.device.hd

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.view.View
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import cache.DeviceCache
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.device.answerQueries
import com.norvetix.main.device.hd.hd51.Hd51InformationAddActivity
import com.norvetix.main.device.hd.hd52.Hd52InformationAddActivity
import com.norvetix.main.device.hd.hd71.Hd71InformationAddActivity
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * HD51, HD52 and HD71: the name screen opened as the connecting screen opens it for a found dryer
 * (type 1, product code, MAC), signed in to the backend stand-in; saving a name registers the dryer
 * with its MAC, advertised name and product code under their own fields. The choices and the save control
 * are tapped once they are on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HdRegisterTest {

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /** Signs in, connects the dryer and opens the name screen with [intent]'s extras. */
    private fun <T : Activity> open(screen: Class<T>, phone: String, bleName: String, intent: Intent): T {
        AccountTestSupport.setUp()
        runBlocking {
            AccountTestSupport.signInByApi(phone)
        }
        val mac = intent.getStringExtra("mac")
        answerQueries(BleDeviceSimulator.addDevice(bleName, mac))
        val helper = BleHelper.SingletonHolder.INSTANCE
        val found = ArrayList<BleDevice?>()
        helper.scanAndConnect(mac, 2000L, object : BleScanListener {
            override fun onScanDevice(device: BleDevice?, success: Boolean) { if (success) found.add(device) }
            override fun onScanStart() {}
        })
        ShadowLooper.idleMainLooper()
        helper.connectDevice(found.single(), null)
        ShadowLooper.idleMainLooper()
        // The search list's tap keeps the advertised name of the dryer it connects.
        DeviceCache.deviceName = bleName
        val activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** Types the name, saves, and checks what the backend registered. */
    private fun saveAndCheck(input: EditText, save: View, phone: String, code: String, bleName: String, mac: String) {
        input.setText("Dryer")
        Shots.tap(save)
        AccountTestSupport.waitUntil { backend.devicesOf(phone).isNotEmpty() }
        val device = backend.devicesOf(phone).single()
        assertEquals("Dryer", device.get("deviceName").asString)
        assertEquals(code, device.get("productCode").asString)
        assertEquals(mac, device.get("deviceMac").asString)
        assertEquals(bleName, device.get("deviceNo").asString)
    }

    @Test
    fun hd51NameScreenRegistersTheDryer() {
        val mac = "AA:BB:CC:DD:51:71"
        // As Hd51InformationAddActivity.Hd51InformationAddLauncher.start(ctx, "", "HD51", 1, mac) builds it.
        val intent = Intent().putExtra("type", 1).putExtra("deviceId", "").putExtra("productCode", "HD51")
            .putExtra("mac", mac)
        val screen = open(Hd51InformationAddActivity::class.java, "13800000351", "LFHD04-SW-0001", intent)
        // The second gender tab (stored as 2) and the second hair length.
        Shots.tap(screen.binding.tabLayout.getChildAt(1))
        screen.tapRow(R.id.layout_hair_length_2)
        saveAndCheck(screen.binding.inputEdit, screen.findViewById(R.id.btn_add_success)!!, "13800000351", "HD51", "LFHD04-SW-0001", mac)
        assertEquals(2, backend.devicesOf("13800000351").single().get("hairLength").asInt)
        assertEquals(2, backend.devicesOf("13800000351").single().get("gender").asInt)
    }

    @Test
    fun hd52NameScreenRegistersTheDryer() {
        val mac = "AA:BB:CC:DD:52:71"
        // As Hd52InformationAddActivity.Companion.start(ctx, 1, "", "HD52", mac, "") builds it.
        val intent = Intent().putExtra("type", 1).putExtra("deviceId", "").putExtra("productCode", "HD52")
            .putExtra("mac", mac).putExtra("deviceName", "")
        val screen = open(Hd52InformationAddActivity::class.java, "13800000352", "LFHD05-SW-0001", intent)
        saveAndCheck(screen.binding.editText, screen.findViewById(R.id.tv_confirm)!!, "13800000352", "HD52", "LFHD05-SW-0001", mac)
    }

    @Test
    fun hd71NameScreenRegistersTheDryer() {
        val mac = "AA:BB:CC:DD:71:71"
        // As Hd71InformationAddActivity.IntentLauncher.start(ctx, "", "HD71", 1, mac) builds it.
        val intent = Intent().putExtra("type", 1).putExtra("deviceId", "").putExtra("productCode", "HD71")
            .putExtra("mac", mac)
        val screen = open(Hd71InformationAddActivity::class.java, "13800000371", "LFHD01-SA-0001", intent)
        saveAndCheck(screen.binding.nameEdit, screen.binding.btnConfirm, "13800000371", "HD71", "LFHD01-SA-0001", mac)
    }
}
