/*
 * Backs a device settings screen with two server calls through MainRepository: deleting a device
 * and fetching the latest firmware. Each call runs in launchUI, posts its result to its own
 * LiveData and returns that same instance. On error it shows the message as a tip and posts null.
 */
package com.norvetix.main.device.mm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class MM61SettingViewModel : BaseViewModel() {

    private val mainRepository by lazy { MainRepository() }

    val delLiveData = MutableLiveData<Any>()
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()



    /**
     * 删除设备
     */
    fun delDevicesList(id : String) : LiveData<Any>{
        launchUI(error = {_,message ->
            ToastUtils.showTips(message)
            delLiveData.value = null
        }){
            // delLiveData holds whatever delDevices returns, typed as Any, or null after an error.
            val result = mainRepository.delDevices(id)
            delLiveData.value = result
        }
        return delLiveData
    }

    /**
     * 获取最新固件
     */
    fun getLatestFirmware(currentVersion : String,deviceNo : String,productCode : String) : LiveData<BleUpdateInfo>{
        launchUI(error = {_,message ->
            ToastUtils.showTips(message)
            bleUpdateInfo.value = null
        }){
            // The current version, device number and product code are passed through unchanged,
            // and observers must handle a null value.
            val result = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
            bleUpdateInfo.value = result
        }
        return bleUpdateInfo
    }
}
