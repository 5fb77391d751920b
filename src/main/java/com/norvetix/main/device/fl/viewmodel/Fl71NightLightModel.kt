/*
 * Holds two LiveData holders, one for device details and one for Fl71DeviceInfoBean values, and
 * sets neither itself.
 */
package com.norvetix.main.device.fl.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.Fl71DeviceInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import app.viewmodel4.BaseViewModel
class Fl71NightLightModel: BaseViewModel() {
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val fl71SystemInfoData = MutableLiveData<Fl71DeviceInfoBean>()
}
