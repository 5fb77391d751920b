/*
 * Checks that InstructionsActivity loads the manual page for the device_type and base_url it
 * receives. base_url is taken from getProductManualUrl as a signed-in user gets it. The loaded URL
 * must start with the backend's instructions path for TB92 on Android, and a real HTTP request to
 * that URL must answer 200.
 */
package com.norvetix.main.ota

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import app.repository2.MainRepository
import app.util2.PhoneInfoManager
import com.norvetix.main.device.InstructionsActivity
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** The product manual page, opened as a family's settings screen opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstructionsJobTest {

    @Test
    fun settingsScreenOpensTheManualFromTheBackend() {
        val app = AccountTestSupport.setUp()
        // PhoneInfoManager gets the application context before the activity is built.
        PhoneInfoManager.appContext = app
        val backend = AccountTestSupport.backend
        val phone = "13800000052"
        runBlocking {
            AccountTestSupport.signInByApi(phone)
        }
        // The TB92 settings screen keeps getProductManualUrl's answer and passes it on
        // (Tb92DeviceSettingClickListener).
        val manual = runBlocking { MainRepository().getProductManualUrl("TB92") }!!
        // The intent has no component; buildActivity supplies the class.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.putExtra("device_type", "TB92")
        intent.putExtra("base_url", manual.baseUrl)
        val activity = Robolectric.buildActivity(InstructionsActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.web_view)
        val loaded = shadowOf(webView).lastLoadedUrl
        // The loaded URL is the assertion message, so a prefix mismatch shows what was actually
        // loaded.
        assertTrue(loaded, loaded.startsWith(backend.baseUrl() + "h5/instructions?productCode=TB92&phoneType=android"))
        // Opening the URL checks that the backend serves the page, not only that the screen built
        // the address.
        val page = URL(loaded).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
    }
}
