package app.viewmodel3

import android.app.Application
import com.norvetix.mlogin.AccountTestSupport
import com.norvetix.mlogin.AccountTestSupport.backend
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * HD51 part: the register request the info-add screen's view model sends. Its MAC and hair
 * length were sent one field off (MAC as deviceCode, hair length under a field the request lacks);
 * the backend stand-in must receive each value under its own field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Hd51RegisterRequestTest {

    @Before
    fun setUp() {
        AccountTestSupport.setUp()
    }

    private fun login(phone: String) = runBlocking {
        AccountTestSupport.signInByApi(phone)
    }

    @Test
    fun registerSendsMacAndHairLengthUnderTheirOwnFields() {
        login("13800000051")
        val vm = DeviceInfoViewModel()
        vm.deviceSerial.set("AA:BB:CC:DD:51:01")
        vm.deviceAddress.set("HD51-0001")
        vm.deviceCode.set("C51")
        vm.deviceVersionType.set(3)

        vm.launchUI({ _, _ -> }, AddDevicesJob(vm, "Bathroom dryer"))
        AccountTestSupport.waitUntil { vm.primaryResult.value != null }

        val device = backend.devicesOf("13800000051").single()
        assertEquals("Bathroom dryer", device.get("deviceName").asString)
        assertEquals("HD51", device.get("productCode").asString)
        assertEquals("AA:BB:CC:DD:51:01", device.get("deviceMac").asString)
        assertEquals("C51", device.get("deviceCode").asString)
        assertEquals("V1.0.0", device.get("version").asString)
        assertEquals(3, device.get("hairLength").asInt)
        assertEquals(vm.primaryResult.value!!.deviceId, MMKV.defaultMMKV().decodeString("DEVICE_ID", null))
    }
}
