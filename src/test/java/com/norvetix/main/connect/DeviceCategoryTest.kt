/*
 * Robolectric test that the device category screen fills both of its lists from a local
 * BackendServer and routes a product tap. setUp starts the backend once and publishes its URL as a
 * system property. It also sets up the app context and MMKV, marks the network online, and signs
 * in a fixed phone against that backend. The test then polls the main looper until six categories
 * and some products are shown. It taps a product row and checks that HandAddDeviceTipsActivity is
 * started with product code "T91".
 */
package com.norvetix.main.connect

import com.norvetix.mlogin.AccountTestSupport
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.context.AppContextHolder
import backend.BackendServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

/** The categories and their products come from the backend; a product leads to its manual-add tips. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceCategoryTest {

    companion object {
        /**
         * Lazy, so the server starts only once. The base URL property is set before the instance
         * is returned.
         */
        val backend: BackendServer by lazy {
            BackendServer.start().also { System.setProperty("norvetix.baseUrl", it.baseUrl()) }
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        MMKV.initialize(app)
        // Touching backend here starts it before the sign-in below and the activity need the URL
        // property.
        backend.baseUrl()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        val phone = "13800000118"
        runBlocking {
            AccountTestSupport.signInByApi(phone, backend)
        }
    }

    @Test
    fun categoriesListTheirProductsAndAProductOpensItsTips() {
        val activity = Robolectric.buildActivity(DeviceCategoryActivity::class.java).setup().get()
        val left = activity.binding.leftCategoryList
        val right = activity.binding.rightContentList
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s until the left list has at least six items and the right list has
        // laid out rows. On time-out it falls through to the assertions.
        while ((left.adapter!!.itemCount < 6 || right.childCount == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(6, left.adapter!!.itemCount)            // the backend's six product types
        Shots.tap(right.findViewHolderForAdapterPosition(1)!!.itemView) // first product under the first header

        // The tap is expected to start the tips screen with the tapped product's code.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HandAddDeviceTipsActivity::class.java.name, started.component!!.className)
        assertEquals("T91", started.getStringExtra("productCode"))
    }
}
