/*
 * Three LiveData fields with no methods, holding device details, Fl71DeviceInfoBean and one
 * FlTimerBean; callers set and observe them directly.
 */
package com.norvetix.main.device.fl.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Fl71DeviceInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.FlTimerBean
import app.viewmodel4.BaseViewModel
class Fl71TimeSettingModel:BaseViewModel() {
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val fl71SystemInfoData = MutableLiveData<Fl71DeviceInfoBean>()
    val timerData = MutableLiveData<FlTimerBean>()

}
