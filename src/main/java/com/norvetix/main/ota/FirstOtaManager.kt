/*
 * Runs a firmware upgrade through OTACore for one device, chosen by MAC. upgrade() checks the file
 * and has OTACore parse it. It then either uses a device record that BleHelpUtils already holds,
 * or starts a scan that onScanResult ends when the target MAC appears. A 10-second coroutine timer
 * stops the scan and reports failure unless onScanResult cancels it first. OTACore callbacks pass
 * progress, success and failure to the one registered OnBleOtaStateListener. initOtaFirst must run
 * before upgrade or cancelUpgrade, because phyCore is lateinit.
 */
package com.norvetix.main.ota

import android.bluetooth.le.ScanResult
import android.content.Context
import android.util.Log

import com.norvetix.ble.ble.BleHelpUtils
import app.log.LogUtil
import com.norvetix.framework.manager.ActivityManager
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R
import com.norvetix.main.connect.ScanningDevicesListActivity
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity
import com.galnodor.otalib.ble.OTACallback
import com.galnodor.otalib.ble.OTACore
import com.galnodor.otalib.model.PhyDevice
import com.galnodor.otalib.model.PhyLog
import com.galnodor.otalib.scan.PhyScanCallback

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.PopupFirmwareUpgrade

/**
 * Process-wide singleton that registers itself as both the OTA callback and the scan callback on
 * OTACore, so OTACore's events arrive in this class.
 */
class FirstOtaManager private constructor() : OTACallback,
                PhyScanCallback {
    /**
     * Assigned only in initOtaFirst; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phyCore: OTACore
    /**
     * Timeout job for the current scan; onScanResult cancels it once the target device is found.
     */
    private var scanJob: Job? = null
    private var appFile: File? = null
    /**
     * Compared with the address of each scan result, and passed to onFail when the scan times out.
     */
    private var mac: String = ""
    private lateinit var context: Context
    var mListener: OnBleOtaStateListener? = null

    companion object {
        private const val mTag = "FirstOtaManager"

        // 静态实例
        @Volatile
        private var singleton: FirstOtaManager? = null

        /**
         * Double-checked locking on the class object; the volatile field lets other threads see
         * the finished instance.
         */
        fun getInstance(): FirstOtaManager? {
            if (singleton == null) {
                synchronized(FirstOtaManager::class.java) {
                    if (singleton == null) {
                        singleton = FirstOtaManager()
                    }
                }
            }

            return singleton
        }
    }

    fun initOtaFirst(context: Context) {
        phyCore = OTACore.getInstance(context)
        phyCore.setOtaCallback(this)
        phyCore.setShouldDisconnected(true)
        phyCore.setPhyScanCallback(this)
    }

    fun upgrade(
                appFile: File,
                context: Context,
                isReUpgrade: Boolean = false,
                mac:String,
                deviceNo:String
    ) {
        // Keeps the application context rather than the caller's, so onResetListen can start an
        // activity from it later.
        this.context = context.applicationContext
        this.appFile = appFile
        this.mac = mac
        val name = appFile.name
        Log.d("mira", "---ota name---" + appFile + "-----"+appFile.path)
        if (appFile.exists()) {

            // Only names ending in .hex16 go on; any other file shows the wrong-file tip and
            // nothing starts.
            if (name.endsWith(".hex16")) {
                phyCore.parseFile(appFile.toString())
                if (appFile.toString().endsWith(".bin")) {
                    if (phyCore.getSLBFile() == null) {
                        ToastUtils.showTips(R.string.file_null)
                    }
                }else if (isReUpgrade) {//重新升级第二套升级
                    //如果配对了，跳过，如果没有配对那么就扫描
                    var phyDevice = BleHelpUtils.getInstance()!!.getOTADeviceInfo(mac, deviceNo);
                    // With no stored device info for this MAC and device number, the device is
                    // found by scanning, as in a first upgrade.
                    if (phyDevice == null) {
                        //扫描模式升级
                        if (!phyCore.isScanning()) {
                            phyCore.startScan();
                            // If no matching result arrives within 10000 ms, the scan stops and
                            // the listener gets onFail with the MAC.
                            scanJob = GlobalScope.launch {
                                delay(10000)
                                phyCore.stopScan()
                                mListener?.onFail(mac)
                            }
                        } else {//"不允许重复操作"
                            ToastUtils.showTips(R.string.intercepting_device)
                        }
                    } else {
                        //可以升级了
                        val list: MutableList<PhyDevice> = ArrayList()
                        list.add(phyDevice)
                        phyCore.setDevicesConnectFirst(list)

                        // Starts the upgrade after a one-second delay on GlobalScope, and only if
                        // OTACore does not already report an upgrade in progress.
                        GlobalScope.launch {
                            //延时一秒后开始升级
                            delay(1 * 1000)
                            if (!phyCore.isUpgrade()) {
                                phyCore.startUpgrade()
                            } else {
                                ToastUtils.showTips(R.string.the_firmware_is_being_upgraded)
                            }
                        }
                    }
                } else {//第一次为普通升级
                    // If a scan is already running, this branch does nothing, while the re-upgrade
                    // branch shows a tip.
                    if (!phyCore.isScanning()) {
                        Log.d("mira", "--isScanning---")
                        phyCore.startScan();
                        scanJob = GlobalScope.launch {
                            delay(10000)
                            phyCore.stopScan()
                            mListener?.onFail(mac)
                        }
                    }
                }
            } else {
                ToastUtils.showTips(R.string.wrong_file)
            }
        } else {
            ToastUtils.showTips(R.string.file_null)
        }
    }



    private val onResetListen = object : PopupFirmwareUpgrade.OnResetListener{
        override fun onReUpgrade() {
            if (ActivityManager.isActivityExistsInStack(TbDeviceSettingActivity::class.java)) {
                ActivityManager.finishActivity(TbDeviceSettingActivity::class.java);
            }
            if (ActivityManager.isActivityExistsInStack(OldTbControlsActivity::class.java)) {
                ActivityManager.finishActivity(OldTbControlsActivity::class.java);
            }
            ScanningDevicesListActivity.start(context);
        }

    }

    //ota的回调---start---
    override fun onScanResult(result: ScanResult?) {
        // Results from other addresses are ignored, and the scan keeps going until the timer
        // fires.
        result?.let {
            if (mac == result.device.address) {
                // 如果是指定的设备mac，停止扫描，并且进行升级
                phyCore.stopScan()
                // Cancelling the timeout here keeps it from stopping the scan and reporting
                // failure after the upgrade has begun.
                scanJob?.cancel()
                val list: MutableList<PhyDevice> = ArrayList()
                list.add(PhyDevice(result))
                phyCore.setDevicesConnectFirst(list)
                if (!phyCore.isUpgrade()) {
                    phyCore.startUpgrade()
                } else {
                    ToastUtils.showTips(R.string.the_firmware_is_being_upgraded)
                }
            }
        }
    }


    override fun onLogOutput(log: PhyLog?) {

    }

    override fun onDeviceStateChange(index: Int) {
        // index points into OTACore's device list, and the cast expects a PhyDevice at that
        // position; the entry is used only for logging.
        val phyDevice = phyCore.getDevices().get(index) as PhyDevice
        val otaMsg = phyDevice.getOtaMsg();
        LogUtil.d("FirstOtaManager---onDeviceStateChange--" + otaMsg)
    }

    override fun onProgress(index: Int, progress: Int) {
        if (mListener != null) {
            mListener!!.onProgress(progress)
        }

    }

    /**
     * Clears OTACore's upgrading flag and cancels its session before telling the listener which
     * device index finished.
     */
    override fun onComplete(index: Int, phyDevice: PhyDevice?) {
        phyCore.setUpgrade(false);
        phyCore.cancelUpgrade();
        mListener?.onSuccess(index)
    }


    override fun onFailed(index: Int) {
        val phyDevice = phyCore.getDevices().get(index) as PhyDevice
        val otaMsg = phyDevice.getOtaMsg();
        LogUtil.d("FirstOtaManager--ota fail---" + otaMsg)
        phyCore.setUpgrade(false);
        phyCore.cancelUpgrade();
        // Here the failure message is the device index as text, while the scan timeout passes the
        // MAC.
        mListener?.onFail(index.toString())

    }

    fun setBleOtaStateListener(listener: OnBleOtaStateListener?) {
        mListener = listener
    }

    fun clearListener(){
        mListener = null
    }

    interface OnBleOtaStateListener{
        fun onSuccess(position: Int)
        fun onFail(msg:String)
        fun onProgress(progress: Int)
    }

    /**
     * Clears the upgrading flag, stops any scan and cancels OTACore's session; it needs
     * initOtaFirst to have run.
     */
    fun cancelUpgrade(){
        phyCore.setUpgrade(false);
        phyCore.stopScan()
        phyCore.cancelUpgrade();
    }
}
