package com.norvetix.mlogin

import android.app.Application
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.common.provider.UserServiceProvider
import com.norvetix.mlogin.AccountTestSupport.backend
import com.norvetix.mlogin.AccountTestSupport.nextStarted
import com.norvetix.mlogin.AccountTestSupport.waitUntil
import com.norvetix.mlogin.login.LoginActivity
import com.tencent.mmkv.MMKV
import captcha.CaptchaDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginJobsTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = AccountTestSupport.setUp()
    }

    /** J05: without a session the app opens login; a new number gets a code and is signed in. */
    @Test
    fun smsLoginRegistersANewNumberAndKeepsTheToken() {
        val phone = "13800000001"
        assertTrue(!LoginServiceProvider.getLoginService().isLogin())
        LoginServiceProvider.openLogin(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextStarted(app)).setup().get()

        login.binding.phoneInput.setText(phone)
        login.binding.submitButton.performClick()
        // The captcha page answers through its bridge, as the page's script does.
        val captcha = login.loadingDialog as CaptchaDialog
        captcha.CaptchaJsBridge().getCaptchaVerifyParam("{\"standIn\":true}")
        waitUntil { backend.lastSmsCode(phone) != null && login.viewModel.countdownTimer != null }

        login.binding.codeInput.setText(backend.lastSmsCode(phone))
        login.binding.agreementCheckBox.isChecked = true
        login.binding.codeButton.performClick()
        waitUntil { UserServiceProvider.getUserInfo() != null }

        val token = MMKV.defaultMMKV().decodeString("http_token_info", "")
        assertTrue(backend.activeTokens(phone).contains(token))
        assertEquals(phone, UserServiceProvider.getUserInfo().userinfo.phone)
        assertEquals("com.norvetix.main.MainActivity", nextStarted(app)?.component?.className)
    }
}
