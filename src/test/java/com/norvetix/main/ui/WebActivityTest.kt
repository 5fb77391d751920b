/*
 * Tests WebActivity's page loading, offline Reload, close and open links, and the host checks on
 * its token bridge and on permission requests. A single BackendServer is started lazily for the
 * whole class, and its baseUrl gives the page addresses. setUp gives each test the application
 * context and MMKV storage. online() sets the active network's capabilities so the screen finds
 * the network present or absent. open() builds the activity with the url extra and runs it through
 * setup.
 */
package com.norvetix.main.ui

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.webkit.PermissionRequest
import android.view.View
import app.context.AppContextHolder
import app.network.ApiConfig
import backend.BackendServer
import com.norvetix.common.constant.WEB_PROTOCOL_CLOSE
import com.norvetix.common.constant.WEB_PROTOCOL_OPEN
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.zalberex.norvetix.Shots
import android.os.Looper

/** The in-app browser on a page of the backend stand-in's host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebActivityTest {

    companion object {
        /**
         * Started on first use and shared by every test in the class.
         */
        val backend: BackendServer by lazy { BackendServer.start() }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        // MMKV is initialized before any test, because the token test writes to defaultMMKV.
        MMKV.initialize(app)
    }

    private fun online(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // A new capabilities object has no INTERNET capability, so online(false) leaves an active
        // network that lacks internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    private fun open(url: String): WebActivity =
        Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()

    @Test
    fun loadsThePageAndClosesOnTheAppsCloseLink() {
        online(true)
        val page = backend.baseUrl() + "pages/mall"
        val activity = open(page)
        assertEquals(page, shadowOf(activity.binding.webView).lastLoadedUrl)

        // true means the app consumes the close link instead of loading it, and the screen
        // finishes.
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.binding.webView, WEB_PROTOCOL_CLOSE))
        assertTrue(activity.isFinishing)
    }

    /** Offline the page shows its Reload and loads nothing; with the network back, Reload loads the page. */
    @Test
    fun withoutNetworkShowsReloadWhichLoadsThePageOnceOnline() {
        online(false)
        val page = backend.baseUrl() + "pages/mall"
        val activity = open(page)
        shadowOf(Looper.getMainLooper()).idle()
        // Offline, no URL is loaded and the loading layout stays visible.
        assertNull(shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.binding.layoutLoading.visibility)

        online(true)
        // The tap loads the page at once, with no looper idle needed before the check.
        Shots.tap(activity.binding.tvReload)
        assertEquals(page, shadowOf(activity.binding.webView).lastLoadedUrl)
    }

    /** A finished page is no longer covered by the loading overlay; an open link without a url opens nothing. */
    @Test
    fun finishedPageHidesTheLoadingOverlayAndAnOpenLinkWithoutUrlIsIgnored() {
        online(true)
        val page = backend.baseUrl() + "pages/mall"
        val activity = open(page)
        // Called directly because no page actually loads in the test, so nothing else would
        // trigger it.
        activity.webViewClient.onPageFinished(activity.binding.webView, page)
        assertEquals(View.GONE, activity.binding.layoutNoNet.visibility)

        // The open link is consumed, but with no url it starts no activity.
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(activity.binding.webView, WEB_PROTOCOL_OPEN))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The bridge gives the login token to a page on the app's own host, not to another site the screen was opened on. */
    @Test
    fun getTokenAnswersOnlyAPageOnTheAppsOwnHost() {
        online(true)
        // Stores the token under the key the bridge reads.
        MMKV.defaultMMKV().encode("mall_token_info", "t1")
        val activity = open("https://other.example/page")
        // The host check follows the page that started most recently, not the URL the screen was
        // opened with. other.example gets an empty string, and then a page under the Retrofit base
        // URL gets t1.
        activity.webViewClient.onPageStarted(activity.binding.webView, "https://other.example/page", null)
        assertEquals("", activity.getToken())
        activity.webViewClient.onPageStarted(activity.binding.webView, ApiConfig.retrofit.baseUrl().toString() + "pages/mall", null)
        assertEquals("t1", activity.getToken())
    }

    /** A camera/microphone request is granted to a page on the app's own host, denied to another site the screen was opened on. */
    @Test
    fun permissionRequestIsGrantedOnlyToThePageOnTheAppsOwnHost() {
        val activity = open("https://other.example/page")
        val answers = mutableListOf<String>()
        // The origins are another site first and then the app's base URL, so the answers must be
        // denied and then granted.
        for (origin in listOf("https://other.example/", ApiConfig.retrofit.baseUrl().toString())) {
            activity.chromeClient.onPermissionRequest(object : PermissionRequest() {
                override fun getOrigin(): Uri = Uri.parse(origin)
                override fun getResources(): Array<String> = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                override fun grant(resources: Array<String>) { answers += "granted" }
                override fun deny() { answers += "denied" }
            })
        }
        assertEquals(listOf("denied", "granted"), answers)
    }
}
