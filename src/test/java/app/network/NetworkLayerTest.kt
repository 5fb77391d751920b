package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.context.AppContextHolder
import app.repository2.HomeListRequest
import app.repository2.GetUserInfoContinuation
import app.repository3.BaseRepository
import app.request.LoginRequest
import backend.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.common.model.User
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.common.provider.UserServiceProvider
import com.norvetix.common.service.ILoginService
import com.norvetix.common.service.IUserService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    private val repository = BaseRepository()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        MMKV.initialize(app)
        // The manifest names no version; ARouter's first init compares it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        backend.baseUrl()
    }

    /** Logs in by SMS code the way the login screen does and keeps the token where the app keeps it. */
    private fun login(phone: String): String = runBlocking {
        repository.requestResponse { ApiHolder.api.getCodeV2("86", phone, "captcha-ok") }
        val token = repository.requestResponse {
            ApiHolder.api.login(LoginRequest(phone, backend.lastSmsCode(phone), "86"))
        }!!.accessToken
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
        assertTrue(kept, kept.startsWith("SESSION="))
        runBlocking { repository.requestResponse(HomeListRequest()) }
        assertEquals(kept, backend.requests().last().cookie)
    }

    @Test
    fun unauthorisedAnswerEndsTheLoginAndAsksForLogin() {
        val token = login("13800000003")
        val login = FakeLoginService()
        val users = FakeUserService()
        ARouter.init(RuntimeEnvironment.getApplication())
        LoginServiceProvider.loginService = login
        UserServiceProvider.userService = users
        backend.expireToken(token)

        val failure = runCatching { runBlocking { repository.requestResponse(HomeListRequest()) } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(401, (failure.exceptionOrNull() as HttpException).code())
        assertEquals("", MMKV.defaultMMKV().decodeString("http_token_info", "x"))
        assertEquals("", MMKV.defaultMMKV().decodeString("http_cookies_info", "x"))
        assertEquals(1, users.cleared)
        assertEquals(1, login.logins)
    }

    private class FakeLoginService : ILoginService {
        var logins = 0
        override fun init(context: Context?) {}
        override fun login(context: Context) { logins++ }
        override fun logout(context: Context, owner: LifecycleOwner?, logoutRunnable: Observer<Boolean>?) {}
        override fun refreshToken(owner: LifecycleOwner?) {}
        override fun isLogin() = false
        override fun readPolicy(context: Context, title: String, web_feature: Int) {}
    }

    private class FakeUserService : IUserService {
        var cleared = 0
        override fun init(context: Context?) {}
        override fun getUserInfo(): User? = null
        override fun saveUserInfo(user: User) {}
        override fun clearUserInfo() { cleared++ }
        override fun isLogin() = false
        override fun getUserLiveData(): LiveData<User>? = null
    }
}
