/*
 * Runs Robolectric tests of the Me tab for a user who is already signed in through the API against
 * an in-process BackendServer. setUp prepares the app context, MMKV, a version name and a network
 * with internet capability. It initialises the router once, then stores a sign-in token. openMeTab
 * launches MainActivity on the tab with extra index 3 and polls until the MineFragment's binding
 * exists. Each test polls until the backend-filled texts appear, then asserts them. Some tests tap
 * a row or area and check that WebActivity was started with a URL built from the backend's
 * baseUrl.
 */
package com.norvetix.main.ui.mine

import com.norvetix.mlogin.AccountTestSupport
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.context.AppContextHolder
import backend.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.main.MainActivity
import com.norvetix.main.ui.WebActivity
import com.tencent.mmkv.MMKV
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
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

/** The Me tab of a signed-in user, filled from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineTabTest {

    companion object {
        /**
         * Setting the system property happens inside the lazy initializer, so it exists only after
         * the first access to backend.
         */
        val backend: BackendServer by lazy {
            BackendServer.start().also { System.setProperty("norvetix.baseUrl", it.baseUrl()) }
        }
        /**
         * Lives in the companion, so it keeps its value across this class's tests and ARouter.init
         * runs only in the first setUp.
         */
        var routerReady = false
    }

    private val phone = "13800000155"

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        MMKV.initialize(app)
        // Set before the router is initialised below.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // The connectivity manager reports the active network as having internet capability, so a
        // capability check finds a network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        // Forces the lazy start, so the server runs and the property is set before routing and
        // sign-in.
        backend.baseUrl()
        if (!routerReady) { ARouter.init(app); routerReady = true }
        // signInByApi suspends, so runBlocking makes setUp return only after the token is in MMKV
        // and before any test builds MainActivity.
        runBlocking {
            AccountTestSupport.signInByApi(phone, backend)
        }
    }

    /**
     * Backend replies arrive on other threads and post to the main looper, so each pass idles that
     * looper. It returns silently after 10 s, and the assertion that follows reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openMeTab(): Pair<MainActivity, MineFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("index", 3)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        var mine: MineFragment? = null
        // The MineFragment can be attached after setup returns, so the captured var is reassigned
        // on each poll. If it never appears, mine!! throws.
        waitFor {
            mine = host.childFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
            mine?.mBinding != null
        }
        return activity to mine!!
    }

    @Test
    fun meTabShowsProfileMemberCardAndOrders() {
        val (_, mine) = openMeTab()
        val b = mine.mBinding!!
        // Both texts fill in asynchronously, so the test waits for both before asserting.
        waitFor { b.countText.text.toString() == "120" && b.mineTextFourth.text.toString() == "User0155" }

        assertEquals("User0155", b.mineTextFourth.text.toString()) // nickname from the profile
        assertEquals("120", b.countText.text.toString())           // points of the member card
        assertEquals("2", b.levelText.text.toString())             // coupons
        assertEquals("Silver", b.mineTextThird.text.toString())    // grade
        waitFor { b.nameText.text.toString() == "My orders" }
        assertEquals("My orders", b.nameText.text.toString())     // all-orders link
        // the menu config's entries land in the section its displayMethod names (1: the detail list)
        waitFor { b.historyList.adapter!!.itemCount > 0 }
        // The list only has to be non-empty, because its entries come from the menu config.
        assertEquals(true, b.historyList.adapter!!.itemCount > 0)
    }

    /** The order and rights rows show their counts (none for a row without one); an order row opens its page. */
    @Test
    fun menuRowsShowTheirCountsAndAnOrderRowOpensItsPage() {
        val (activity, mine) = openMeTab()
        val b = mine.mBinding!!
        // A row that is not laid out yet gives null, and Kotlin's toString on null gives "null".
        // That never equals a count, so waitFor keeps polling. A row whose view has empty text
        // gives "".
        fun count(list: androidx.recyclerview.widget.RecyclerView, pos: Int, id: Int): String {
            return list.findViewHolderForAdapterPosition(pos)?.itemView?.findViewById<android.widget.TextView>(id)?.text.toString()
        }
        waitFor { count(b.historyList, 0, R.id.tv_shop_mall_detail_count) == "1" && count(b.orderList, 1, R.id.tv_interests_count) == "120" }

        assertEquals("1", count(b.historyList, 0, R.id.tv_shop_mall_detail_count))  // unpaid orders
        assertEquals("2", count(b.orderList, 0, R.id.tv_interests_count))           // coupons
        assertEquals("120", count(b.orderList, 1, R.id.tv_interests_count))         // points
        assertEquals("", count(b.orderList, 2, R.id.tv_interests_count))            // address: no count
        Shots.tap(b.historyList.findViewHolderForAdapterPosition(0)!!.itemView)
        // nextStartedActivity takes the intent off Robolectric's list of started activities.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        // The expected URL joins baseUrl and the path with nothing in between, so it matches only
        // when the app builds the URL from baseUrl the same way.
        assertEquals(backend.baseUrl() + "h5/mall/pages/order/index?status=unpaid", started.getStringExtra("url"))
    }

    @Test
    fun pointsOpenTheirWebPage() {
        val (activity, mine) = openMeTab()
        val b = mine.mBinding!!
        waitFor { b.countText.text.toString() == "120" }
        // The tap waits until points show, so the area is bound before it is clicked.
        Shots.tap(b.layoutSecond)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertEquals(backend.baseUrl() + "h5/mall/pages/points/index", started.getStringExtra("url"))
    }
}
