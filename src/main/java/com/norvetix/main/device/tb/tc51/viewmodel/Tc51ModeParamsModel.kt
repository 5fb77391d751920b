package com.norvetix.main.device.tb.tc51.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Tc51AgeModeData
import com.norvetix.ble.entity.Tc51DeviceInfoBean
import com.norvetix.ble.entity.Tc51ModeData
import com.norvetix.common.model.DeviceDetailsBean
import app.viewmodel4.BaseViewModel
/**
 * Tc51 模式参数
 */
class Tc51ModeParamsModel : BaseViewModel() {
    /**
     * 设备系统参数
     */
    val tc51SystemInfoData = MutableLiveData<Tc51DeviceInfoBean>()

    /**
     * 模式参数
     */
    val tc51ModeData = MutableLiveData<Tc51ModeData>()

    /**
     * 设备详情
     */
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    /**
     * 年龄模式
     */
    val tc51AgeModeData = MutableLiveData<Tc51AgeModeData>()
}
