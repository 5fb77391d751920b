/*
 * Holds LiveData for device system info and device details for observers to read, plus a
 * repository that is created only when first accessed.
 */
package com.norvetix.main.device.sc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.Sc51DeviceInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class Sc51ViewModel : BaseViewModel() {
    private val mainRepository by lazy { MainRepository() }

    val sc51SystemInfoData = MutableLiveData<Sc51DeviceInfoBean>()
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
}
