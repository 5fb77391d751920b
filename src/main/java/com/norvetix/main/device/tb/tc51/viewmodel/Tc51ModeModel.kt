package com.norvetix.main.device.tb.tc51.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Tc51ModeData
import com.norvetix.common.model.DeviceDetailsBean
import app.viewmodel4.BaseViewModel
/**
 * Tc51 模式
 */
class Tc51ModeModel : BaseViewModel() {
    /**
     * 模式数据
     */
    val tc51ModeData = MutableLiveData<Tc51ModeData>()

    /**
     * 设备详情数据
     */
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
}
