/*
 * Runs Robolectric tests of sign-in and the screens reached from it, against the shared backend in
 * AccountTestSupport. Each test starts from AccountTestSupport.setUp, signed out, and drives
 * screens by setting inputs and tapping views. It answers the captcha by calling its bridge
 * directly and polls with waitUntil while requests finish. It then checks what the backend holds,
 * the token MMKV stores under http_token_info, and which activity was started. nextStarted
 * consumes the recorded intent, so a later check only sees activities started after it. Further
 * tests cover the consent links, the help page and the help page's camera file input.
 */
package com.norvetix.mlogin

import android.app.Application
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.common.provider.UserServiceProvider
import com.norvetix.mlogin.AccountTestSupport.backend
import com.norvetix.mlogin.AccountTestSupport.nextStarted
import com.norvetix.mlogin.AccountTestSupport.waitUntil
import com.norvetix.mlogin.login.LoginActivity
import com.norvetix.mlogin.policy.PrivacyPolicyActivity
import com.norvetix.user.help.UserHelpActivity
import android.net.Uri
import android.provider.MediaStore
import android.webkit.WebChromeClient
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import com.zalberex.norvetix.Shots
import android.os.Looper
import android.view.View
import com.zalberex.norvetix.R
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobsTest {
    /**
     * Assigned anew in each setUp.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = AccountTestSupport.setUp()
    }

    /** Without a session the app opens login; a new number gets a code and is signed in. */
    @Test
    fun smsLoginRegistersANewNumberAndKeepsTheToken() {
        val phone = "13800000001"
        // This check needs the signed-out start that setUp gives.
        assertTrue(!LoginServiceProvider.getLoginService().isLogin())
        LoginServiceProvider.openLogin(app)
        // Robolectric only records the intent that openLogin started, so the test builds
        // LoginActivity from that intent itself.
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextStarted(app)).setup().get()

        login.binding.phoneInput.setText(phone)
        // Lets work posted by the text change run before the submit tap.
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(login.binding.submitButton)
        // The captcha page answers through its bridge, as the page's script does.
        val captcha = login.loadingDialog as CaptchaDialog
        shadowOf(Looper.getMainLooper()).idle()
        // The captcha's content must be drawn on screen, not just attached.
        assertTrue(Shots.onSurface(captcha.findViewById<View>(R.id.captcha_content)!!))
        // Completing the captcha with this fixed parameter makes the screen request an SMS code.
        captcha.CaptchaJsBridge().getCaptchaVerifyParam("{\"standIn\":true}")
        // The code at the backend shows the request arrived. The countdown timer shows its reply
        // reached the screen.
        waitUntil { backend.lastSmsCode(phone) != null && login.viewModel.countdownTimer != null }

        // The code is read back from the backend, so no message has to be received.
        login.binding.codeInput.setText(backend.lastSmsCode(phone))
        login.binding.agreementCheckBox.isChecked = true
        Shots.tap(login.binding.codeButton)
        waitUntil { UserServiceProvider.getUserInfo() != null }

        // A missing token decodes as "", which is never among the active tokens, so the assertion
        // fails.
        val token = MMKV.defaultMMKV().decodeString("http_token_info", "")
        assertTrue(backend.activeTokens(phone).contains(token))
        assertEquals(phone, UserServiceProvider.getUserInfo().userinfo.phone)
        assertEquals("com.norvetix.main.MainActivity", nextStarted(app)?.component?.className)
    }

    /** An expired token is swapped for a new one; a refused one ends the session at login. */
    @Test
    fun expiredTokenIsRefreshedAndARefusedOneOpensLogin() {
        val phone = "13800000002"
        // signIn consumes the MainActivity intent, so the later peek only sees what the refresh
        // starts.
        val screen = AccountTestSupport.signIn(app, phone)
        val mmkv = MMKV.defaultMMKV()
        val old = mmkv.decodeString("http_token_info", "")!!
        backend.expireToken(old)

        LoginServiceProvider.refreshLoginToken(screen)
        // Polls until the refresh has stored a different token.
        waitUntil { mmkv.decodeString("http_token_info", "") != old }
        val fresh = mmkv.decodeString("http_token_info", "")!!
        assertTrue(backend.activeTokens(phone).contains(fresh))

        backend.invalidateToken(fresh)
        LoginServiceProvider.refreshLoginToken(screen)
        // peek leaves the intent in place for nextStarted below.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("", mmkv.decodeString("http_token_info", ""))
        assertEquals(LoginActivity::class.java.name, nextStarted(app)?.component?.className)
        assertTrue(!LoginServiceProvider.getLoginService().isLogin())
    }

    /** The consent text's links open the agreement (0) and the privacy policy (1) pages with their texts. */
    @Test
    fun agreementLinksOpenThePolicyPages() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val text = login.binding.agreementText.text as android.text.Spanned
        // The spans come back in text order, and the loop expects the agreement first and the
        // policy second.
        val links = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
        for ((i, title) in listOf("User agreement", "Privacy policy").withIndex()) {
            links[i].onClick(login.binding.agreementText)
            val intent = nextStarted(app)!!
            assertEquals(PrivacyPolicyActivity::class.java.name, intent.component?.className)
            // The screen keeps the clicked link's index, 0 or 1, in loginSource.
            assertEquals(i, login.loginSource)

            val page = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
            // The page's text arrives through its view model, so the test waits for the result
            // before reading the web view.
            waitUntil { page.viewModel.messageResult.value != null }
            assertTrue(shadowOf(page.binding.webView).lastLoadDataWithBaseURL.data.contains("<h3>$title</h3>"))
        }
    }

    /** The login screen's help button opens the help page on its login section. */
    @Test
    fun helpButtonOpensTheHelpPage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(login.binding.helpImage)
        val intent = nextStarted(app)!!
        assertEquals(UserHelpActivity::class.java.name, intent.component?.className)

        val help = Robolectric.buildActivity(UserHelpActivity::class.java, intent).setup().get()
        val url = shadowOf(help.binding.webView).lastLoadedUrl
        // Only the prefix is checked, so more parameters may follow type=0.
        assertTrue(url.startsWith(UserHelpActivity.HELP_URL + "?type=0"))
    }

    /** The help page's file input offers the camera, which gets a content URI to write to (a file URI kills the app on Android 7+). */
    @Test
    fun helpPageCameraGetsAContentUri() {
        val help = Robolectric.buildActivity(UserHelpActivity::class.java).setup().get()
        // Params for a single image file with capture off and no chooser intent of their own.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent(): android.content.Intent? = null
        }
        // The client's handler is called directly with a callback that ignores results, and it
        // shows a choice dialog.
        shadowOf(help.binding.webView).webChromeClient.onShowFileChooser(help.binding.webView, { _: Array<Uri>? -> }, params)
        shadowOf(Looper.getMainLooper()).idle()
        val camera = ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_take_pictures)!!
        // With file-URI exposure barred, a file URI in the camera intent throws instead of
        // passing.
        AccountTestSupport.tapWithFileUrisBarred(camera)

        val intent = shadowOf(help).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        // The output location must be a content URI.
        assertEquals("content", intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.scheme)
    }
}
