/*
 * Wraps FrBleOTASDK as a process-wide singleton. init gets the device info for a MAC from
 * BleHelpUtils and builds the SDK with a callback, startOta hands it the file path, and disconnect
 * closes the link. Of the SDK callbacks, only state changes go further, passed on with their
 * percent to the single listener. init must succeed before startOta or disconnect, because
 * frBleOTASDK is lateinit, and an exception in init is only printed, leaving the field unset.
 */
package com.norvetix.main.ota

import android.content.Context
import android.util.Log

import com.freqchip.ota.FRBleCallBack
import com.freqchip.ota.FrBleOTASDK
import com.norvetix.ble.ble.BleHelpUtils
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R

import java.io.File

class FrkOtaManager private constructor() {

    private lateinit var frBleOTASDK: FrBleOTASDK
    var mListener: OnBleOtaStateChangeListener? = null
    private var context: Context? = null

    fun init(context: Context, mac: String) {
        try {
            val frkDeviceInfo = BleHelpUtils.getInstance()!!.getFrkDeviceInfo(mac)
            frBleOTASDK = FrBleOTASDK(context, frkDeviceInfo, bleCallBack)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //注册监听
    private var bleCallBack = object : FRBleCallBack {

        // Passes state and percent on unchanged; when no listener is set they are dropped.
        override fun onBleOtaStateChange(state: Int, percent: Int) {
            if (mListener != null) {
                mListener!!.onBleOtaStateChange(state, percent)
            }
        }

        override fun onBleOtaUUIDError() {
        }

        override fun onBleOtaReady() {
            Log.d("mira","----onBleOtaReady--")
        }

        override fun onBleOtaConnect() {
        }

        override fun onBleOtaDisConnect() {
        }

    }


    fun startOta( appFile: File?, context: Context) {
        try {
            // A null file throws NullPointerException here; the catch below prints it and no
            // upgrade starts.
            appFile!!
            this.context = context
            if (appFile.exists()) {
                frBleOTASDK.FrBleOTAUpate(appFile.path)
                Log.d("mira", "----start--"+frBleOTASDK)

            } else {
                ToastUtils.showTips(R.string.file_null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    interface OnBleOtaStateChangeListener{
        fun onBleOtaStateChange(state: Int,percent:Int)
    }

    fun setOnSuccessListener(listener: OnBleOtaStateChangeListener?) {
        mListener = listener
    }
    fun clearListener(){
        mListener = null
    }
    fun disconnect(){
        frBleOTASDK.FrBleDisconnect()
    }

    companion object {
        private var single: FrkOtaManager? = null
        /**
         * Synchronized on the companion, so callers on different threads get the same instance.
         */
        @Synchronized
        fun getInstance(): FrkOtaManager? {
            if (single == null) {
                single = FrkOtaManager()
            }
            return single
        }
    }
}
