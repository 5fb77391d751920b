package app.ble2

import com.norvetix.mlogin.AccountTestSupport
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ble.BleDeviceListenerRegistry
import app.ble.BleListenerRegistry2
import app.ble.DataCommandManager
import app.ble.ListenerRegistry
import app.ble.callback.BleConnectListener
import app.ble.callback.BleScanListener
import app.ble.callback2.DevicesModelCallbackAdapter
import app.ble.callback2.HdCallbackAdapter
import app.ble.callback2.Tc51CallbackAdapter
import app.ble.device.DeviceModelData
import app.context.AppContextHolder
import app.device.ApplianceSettings
import app.model.DeviceStatus
import backend.BackendServer
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.BleDeviceSimulator
import com.clj.fastble.sim.SimDevice
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The BLE core as the app uses it: BleHelper over the FastBle and device stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleCoreTest {

    companion object {
        /**
         * MAC and NAME of the default device setUp adds; connect() uses MAC unless it is given
         * another.
         */
        const val MAC = "AA:BB:CC:DD:EE:01"
        const val NAME = "LFFL01-P-0001"

        // ApiConfig reads norvetix.baseUrl once: one backend stand-in for the sandbox.
        val backend: BackendServer by lazy {
            // The property is set inside the first access, as soon as the server starts, so it is
            // in place before any request code reads it.
            BackendServer.start().also { System.setProperty("norvetix.baseUrl", it.baseUrl()) }
        }
    }

    /**
     * Assigned in setUp; tearDown resets it and clears its deviceList.
     */
    private lateinit var helper: BleHelper
    /**
     * The default simulated device; tests on other models add their own device under their own
     * MAC.
     */
    private lateinit var device: SimDevice

    /**
     * Scan listener that keeps only devices reported with success true, in arrival order;
     * connect() expects exactly one.
     */
    private class Found : BleScanListener {
        val devices = mutableListOf<BleDevice?>()
        override fun onScanDevice(device: BleDevice?, success: Boolean) {
            if (success) devices.add(device)
        }
        override fun onScanStart() {}
    }

    /**
     * Connect listener recording every outcome in order, so a test can check that a connect
     * reported true once and only once.
     */
    private class Results : BleConnectListener {
        val results = mutableListOf<Boolean>()
        override fun onConnectResult(device: BleDevice?, success: Boolean) {
            results.add(success)
        }
    }

    /**
     * Each onGattDevice call is appended to stateChanges, while model keeps only the latest
     * onGattResult.
     */
    private class GattEvents : DevicesModelCallbackAdapter() {
        val stateChanges = mutableListOf<BleDevice?>()
        var model: DeviceModelData? = null
        override fun onGattDevice(bleDevice: BleDevice?) {
            stateChanges.add(bleDevice)
        }
        override fun onGattResult(bleDevice: BleDevice, devicesModelData: DeviceModelData) {
            model = devicesModelData
        }
    }

    /**
     * Runs the main-looper tasks already due without moving the clock, so delayed work such as
     * write timeouts stays pending until a test advances time.
     */
    private fun idle() = ShadowLooper.idleMainLooper()

    @Before
    fun setUp() {
        // Set first, ahead of any BLE call in setUp or in the tests.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        device = BleDeviceSimulator.addDevice(NAME, MAC)
        helper = BleHelper.Provider.getInstance()
    }

    @After
    fun tearDown() {
        helper.reset()
        // reset() leaves the connection order list; links end silently below.
        helper.deviceList.clear()
        // Destroyed after the helper is reset; the simulator reset then removes every added
        // device, including those a test added itself.
        BleManager.getInstance().destroy()
        BleDeviceSimulator.reset()
    }

    /** Scans by MAC, connects to what the scan found, and waits for notify to be open. */
    private fun connect(mac: String = MAC): Results {
        val found = Found()
        helper.scanAndConnect(mac, 2000L, found)
        idle()
        val results = Results()
        // single() fails the test if the scan found no device or more than one; connectDevice
        // takes the found device object, not the MAC.
        helper.connectDevice(found.devices.single(), results)
        // Lets the connect and notify setup callbacks run before the caller reads results.
        idle()
        return results
    }

    @Test
    fun scanFindsTheDeviceByNameAndByMac() {
        BleDeviceSimulator.addDevice("LFHD04-SW-0002", "AA:BB:CC:DD:EE:02")
        val byName = Found()
        // LFFL01 is only part of NAME; the LFHD04 device added above does not carry it and must be
        // left out.
        helper.scanForName("LFFL01", 2000L, byName)
        idle()
        assertEquals(listOf(MAC), byName.devices.map { it!!.mac })

        val byMac = Found()
        // Both devices advertise, but scanning by the second MAC reports only that device, checked
        // here by its name.
        helper.scanAndConnect("AA:BB:CC:DD:EE:02", 2000L, byMac)
        idle()
        assertEquals(listOf("LFHD04-SW-0002"), byMac.devices.map { it!!.name })
    }

    @Test
    fun connectOpensNotifyOnFf02() {
        val results = connect()
        assertTrue(device.isNotifying(SimDevice.DEFAULT_SERVICE, SimDevice.DEFAULT_CHARACTERISTIC))
        assertEquals(listOf(true), results.results)
        // isMacConnected is read on the class, not on the helper instance.
        assertTrue(BleHelper.isMacConnected(MAC))
    }

    @Test
    fun publicDataQueryReachesTheDeviceAsBuilt() {
        connect()
        // queryPublicData takes only the MAC and writes over the connection made above. The
        // checksum works out as 0xAA xor 0x41 = 0xEB, then xor 0x02 = 0xE9, with the zero bytes
        // leaving it unchanged.
        DataCommandManager.queryPublicData(MAC)
        idle()
        // AA 41 02: query public data; byte 6 is the XOR of the bytes before it.
        assertArrayEquals(byteArrayOf(0xAA.toByte(), 0x41, 0x02, 0, 0, 0, 0xE9.toByte()), device.lastWrittenFrame)
    }

    @Test
    fun modelFrameReachesTheRegisteredListener() {
        connect()
        val events = GattEvents()
        // Removed again in finally, so a failing assertion cannot leave the listener attached for
        // later tests.
        ListenerRegistry.addListener(MAC, events)
        try {
            // Command 102 with function bits 11: model type 5, model id 0x1A.
            device.sendNotification(byteArrayOf(0xAA.toByte(), 0xC1.toByte(), 0x02, 0, 0, 3, 5, 0x1A, 0))
            idle()
            // Type and id come back as strings, the id in lowercase hex: 0x1A becomes "1a".
            assertEquals(DeviceModelData("5", "1a"), events.model)
        } finally {
            ListenerRegistry.removeListener(MAC, events)
        }
    }

    @Test
    fun droppedLinkReachesTheConnectionListeners() {
        connect()
        val events = GattEvents()
        ListenerRegistry.addListener(MAC, events)
        try {
            // Ends the link from the device side, with no call through the helper.
            device.dropLink()
            idle()
            // Exactly one state change, for this MAC.
            assertEquals(listOf(MAC), events.stateChanges.map { it!!.mac })
            assertFalse(BleHelper.isMacConnected(MAC))
            // The drop itself empties deviceList, unlike reset() in tearDown, which leaves it.
            assertTrue(helper.deviceList.isEmpty())
        } finally {
            ListenerRegistry.removeListener(MAC, events)
        }
    }

    @Test
    fun unansweredWritesTimeOutAndTheThirdDisconnects() {
        connect()
        val statuses = mutableListOf<SendStatus>()
        repeat(3) {
            // Each send writes the public-data query frame and the simulator is given no reply, so
            // only the timeout can complete it.
            helper.send(0, BleHelper.getConnectedDevice(MAC), byteArrayOf(0xAA.toByte(), 0x41, 0x02, 0, 0, 0, 0xE9.toByte())) { _, status ->
                statuses.add(status)
                // Ends in Unit so the lambda does not return the Boolean that statuses.add gives.
                kotlin.Unit
            }
            idle()
            // Advancing the clock 2000 ms lets the pending write's timeout fire; the idle after it
            // runs what the timeout posts.
            ShadowLooper.idleMainLooper(2000L, java.util.concurrent.TimeUnit.MILLISECONDS)
            idle()
        }
        // Exactly three TIMEOUTs, one per send, and no other status.
        assertEquals(listOf(SendStatus.TIMEOUT, SendStatus.TIMEOUT, SendStatus.TIMEOUT), statuses)
        assertFalse(BleHelper.isMacConnected(MAC))
    }

    @Test
    fun t91OneByteNotificationLeavesTheWriteWaitingForItsReply() {
        val mac = "AA:BB:CC:DD:EE:05"
        // A second device under its own MAC; connect(mac) picks it by that MAC.
        val brush = BleDeviceSimulator.addDevice("LFTB01-P-0005", mac)
        connect(mac)
        val statuses = mutableListOf<SendStatus>()
        // No clock advance follows, so the write cannot time out here; statuses stays empty until
        // a matching reply arrives.
        helper.send(0, BleHelper.getConnectedDevice(mac), byteArrayOf(0xAA.toByte(), 0x14, 0x01, 0x01, 0x01, 0xBF.toByte())) { _, status ->
            statuses.add(status)
            kotlin.Unit
        }
        idle()
        // A T91 reply is matched on byte 1; a one-byte frame has none and is passed over.
        brush.sendNotification(byteArrayOf(0x14))
        idle()
        assertTrue(statuses.isEmpty())
        // Byte 1 is 0x14, as in the written frame, so this reply completes the write with SUCCESS.
        brush.sendNotification(byteArrayOf(0xAA.toByte(), 0x14, 0x01, 0x00))
        idle()
        assertEquals(listOf(SendStatus.SUCCESS), statuses)
    }

    @Test
    fun bleErrorIsUploaded() {
        // Forces the lazy backend to start, so norvetix.baseUrl is set before sign-in builds any
        // request.
        backend.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        // Initialised before sign-in, since the app keeps its token and cookie in MMKV.
        MMKV.initialize(app)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Without the internet capability the app fails requests before they reach the server, as
        // NetworkLayerTest's offline case shows.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        val phone = "13800000061"
        runBlocking {
            AccountTestSupport.signInByApi(phone, backend)
        }

        // Step type 1 and a cause chain. The upload lists each exception as simple class name,
        // colon, message and semicolon, outer exception first.
        helper.reportError(1, IllegalStateException("scan failed", RuntimeException("radio off")))

        val upload = backend.bluetoothExceptions().last()
        assertEquals(1, upload.get("stepType").asInt)
        assertEquals("IllegalStateException: scan failed;RuntimeException: radio off;", upload.get("exceptionLog").asString)
        // The upload carries the signed-in user's id, looked up by phone.
        assertEquals(backend.userIdByPhone(phone), upload.get("userId").asLong)
    }

    @Test
    fun hairDryerSystemInfoReachesItsListenerByField() {
        val mac = "AA:BB:CC:DD:EE:03"
        val dryer = BleDeviceSimulator.addDevice("LFHD04-SW-0003", mac)
        connect(mac)
        var settings: ApplianceSettings? = null
        val listener = object : HdCallbackAdapter() {
            override fun onDeviceResult(mBleDevice: BleDevice?, hdDeviceInfoBean: ApplianceSettings) {
                settings = hdDeviceInfoBean
            }
        }
        // Hair-dryer results go through BleDeviceListenerRegistry, keyed by MAC, not through
        // ListenerRegistry.
        BleDeviceListenerRegistry.addListenerForMac(mac, listener)
        try {
            // Command 103 (system info), 57 bytes: work mode 2 at byte 39, dust clean on at 52,
            // dust-clean time 0x012C at 53-54.
            val frame = ByteArray(57)
            frame[0] = 0xAA.toByte(); frame[1] = 0xC1.toByte(); frame[2] = 0x03; frame[5] = 51
            // The dust-clean time is read big-endian from bytes 53-54: 0x01 * 256 + 0x2C = 256 +
            // 44 = 300.
            frame[39] = 2; frame[52] = 1; frame[53] = 0x01; frame[54] = 0x2C
            dryer.sendNotification(frame)
            idle()
            assertEquals(2, settings!!.workMode)
            assertTrue(settings!!.isDustClean)
            assertEquals(300, settings!!.dustCleanTime)
        } finally {
            BleDeviceListenerRegistry.removeListenerForMac(mac, listener)
        }
    }

    @Test
    fun brushHistoryRecordIsReportedAndAcknowledged() {
        val mac = "AA:BB:CC:DD:EE:04"
        val brush = BleDeviceSimulator.addDevice("LFTB02-S-0004", mac)
        connect(mac)
        var record: DeviceStatus? = null
        val listener = object : Tc51CallbackAdapter() {
            override fun onEventDetail(bleDevice: BleDevice?, timestamp: Int, tb92HistoryBleBean: DeviceStatus) {
                record = tb92HistoryBleBean
            }
        }
        // Brush history results go through BleListenerRegistry2, keyed by MAC.
        BleListenerRegistry2.addListenerForMac(mac, listener)
        try {
            // Command 10b (history): one record, label 7, year 0x07E8, month 5.
            val frame = ByteArray(36)
            frame[0] = 0xAA.toByte(); frame[1] = 0xC1.toByte(); frame[2] = 0x0B
            frame[6] = 1; frame[7] = 7; frame[8] = 0x07; frame[9] = 0xE8.toByte(); frame[10] = 5
            brush.sendNotification(frame)
            // Advances the clock 20 ms before idling, so work the history frame schedules with a
            // short delay also runs.
            ShadowLooper.idleMainLooper(20L, java.util.concurrent.TimeUnit.MILLISECONDS)
            idle()
            assertEquals(7, record!!.historyLabel)
            // The month comes from byte 10. The acknowledgement checked next ends in 0xAA xor 0x01
            // xor 0x0B xor 0x01 xor 0x07 = 0xA6.
            assertEquals(5, record!!.month)
            // The label is acknowledged to the brush: AA 01 0B 00 00 01 <label> <xor>.
            assertArrayEquals(byteArrayOf(0xAA.toByte(), 0x01, 0x0B, 0, 0, 1, 7, 0xA6.toByte()), brush.lastWrittenFrame)
        } finally {
            BleListenerRegistry2.removeListenerForMac(mac, listener)
        }
    }
}
