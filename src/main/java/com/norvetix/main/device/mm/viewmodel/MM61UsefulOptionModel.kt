/*
 * Holds two LiveData values for a device options screen, server device details and an
 * MM61DeviceInfoBean, which callers set and observe.
 */
package com.norvetix.main.device.mm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.MM61DeviceInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import app.viewmodel4.BaseViewModel
class MM61UsefulOptionModel : BaseViewModel() {

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val mm61SystemInfoData = MutableLiveData<MM61DeviceInfoBean>()

}
