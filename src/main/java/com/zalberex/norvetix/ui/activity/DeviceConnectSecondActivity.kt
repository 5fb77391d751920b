/*
 * Lists nearby BLE devices that advertise in OTA mode and runs a firmware upgrade on the one the
 * user picks. initData checks for BLE support and, after a 500 ms delay, asks for Bluetooth or
 * location permissions through blueToothEvents. onGranted then starts a name-filtered scan whose
 * hits fill viewModel.otaHelper. Tapping a row stores bleDevice, which firmwareUpgradeEvent and
 * onScanResult read to choose the OtaDevice that phyCore upgrades. Two coroutine jobs, a 10-second
 * failure timeout and a 1-second delayed start, are kept in fields so that a scan hit and
 * onDestroy can cancel them.
 */
package com.zalberex.norvetix.ui.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View

import callback.DeviceBleCallback

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.j_2
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.utils.AppFileUtils
import com.lorvinix.basics.utils.CommPopupUtils
import com.lorvinix.basics.utils.ToastHelper
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.ConnectedDeviceInfo
import com.zalberex.norvetix.ui.popup.PopupFirmwareListUpgrade
import com.zalberex.norvetix.ui.viewmodel.DeviceConnectSecondViewModel
import com.zalberex.norvetix.utils.BleManager

import databinding.ActivityDeviceConnectSecondBinding

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ota.OtaCallback
import ota.OtaCore
import otamodel.OtaDevice
import otascan.OtaScanCallback

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
/**
 * Acts as its own OTA callback, OTA scan callback and permission callback, so results from phyCore
 * and from the request made in blueToothEvents all arrive at the overrides below.
 */
class DeviceConnectSecondActivity: BaseVMActivity<DeviceConnectSecondViewModel, ActivityDeviceConnectSecondBinding>(),
        OtaCallback, OtaScanCallback, PermissionUtils.FullCallback {
    /**
     * The same instance is registered in initView and unregistered in onDestroy, so it must stay a
     * single field value.
     */
    private val scanCallback: DeviceScanCallback = DeviceScanCallback()
    /**
     * Set by a row tap through otaHelper.e and cleared when the stored BLE_PERMISSION value is 1.
     * firmwareUpgradeEvent and onScanResult dereference it with !!, so a row must be selected
     * before either runs.
     */
    private var bleDevice: BleDevice? = null
    /**
     * Holds the 10-second timeout. onScanResult cancels it when the chosen device is found, and
     * onDestroy cancels it as well.
     */
    private var upgradeJob: Job? = null
    /**
     * Cancelled before each relaunch, so at most one delayed upgrade start is pending at a time.
     */
    private var startJob: Job? = null
    /**
     * Used only for the 500 ms delayed permission request. onDestroy clears its pending callbacks.
     */
    private val delayHandler = Handler()

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var phyCore: OtaCore
    private var upgradePopup: PopupFirmwareListUpgrade? = null

    /**
     * These three are filled from intent extras in initView, with an empty string when an extra is
     * missing. onUpgradeFailed passes deviceId and deviceno on to the view model.
     */
    var deviceId: String? = null
    var deviceno: String? = null
    var otaOnlineVersion: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_device_connect_second
    }

    override fun initData() {
        // The adapter is attached before any scan can add devices to otaHelper.
        mBinding.rvDevices.adapter = viewModel.otaHelper
        viewModel.otaHelper.i(R.layout.item_upgrad_device)

        val ble = BleManager.getInstance()

        // 检查设备是否支持BLE
        val bleClient = ble.bleClient
        // Falls back to the system default adapter when the client has none yet. Devices without
        // an adapter or without the BLE feature are told so and finished, and the method returns
        // right after finish().
        if (bleClient.bluetoothAdapter == null) {
            bleClient.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        }
        if (!(bleClient.bluetoothAdapter != null && packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))){
            ToastHelper.showShort("该设备不支持BLE蓝牙")
            finish()
            return
        }

        // A missing key returns the default -1, so it takes the else branch. Only a stored 1 skips
        // the permission request and clears the selection instead.
        if(StringUtils.getString().a.getInt("BLE_PERMISSION", -1) == 1){
            bleDevice = null
            viewModel.otaHelper.j( null)
        }else{
            delayHandler.postDelayed({
                blueToothEvents()
            },500)
        }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.otaVersionData.observe(this, TitleBarClickListener(this))
    }
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.b()
        mBinding.backButton.setOnClickListener {
            finish()
        }
        mBinding.searchButton.setOnClickListener{
            blueToothEvents()
        }

        Log.d("devlog","--扫描列表设备----")
        // Debouncing drops repeated taps. With at least one listed device, the first entry gets f
        // set to false and is passed to j. With an empty list, the screen closes.
        ClickUtils.applySingleDebouncing(arrayOf<View>(mBinding.ivCancel)) {
            //取消扫描
            if(viewModel.otaHelper.b.size != 0){
                val deviceBle = viewModel.otaHelper.b[0]
                deviceBle?.f = false
                viewModel.otaHelper.j( deviceBle)
            } else{
                finish()
            }
        }
        // The lambda receives a row position and maps it to the list entry at that index.
        viewModel.otaHelper.e = {
            bleDevice = viewModel.otaHelper.b[it]
        }

        BleManager.getInstance().registerCallback(scanCallback)

        // A missing extra becomes "", so after initView these fields are never null and toString()
        // in onUpgradeFailed does not produce "null".
        deviceId = if (intent.getStringExtra("deviceId") != null) intent.getStringExtra("deviceId").toString() else ""
        deviceno = if (intent.getStringExtra("deviceno") != null) intent.getStringExtra("deviceno").toString() else ""
        otaOnlineVersion = if (intent.getStringExtra("otaOnlineVersion") != null) intent.getStringExtra("otaOnlineVersion").toString() else ""
    }

    /**
     * Start scan
     *
     * 启动扫描
     */
    fun startBleScan() {
        // 检查蓝牙是否启用
        val ble = BleManager.getInstance()
        // Uses the same default-adapter fallback as initData, because this method is also reached
        // from onGranted and onActivityResult.
        val bleClient = ble.bleClient
        if (bleClient.bluetoothAdapter == null) {
            bleClient.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        }
        val adapter = bleClient.bluetoothAdapter
        // Scanning needs an adapter that is both present and enabled. Otherwise Bluetooth is
        // requested, and onActivityResult restarts the scan on RESULT_OK for request code 1.
        if (adapter != null && adapter.isEnabled) {
            ble.scanDevice("PPlusOTA") { enable, device ->
                //回调方式扫描
                if (enable) {
                    if (device != null) {
                        var deviceIsConnect = false
                        //如果是当前连接的设备
                        ConnectedDeviceInfo.deviceList?.forEach {
                            if (it.deviceno == device.c) {
                                deviceIsConnect = true
                            }
                        }
                        if (!deviceIsConnect) {
                            viewModel.otaHelper.a(device)
                        }
                    }
                }else{
                    // Runs only when the callback reports enable as false and nothing has been
                    // added yet.
                    if (viewModel.otaHelper.b.size == 0) {
                        viewModel.otaHelper.i(2131427503)
                    }
                }
            }
        }else{
            //    启动蓝牙
            ble.enableBluetooth(this)
        }
    }
    /**
     * OTA模式设备的处理
     */
    class DeviceScanCallback : DeviceBleCallback() {
        /**
         * Acts only on a non-null device whose b() is true and whose c is one of the two names. It
         * clears the current device and disconnects. The safe call skips f when getConnectedDevice
         * returns null.
         */
        override fun onOtaDeviceConnected(device: BleDevice?) {
            if(device != null && device.b() && (device.c == "PPlusOTA" || device.c == "LFTB-S-01-OTA")) {
                Log.d("devlog","------" + device.c)
                //设置当前设备（空）
                ConnectedDeviceInfo.setCurrentDevice(null)
                //断开连接设备
                val bleCore = BleManager.getInstance()
                bleCore.disconnect(device)
                bleCore.getConnectedDevice()?.f = false
            }
        }
    }

    fun blueToothEvents() {
        // On API 31 and later, the Bluetooth scan, connect and advertise permissions are
        // requested. Older releases request coarse and fine location instead. Either way, this
        // activity is set as utils.b before d(), so onGranted or onDenied receives the outcome.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.S){
            val utils = PermissionUtils(Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_ADVERTISE)
            utils.b = this
            utils.d()
        }else{
            val utils = PermissionUtils(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            utils.b = this
            utils.d()
        }
    }

    override fun onScanFinished() {

    }
    /**
     * 升级事件
     */
    fun firmwareUpgradeEvent(isReturn :Boolean) {
        Log.d("devlog","---下载好了 222---"+isReturn)
        // A false argument does nothing.
        if (isReturn){
            Log.d("devlog","---升级 22---")
            var path = AppFileUtils.getAppFileCacheDir() + "firmware.hex16"
            var file = File(path)
            val name: String = file.name
            if (file.exists()) {
                // With the fixed name firmware.hex16, the name passes this check and the path does
                // not end in .bin, so control goes on to the device lookup.
                if (!name.endsWith(".hex16") && !name.endsWith(".hex") && !name.endsWith(".hexe") && !name.endsWith(".res") && !name.endsWith(".hexe16") && !name.endsWith(".bin")) {
                    ToastHelper.showShort(String.format(getString(R.string.wrong_file)))
                } else {
                    //满足条件，开始升级
                    phyCore.loadFirmware(path)
                    // For .bin files only the loaded data is checked, and no device lookup or
                    // upgrade start follows here.
                    if (path.endsWith(".bin")) {
                        if (phyCore.firmwareData == null) {
                            ToastHelper.showShort(String.format(getString(R.string.file_null)))
                        }
                    } else {
                        // Looks up a known OTA device by the selected row's c. A miss falls back
                        // to a phyCore scan whose hits arrive in onScanResult.
                        val device = BleManager.getInstance().findOtaDevice(bleDevice!!.c)
                        Log.d("devlog","---升级 222222---"+device.toString()+"-------"+bleDevice!!.c)
                        if (device == null) {
                            Log.d("devlog","---升级 222222----isScan--"+ phyCore.scanner.scanning+"-------")
                            //没搜索到则需要开始扫描
                            if (!phyCore.scanner.scanning) {
                                //开始扫描
                                phyCore.startScan()
                                //10秒无数据提示升级失败，请重新升级
                                upgradeJob = GlobalScope.launch {
                                    // 1000 * 10 ms is 10 seconds. Unless onScanResult or onDestroy
                                    // cancels the job first, onUpgradeFailed(0) runs on the UI
                                    // thread.
                                    delay(1000 * 10)
                                    this@DeviceConnectSecondActivity.runOnUiThread {
                                        onUpgradeFailed(0)
                                    }
                                }
                            } else {
                                ToastHelper.showShort(String.format(getString(R.string.intercepting_device)))
                            }
                        } else {

                            // Exactly one device is selected, the one just found.
                            val selectList = arrayListOf<OtaDevice>()
                            selectList.add(device)
                            phyCore.setSelectedDevices(selectList)
                            startJob?.cancel()
                            // Runs on the main dispatcher after 1 s. It starts only when phyCore
                            // is not already upgrading; otherwise it shows a toast.
                            startJob = GlobalScope.launch(Dispatchers.Main) {
                                delay(1000)
                                if (!phyCore.isUpgrading) {
                                    phyCore.startUpgrade()
                                    Log.d("devlog","---正常的时候开始---")
                                } else {
                                    ToastHelper.showShort(String.format(getString(R.string.the_firmware_is_being_upgraded)))
                                }
                            }
                        }
                    }
                }
            } else {
                ToastHelper.showShort(String.format(getString(R.string.file_null)))
            }
        }
    }
    /**
     *  在线升级 扫描到蓝牙回调
     */
    override fun onDeviceAdded(device: OtaDevice) {
        // Reruns the upgrade path on the UI thread, where findOtaDevice may now return the added
        // device.
        runOnUiThread {
            firmwareUpgradeEvent( true)
        }
    }
    /**
     *  在线升级 失败
     */
    override fun onUpgradeFailed(errorType: Int) {
        // errorType is used as a position in phyCore.deviceList; when no entry exists there, the
        // address is logged as null.
        var device = phyCore.deviceList.getOrNull(errorType)
        val result = device?.address

        // Stops and resets phyCore before the status update and before the popup is dismissed.
        phyCore.stopUpgrade()
        phyCore.reset()
        viewModel.updateOtaDeviceInfo( 0, deviceId.toString(), deviceno.toString(), "")
        // runOnUiThread is used because this method is also reached from OTA callbacks, not only
        // from the timeout's UI-thread call.
        runOnUiThread{
            upgradePopup?.dismiss()
        }
        Log.d("devlog","---升级失败了，重复的---" + result)
    }

    /**
     * 获取权限成功回调
     */
    override fun onGranted(granted: MutableList<String>) {
        //开始扫描
        startBleScan()

        val permissions = java.util.ArrayList<String?>()
        var flag: Boolean
        try {
            // LOCATION_MODE 0 means location is off. A missing setting is treated the same way,
            // while the scan above has already started.
            flag = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE) != 0
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            flag = false
        }
        if (!flag) {
            // GPS未打开
            // 转到手机设置界面，用户设置GPS
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            // Falls back to the general settings screen when no activity handles the location
            // settings action. Any failure of that second attempt is only printed.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // 防止某些机型上述方法无效
                intent.action = Settings.ACTION_SETTINGS
                try {
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     *获取权限失败回调
     */
    override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
        // Shows the same popup whether permissions were denied once or permanently.
        CommPopupUtils.showApplyPermission(getString(R.string.bluetooth_and_location))
    }

    override fun onProgress(progress: Int) {
        // Progress can arrive off the main thread, so the popup update is posted to the UI thread.
        runOnUiThread {
            upgradePopup?.setProgress(progress)
        }
    }

    override fun onUpgradeStarted() {

    }

    override fun onUpgradeDone() {

    }

    override fun onScanResult(result: ScanResult?) {
        Log.d("devlog","---onScanResult---"+result)
        if(result != null) {
                // Only a result whose advertised name equals the selected c proceeds. A null name
                // never matches, and other results are ignored.
                if ((bleDevice!!.c != null && bleDevice!!.c!!.equals(result.device.name))){
                    // Cancelling here keeps the 10-second timeout from reporting failure once the
                    // device is found.
                    upgradeJob?.cancel(null)
                    val selectList = arrayListOf<OtaDevice>()
                    selectList.add(OtaDevice(result))
                    phyCore.setSelectedDevices(selectList)
                    val core = phyCore
                    if (!core.isUpgrading) {
                        core.startUpgrade()
                        Log.d("devlog","---不正常的时候开始---")
                    } else {
                        ToastHelper.showShort(getString(R.string.the_firmware_is_being_upgraded))
                    }
                }
        }
    }

    override fun onLogOutput(msg: kotlin.reflect.p_2) {
        Log.d("devlog","---onLogOutput22---"+j_2.b(msg))
    }

    override fun onConnectionLost() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 1 restarts the scan; all other results are ignored.
        if (resultCode == RESULT_OK) { //判断请求码
            when (requestCode) {
                1 -> startBleScan()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        //停止蓝牙扫描
        val bleCore = BleManager.getInstance()
        // Clears the scanning flag and stops the scan request, then unregisters the same
        // scanCallback instance.
        bleCore.scanning = false
        bleCore.bleClient.scanRequest.stopScan()
        bleCore.unregisterCallback(scanCallback)
        // Passing null removes every pending callback, including the delayed permission request.
        // The jobs are cancelled so that neither the timeout nor the delayed start runs after
        // destroy.
        delayHandler.removeCallbacksAndMessages(null)
        upgradeJob?.cancel()
        startJob?.cancel()
    }
}
