package com.norvetix.user

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.norvetix.mlogin.AccountTestSupport.nextStarted
import com.norvetix.mlogin.AccountTestSupport.waitUntil
import com.norvetix.mlogin.login.LoginActivity
import com.norvetix.user.setting.SettingActivity
import com.tencent.mmkv.MMKV
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import files.FileDeleter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingJobsTest {
    companion object {
        private var clockSkips = 0L
    }

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = AccountTestSupport.setUp()
    }

    /** Opens settings the way the Me tab does: through its route. */
    private fun openSettings(phone: String): SettingActivity {
        val login = AccountTestSupport.signIn(app, phone)
        ARouter.getInstance().build("/user/activity/setting").navigation(login)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, nextStarted(app)).setup().get()
        // A dialog shown again within 500 ms of the last one is dropped, and each test's clock
        // starts at the same time: move it past the earlier tests' dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(++clockSkips))
        return settings
    }

    private fun confirmLatestDialog() {
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tapOnLatestDialog(R.id.tv_confirm)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The views a user sees in [v]: its shown views that hold no others. */
    private fun shownLeaves(v: View): List<View> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { shownLeaves(v.getChildAt(it)) } else listOf(v).filter { Shots.onScreen(it) }

    private fun bytes(dir: File?) = dir?.walk()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L

    /** The size counts the internal and the external cache once each; clearing empties both and shows 0KB. */
    @Test
    fun clearCacheEmptiesWhatTheSizeCounts() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val photo = File(app.cacheDir, "avatar.jpg").apply { writeBytes(ByteArray(4096)) }
        val page = File(app.externalCacheDir, "page.bin").apply { writeBytes(ByteArray(2048)) }
        val settings = openSettings("13800000014")
        waitUntil { settings.binding.tvAppCache.text.endsWith("B") }
        val before = settings.binding.tvAppCache.text.toString()
        assertEquals(FileDeleter.formatSize(bytes(app.cacheDir) + bytes(app.externalCacheDir)), before)

        Shots.tap(settings.binding.layoutSettingCache)
        confirmLatestDialog()
        // the clearing runs off the main thread: wait for the size it shows next
        waitUntil { settings.binding.tvAppCache.text.toString() != before }

        assertTrue(!photo.exists() && !page.exists())
        assertEquals("0KB", settings.binding.tvAppCache.text.toString())
    }

    /** Deleting the account passes the check, removes it at the backend and ends at login. */
    @Test
    fun accountDeletionRunsTheCheckThenDeletes() {
        val phone = "13800000011"
        val settings = openSettings(phone)
        assertEquals(phone, settings.binding.tvSettingPhone.text.toString())

        Shots.tap(settings.binding.layoutSettingAccount)
        shadowOf(Looper.getMainLooper()).idle()
        val signOut = ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_lotOut)!!
        // the account sheet draws its own surface over the settings
        assertTrue(Shots.onSurface(signOut))
        Shots.tap(signOut)
        shadowOf(Looper.getMainLooper()).idle()
        confirmLatestDialog()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }

        assertNull(backend.userIdByPhone(phone))
        assertEquals(LoginActivity::class.java.name, nextStarted(app)?.component?.className)
        assertTrue(!LoginServiceProvider.getLoginService().isLogin())
    }

    /** Logout from settings ends the session at the backend and opens login. */
    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        val phone = "13800000012"
        val settings = openSettings(phone)
        val token = MMKV.defaultMMKV().decodeString("http_token_info", "")

        Shots.tap(settings.binding.btnLogOut)
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm shows its title (no text is given) and its two buttons, and nothing else.
        assertEquals(listOf(R.id.tv_title, R.id.tv_cancel, R.id.tv_confirm),
            shownLeaves(ShadowDialog.getLatestDialog().window!!.decorView).map { it.id })
        confirmLatestDialog()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }

        assertTrue(!backend.activeTokens(phone).contains(token))
        assertEquals("", MMKV.defaultMMKV().decodeString("http_token_info", ""))
        assertEquals(LoginActivity::class.java.name, nextStarted(app)?.component?.className)
        assertTrue(settings.isFinishing)
    }

    /** A refused deletion check keeps the account and the session, and says why. */
    @Test
    fun refusedDeletionCheckKeepsTheAccount() {
        val phone = "13800000013"
        val settings = openSettings(phone)
        backend.setDestructionAllowed(false)
        try {
            Shots.tap(settings.binding.layoutSettingAccount)
            shadowOf(Looper.getMainLooper()).idle()
            Shots.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_lotOut)!!)
            shadowOf(Looper.getMainLooper()).idle()
            confirmLatestDialog()
            waitUntil { settings.viewModel.resultCode.value != null }

            assertEquals("This account cannot be deleted right now", settings.viewModel.message)
            assertTrue(backend.userIdByPhone(phone) != null)
            assertNull(shadowOf(app).peekNextStartedActivity())
        } finally {
            backend.setDestructionAllowed(true)
        }
    }
}
