package app.network

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.context.AppContextHolder
import app.repository2.HomeListRequest
import app.repository2.GetUserInfoContinuation
import app.errors.NoNetworkException
import app.repository3.ApiException
import app.repository3.BaseRepository
import app.request.LoginRequest
import backend.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.common.provider.UserServiceProvider
import com.norvetix.mlogin.login.LoginActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.HttpException

/** The app's request classes against the backend stand-in, through ApiConfig's client and interceptors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {

    companion object {
        // ApiConfig reads norvetix.baseUrl once, when it initialises: one stand-in for the sandbox.
        val backend: BackendServer by lazy {
            BackendServer.start().also { System.setProperty("norvetix.baseUrl", it.baseUrl()) }
        }
    }

    /**
     * Every request in these tests passes through this repository's requestResponse, fed either a
     * lambda or a request object such as HomeListRequest.
     */
    private val repository = BaseRepository()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        MMKV.initialize(app)
        // The manifest names no version; ARouter's first init compares it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        // Gives the active network the internet capability; the offline test replaces it with
        // empty capabilities.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        // Touching backend starts it on first use and sets norvetix.baseUrl before any request is
        // made.
        backend.baseUrl()
    }

    /** Logs in by SMS code the way the login screen does and keeps the token where the app keeps it. */
    private fun login(phone: String): String = runBlocking {
        repository.requestResponse { ApiHolder.api.getCodeV2("86", phone, "captcha-ok") }
        val token = repository.requestResponse {
            ApiHolder.api.login(LoginRequest(phone, backend.lastSmsCode(phone), "86"))
        }!!.accessToken
        // The app reads its token from this key; profileCallCarriesTheStoredToken checks that
        // later calls carry it.
        MMKV.defaultMMKV().encode("http_token_info", token)
        token
    }

    @Test
    fun profileCallCarriesTheStoredToken() {
        login("13800000001")
        val user = runBlocking { repository.requestResponse(GetUserInfoContinuation()) }!!
        assertEquals("13800000001", user.userinfo.phone)
        assertEquals(backend.userIdByPhone("13800000001"), backend.requests().last().userId)
    }

    @Test
    fun loginCookieIsKeptAndSentBack() {
        login("13800000002")
        val kept = MMKV.defaultMMKV().decodeString("http_cookies_info", "")!!
        // kept serves as the failure message, so a wrong cookie shows its stored value.
        assertTrue(kept, kept.startsWith("SESSION="))
        runBlocking { repository.requestResponse(HomeListRequest()) }
        // The Cookie sent back must be the stored string unchanged.
        assertEquals(kept, backend.requests().last().cookie)
    }

    /** The four requests of a screen all answered 401 end the login once: one login screen. */
    @Test
    fun unauthorisedAnswerEndsTheLoginAndOpensTheLoginScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Initialised so the logout path can route to the login screen.
        ARouter.init(app)
        val token = login("13800000003")
        // Stored so that its clearing can be checked afterwards.
        UserServiceProvider.saveUserInfo(runBlocking { repository.requestResponse(GetUserInfoContinuation()) }!!)
        assertNotNull(UserServiceProvider.getUserInfo())
        backend.expireToken(token)

        val failures = runBlocking {
            // Four concurrent requests on the IO dispatcher; runCatching keeps each failure, so
            // awaitAll returns all four.
            List(4) { async(Dispatchers.IO) { runCatching { repository.requestResponse(HomeListRequest()) } } }.awaitAll()
        }
        // Runs the work the 401 handling posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // A 401 comes back as retrofit's HttpException, not as ApiException.
        failures.forEach { assertEquals(401, (it.exceptionOrNull() as HttpException).code()) }
        assertEquals("", MMKV.defaultMMKV().decodeString("http_token_info", "x"))
        assertEquals("", MMKV.defaultMMKV().decodeString("http_cookies_info", "x"))
        assertNull(UserServiceProvider.getUserInfo())
        // The first started activity is LoginActivity and the next check finds none after it, so
        // four 401s open the login screen only once.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun businessFailureComesBackAsApiException() {
        runBlocking { repository.requestResponse { ApiHolder.api.getCodeV2("86", "13800000004", "captcha-ok") } }
        val failure = runCatching {
            runBlocking { repository.requestResponse { ApiHolder.api.login(LoginRequest("13800000004", "000000x", "86")) } }
        }.exceptionOrNull() as ApiException
        // The wrong code is a business failure with code 500, and the next check shows the request
        // did reach /auth/login.
        assertEquals(500, failure.code)
        assertEquals("/auth/login", backend.requests().last().path)
    }

    @Test
    fun offlineRequestFailsBeforeReachingTheServer() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Capabilities without internet, as when the phone is offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val served = backend.requests().size

        val failure = runCatching { runBlocking { repository.requestResponse(HomeListRequest()) } }.exceptionOrNull()

        assertTrue(failure.toString(), failure is NoNetworkException)
        assertEquals(served, backend.requests().size)
    }
}
