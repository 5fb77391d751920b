/*
 * Robolectric tests that start MainActivity on a chosen tab against a local BackendServer and
 * check what its web tabs load. setUp prepares the app context, MMKV, the package version, an
 * online network and the backend URL properties, and initialises ARouter once. Each test first
 * signs a new phone number in through the API. It then opens the activity and pumps the main
 * looper until asynchronous results show. Finally it checks the loaded URL, the intent that was
 * started, or what the page's JavaScript bridge returns.
 */
package com.norvetix.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.context.AppContextHolder
import app.model.BannerBean
import app.model.TokenInfo
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.LoginRequest
import backend.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.banner.BannerDetailsActivity
import com.norvetix.main.ui.home.HomeFragment
import com.norvetix.main.ui.shopping.ShoppingBagFragment
import com.norvetix.main.ui.shopping.ShoppingFragment
import com.norvetix.mlogin.service.LoginService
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlin.concurrent.thread

/** The tab shell's web parts from the app's start: an empty home's banners, the Mall tab and the Cart tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeWebTabsTest {

    companion object {
        /**
         * Started lazily and only once. The base and mall URLs are written to system properties
         * inside also, so they exist as soon as anything first touches backend.
         */
        val backend: BackendServer by lazy {
            BackendServer.start().also {
                System.setProperty("norvetix.baseUrl", it.baseUrl())
                System.setProperty("norvetix.mallUrl", it.baseUrl() + "h5/mall/")
            }
        }
        /**
         * Held by the companion, not by each test instance, so ARouter.init in setUp runs only for
         * the first test.
         */
        var routerReady = false
        var nextUser = 0
    }

    /**
     * Each new test instance takes the next number: the first gets "13800002100" and the next
     * "13800002101". Every test therefore signs up a fresh user with no devices.
     */
    private val phone = "13800002" + (100 + nextUser++)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        MMKV.initialize(app)
        // Gives the package info that Robolectric reports the versionName "1.0.0".
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Marks the active network as internet-capable, so code that checks connectivity treats
        // the app as online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        // Forces the lazy backend to start before any activity or API call reads the URL
        // properties.
        backend.baseUrl()
        if (!routerReady) { ARouter.init(app); routerReady = true }
    }

    @After
    fun tearDown() {
        // Destroys the BLE manager and resets the simulator, so no connection or simulated device
        // carries into the next test.
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /** A new user with no devices, signed in; its tokens kept the way the login service keeps them. */
    private fun login(): TokenInfo = runBlocking {
        val repository = BaseRepository()
        // Asks for an SMS code with the captcha "captcha-ok". The login then reads back the code
        // the backend recorded for this phone. The !! fails the test if login returns null.
        repository.requestResponse { ApiHolder.api.getCodeV2("86", phone, "captcha-ok") }
        repository.requestResponse { ApiHolder.api.login(LoginRequest(phone, backend.lastSmsCode(phone), "86")) }!!
            .also { LoginService.saveToken(it) }
    }

    private fun open(tab: Int): MainActivity {
        // The "index" extra picks the starting tab. setup() drives the activity to resumed, and
        // idling runs the work it posted.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", tab)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Looks in the nav host fragment's children for exactly one fragment of type T; single()
     * throws on none or several.
     */
    private inline fun <reified T> MainActivity.tab(): T =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Polls for up to 10 s, idling the main looper every 20 ms. On time-out it returns without
     * failing, and the assertion that follows reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** With no devices the home lists the backend's banners; a tap opens that banner's page. */
    @Test
    fun emptyHomeListsTheBannersAndATapOpensItsPage() {
        login()
        val activity = open(0)
        val home = activity.tab<HomeFragment>()
        val list = home.mBinding!!.bannerBinding!!.rsvNoDevices
        // Waits until both banners are in the adapter and also laid out as children, so the tap
        // below has a view to hit.
        waitFor { home.deviceListAdapter.data.size == 2 && list.childCount == 2 }

        val links = home.deviceListAdapter.data.map { (it as BannerBean).bannerHttp }
        assertEquals(listOf(backend.baseUrl() + "h5/banner/1", backend.baseUrl() + "h5/banner/2"), links)
        Shots.tap(list.getChildAt(1))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BannerDetailsActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(BannerDetailsActivity::class.java, started).setup().get()
        // The details page must load the second banner's own link from the intent it was started
        // with.
        assertEquals(links[1], shadowOf(page.binding.webView).lastLoadedUrl)
    }

    /** The Mall tab loads the mall from its host, and the page's bridge hands it the mall token. */
    @Test
    fun mallTabLoadsTheMallAndTheBridgeGivesTheMallToken() {
        val token = login().accessMallToken!!
        val mall = open(1).tab<ShoppingFragment>()
        val web = mall.binding.webView
        val url = backend.baseUrl() + "h5/mall/"
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        mall.webViewClient.onPageStarted(web, url, null) // what the WebView reports as the page starts
        // The object registered under "NorvetixNative" is the fragment itself, so getToken is
        // called on the fragment directly.
        val bridge = shadowOf(web).getJavascriptInterface("NorvetixNative") as ShoppingFragment
        assertTrue(token.isNotEmpty())
        assertEquals(token, bridge.getToken())
    }

    /** The Mall page's open-webview link opens its url as given: the url's own encoded query is kept. */
    @Test
    fun mallOpenWebviewLinkKeepsTheEncodedQueryOfItsUrl() {
        login()
        val activity = open(1)
        val mall = activity.tab<ShoppingFragment>()
        val target = backend.baseUrl() + "h5/mall/pages/search/index?q=a%26b"
        // Uri.encode turns the target's "%26" into "%2526". The started activity must receive the
        // target with "%26" intact, not decoded to "&".
        mall.webViewClient.shouldOverrideUrlLoading(mall.binding.webView, "laifenapp://webview/open?url=" + Uri.encode(target))
        assertEquals(target, shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }

    /** The Cart tab loads the web cart; the badge shows the backend's cart count, again after refreshCart. */
    @Test
    fun cartTabLoadsTheCartAndRefreshCartUpdatesTheBadge() {
        login()
        val activity = open(2)
        val web = activity.tab<ShoppingBagFragment>().binding.webView
        assertEquals(backend.baseUrl() + "h5/mall/pages/shopping/shoppingCart/index", shadowOf(web).lastLoadedUrl)
        val badge = activity.findViewById<TextView>(R.id.tv_count)!!
        // The cart count arrives asynchronously, so the badge is polled until it reads "2".
        waitFor { badge.text.toString() == "2" }
        assertEquals("2", badge.text.toString())

        backend.setCartCount(5) // the web cart changed
        val bridge = shadowOf(web).getJavascriptInterface("NorvetixNative") as ShoppingBagFragment
        thread { bridge.refreshCart() }.join() // the page calls the bridge off the main thread
        waitFor { badge.text.toString() == "5" }
        assertEquals("5", badge.text.toString())
        // The badge must still be visible after the update, not only show the new text.
        assertEquals(View.VISIBLE, badge.visibility)
    }
}
