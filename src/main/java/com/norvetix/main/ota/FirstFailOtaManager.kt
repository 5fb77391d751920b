/*
 * Runs an over-the-air firmware upgrade through OTACore for the currently connected device, acting
 * as both its OTA callback and its scan callback. initOtaFirst must run before upgrade, because
 * upgrade and every callback use the lateinit core. upgrade either hands a known OTA device entry
 * straight to the core, or starts a scan capped at ten seconds whose matching result starts the
 * upgrade in onScanResult. Progress, completion and failure callbacks update one shared popup on
 * the UI thread and notify registered listeners on a new thread. The popup's retry button calls
 * upgrade again with the stored file and context.
 */
package com.norvetix.main.ota

import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.ConnectedDeviceInfo
import app.log.LogUtil
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R
import com.lxj.xpopup.XPopup
import com.galnodor.otalib.ble.OTACallback
import com.galnodor.otalib.ble.OTACore
import com.galnodor.otalib.model.PhyDevice
import com.galnodor.otalib.model.PhyLog
import com.galnodor.otalib.scan.PhyScanCallback
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PopupFirmwareUpgrade

/**
 * Reached only through getInstance, so the core, file, context and popup fields are shared by
 * every caller.
 */
class FirstFailOtaManager private constructor() : OTACallback, PhyScanCallback {
    private lateinit var  phyCore:OTACore
    private var  scanJob:Job?=null
    private lateinit var context: Context
    private lateinit var appFile: File
    private var  popupFirmwareUpgrade:PopupFirmwareUpgrade?=null
    /**
     * A copy-on-write list lets listeners be added or removed while a callback thread is iterating
     * over it.
     */
    private val listernerList = CopyOnWriteArrayList<OnOtaLister>()

    interface OnOtaLister {
        fun onFail(msg:String)
        fun onComplete(size: Int)
    }

    fun addListener(onOtaLister: OnOtaLister) {
        listernerList.add(onOtaLister)
    }

    fun removeListener(onOtaLister: OnOtaLister) {
        listernerList.remove(onOtaLister)
    }

    companion object {
        private const val mTag = "FirstOtaManager"

        @Volatile
        private var singleton: FirstFailOtaManager? = null
        fun getInstance(): FirstFailOtaManager {
            // Double-checked locking: the volatile field is read without a lock, and only if it is
            // null is it checked again under the class lock, so concurrent first calls create one
            // instance.
            return singleton ?: synchronized(FirstFailOtaManager::class.java) {
                singleton ?: FirstFailOtaManager().also { singleton = it }
            }
        }
    }

    fun initOtaFirst(context: Context) {
        phyCore = OTACore.getInstance(context)
        phyCore.setOtaCallback(this)
        phyCore.setShouldDisconnected(true)
        phyCore.setPhyScanCallback(this)
    }

    fun upgrade(appFile: File, context: Context) {
        this.context = context
        this.appFile = appFile
        val name = appFile.name
        Log.d("sophie","---ota name---" + appFile+"-----"+appFile.path)
        // A missing file shows file_null; an existing file whose name does not end in ".hex16"
        // shows wrong_file.
        if (appFile.exists()) {
            if (name.endsWith(".hex16")) {
                phyCore.parseFile(appFile.toString())
                if (appFile.toString().endsWith(".bin")) {
                    if (phyCore.slbFile == null) {
                        ToastUtils.showTips(R.string.file_null)
                        return
                    }
                } else {
                    // Requires a current device, since the !! throws if getCurrentDevice() returns
                    // null.
                    val otaBleName =
                        BleHelpUtils.getInstance().getOTADeviceInfo(ConnectedDeviceInfo.getCurrentDevice()!!.bleName)
                    // A null entry means no OTA device is known yet, so a scan is started and
                    // onScanResult continues the upgrade.
                    if (otaBleName == null) {
                        if (!phyCore.isScanning) {
                            phyCore.startScan()
                            // Stop scanning if the device has not been found within 10 seconds
                            scanJob = GlobalScope.launch {
                                delay(10000)
                                phyCore.stopScan()
                            }
                        } else {
                            ToastUtils.showTips(R.string.intercepting_device)
                        }
                    } else {
                        val deviceList = ArrayList<PhyDevice>()
                        deviceList.add(otaBleName)
                        phyCore.setDevicesConnectFirst(deviceList)

                        popupFirmwareUpgrade  = PopupFirmwareUpgrade(context)
                        XPopup.Builder(context)
                            .enableDrag(false)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                popupFirmwareUpgrade
                            )
                            .show()

                        // Turns off auto-connect and disconnects the current device, then waits
                        // 1000 ms before asking the core to start.
                        GlobalScope.launch {
                            if (ConnectedDeviceInfo.getCurrentDevice()!=null) {
                                if (BleHelpUtils.getInstance().currentConnectedDevice != null) {
                                    BleHelpUtils.getInstance().currentConnectedDevice!!.isAutoConnect =
                                        false
                                }
                                BleHelpUtils.getInstance().disconnect(ConnectedDeviceInfo.getCurrentDevice()!!)
                            }
                            delay(1000)
                            // isUpgrade stops a second start while one is running; onComplete and
                            // onFailed set it back to false.
                            if (!phyCore.isUpgrade) {
                                phyCore.startUpgrade()
                            } else {
                                ToastUtils.showTips(R.string.the_firmware_is_being_upgraded)
                            }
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

    override fun onDeviceStateChange(i: Int) {
        // i is used as an index into the core's device list to read that device's message.
        LogUtil.d(mTag + "---onDeviceStateChange--" + phyCore.devices[i].otaMsg)
    }

    override fun onProgress(i: Int, progress: Int) {
      // Posts the progress value to the popup on the UI thread.
      ThreadUtils.runOnUiThread(Runnable {
          popupFirmwareUpgrade!!.setProgress(progress)
      })
    }

    override fun onComplete(i: Int, phyDevice: PhyDevice?) {
        // The finished device is removed, and only when no devices remain are the flag cleared,
        // listeners notified and the popup switched to success. Listeners receive i, the
        // callback's first argument, as their size value.
        phyCore.devices.remove(phyDevice)
        if (phyCore.devices.size == 0) {
            phyCore.isUpgrade = false
            Thread {
                for (onOtaLister in listernerList) {
                    onOtaLister.onComplete(i)
                }
            }.start()
            ThreadUtils.runOnUiThread(Runnable {
                if (popupFirmwareUpgrade!!.isShow) {
                    popupFirmwareUpgrade!!.setText( context.getString(R.string.fir_upgrade_success))
                    // The success text stays visible for 200 ms before the popup is dismissed.
                    Handler().postDelayed({
                        popupFirmwareUpgrade!!.dismiss()
                    }, 200)
                }
            })
        }

    }

    override fun onFailed(i: Int) {
        // The device's message is read before cancelUpgrade runs, and that same message is passed
        // to each listener.
        val mg = phyCore.devices[i].otaMsg
        LogUtil.d(mTag + "--ota fail---" + mg)
        phyCore.isUpgrade = false
        phyCore.cancelUpgrade()
        Thread {
            for (onOtaLister in listernerList) {
                onOtaLister.onFail(mg)
            }
        }.start()
        ThreadUtils.runOnUiThread(Runnable {
            if (popupFirmwareUpgrade!!.isShow) {
                popupFirmwareUpgrade!!.setText("固件升级失败")
                // Shows the failure layout and wires its retry button to onResetListen.
                popupFirmwareUpgrade!!.setFailLayout(View.VISIBLE)
                popupFirmwareUpgrade!!.setOnFailSAgainListener(onResetListen)
            }
        })
    }

   
    override fun onLogOutput(phyLog: PhyLog?) {
        Log.d("sophie",phyLog.toString())
    }

    override fun onScanResult(result: ScanResult?) {
        if(result!=null) {
            // Only a result whose device name equals the current device's BLE name is used; any
            // other result is ignored.
            if( ConnectedDeviceInfo.getCurrentDeviceBleName()!=null&&ConnectedDeviceInfo.getCurrentDeviceBleName()!!.equals(result.device.name)){
                // Cancelling the pending job keeps the ten-second stop from firing after the
                // device is found.
                if(scanJob!=null){
                    scanJob?.cancel()
                }
                val deviceList = ArrayList<PhyDevice>()
                deviceList.add(PhyDevice(result))
                phyCore.setDevicesConnectFirst(deviceList)
                if (!phyCore.isUpgrade) {
                    phyCore.startUpgrade()
                } else {
                    ToastUtils.showTips(R.string.the_firmware_is_being_upgraded)
                }
            }
        }
    }

    /**
     * Retry dismisses the popup and reruns upgrade with the appFile and context stored by the
     * previous call, which has to have run already for those lateinit fields to be set.
     */
    private val onResetListen: PopupFirmwareUpgrade.OnResetListener = object : PopupFirmwareUpgrade.OnResetListener {
        override fun onReUpgrade() {
            ThreadUtils.runOnUiThread(Runnable {
                if (popupFirmwareUpgrade!!.isShow) {
                    popupFirmwareUpgrade!!.setText("正在升级中,请误断开蓝牙")
                }
            })
            popupFirmwareUpgrade!!.dismiss()
            upgrade(appFile, context)
        }

    }

}
