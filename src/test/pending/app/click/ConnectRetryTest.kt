package app.click

import android.app.Application
import android.content.Intent
import android.view.View
import app.ble2.BleHelper
import app.context.AppContextHolder
import cache.DeviceCache
import com.clj.fastble.BleManager
import com.clj.fastble.sim.BleDeviceSimulator
import com.norvetix.main.connect.ConnectingActivity
import com.tencent.mmkv.MMKV
import com.zalberex.norvetix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * J19 retry: the connecting screen opened for a device that does not advertise shows the failure
 * state; the retry button (DispatchingClickListener kind 5) clears it and searches again, and the
 * device that now advertises gets connected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectRetryTest {

    companion object {
        const val MAC = "AA:BB:CC:DD:EE:19"
        const val NAME = "LFFL01-P-0019"
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        MMKV.initialize(app)
        DeviceCache.deviceMac = MAC
        DeviceCache.deviceName = NAME
    }

    @After
    fun tearDown() {
        BleHelper.SingletonHolder.INSTANCE.reset()
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
        DeviceCache.deviceMac = null
        DeviceCache.deviceName = null
    }

    @Test
    fun retryAfterAFailedConnectSearchesAgainAndConnects() {
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), ConnectingActivity::class.java.name)
            .putExtra("mac", MAC)
        val activity = Robolectric.buildActivity(ConnectingActivity::class.java, intent).setup().get()
        // The first connect fails by the connect time-out or, at the latest, the screen's 25 s one.
        ShadowLooper.idleMainLooper(Duration.ofSeconds(27))
        val binding = activity.binding
        assertEquals(View.VISIBLE, binding.btnRetryConnect.visibility)
        assertEquals(activity.getString(R.string.device_not_find_and_retry), binding.tvConnectTips.text.toString())

        BleDeviceSimulator.addDevice(NAME, MAC)
        binding.btnRetryConnect.performClick()
        assertEquals(View.GONE, binding.btnRetryConnect.visibility)
        assertEquals(activity.getString(R.string.please_close_to_device), binding.tvConnectTips.text.toString())

        ShadowLooper.idleMainLooper(Duration.ofMillis(2500))
        assertTrue(BleHelper.isMacConnected(MAC))
    }
}
