/*
 * Three LiveData fields like Fl71TimeSettingModel, but the timer field holds a list of
 * FlTimerBean; callers set and observe them directly.
 */
package com.norvetix.main.device.fl.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Fl71DeviceInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.FlTimerBean
import app.viewmodel4.BaseViewModel
class Fl71TimerModel:BaseViewModel() {
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val fl71SystemInfoData = MutableLiveData<Fl71DeviceInfoBean>()
    val timerListData = MutableLiveData<List<FlTimerBean>>()
}
