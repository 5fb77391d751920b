/*
 * Builds the TB92 pressure and control screens with Robolectric from a DeviceDetails parsed from
 * JSON. It then runs UiTaskRunnable by hand with reports from report() and reads each screen's
 * text and flags afterwards. Case 5 drives the pressure screen through sequences of power states,
 * and case 1 applies one full report to the control screen. post() runs each task at once and then
 * drains the main looper, so any work a task posts has run before the checks.
 */
package app.toothbrush.control2

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.device.ExtendedBrushSettings
import app.model.DeviceDetails
import com.google.gson.Gson
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity
import com.norvetix.main.device.tb.tb92.TbPressureMonitorActivity
import com.norvetix.mlogin.AccountTestSupport
import com.zalberex.norvetix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The TB92 device-report rules of the shared UiTaskRunnable (cases 1 and 5), as the screens post it
 * from their data listeners: runOnUiThread(UiTaskRunnable(report, 1, activity)) and
 * runOnUiThread(UiTaskRunnable(activity, 5, report)).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiTaskRunnableTest {

    /**
     * Shared by both screens, passed in the "deviceDetails" extra.
     */
    private val details = Gson().fromJson(
        "{\"deviceMac\":\"AA:BB:CC:DD:92:02\",\"productCode\":\"TB92\",\"deviceNo\":\"N92-0002\",\"deviceId\":\"92\"}",
        DeviceDetails::class.java)

    /**
     * Power state is what each test varies; the level stays at 80, under the 100 the full-charge
     * test expects on screen.
     */
    private fun report(powerState: Int) = ExtendedBrushSettings().apply {
        setPowerState(powerState)
        setLevel(80)
    }

    private fun pressureScreen(): TbPressureMonitorActivity {
        AccountTestSupport.setUp()
        val intent = Intent(RuntimeEnvironment.getApplication(), TbPressureMonitorActivity::class.java)
            .putExtra("deviceDetails", details)
        return Robolectric.buildActivity(TbPressureMonitorActivity::class.java, intent).setup().get()
    }

    /**
     * Robolectric treats the test thread as the main thread, so the task runs directly, with no
     * handler post.
     */
    private fun post(task: Runnable) {
        task.run()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPauseAfterBrushingEndedKeepsTheDoneText() {
        val activity = pressureScreen()
        val state: TextView = activity.binding.unitText
        // Power state 0 ends brushing and shows the done text.
        post(UiTaskRunnable(activity, 5, report(0)))
        assertEquals(activity.getString(R.string.brushing_down), state.text.toString())
        // A pause (2) after the end neither replaces the done text nor sets isPaused.
        post(UiTaskRunnable(activity, 5, report(2)))
        assertEquals(activity.getString(R.string.brushing_down), state.text.toString())
        assertFalse(activity.isPaused)
    }

    @Test
    fun brushingEndsAfterAPauseClosesTheScreenAtOnce() {
        val activity = pressureScreen()
        post(UiTaskRunnable(activity, 5, report(2)))
        assertEquals(activity.getString(R.string.pause_of_brushing), activity.binding.unitText.text.toString())
        // A 0 after a pause finishes the screen without any clock advance.
        post(UiTaskRunnable(activity, 5, report(0)))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun brushingResumedRightAfterItEndedKeepsTheScreenOpen() {
        val activity = pressureScreen()
        post(UiTaskRunnable(activity, 5, report(0)))
        post(UiTaskRunnable(activity, 5, report(1)))
        // Even after three more seconds of clock, a 0 followed by a 1 leaves the screen open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun controlReportFallsBackFromHighFrequencyAndPinsAFullCharge() {
        AccountTestSupport.setUp()
        val intent = Intent(RuntimeEnvironment.getApplication(), Tb92ControlActivity::class.java)
            .putExtra("deviceDetails", details)
        val activity = Robolectric.buildActivity(Tb92ControlActivity::class.java, intent).setup().get()
        val info = report(1).apply {
            setMode(3)
            setHighFre(false)
            setChargingState(2)
            setLastRealTime(125)
            setLastSetTime(120)
            setTimeList(arrayListOf(2, 2, 2, 2))
        }
        // Case 1 takes the report first and the screen second, the reverse of case 5's argument
        // order.
        post(UiTaskRunnable(info, 1, activity))
        // Gear 3 without high frequency is stored and drawn as gear 2.
        assertEquals(2, activity.viewModel.deviceInfo.value!!.mode)
        // Charging state 2 (full) pins the battery text at 100 over the raw level.
        assertEquals("100", activity.binding.batteryText.text.toString())
        assertFalse(activity.ready)
        // The last real time of 125 s is shown as minutes and seconds: 125 = 2 * 60 + 5, so
        // "02:05".
        assertEquals("02:05", activity.binding.timeText.text.toString())
    }
}
