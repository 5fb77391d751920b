/*
 * Runs TC51 device jobs against the shared backend server and checks both sides of each job. Each
 * test signs a phone number in, starts a view model job, waits on a LiveData value or on backend
 * state, and then compares what the backend holds with what the app kept in MMKV or SPUtils.
 * register fills FormViewModel the way the add screen does and returns the DeviceDetails the job
 * posts. Later tests reuse that result to rename the device and to bind its base. Each test uses
 * its own phone number, so devicesOf(...).single() only sees that test's device.
 */
package app.viewmodel2

import android.app.Application
import app.model.DeviceDetails
import app.model.ToothbrushState
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonParser
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * TC51 jobs through the view models the TC51 screens run (backend stand-in):
 * register and rename, history upload, base (slave) binding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Tc51ViewModelJobsTest {

    @Before
    fun setUp() {
        AccountTestSupport.setUp()
    }

    /**
     * runBlocking lets the suspend sign-in finish before the test goes on, so the jobs that follow
     * run as that user.
     */
    private fun login(phone: String) = runBlocking {
        AccountTestSupport.signInByApi(phone)
    }

    /** Registers a TC51 the way the add screen fills the form, and returns what the backend sent back. */
    private fun register(name: String, mac: String): DeviceDetails {
        val form = FormViewModel()
        // The assertions expect this value back from the backend as productCode.
        form.emailValue.set("TC51")
        form.remark.set("TC51-0001")
        form.address.set(mac)
        form.version.set("V1.0.0")
        form.genderCode.set("J") // the body colour the brush reports to the name screen
        // The error handler ignores failures, so a failed request only shows up as loadingState
        // staying null.
        form.launchUI({ _, _ -> }) { AddDevicesCoroutine(form, name, null).run() }
        // The job runs off the test thread, so the result is only available once loadingState is
        // set.
        AccountTestSupport.waitUntil { form.loadingState.value != null }
        return form.loadingState.value!!
    }

    @Test
    fun registerThenRenameReachTheBackend() {
        login("13800005101")
        val details = register("Kids brush", "AA:BB:CC:DD:51:01")

        // single() also fails if the register created more or fewer than one device.
        val device = backend.devicesOf("13800005101").single()
        assertEquals("Kids brush", device.get("deviceName").asString)
        assertEquals("TC51", device.get("productCode").asString)
        assertEquals("AA:BB:CC:DD:51:01", device.get("deviceMac").asString)
        assertEquals("J", device.get("colorCode").asString)
        // Registering also stores the new deviceId locally under DEVICE_ID.
        assertEquals(details.deviceId, MMKV.defaultMMKV().decodeString("DEVICE_ID", null))

        val form = FormViewModel()
        form.address.set("AA:BB:CC:DD:51:01")
        // The rename is keyed by the deviceId the backend returned.
        form.launchUI({ _, _ -> }) { EditDevicesCoroutine(form, details.deviceId!!, "Bathroom brush", null).run() }
        // No assertion follows; the wait for the new name on the backend is the check.
        AccountTestSupport.waitUntil { backend.devicesOf("13800005101").single().get("deviceName").asString == "Bathroom brush" }
    }

    @Test
    fun historyIsUploadedAndTheLocalCopyCleared() {
        login("13800005102")
        val vm = DeviceViewModel()
        vm.items.add(ToothbrushState().apply { setMode(2); setBrushingDuration(118) })
        // The local history for device dev1 starts as an empty JSON array, so the later equality
        // shows nothing was added to it.
        SPUtils.getInstance().put("HISTORY_INFO-dev1", "[]")

        HistoryFlushTask(vm, 0, "dev1").run()
        // In this flow, refreshing turning true marks a successful upload.
        AccountTestSupport.waitUntil { vm.refreshing.value == true }

        // The upload's items array must hold exactly the one queued state.
        val upload = backend.tc51HistoryUploads().single().getAsJsonArray("items").single().asJsonObject
        assertEquals(2, upload.get("mode").asInt)
        assertEquals(118, upload.get("brushingDuration").asInt)
        assertTrue(vm.items.isEmpty())
        assertEquals("[]", SPUtils.getInstance().getString("HISTORY_INFO-dev1"))
    }

    @Test
    fun aRetriedFailedUploadStoresTheHistoryOnce() {
        // Without a token every request fails, which makes the job take its failure path.
        MMKV.defaultMMKV().encode("http_token_info", "") // signed out: each upload fails
        val vm = DeviceViewModel()
        vm.items.add(ToothbrushState().apply { setMode(2); setBrushingDuration(118) })
        SPUtils.getInstance().put("HISTORY_INFO-dev4", "[]")
        repeat(2) {
            // Resetting to null before each run means the wait below sees this run's false, not
            // the previous run's.
            vm.refreshing.value = null
            HistoryFlushTask(vm, 0, "dev4").run()
            AccountTestSupport.waitUntil { vm.refreshing.value == false }
        }
        // Two failed runs of the same queued item leave one stored entry, not two.
        assertEquals(1, JsonParser.parseString(SPUtils.getInstance().getString("HISTORY_INFO-dev4")).asJsonArray.size())
    }

    @Test
    fun bindingANewBaseReplacesTheSlaveAndClearingDropsIt() {
        login("13800005103")
        val details = register("Brush", "AA:BB:CC:DD:51:03")
        val vm = Tc51ControlViewModel()
        vm.currentDevice.value = details
        // deviceId is a String; toLong throws if it is not numeric.
        val id = details.deviceId!!.toLong()

        // Bind: no old base, base mac, brush (master) mac, base firmware.
        vm.clearDeviceSlave(id, null, "TC51_BASE-1", "AA:BB:CC:DD:5B:01", "AA:BB:CC:DD:51:03", "V2.0.0", true)
        // The job updates currentDevice once the backend accepts the slave.
        AccountTestSupport.waitUntil { vm.currentDevice.value?.deviceSlave != null }
        val slave = backend.devicesOf("13800005103").single().getAsJsonObject("deviceSlave")
        assertEquals("AA:BB:CC:DD:5B:01", slave.get("macAddress").asString)
        assertEquals("AA:BB:CC:DD:51:03", slave.get("masterMacAddress").asString)
        // The local copy gets the same base MAC as the backend.
        assertEquals("AA:BB:CC:DD:5B:01", vm.currentDevice.value!!.deviceSlave!!.macAddress)

        // Clear only: the backend and the local copy lose the base.
        vm.clearDeviceSlave(id, "AA:BB:CC:DD:5B:01", "", "", "", "", false)
        // Clearing sets the local slave back to null, and the backend field becomes JSON null.
        AccountTestSupport.waitUntil { vm.currentDevice.value?.deviceSlave == null }
        assertTrue(backend.devicesOf("13800005103").single().get("deviceSlave").isJsonNull)
    }
}
