/*
 * Only device details and Fl71DeviceInfoBean LiveData, with no methods; callers set and observe
 * both fields directly.
 */
package com.norvetix.main.device.fl.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Fl71DeviceInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import app.viewmodel4.BaseViewModel
class Fl71UsefulOptionModel:BaseViewModel() {

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val fl71SystemInfoData = MutableLiveData<Fl71DeviceInfoBean>()

}
