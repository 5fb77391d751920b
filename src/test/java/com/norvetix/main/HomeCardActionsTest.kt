package com.norvetix.main

import com.norvetix.mlogin.AccountTestSupport
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.ble2.BleHelper
import app.context.AppContextHolder
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import backend.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.google.gson.JsonObject
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity
import com.norvetix.main.ui.home.HomeFragment
import com.tencent.mmkv.MMKV
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The home shell's card switch, its Bluetooth and permission prompts and the update prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeCardActionsTest {

    companion object {
        val backend: BackendServer by lazy {
            BackendServer.start().also { System.setProperty("norvetix.baseUrl", it.baseUrl()) }
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val mac = "AA:BB:CC:DD:EE:00"
    private val blePermissions = arrayOf("android.permission.BLUETOOTH_SCAN",
        "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE")

    @Before
    fun setUp() {
        AppContextHolder.application = app
        AppContextHolder.context = app
        MMKV.initialize(app)
        Utils.init(app)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        backend.baseUrl()
        ARouter.init(app)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
    }

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /** Signs a new user in (the token the app sends) with one TB31 brush, or none. */
    private fun signIn(phone: String, withBrush: Boolean) = runBlocking {
        val repository = BaseRepository()
        AccountTestSupport.signInByApi(phone, backend)
        if (withBrush) repository.requestResponse {
            ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, "Brush A", "TB31", 1, null, null,
                1, "SN0", "NO0", mac, "TB31", "1.0.0", null, null, 0))
        }
    }

    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun openHome(): Pair<MainActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", 0)).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        ShadowLooper.idleMainLooper()
        return activity to home
    }

    /** The first card's view with that id, once the list has laid the card out. */
    private fun cardView(home: HomeFragment, id: Int): View {
        val list = home.mBinding!!.headerBinding!!.rvDevices
        idleUntil { list.childCount > 0 && !list.isLayoutRequested }
        return list.getChildAt(0).findViewById(id)!!
    }

    /**
     * A brush linked while its control screen was on top shows connected, with the battery it reports,
     * once the user is back on the home; its card's switch then writes the power-on frame (command 0x108, data 1).
     */
    @Test
    fun cardShowsTheLinkAndBatteryOnReturnAndItsSwitchWritesThePowerFrame() {
        signIn("13800002001", withBrush = true)
        shadowOf(app).grantPermissions(*blePermissions)
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        // The brush answers each query; its system info (command 103) with battery 80 (byte 20).
        val info = ByteArray(35).also { it[0] = 0xAA.toByte(); it[1] = 0xC1.toByte(); it[2] = 3; it[5] = 29; it[20] = 80 }
        val brush = BleDeviceSimulator.addDevice("LFTB01-SE-0001", mac).setResponder { f ->
            if (f.size < 3 || (f[1].toInt() and 0xC0) != 0x40) emptyList()
            else if (f[2].toInt() == 3) listOf(info + info.fold(0) { a, b -> a xor b.toInt() }.toByte())
            else listOf(byteArrayOf(f[0], (f[1].toInt() or 0xC0).toByte(), f[2], 0, 0, 0).let { it + it.fold(0) { a, b -> a xor b.toInt() }.toByte() })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", 0)).setup()
        val home = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        idleUntil { home.deviceList.size == 1 }
        Thread.sleep(1100) // the card ignores a tap within a second of the last one
        Shots.tap(cardView(home, R.id.cardView))
        main.pause().stop()
        // the control screen links the brush; the user comes back to the home
        val control = Robolectric.buildActivity(TbControlsActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        idleUntil { brush.isConnected }
        control.pause().stop().destroy()
        main.restart().resume()
        idleUntil { home.deviceList[0].battery == 80 }
        assertTrue(home.deviceList[0].isConnectState)
        assertEquals("80", (cardView(home, R.id.tv_battery_level) as TextView).text.toString())

        Thread.sleep(1100)
        Shots.tap(cardView(home, R.id.imv_device_switch))
        idleUntil { brush.writtenFrames.last()[2].toInt() == 8 }

        val on = byteArrayOf(0xAA.toByte(), 0x01, 0x08, 0x00, 0x00, 0x01, 0x01, 0xA3.toByte())
        assertArrayEquals(on, brush.writtenFrames.last())
    }

    /** With Bluetooth off a card tap asks the system to turn it on; once on, the next tap opens the device. */
    @Test
    fun cardTapWithBluetoothOffAsksToTurnItOn() {
        signIn("13800002002", withBrush = true)
        shadowOf(app).grantPermissions(*blePermissions)
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(false)
        val (activity, home) = openHome()
        idleUntil { home.deviceList.size == 1 }
        // the first list asks once to turn Bluetooth on
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", shadowOf(activity).nextStartedActivity.action)
        Thread.sleep(1100) // the card ignores a tap within a second of the last one
        Shots.tap(cardView(home, R.id.cardView))

        assertEquals(app.getString(R.string.please_turn_on_bluetooth), ShadowToast.getTextOfLatestToast())
        val request = shadowOf(activity).nextStartedActivity
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", request.action)
        assertNull(shadowOf(activity).nextStartedActivity) // no control screen

        // the user accepts: the radio is on; a new tap now opens the brush's control screen
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, null)
        Thread.sleep(1100)
        Shots.tap(cardView(home, R.id.cardView))
        assertEquals("com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Without the BLE permissions the add button shows the tip and asks for them; a refusal leads to the app's settings. */
    @Test
    fun addWithoutPermissionsAsksForThemAndARefusalLeadsToSettings() {
        signIn("13800002003", withBrush = false)
        val (activity, home) = openHome()
        Shots.tap(home.mBinding!!.titleBar.rightImView)

        assertTrue(home.permissionPopup!!.isShowing)
        // the tip draws its own surface over the home's title bar (once its window is laid out)
        ShadowLooper.idleMainLooper()
        assertTrue(Shots.onSurface(home.permissionPopup!!.contentView.findViewById<View>(R.id.tv_permission_title)!!))
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(blePermissions.toList(), asked.requestedPermissions.toList())
        // the system's permission dialog, not the add screen
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(3) { -1 })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(home.permissionPopup!!.isShowing)
        val refusal = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.apply_for_permission), refusal.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertTrue(Shots.onSurface(refusal.findViewById<View>(R.id.tv_title)!!))
        Shots.tap(refusal.findViewById<View>(R.id.tv_confirm)!!)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    /** An optional newer version is offered on the home tab; cancel closes the prompt, tells the backend and downloads nothing. */
    @Test
    fun updatePromptCancelTellsTheBackendAndDownloadsNothing() {
        signIn("13800002004", withBrush = false)
        backend.setAppUpdateAvailable(true)
        // the stand-in's package is a forced update (no cancel button): offer it as optional and shown
        val content = BackendServer::class.java.getDeclaredField("content").apply { isAccessible = true }
        (content.get(backend) as JsonObject).getAsJsonObject("appUpdate").addProperty("upgradeType", "2")
        val (activity, _) = openHome()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.main_pop_apk), prompt.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("Bug fixes and improvements", prompt.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        Shots.tap(prompt.findViewById<View>(R.id.tv_cancel)!!)
        idleUntil { backend.appUpdateCancels().isNotEmpty() }

        assertFalse(prompt.isShowing)
        assertEquals(7, backend.appUpdateCancels().single().get("applicationPackageId").asInt)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(backend.requests().none { it.path.endsWith(".apk") })
    }

    /** An update record without tip content shows the prompt without its text instead of crashing the home. */
    @Test
    fun updateRecordWithoutTipContentShowsThePrompt() {
        signIn("13800002005", withBrush = false)
        backend.setAppUpdateAvailable(true)
        val content = BackendServer::class.java.getDeclaredField("content").apply { isAccessible = true }
        val update = (content.get(backend) as JsonObject).getAsJsonObject("appUpdate")
        val tip = update.remove("tipContent")
        openHome()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        update.add("tipContent", tip)

        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content)!!.visibility)
    }
}
