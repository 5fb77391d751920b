/*
 * Runs the in-app update flow under Robolectric against the in-process backend: it sets up
 * process-wide app state and an online network, makes the backend offer an update, fetches and
 * stores the package details through the app's repository and service, and registers an activity
 * for APK view intents. It then taps update and waits for the installer intent.
 */
package com.norvetix.user.update

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.context.AppContextHolder
import app.network.ApiHolder
import app.repository3.BaseRepository
import backend.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.common.provider.MainServiceProvider
import com.tencent.mmkv.MMKV
import com.zalberex.norvetix.Shots
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * With a newer version published, the update screen downloads its APK from the backend and hands
 * it to the package installer (needs the app's FileProvider, authority <package>.fileProvider, in the manifest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateTest {

    companion object {
        /**
         * Started on first read and shared by the class's tests. That first read, the
         * setAppUpdateAvailable call below, is also when norvetix.baseUrl gets this server's URL.
         */
        val backend: BackendServer by lazy {
            BackendServer.start().also { System.setProperty("norvetix.baseUrl", it.baseUrl()) }
        }
    }

    @Test
    fun updateDownloadsTheApkAndHandsItToTheInstaller() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        MMKV.initialize(app)
        ARouter.init(app)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        backend.setAppUpdateAvailable(true)
        val details = runBlocking { BaseRepository().requestResponse { ApiHolder.api.getApkInfo() } }!!
        MainServiceProvider.getMainService().saveApkInfo(details)
        // the system's package installer
        val pm = shadowOf(app.packageManager)
        // Allows install requests and adds an activity that takes ACTION_VIEW with the APK MIME
        // type on a content: URI, so the install intent has a target.
        pm.setCanRequestPackageInstalls(true)
        val installer = ComponentName("com.android.packageinstaller", "InstallStart")
        pm.addActivityIfNotPresent(installer)
        pm.addIntentFilterForActivity(installer,
            IntentFilter(Intent.ACTION_VIEW, "application/vnd.android.package-archive").apply { addDataScheme("content") })

        val activity = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        // Runs posted main-thread work so the screen is laid out, since Shots.tap throws unless
        // the view is shown with a size.
        shadowOf(Looper.getMainLooper()).idle()
        Shots.tap(activity.mBinding.layoutClickUpdate)
        var started: Intent? = null
        // Polls for up to 10 s, running posted main-thread work every 20 ms until an activity
        // start is recorded. If none comes, started stays null and the !! below throws.
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(20)
        }

        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/vnd.android.package-archive", started.type)
        assertTrue(activity.apkFile!!.exists() && activity.apkFile!!.length() > 0)
    }
}
