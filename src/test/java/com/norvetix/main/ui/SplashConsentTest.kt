package com.norvetix.main.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.base2.BaseDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.norvetix.main.MainActivity
import com.norvetix.mlogin.login.LoginActivity
import com.norvetix.mlogin.policy.PrivacyPolicyActivity
import com.umeng.commonsdk.UMConfigure
import com.zalberex.norvetix.Shots
import com.zalberex.norvetix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** On the first run the splash waits for the consent (its links open the policies), then runs the full analytics init and goes on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashConsentTest {

    @Test
    fun firstRunWaitsForConsentThenInitsAnalyticsAndGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        // the router starts on a background thread while the Application starts
        for (i in 0 until 100) {
            if (runCatching { ARouter.getInstance() }.isSuccess) break
            Thread.sleep(50)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // nothing goes on, and the full init waits, until the user agrees
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertFalse(UMConfigure.getInitStatus())
        val consent = splash.supportFragmentManager.fragments.filterIsInstance<BaseDialogFragment>().single()
        // before agreeing, the text's two links open the agreement (0) and the privacy policy (1)
        val content = consent.dialog!!.findViewById<TextView>(R.id.tv_agreement_content)!!
        // on the dialog's own white surface, not on the splash behind it
        assertTrue(Shots.onSurface(content))
        val text = content.text as android.text.Spanned
        val links = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
        assertEquals(2, links.size)
        for ((type, link) in links.sortedBy { text.getSpanStart(it) }.withIndex()) {
            link.onClick(content)
            val page = shadowOf(app).nextStartedActivity
            assertEquals(PrivacyPolicyActivity::class.java.name, page.component!!.className)
            assertEquals(type, page.getIntExtra(PrivacyPolicyActivity.EXTRA_TYPE, -1))
        }
        Shots.tap(consent.dialog!!.findViewById<TextView>(R.id.tv_setting_name_confirm)!!)

        assertTrue(SPUtils.getInstance().getBoolean(SplashActivity.FIRST_AGREEMENT_KEY, false))
        assertTrue(UMConfigure.getInitStatus())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    /** A navigation deep link whose tabIndex is not a number opens the main screen on its first tab. */
    @Test
    fun navigationLinkWithANonNumberTabIndexOpensTheFirstTab() {
        val app = RuntimeEnvironment.getApplication()
        for (i in 0 until 100) {
            if (runCatching { ARouter.getInstance() }.isSuccess) break
            Thread.sleep(50)
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        splash.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation?tabIndex=mall")))
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(0, main.getIntExtra("index", -1))
    }
}
