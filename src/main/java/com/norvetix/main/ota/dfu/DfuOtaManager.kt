/*
 * Drives a firmware update through a DFU service and passes its outcome to one listener. A single
 * shared instance holds a progress adapter, the controller returned when an upgrade starts, and
 * the current listener. initOta must register the adapter before upgrade is called, because the
 * adapter is the only route by which completion, error and progress events reach mListener.
 * upgrade builds and starts the service from a zip file, and cancelUpgrade acts on the controller
 * that start returned.
 */
package com.norvetix.main.ota.dfu

import android.content.Context

import com.norvetix.dfu.dfu_ota.DfuProgressListenerAdapter
import com.norvetix.dfu.dfu_ota.DfuServiceController
import com.norvetix.dfu.dfu_ota.DfuServiceInitiator
import com.norvetix.dfu.dfu_ota.DfuServiceListenerHelper
import app.log.LogUtil
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R

import java.io.File

/**
 * DFU 固件升级管理
 */
class DfuOtaManager private constructor() {

    companion object {
        private const val mTag = "FirstOtaManager"
        /**
         * Double-checked lock: the outer null check skips locking once the instance exists, and
         * the inner one stops two threads that both saw null from each building an instance.
         */
        fun getInstance(): DfuOtaManager {
            return singleton ?: synchronized(DfuOtaManager::class.java) {
                singleton ?: DfuOtaManager().also {
                    singleton = it
                }
            }
        }

        /**
         * Volatile so that a thread reading outside the lock sees an instance another thread has
         * assigned.
         */
        @Volatile
        private var singleton: DfuOtaManager? = null

    }

    /**
     * Every callback calls its super method and logs. Only completion, error and progress reach
     * mListener; the other stage events go no further than the log.
     */
    private val progressListenerAdapter: DfuProgressListenerAdapter =
        object : DfuProgressListenerAdapter() {
            override fun onDeviceConnected(deviceAddress: String) {
                super.onDeviceConnected(deviceAddress)
                LogUtil.i("onDeviceConnected: $deviceAddress")
            }

            override fun onDeviceConnecting(deviceAddress: String) {
                super.onDeviceConnecting(deviceAddress)
                LogUtil.i("onDeviceConnecting: $deviceAddress")
            }

            override fun onDeviceDisconnected(deviceAddress: String) {
                super.onDeviceDisconnected(deviceAddress)
                LogUtil.i("onDeviceDisconnected: $deviceAddress")
            }

            override fun onDeviceDisconnecting(deviceAddress: String?) {
                super.onDeviceDisconnecting(deviceAddress)
                LogUtil.i("onDeviceDisconnecting: $deviceAddress")
            }

            override fun onDfuAborted(deviceAddress: String) {
                super.onDfuAborted(deviceAddress)
                LogUtil.i("onDfuAborted: $deviceAddress")
            }

            override fun onDfuCompleted(deviceAddress: String) {
                super.onDfuCompleted(deviceAddress)
                LogUtil.i("onDfuCompleted: $deviceAddress")
                mListener?.onSuccess()
            }

            override fun onDfuProcessStarted(deviceAddress: String) {
                super.onDfuProcessStarted(deviceAddress)
                LogUtil.i("onDfuProcessStarted: $deviceAddress")
            }

            override fun onDfuProcessStarting(deviceAddress: String) {
                super.onDfuProcessStarting(deviceAddress)
                LogUtil.i("onDfuProcessStarting: $deviceAddress")
            }

            override fun onEnablingDfuMode(deviceAddress: String) {
                super.onEnablingDfuMode(deviceAddress)
                LogUtil.i("onEnablingDfuMode: $deviceAddress")
            }

            override fun onError(
                deviceAddress: String,
                error: Int,
                errorType: Int,
                message: String?
            ) {
                super.onError(deviceAddress, error, errorType, message)
                LogUtil.i("onError: $message")
                // Only the message is passed on and error and errorType are dropped, so onFail may
                // receive null.
                mListener?.onFail(message)
            }

            override fun onFirmwareValidating(deviceAddress: String) {
                super.onFirmwareValidating(deviceAddress)
                LogUtil.i("onFirmwareValidating: $deviceAddress")
            }

            override fun onProgressChanged(
                deviceAddress: String,
                percent: Int,
                speed: Float,
                avgSpeed: Float,
                currentPart: Int,
                partsTotal: Int
            ) {
                super.onProgressChanged(
                    deviceAddress,
                    percent,
                    speed,
                    avgSpeed,
                    currentPart,
                    partsTotal
                )
                // Only the percent is forwarded; the speeds and part counts are dropped.
                mListener?.onProgress(percent)
            }
        }

    private var dfuServiceInitiator: DfuServiceInitiator? = null
    private var dfuServiceController: DfuServiceController? = null
    private var context: Context? = null
    /**
     * Callbacks read this at event time, so replacing or clearing it during an upgrade redirects
     * or silences later events.
     */
    public var mListener: OnBleOtaStateListener? = null

    fun initOta(context: Context) {
        DfuServiceListenerHelper.registerProgressListener(context, progressListenerAdapter)
    }


    fun upgrade(context: Context, file: File, deviceMac: String, deviceName: String) {
        this.context = context
        // A missing file only shows the file_null tip. No service starts, and any earlier
        // controller stays in place for cancelUpgrade.
        if (file.exists()) {
            // Keep-bond is on and force-DFU is off, and foreground mode and notifications are both
            // turned off. The controller returned by start is kept so that cancelUpgrade can abort
            // this run.
            dfuServiceController = DfuServiceInitiator(deviceMac)
                .setDeviceName(deviceName)
                .setKeepBond(true)
                .setForceDfu(false)
                .setPrepareDataObjectDelay(400L)
                .setForeground(false)
                .setDisableNotification(true)
                .setZip(
                    file.absolutePath
                ).start(context, DfuService::class.java)
            return
        }
        ToastUtils.showTips(R.string.file_null)
    }

    fun setBleOtaStateListener(listener: OnBleOtaStateListener?) {
        mListener = listener
    }

    fun clearListener() {
        mListener = null
    }

    //取消升级
    fun cancelUpgrade() {
        // Does nothing if no upgrade has started; after several starts it targets only the newest
        // controller.
        dfuServiceController?.abort()
    }

    interface OnBleOtaStateListener {
        fun onSuccess()
        fun onFail(msg: String?)
        fun onProgress(progress: Int)
    }

}
