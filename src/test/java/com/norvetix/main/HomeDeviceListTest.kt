/*
 * Drives the MainActivity shell under Robolectric against a BackendServer that is shared by every
 * test in the class. loginWithDevices signs a new phone number in and registers TB31 brushes
 * through ApiHolder.api. Each test then builds the shell and checks the home fragment's device
 * list, the tab fragments, deep link handling, or the BLE simulator. setUp marks the network as
 * online and starts the backend before any activity is built, so the app reads the backend's URL.
 * tearDown destroys BleManager and resets the simulator, so simulated connections do not carry
 * over into the next test.
 */
package com.norvetix.main

import com.norvetix.mlogin.AccountTestSupport
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.devicelist.DeviceAdapter
import app.ui.listeners.BluetoothStateReceiver
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest
import backend.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.ui.home.HomeFragment
import com.tencent.mmkv.MMKV
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The home tab from the app's start: a logged-in user's devices as the backend stand-in holds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeDeviceListTest {

    /**
     * JUnit creates a new instance for each test, so state that must outlive one test lives in the
     * companion.
     */
    companion object {
        /**
         * The server starts on first use and publishes its base URL as the norvetix.baseUrl system
         * property; later uses get the same server.
         */
        val backend: BackendServer by lazy {
            BackendServer.start().also { System.setProperty("norvetix.baseUrl", it.baseUrl()) }
        }
        /**
         * ARouter.init must only run once; this flag guards it across tests.
         */
        var routerReady = false
        var nextUser = 0
    }

    private val repository = BaseRepository()
    /**
     * The postfix increment gives the first instance "13800001100", the next "13800001101", and so
     * on.
     */
    private val phone = "13800001" + (100 + nextUser++) // a user of its own for each test: the backend lives on

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        MMKV.initialize(app)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        // The active network gets INTERNET capability so the app treats itself as online; the
        // placeholder test turns this off and back on.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        // Reading baseUrl forces the lazy start, so the URL property is set before MainActivity is
        // built.
        backend.baseUrl()
        if (!routerReady) { ARouter.init(app); routerReady = true }
    }

    @After
    fun tearDown() {
        // Destroying BleManager and resetting the simulator drops any link a test opened.
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /**
     * Names are registered in order, and each index sets serial, number and MAC: the second name
     * gets SN1, NO1 and AA:BB:CC:DD:EE:01. With no names, the user is only signed in.
     */
    private fun loginWithDevices(vararg names: String) = runBlocking {
        AccountTestSupport.signInByApi(phone, backend)
        names.forEachIndexed { i, name ->
            repository.requestResponse {
                ApiHolder.api.addTbInformation(AddDevicesInformationRequest(null, name, "TB31", 1, null, null,
                    1, "SN$i", "NO$i", "AA:BB:CC:DD:EE:0$i", "TB31", "1.0.0", null, null, 0))
            }
        }
    }

    /**
     * Polls for up to 10 s, running main looper tasks between 20 ms sleeps. It returns quietly on
     * timeout, so the assertion after it reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun homeTabListsTheUsersDevicesInTheirOrder() {
        loginWithDevices("Brush A", "Brush B")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", 0)).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Waits for both the loaded data and the laid-out rows, since the rows are drawn after the
        // data arrives.
        waitFor { home.deviceList.size == 2 && home.mBinding!!.headerBinding!!.rvDevices.childCount == 2 }

        val expected = backend.devicesOf(phone).map { it.get("deviceName").asString }
        // The backend keeps the registration order, so this order is what the list must show.
        assertEquals(listOf("Brush A", "Brush B"), expected)
        val list = home.mBinding!!.headerBinding!!.rvDevices
        val shown = (0 until list.childCount).map {
            // Each name must also be visible on screen, not only present in the view tree.
            list.getChildAt(it).findViewById<TextView>(R.id.item_device_name)!!.also { name -> assertTrue(Shots.onScreen(name)) }.text.toString()
        }
        assertEquals(expected, shown)
    }

    /** A deep link to navigation?tabIndex=1 selects the Mall tab. */
    @Test
    fun deepLinkSelectsTheNamedTab() {
        loginWithDevices()
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app://navigation?tabIndex=1"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // The tab change is posted to the main looper, so it only shows after idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navi_shopping_mall, activity.mBinding.bottomNavigation.selectedItemId)
    }

    /** A deep link to webview?url= opens the in-app browser on that page. */
    @Test
    fun deepLinkOpensTheWebPage() {
        loginWithDevices()
        // The page is on the backend's own host, which the shell accepts as a target.
        val page = backend.baseUrl() + "pages/mall"
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app://webview?url=" + android.net.Uri.encode(page)))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(com.norvetix.main.ui.WebActivity::class.java.name, started.component!!.className)
        assertEquals(page, started.getStringExtra("url"))
    }

    /** A deep link to webview?url= on another site opens no page. */
    @Test
    fun deepLinkToAnotherSiteOpensNothing() {
        loginWithDevices()
        // Same link form as the test above, but the URL is on another host, so no activity is
        // started.
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app://webview?url=" + android.net.Uri.encode("https://other.example/page")))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** With location, Bluetooth and the BLE permissions in place, a tap on a card opens its family's control screen. */
    @Test
    fun tappingACardOpensTheControlScreenOfItsProductCode() {
        loginWithDevices("Brush A")
        val app = RuntimeEnvironment.getApplication()
        // Location on and the three BLE permissions granted are the conditions the tap checks
        // before opening a device.
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_ADVERTISE")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", 0)).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        waitFor { home.deviceList.size == 1 && home.mBinding!!.headerBinding!!.rvDevices.childCount == 1 }
        // Bluetooth is turned on only after the list loads.
        BleManager.getInstance().enableBluetooth()
        val list = home.mBinding!!.headerBinding!!.rvDevices
        Thread.sleep(1100) // the card ignores a tap within a second of the last one
        Shots.tap(list.getChildAt(0).findViewById<android.view.View>(R.id.cardView)!!)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity", started.component!!.className)
        assertEquals("Brush A", (started.getSerializableExtra("deviceDetails") as app.model.DeviceDetails).deviceName)
        // Opening a device also stores its product code under device_model_id.
        assertEquals("TB31", MMKV.defaultMMKV().decodeString("device_model_id", null))
    }

    /**
     * One tap on the edit button shows the cards' delete buttons; dragging the third card onto the first stores
     * the new order on the backend; the delete button of a card the drag moved then deletes the device that card shows.
     */
    @Test
    fun draggingACardStoresTheNewOrder() {
        loginWithDevices("Brush A", "Brush B", "Brush C")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", 0)).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        waitFor { home.deviceList.size == 3 && home.mBinding!!.headerBinding!!.rvDevices.childCount == 3 }
        // This tap puts the cards into edit mode, which shows their delete buttons.
        Shots.tap(home.mBinding!!.headerBinding!!.tvEditDevice)
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.mBinding!!.headerBinding!!.rvDevices
        assertTrue(Shots.onScreen(list.getChildAt(0).findViewById<android.view.View>(R.id.imv_del)!!))
        val first = list.findViewHolderForAdapterPosition(0)!!
        val third = list.findViewHolderForAdapterPosition(2)!!

        // what the ItemTouchHelper does for a drag of the third card onto the first, then the drop
        val drag = app.devicelist.DragCallback(home.dragAdapter)
        drag.onMove(list, third, first)
        drag.clearView(list, third)

        // The third card moved to the front and the others shifted down by one.
        val dragged = listOf("Brush C", "Brush A", "Brush B")
        waitFor { backend.devicesOf(phone).map { it.get("deviceName").asString } == dragged }
        assertEquals(dragged, backend.devicesOf(phone).map { it.get("deviceName").asString })

        // the card that now shows Brush A (moved from first to second): its delete, Cancel, then again and Delete
        waitFor { !list.isLayoutRequested }
        // The card is found by its name, not its position, because the drag moved it; this checks
        // that the delete follows the device, not the slot.
        fun deleteOfBrushA() = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.item_device_name)!!.text.toString() == "Brush A" }
            .findViewById<android.view.View>(R.id.imv_del)!!
        Shots.tap(deleteOfBrushA())
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel must leave the device in place; only the second attempt confirms.
        Shots.tapOnLatestDialog(R.id.tv_cancel)
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(deleteOfBrushA())
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm)!!)

        waitFor { backend.devicesOf(phone).size == 2 }
        // Only Brush A is gone, and the remaining two keep the dragged order.
        assertEquals(listOf("Brush C", "Brush B"), backend.devicesOf(phone).map { it.get("deviceName").asString })
    }

    /** The device list's two offline placeholder rows, bound after the network is back, stay placeholders. */
    @Test
    fun placeholderRowsCountedOfflineBindAsPlaceholdersOnceOnline() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val online = cm.getNetworkCapabilities(cm.activeNetwork)
        // Null capabilities make the app see itself as offline while the adapter counts its rows.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        val adapter = DeviceAdapter(ContextThemeWrapper(app, R.style.AppTheme), ArrayList())
        // With an empty list and no network, the adapter reports two placeholder rows.
        assertEquals(2, adapter.itemCount)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0) as DeviceAdapter.DeviceViewHolder
        // Position 1 has no device behind it, so binding it must still show the no-network icon
        // even though the network is back.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.noNetIcon.visibility)
    }

    /** The shell recreated (a rotation) keeps one Bluetooth state receiver, not one per instance. */
    @Test
    fun recreatedShellKeepsOneBluetoothReceiver() {
        loginWithDevices()
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", 0)).setup().recreate()
        // Only receivers that listen for adapter state changes and are BluetoothStateReceiver are
        // counted, so unrelated receivers do not affect the count.
        val receivers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .filter { it.intentFilter.hasAction(BluetoothAdapter.ACTION_STATE_CHANGED) && it.broadcastReceiver is BluetoothStateReceiver }
        assertEquals(1, receivers.size)
    }

    /** Each tab tap, back to Home too, shows that tab's page and only it. */
    @Test
    fun eachTabTapShowsOnlyThatTabsPage() {
        loginWithDevices()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", 0)).setup().get()
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager
        // The list includes Home and the shopping bag a second time, so returning to a tab that
        // was already created is covered too.
        for (tab in listOf(R.id.navi_shopping_mall, R.id.navi_shopping_bag, R.id.navi_mine, R.id.navi_home, R.id.navi_shopping_bag)) {
            Shots.tap(activity.mBinding.bottomNavigation.findViewById<android.view.View>(tab)!!)
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one fragment is visible, and its tag is the tapped menu id as a string.
            assertEquals(listOf(tab.toString()), tabs.fragments.filter { it.isVisible }.map { it.tag })
        }
    }

    /** The first back only hints (the shell stays); leaving the shell disconnects every device. */
    @Test
    fun firstBackOnlyHintsAndLeavingDisconnectsAll() {
        loginWithDevices()
        shadowOf(BleManager.getInstance().bluetoothAdapter).setEnabled(true)
        val lamp = BleDeviceSimulator.addDevice("LFFL01-P-0001", "AA:BB:CC:DD:EE:01")
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", 0)).setup()
        // The callback is ignored; the simulator's isConnected is the check.
        app.ble2.BleHelper.SingletonHolder.INSTANCE.connectByMac(lamp.mac) { _, _ -> }
        waitFor { lamp.isConnected }
        assertEquals(true, lamp.isConnected)

        controller.get().onBackPressed()
        // The first back press must leave the shell running.
        assertEquals(false, controller.get().isFinishing)
        // Runs the main looper tasks due within the next 2100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100))
        assertEquals(false, app.dialog.CallbackHolder.recording)

        // Finishing and destroying the shell must disconnect the simulated lamp.
        controller.get().finish()
        controller.pause().stop().destroy()
        waitFor { !lamp.isConnected }
        assertEquals(false, lamp.isConnected)
    }
}
