package com.norvetix.main.device.tb.tc51.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.common.model.DeviceDetailsBean
import app.viewmodel4.BaseViewModel
/**
 * Tc51 有用的选项model
 *
 * @constructor Create empty Tc 51 useful option model
 */
class Tc51UsefulOptionModel : BaseViewModel() {
    /**
     * 设备详情
     */
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
}
