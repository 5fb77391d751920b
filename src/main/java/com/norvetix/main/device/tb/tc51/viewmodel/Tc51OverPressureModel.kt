package com.norvetix.main.device.tb.tc51.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Tc51DeviceInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import app.viewmodel4.BaseViewModel
/**
 * Tc51 过压模式
 */

class Tc51OverPressureModel : BaseViewModel() {
    /**
     * 设备详情
     */
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    /**
     * 设备系统参数
     */
    val tc51SystemInfoData = MutableLiveData<Tc51DeviceInfoBean>()

}
