package com.norvetix.ble.ble

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.core.app.ActivityCompat
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.utils.ByteUtils
import com.norvetix.ble.listen.BleConnectCallBack
import com.norvetix.ble.listen.BleScanCallBack
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.ble.notifyDate.DevicesModelData
import com.norvetix.ble.notifyDate.NotifyFlData
import com.norvetix.ble.notifyDate.NotifyHdData
import com.norvetix.ble.notifyDate.NotifyMMData
import com.norvetix.ble.notifyDate.NotifyOldTbData
import com.norvetix.ble.notifyDate.NotifyTbData
import com.norvetix.ble.queue.reconnect.DefaultReConnectHandler
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.framework.helper.NorveTixAppHelper
import com.norvetix.framework.log.LogFileUtils
import com.norvetix.framework.log.LogUtil
import com.norvetix.framework.toast.ToastUtils
import com.norvetix.framework.utils.AppByteUtils
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.model.BluetoothExceptionRequest
import com.galnodor.otalib.model.PhyDevice
import java.lang.reflect.Method
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BleHelpUtils {



    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this runs before
     * the fields below are set. The BleManager setup does not use them.
     */
    init {
        BleManager.getInstance().init(NorveTixAppHelper.getApplication())
        // One automatic reconnect after 200 ms, packets split at 300 bytes, a 20 s connect timeout
        // and 15 s per operation.
        BleManager.getInstance().enableLog(false).setReConnectCount(1, 200).setSplitWriteNum(300)
            .setConnectOverTime(20000).setOperateTimeout(15000)
    }

    private val UUID_SERVICE = "0000ff01-0000-1000-8000-00805f9b34fb"
    /**
     * Write and notify use the same characteristic in the same service.
     */
    private val UUID_WRITE_NOTIFY_SERVICE ="0000ff02-0000-1000-8000-00805f9b34fb"
    private val UUID_NOTIFY_SERVICE ="0000ff02-0000-1000-8000-00805f9b34fb"
    private val mTAG: String = "BleHelpUtils"
    private var sendDataFailedCount = 0
    var isScanning = false

    /**
     * Keyed by MAC. A newer connect request for the same MAC replaces the older callback.
     */
    private val connectCallbackMap = HashMap<String?, BleConnectCallBack?>()
    private val scanResults: MutableMap<String, BleDevice> = LinkedHashMap()
    private val deviceList: LinkedList<BleDevice> = LinkedList()

    private var notifyStateCallback: BleConnectCallBack? = null

    private var scanCallback: BleScanCallBack? = null
    companion object {
        private const val MAX_NOTIFY_TIMEOUT_COUNT = 3
        private const val NOTIFY_TIMEOUT_MS = 5000L 
        
        fun getInstance(): BleHelpUtils = InstanceHelper.getSSingle()
    }
    /**
     * The instance is created on first access to this object, and JVM class initialisation makes
     * that happen once.
     */
    object InstanceHelper{
        private val sSingle = BleHelpUtils()
        fun getSSingle() = sSingle
    }

    /**
     * Per-MAC watchdog state: miss count, handler and pending runnable. startNotifyTimeout and
     * cancelNotifyTimeout add and remove the handler and runnable entries together.
     */
    private val notifyTimeoutMap: MutableMap<String, Int> = LinkedHashMap()
    private val notifyTimeoutHandlerMap: MutableMap<String, Handler> = LinkedHashMap()
    private val notifyTimeoutRunnableMap: MutableMap<String, Runnable> = LinkedHashMap()

    fun getOTADeviceInfo(mac:String,deviceNo:String) : PhyDevice?{
        if (TextUtils.isEmpty(deviceNo)){
            return null
        }

        var phyDevice:PhyDevice? = null
        // Only devices recorded by startBleScanForName, keyed by advertised name, give a result.
        val device = scanResults.get(deviceNo)
        // getRemoteDevice throws IllegalArgumentException on a malformed address, even when the
        // name lookup misses.
        var d = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac)
        if (device != null){
           phyDevice = PhyDevice(deviceNo,mac, d)
        }
        return phyDevice
    }

    fun getFrkDeviceInfo(deviceMac:String?) : BluetoothDevice?{
        Log.d(mTAG,"----getfrkDeviceInfo--"+deviceMac)
        if (TextUtils.isEmpty(deviceMac)){
            return null
        }

        var d = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(deviceMac)
        return d
    }

    /**
     * Returns false when BleDevice has no public refresh method or the call throws.
     */
    fun refreshDeviceCache(device: BleDevice):Boolean{
        try {
            val localMethod: Method = device.javaClass.getMethod("refresh")
            if (localMethod != null) {
                val bool: Boolean = localMethod.invoke(device) as Boolean
                return bool
            }
        } catch (localException: Exception) {
            localException.printStackTrace()
        }
        return false
    }

    fun isSupportBle(context: Context): Boolean = BleManager.getInstance().isSupportBle   

    fun isBleEnable(): Boolean = BleManager.getInstance().isBlueEnable
    
    fun turnOnBlueTooth(activity: Activity) {
        if (!isBleEnable()) {
            val discoverableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // Without BLUETOOTH_CONNECT the enable request is skipped silently.
            if (ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {        
                return
            }
            activity.startActivityForResult(discoverableIntent, 1)
        }
    }
    
    /**
     * Switches the adapter on.
     */
    fun turnOffBlueTooth() {
        BleManager.getInstance().enableBluetooth()
    }
    
    /**
     * Switches the adapter off.
     */
    fun turnOnBlueToothNo() {
        BleManager.getInstance().disableBluetooth()
    }
    
    private fun scanConfig(name: String, fuzzy: Boolean = false, mac: String? = null, time:Long = 10000) {    
        val scanRuleConfig = BleScanRuleConfig.Builder().setDeviceName(fuzzy, name)  
            .setDeviceMac(mac).setAutoConnect(false).setScanTimeOut(time).build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }
    
    fun startBleScanByMac(mac: String, time:Long = 10000, callback: BleScanCallBack) {
        try {
            isScanning = true
            scanCallback = callback
            val scanRuleConfig = BleScanRuleConfig.Builder()
                .setDeviceMac(mac)
                .setAutoConnect(false)
                .setScanTimeOut(time)
                .build()
            BleManager.getInstance().initScanRule(scanRuleConfig)
            BleManager.getInstance().scan(object : BleScanCallback() {
                override fun onScanStarted(success: Boolean) {
                    LogUtil.i("onScanStarted:$success")
                    LogFileUtils.writeLog("onScanStarted:${mac}")
                    if (!success) {
                        callback.onFinish()
                        isScanning = false
                    }
                }
    
                // Clearing isScanning here makes the onScanFinished that follows cancelScan skip
                // onFinish. onFinish fires only on a failed start or on a timeout with no match.
                override fun onScanning(bleDevice: BleDevice) {
                    isScanning = false
                    callback.onDevice(true, bleDevice)
                    BleManager.getInstance().cancelScan()
                }
    
                override fun onScanFinished(scanResultList: List<BleDevice>) {
                    LogUtil.i("onScanFinished:")
                    if (isScanning == false){
                        return
                    }
                    callback.onFinish()
                    isScanning = false
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            uploadBluetoothException(1,e);
        }
    }
    
    fun startScanForName(name: String, time: Long = 10000, callback: BleScanCallBack) {
        try {
            isScanning = true
            var isSearched = false
            val scanRuleConfig = BleScanRuleConfig.Builder()
                .setDeviceName(true, name)
                .setAutoConnect(false)
                .setScanTimeOut(time)
                .build()
            BleManager.getInstance().initScanRule(scanRuleConfig)
            BleManager.getInstance().scan(object : BleScanCallback() {
                override fun onScanStarted(success: Boolean) {
                    LogUtil.i("onScanStarted:$success")
                    LogFileUtils.writeLog("onScanStarted:${name}")
                    if (!success) {
                        isScanning = false
                        callback?.onDevice(false, null)
                    }
                }
    
                // Reports the first device with a non-empty name and cancels the scan. onFinish
                // still follows from onScanFinished.
                override fun onScanning(bleDevice: BleDevice) {
                    Log.e(mTAG, "startBleScanForName: "+bleDevice.name)
                    val scanName = bleDevice.name
                    if (!TextUtils.isEmpty(scanName)) {
                        isSearched = true
                        BleManager.getInstance().cancelScan()
                        callback?.onDevice(true, bleDevice)
                    }
                }
    
                override fun onScanFinished(scanResultList: List<BleDevice>) {
                    LogUtil.i("onScanFinished isSearched:$isSearched")
                    isScanning = false
                    callback?.onFinish()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            uploadBluetoothException(1,e);
        }
    }
    
    fun startScanForName(name: String, callback: BleScanCallBack) {
        startScanForName(name, 10000, callback)
    }
    
    fun startBleScanForName(nameList: Array<String>, time:Long = 10000, callback: BleScanCallBack) {
        try {
            val nameMacList: MutableMap<String, String> = HashMap()
            isScanning = true
            val scanRuleConfig = BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(time)
                .build()
            BleManager.getInstance().initScanRule(scanRuleConfig)
            BleManager.getInstance().scan(object : BleScanCallback() {
                override fun onScanStarted(success: Boolean) {
                    LogUtil.i("onScanStarted:$success")
                    if (!success) {
                        callback.onFinish()
                        isScanning = false
                        nameMacList.clear()
                    }
                }
    
                // The scan rule has no name filter, so names are matched here by prefix. Each name
                // is reported once per scan, even when it matches several prefixes, and is kept in
                // scanResults for getOTADeviceInfo.
                override fun onScanning(bleDevice: BleDevice) {
                    var scanName = bleDevice.name;
                    scanName = scanName ?: ""
                    if (!TextUtils.isEmpty(scanName)) {
                        for (name in nameList) {
                            if (scanName.startsWith(name)) {
                                if (!nameMacList.containsKey(scanName)) {
                                    nameMacList[scanName] = bleDevice.mac
                                    callback.onDevice(true, bleDevice)
                                    scanResults[scanName] = bleDevice
                                }
                            }
                        }
                    }
                }
    
                // This scan runs for the full timeout rather than stopping at the first match.
                override fun onScanFinished(scanResultList: List<BleDevice>) {
                    LogUtil.i("onScanFinished")
                    callback.onFinish()
                    isScanning = false
                    nameMacList.clear()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            uploadBluetoothException(1,e);
        }
    }
    
    fun startBleScanByMacConnect(mac: String, time:Long = 10000, callback: BleConnectCallBack?) {
        try {
            isScanning = true
            var isSearched = false
            val scanRuleConfig = BleScanRuleConfig.Builder()
                .setDeviceMac(mac)
                .setAutoConnect(false)
                .setScanTimeOut(time)
                .build()
            BleManager.getInstance().initScanRule(scanRuleConfig)
            BleManager.getInstance().scan(object : BleScanCallback() {
                override fun onScanStarted(success: Boolean) {
                    LogFileUtils.writeLog("onScanStarted:${mac}")
                    if (!success) {
                        isScanning = false
                        callback?.onResult(false, null)
                    }
                }
    
                // The first named device stops the scan and goes straight to connect. Scan-level
                // failure is reported only when nothing was found.
                override fun onScanning(bleDevice: BleDevice) {
                    val name = bleDevice.name
                    if (!TextUtils.isEmpty(name)) {
                        isSearched = true
                        BleManager.getInstance().cancelScan()
                        connectBleDevice(bleDevice.mac, callback)
                    }
                }
    
                override fun onScanFinished(scanResultList: List<BleDevice>) {
                    LogUtil.i("onScanFinished")
                    isScanning = false
                    if (isSearched) {
                        return
                    }
                    callback?.onResult(false, null)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            uploadBluetoothException(1,e);
        }
    }
    
    fun startBleScanByNameConnect(name: String, time:Long = 10000, callback: BleConnectCallBack?) {
        try {
            isScanning = true
            var isSearched = false
            val scanRuleConfig = BleScanRuleConfig.Builder()
                .setDeviceName(true, name)
                .setAutoConnect(false)
                .setScanTimeOut(time)
                .build()
            BleManager.getInstance().initScanRule(scanRuleConfig)
            BleManager.getInstance().scan(object : BleScanCallback() {
                override fun onScanStarted(success: Boolean) {
                    LogFileUtils.writeLog("onScanStarted:${name}")
                    if (!success) {
                        isScanning = false
                        callback?.onResult(false, null)
                    }
                }
    
                // Same flow as the MAC variant, but the rule matches the name fuzzily.
                override fun onScanning(bleDevice: BleDevice) {
                    Log.e(mTAG, "startBleScanForName: "+bleDevice.name)
                    val scanName = bleDevice.name
                    if (!TextUtils.isEmpty(scanName)) {
                        isSearched = true
                        BleManager.getInstance().cancelScan()
                        connectBleDevice(bleDevice.mac, callback)
                    }
                }
    
                override fun onScanFinished(scanResultList: List<BleDevice>) {
                    LogUtil.i("onScanFinished isSearched:$isSearched")
                    isScanning = false
                    if (isSearched) {
                        return
                    }
                    callback?.onResult(false, null)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            uploadBluetoothException(1,e);
        }
    }
    
    fun isScan(): Boolean = isScanning
    
    /**
     * Only startBleScanByMac sets scanCallback. Clearing isScanning also keeps that scan's
     * onScanFinished from calling onFinish.
     */
    fun stopBleScan() {
        scanCallback = null
        isScanning = false
        BleManager.getInstance().cancelScan()
    }
    
    fun connectBleDevice(device: BleDevice?, callback: BleConnectCallBack?) {
        if (device == null) {
            return;
        }
        checkBleDeviceCount();
        LogFileUtils.writeLog("connectBleDevice:${device.getMac()}")
        try {
            val mac = device.getMac();
            connectCallbackMap[mac] = callback;
            BleManager.getInstance().connect(device, bleGattCallback);
        } catch (e: Exception) {
            e.printStackTrace()
            uploadBluetoothException(2,e);
        }
    }
    
    fun connectBleDevice(deviceMac: String?, callback: BleConnectCallBack?) {
        if (deviceMac == null || deviceMac.isEmpty()) {
            return;
        }
        checkBleDeviceCount();
        LogFileUtils.writeLog("connectBleDevice:${deviceMac}")
        try {
            connectCallbackMap[deviceMac] = callback;
            BleManager.getInstance().connect(deviceMac, bleGattCallback);
        } catch (e: Exception) {
            e.printStackTrace()
            uploadBluetoothException(2,e);
        }
    }

    private fun openNotify(device: BleDevice?) {        
        if (device == null) {
            return;
        }
        BleManager.getInstance().notify(
            device,
            UUID_SERVICE,
            UUID_NOTIFY_SERVICE,
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    LogFileUtils.writeLog("onNotifySuccess:${device.getMac()}")
                    LogUtil.i("onNotifySuccess:${device.getMac()}")
                    PublicDataNotifyManager.getInstance()!!.forEachListener {
                        it.onConnectStateChange(device);
                    }
                    PublicDataNotifyManager.getInstance()!!.getListenerArray(device.getMac())?.forEach {
                        it.onConnectStateChange(device);
                    }

                    // A connect request counts as successful only here, once notifications are
                    // enabled. The callback is then removed, so a later disconnect does not report
                    // to it.
                    val callback = connectCallbackMap[device.getMac()]
                    if (callback != null) {
                        callback.onResult(true, device)
                    }
                    connectCallbackMap.remove(device.getMac());
                }

                override fun onNotifyFailure(exception: BleException) {
                    LogFileUtils.writeLog("onNotifyFailure:${exception.getDescription()}")
                    LogUtil.i("onNotifyFailure:${exception.getDescription()}")
                    // On failure the callback stays registered, so a following disconnect reports
                    // false to it again.
                    val callback = connectCallbackMap[device.getMac()]
                    if (callback != null) {
                        callback.onResult(false, device)
                    }
                }
    
                override fun onCharacteristicChanged(data: ByteArray) {
                    LogUtil.i("notify:" + ByteUtils.toHexString(data))
                    LogFileUtils.writeLog("notify:" + ByteUtils.toHexString(data))
                    handleData(device, data)
                    val mac = device.mac
                    resetNotifyTimeout(mac)
                }
            })
    }

     private val bleGattCallback: BleGattCallback = object : BleGattCallback() {
        override fun onStartConnect() {
            LogUtil.i("onStartConnect")
        }

        override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
            LogUtil.i("onConnectFail:${exception?.getDescription()}")
            LogFileUtils.writeLog("onConnectFail:${exception?.getDescription()}")
            PublicDataNotifyManager.getInstance()!!.forEachListener {
                it.onConnectStateChange(bleDevice);
            }

            PublicDataNotifyManager.getInstance()!!.getListenerArray(bleDevice!!.mac)?.forEach {
                it.onConnectStateChange(bleDevice);
            }

            val callback = connectCallbackMap[bleDevice.getMac()]
            if (callback != null) {
                callback.onResult(false, bleDevice)
            }

            // Re-added only when the reconnect handler already tracks this device.
            if (DefaultReConnectHandler.getInstance().isInAutoPool(bleDevice)) {
                DefaultReConnectHandler.getInstance().addAutoPool(bleDevice)
            }
        }

        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            LogFileUtils.writeLog("onConnectSuccess:${bleDevice?.getMac()}")
            LogUtil.i("onConnectSuccess:${bleDevice?.getMac()}")
            // 1 is BluetoothGatt.CONNECTION_PRIORITY_HIGH.
            BleManager.getInstance().requestConnectionPriority(bleDevice, 1)
            // Tracked for checkBleDeviceCount and removed again in onDisConnected.
            deviceList.addLast(bleDevice)

            // A successful link takes the device out of the automatic reconnect pool.
            DefaultReConnectHandler.getInstance().removeAutoPool(bleDevice)

            // The caller hears of success only after notify is set up, not at this point.
            openNotify(bleDevice)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int
        ) {
            LogUtil.i("onDisConnected:${device?.getMac()}")
            LogFileUtils.writeLog("onDisConnected:${device?.getMac()}")
            val callback = connectCallbackMap[device?.getMac()]
            if (callback != null) {
                callback.onResult(false, device)
            }
            PublicDataNotifyManager.getInstance()!!.forEachListener {
                it.onConnectStateChange(device);
            }

            PublicDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                it.onConnectStateChange(device);
            }
            removeDeviceByMac(device.getMac())
        }
    }

    fun disconnectedAllBleDevice() {
        try {
            BleManager.getInstance().disconnectAllDevice()
        } catch (e: Exception) {
            e.printStackTrace()
            uploadBluetoothException(4,e);
        }
    }

    private fun disconnectAllSystemConnectedDevices() {
        try {
            val bluetoothManager = BleManager.getInstance().bluetoothManager
            val connectedDevices = bluetoothManager?.getConnectedDevices(BluetoothProfile.GATT)

            if (!connectedDevices.isNullOrEmpty()) {
                LogUtil.i("系统层面发现 ${connectedDevices.size} 个已连接的 BLE 设备")

                for (device in connectedDevices) {
                    try {
                        val mac = device.address
                        val name = device.name ?: "未知设备"
                        LogUtil.i("正在断开系统级连接：$name ($mac)")

                        val bleDevice = BleManager.getInstance().convertBleDevice(device)
                        BleManager.getInstance().disconnect(bleDevice)

                        // 强制关闭 GATT（避免残余连接）
                        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                            try {
                                BleManager.getInstance().getBluetoothGatt(bleDevice)?.let {
                                    it.close()
                                    it.disconnect()
                                }
                                LogUtil.i("已强制关闭 GATT 连接：$mac")
                            } catch (e: Exception) {
                                LogUtil.e("关闭 GATT 失败：${e.message}")
                            }
                        }, 200)
                    } catch (e: Exception) {
                        LogUtil.e("断开设备 失败：${e.message}")
                    }
                }
            } else {
                LogUtil.i("系统层面没有发现已连接的 BLE 设备")
            }
        } catch (e: Exception) {
            LogUtil.e("disconnectAllSystemConnectedDevices 失败：${e.message}")
        }
    }



    fun disconnect(device: BleDevice) {
        LogUtil.i("disconnect:${device.getMac()}")
        BleManager.getInstance().disconnect(device)
    }

    /**
     * Does nothing when the MAC is not among the library's connected devices.
     */
    fun disconnect(mac: String?) {
        if (mac == null) {
            return;
        }

            val allConnectedDevice = BleManager.getInstance().getAllConnectedDevice()
            allConnectedDevice.forEach {
                if (it.getMac() == mac) {
                    BleManager.getInstance().disconnect(it)
                }
            }
    }

    fun cancelConnecting(device: BleDevice) {
            BleManager.getInstance().disconnect(device)
    }

    /**
     * Pending watchdog runnables are removed before the maps are cleared, so none fires later.
     * deviceList is left unchanged.
     */
    fun clearData() {
        isScanning = false
        connectCallbackMap.clear()
        scanResults.clear()
        notifyTimeoutMap.clear()
        for ((mac, handler) in notifyTimeoutHandlerMap) {
            notifyTimeoutRunnableMap[mac]?.let { handler.removeCallbacks(it) }
        }
        notifyTimeoutHandlerMap.clear()
        notifyTimeoutRunnableMap.clear()
    }

    /**
     * Returns the first entry of the library's connected list. With several links, which device
     * that is depends on the list's order.
     */
    fun getCurrentConnectedDevice(): BleDevice? {
            if (BleManager.getInstance().getAllConnectedDevice().size > 0) {
                return BleManager.getInstance().getAllConnectedDevice()[0]                        
            }
            return null
    }
    
    fun bleWrite(
        type: Int,
        device: BleDevice?,
        data: ByteArray?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {  
        // A null device or null data reports failure at once without touching the link.
        if (device == null || data == null) {
            callback?.invoke(false, device)
            return
        }
    
        LogUtil.i("bleWrite:${device.getMac()}: ${ByteUtils.toHexString(data)}")
        LogFileUtils.writeLog("bleWrite  ${device.getMac()}: ${ByteUtils.toHexString(data)}")
        try {
            BleManager.getInstance().write(
                device, UUID_SERVICE, UUID_WRITE_NOTIFY_SERVICE, data,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(
                        current: Int,
                        total: Int,
                        justWrite: ByteArray
                    ) {
                        // Success resets the failure count and starts the notify watchdog. The
                        // caller's callback runs before the watchdog is armed.
                        sendDataFailedCount = 0;
                        callback?.invoke(true, device)
                        val mac = device.getMac()
                        startNotifyTimeout(mac)
                    }

                    override fun onWriteFailure(exception: BleException) {
                        LogFileUtils.writeLog("onWriteFailure:${exception.getDescription()}")
                        LogUtil.i("onWriteFailure:${exception.getDescription()}")
                        // This counter is shared by all devices and writes. On a first failure, a
                        // write that failed with "gatt writeCharacteristic fail" on a
                        // still-connected device is resent once after 300 ms. A second consecutive
                        // failure resets the counter and is not retried. Other failure messages
                        // are never retried.
                        sendDataFailedCount++
                        if (sendDataFailedCount >= 2) {
                            sendDataFailedCount = 0
                        }else{
                            if (isConnected(device)) {
                                if(exception.getDescription() == "gatt writeCharacteristic fail"){
                                    val mHandler = Handler(Looper.getMainLooper())
                                    mHandler.postDelayed({
                                        bleWrite(type, device, data, callback)
                                    }, 300)
                                }
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            sendDataFailedCount++
        }
    }
    
    private fun handleData(device: BleDevice, data: ByteArray) {
        if(device.getName()==null){
            return;
        }
        val name = device.getName()
        var devicesProductCode = getDeviceProductCode(name)

        // T91 frames use their own layout keyed on byte 3 and skip command-word parsing entirely.
        // Frames of three bytes or fewer are dropped.
        if (devicesProductCode == "T91") {
            if (data.size > 3) {
                NotifyOldTbData.getInstance()!!.getOldTbData(data, device, data[3]);
            }
            return;
        }

        // Three bytes are the minimum for the six hex characters read below.
        if (data.size < 3) {
            return;
        }
        val parseData = ByteUtils.bytes2HexStr(data)
        // Bytes 1 and 2 form the 16-bit command word, since hex characters 2 to 5 are exactly
        // those two bytes. For 0x81 0x02 this gives "8102", i.e. 33026.
        var parseData2 = (parseData[2].toString() + parseData[3] + parseData[4] + parseData[5]).toLong(16)
        // toBinaryString drops leading zeros. The split below is therefore counted from the
        // highest set bit, and it matches fixed bit positions only when the top bit of byte 1 is
        // set.
        var parseData3 = java.lang.Long.toBinaryString(parseData2)
        // A command word of 0 to 3 leaves nothing after the function code, so the frame is
        // dropped.
        if (parseData3.length <= 2) {
            return;
        }
        // Everything after the first two binary digits, as lowercase hex with no padding. 33026
        // gives "1000000100000010", then "00000100000010", which is 258, i.e. "102". 0xB0 0x00
        // gives "3000". The when labels below must use this form.
        var parseData4 = Integer.toHexString(parseData3.drop(2).toInt(2))

        // The two leading bits of the command word carry the function code
        val functionCode = parseData3.substring(0, 2)
        when (parseData4) {
            "102" -> if (data.size == 9 || data.size > 10) {
                var deviceModel: DevicesModelData? = null
                if (data.size == 9) {
                    deviceModel = DevicesModelData(
                        data[6].toString() as String, AppByteUtils.getInstance().byteToHex(data[7])
                    );
                } else {
                    val deviceCode =
                        data[7].toInt().toChar().toString() + data[8].toInt().toChar() + data[9].toInt().toChar() + data[10].toInt().toChar()
                    deviceModel = DevicesModelData(data[6].toString() as String, deviceCode);
                }

                // Each command result goes to the global listeners first, then to those registered
                // for this MAC.
                PublicDataNotifyManager.forEachListener {
                    it.onDeviceModel(device, deviceModel);
                }

                PublicDataNotifyManager.getListenerArray(device.getMac())?.forEach {
                    it.onDeviceModel(device, deviceModel);
                }

            }
            "20f" -> {
                // A zero in byte 6 makes the app drop the link itself.
                if (data.size > 6 && data[6].toInt() == 0) {
                    disconnect(device);
                }
            }
            "3000" -> if (data.size > 6) {
                PublicDataNotifyManager.forEachListener {
                    it.onUpgradeRequest(device, data[6])
                }

                PublicDataNotifyManager.getListenerArray(device.getMac())?.forEach {
                    it.onUpgradeRequest(device, data[6])
                }
            }
            "3001" -> if (data.size > 6) {
                PublicDataNotifyManager.forEachListener {
                    it.onUpgradeStart(device, data[6])
                }

                PublicDataNotifyManager.getListenerArray(device.getMac())?.forEach {
                    it.onUpgradeStart(device, data[6])
                }
            }
            "3002" -> if (data.size > 8) {
                // The chunk number is bytes 6 and 7 read big-endian through their hex text. With
                // two digits per byte, 0x01 0x2C gives "012C", i.e. 300.
                val chunkNum = (AppByteUtils.getInstance().byteToHex(data[6]) + AppByteUtils.getInstance()
                    .byteToHex(data[7])).toInt(16)
                PublicDataNotifyManager.forEachListener {
                    it.onUpgradeData(device, chunkNum, data[8])
                }

                PublicDataNotifyManager.getListenerArray(device.getMac())?.forEach {
                    it.onUpgradeData(device, chunkNum, data[8])
                }
            }
            "3003" -> if (data.size > 6) {
                PublicDataNotifyManager.forEachListener {
                    it.onUpgradeStop(device, data[6])
                }

                PublicDataNotifyManager.getListenerArray(device.getMac())?.forEach {
                    it.onUpgradeStop(device, data[6])
                }
            }
            "3005" -> if (data.size > 6) {
                CurrentDevice.setErrorCode(device.getMac(), data[6])
                // FL71 frames of at least nine bytes also carry light-sensing and radar flags,
                // where 1 marks an error.
                if (devicesProductCode == "FL71" && data.size > 8) {
                    CurrentDevice.setLightSensingError(device.getMac(), data[7].toInt() == 1)
                    CurrentDevice.setRadarError(device.getMac(), data[8].toInt() == 1)
                }

                PublicDataNotifyManager.forEachListener {
                    it.onFaultCode(device, data[6], functionCode)
                }
                PublicDataNotifyManager.getListenerArray(device.getMac())?.forEach {
                    it.onFaultCode(device, data[6], functionCode)
                }
            }
        }
        LogUtil.d("${mTAG}Notify: 设备型号-----${devicesProductCode}");
        //计算传递出去的 特定数据
        when (devicesProductCode) {
            "MM61" -> {
                NotifyMMData.getInstance()!!.getVmData(functionCode, devicesProductCode, parseData4, data, device)
            }

            "TB31", "TB51", "TC51", "TC51_BASE", "TB92", "TB32", "T91S" -> NotifyTbData.getInstance()!!
                .getTbData(functionCode, devicesProductCode, parseData4, data, device)

            "FL71" -> NotifyFlData.getInstance()!!.getFlData(functionCode, devicesProductCode, parseData4, data, device)

            "HD51", "HD71" -> NotifyHdData.getInstance()!!.getHdData(functionCode, devicesProductCode, parseData4, data, device)
        }
    }
    
    fun isConnected(device: BleDevice?): Boolean {
        if (device == null) {
            return false;
        }
        return BleManager.getInstance().getAllConnectedDevice().contains(device)
    }
    
    fun isConnected(mac: String?): Boolean {
        if (mac == null || mac.isEmpty()) {
            return false;
        }
        val devices = BleManager.getInstance().getAllConnectedDevice();
        for (device in devices) {
            if (device.getMac() == mac) {
                return true
            }
        }
        return false
    }
    
    fun getDevice(mac: String?): BleDevice? {
        if (mac == null || mac.isEmpty()) {
            return null;
        }
        val devices = BleManager.getInstance().getAllConnectedDevice();
        for (device in devices) {
            if (device.getMac() == mac) {
                return device
            }
        }
        return null
    }
    
    /**
     * runBlocking waits for its launched child, so the caller is held until the IO request ends.
     * stepType as used here: 1 scan, 2 connect, 4 disconnect all.
     */
    fun uploadBluetoothException(stepType: Int, exception: Exception) = runBlocking {
        try {
            Log.i("Test","uploadBluetoothException: "+getCausedByMessage(exception));
            //网络数据回报埋点
            launch(Dispatchers.IO) {
                ApiManager.getApi().addBluetoothException(
                    BluetoothExceptionRequest(
                        System.currentTimeMillis(),
                        stepType,
                        "",
                        "",
                        "",
                        "",
                        getCausedByMessage(exception)
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Walks the whole cause chain, e.g. "IOException: timeout;SocketException: reset;".
     */
    private fun getCausedByMessage(throwable: Throwable?): String {
        var throwable = throwable
        val builder = StringBuilder()
        while (throwable != null) {
            builder.append(throwable.javaClass.simpleName)
                .append(": ")
                .append(throwable.message)
                .append(";")
            throwable = throwable.cause
        }
        return builder.toString()
    }
    
    private fun getDeviceProductCode(bleName:String):String{
        // The first match wins, so the more specific patterns must stay ahead of any shorter one
        // that also matches the same name. Unmatched names give "", which handleData passes
        // through without product handling.
        return if (bleName.contains("LFTB01-P") || bleName.contains("LFTB-S-01-OTA") || bleName.contains("PPlusOTA")) {
            "T91"
        } else if (bleName.contains("LFTB01-SE")) {
            "TB31";
        } else if (bleName.contains("LFTB02-S")) {
            "TB92";
        } else if (bleName.contains("LFHD04")) {
            "HD51";
        } else if (bleName.contains("LFHD01")) {
            "HD71";
        } else if (bleName.contains("LFTB01-C")) {
            "TC51";
        } else if (bleName.contains("TC51BB")) {
            "TC51_BASE";
        } else if (bleName.contains("LFFL")) {
            "FL71";
        } else if ( bleName.contains("LFMMM9-P")){
            "MM61";
        } else {
            ""
        }
    }

    /**
     * Caps tracked links at six. The oldest successful connection is disconnected before a new one
     * is attempted.
     */
    private fun checkBleDeviceCount(){
        if (deviceList.size >= 6) {
            var device = deviceList.removeFirst();
            disconnect(device)
        }
    }

    /**
     * Removes only the first entry with this MAC.
     */
    fun removeDeviceByMac(macAddress:String?){
        if (macAddress == null){
            return
        }

        var device:BleDevice? = deviceList.find { it->
            macAddress == it.getMac();
        }
        if (device != null){
            deviceList.remove(device);
        }
    }

    fun destory(){
        BleManager.getInstance().destroy()
    }


    /**
     * Arms a 5 s watchdog after each successful write. Only one timer per MAC exists. A new write
     * cancels the pending timer without counting it, so writes less than 5 s apart never time each
     * other out.
     */
    private fun startNotifyTimeout(mac: String) {
        cancelNotifyTimeout(mac)
        val handler = Handler(Looper.getMainLooper())

        notifyTimeoutHandlerMap[mac] = handler
        val timeoutRunnable = Runnable {
            // Only an incoming notification clears the count; a new write does not. Three writes
            // in a row that each go 5 s unanswered disconnect the device.
            val timeoutCount = notifyTimeoutMap.getOrDefault(mac, 0) + 1
            notifyTimeoutMap[mac] = timeoutCount
            LogUtil.w("Notify 超时 [$mac]: 第 $timeoutCount 次超时 (阈值: $MAX_NOTIFY_TIMEOUT_COUNT)")
            
            if (timeoutCount >= MAX_NOTIFY_TIMEOUT_COUNT) {
                LogUtil.e("Notify 超时达到上限 [$mac]，断开连接")
                Handler(Looper.getMainLooper()).post {
                    ToastUtils.showTips("通信超时异常")
                }
                // Cleared before disconnecting so that a reconnect starts from zero.
                notifyTimeoutMap.remove(mac)
                disconnect(mac)
            }
        }
        
        notifyTimeoutRunnableMap[mac] = timeoutRunnable
        handler.postDelayed(timeoutRunnable, NOTIFY_TIMEOUT_MS)
    }
    
    /**
     * Any notification shows the link is alive, so both the pending timer and the miss count are
     * discarded.
     */
    private fun resetNotifyTimeout(mac: String) {
        cancelNotifyTimeout(mac)
        notifyTimeoutMap.remove(mac)
    }
    
    private fun cancelNotifyTimeout(mac: String) {
        val handler = notifyTimeoutHandlerMap[mac]
        val runnable = notifyTimeoutRunnableMap[mac]
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable)
            notifyTimeoutHandlerMap.remove(mac)
            notifyTimeoutRunnableMap.remove(mac)   
        }
    }
}
