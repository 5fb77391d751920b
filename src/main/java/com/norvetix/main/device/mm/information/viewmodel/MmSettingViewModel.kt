/*
 * Holds one LiveData for device details that other code sets and observes.
 */
package com.norvetix.main.device.mm.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.common.model.DeviceDetailsBean
import app.viewmodel4.BaseViewModel
class MmSettingViewModel : BaseViewModel() {

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

}
