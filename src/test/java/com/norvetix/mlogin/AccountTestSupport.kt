package com.norvetix.mlogin

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.StrictMode
import android.view.View
import app.context.AppContextHolder
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.LoginRequest
import backend.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.common.provider.UserServiceProvider
import com.tencent.mmkv.MMKV
import captcha.CaptchaDialog
import com.norvetix.mlogin.login.LoginActivity
import org.robolectric.Robolectric
import com.blankj.utilcode.util.Utils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import com.zalberex.norvetix.Shots

/** The account tests' sandbox: the backend stand-in, MMKV, the router and a network that is up. */
object AccountTestSupport {
    /** ApiConfig reads norvetix.baseUrl once: one stand-in for the test JVM. */
    val backend: BackendServer by lazy {
        BackendServer.start().also { System.setProperty("norvetix.baseUrl", it.baseUrl()) }
    }

    fun setUp(): Application {
        val app = RuntimeEnvironment.getApplication()
        backend.baseUrl()
        AppContextHolder.application = app
        AppContextHolder.context = app
        MMKV.initialize(app)
        Utils.init(app)
        // ARouter's first init compares the app's version name.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        ARouter.init(app)
        // The user store outlives a test's app: start signed out.
        UserServiceProvider.clearUserInfo()
        return app
    }

    /** Runs the main looper until the condition holds (requests run on IO threads). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view where, as on a device for apps targeting Android 7+, a file URI may not leave the app (Robolectric leaves that off). */
    fun tapWithFileUrisBarred(view: View) {
        ReflectionHelpers.callStaticMethod<Unit>(StrictMode::class.java, "enableDeathOnFileUriExposure")
        try {
            Shots.tap(view)
        } finally {
            ReflectionHelpers.callStaticMethod<Unit>(StrictMode::class.java, "disableDeathOnFileUriExposure")
        }
    }

    /** The activity the app started last (and takes it off the list). */
    fun nextStarted(app: Application): Intent? = shadowOf(app).nextStartedActivity

    /** Signs in the way the login screen does (captcha, SMS code, consent) and returns the screen. */
    fun signIn(app: Application, phone: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.phoneInput.setText(phone)
        shadowOf(Looper.getMainLooper()).idle()
        val earlier = backend.lastSmsCode(phone) // a code an API sign-in already used
        Shots.tap(login.binding.submitButton)
        (login.loadingDialog as CaptchaDialog).CaptchaJsBridge().getCaptchaVerifyParam("{\"standIn\":true}")
        waitUntil { backend.lastSmsCode(phone).let { it != null && it != earlier } }
        login.binding.codeInput.setText(backend.lastSmsCode(phone))
        login.binding.agreementCheckBox.isChecked = true
        Shots.tap(login.binding.codeButton)
        waitUntil { UserServiceProvider.getUserInfo() != null }
        nextStarted(app)
        return login
    }

    /** Signs in through the API alone (SMS code, then login) and stores the token where the app reads it. */
    suspend fun signInByApi(phone: String, server: BackendServer = backend) {
        val repository = BaseRepository()
        repository.requestResponse { ApiHolder.api.getCodeV2("86", phone, "captcha-ok") }
        val token = repository.requestResponse {
            ApiHolder.api.login(LoginRequest(phone, server.lastSmsCode(phone), "86"))
        }!!.accessToken
        MMKV.defaultMMKV().encode("http_token_info", token)
    }
}
