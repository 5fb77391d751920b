/*
 * Holds a lazily created MainRepository and two observable holders, one for Pb51 device info and
 * one for device details; it defines no methods that load or write them.
 */
package com.norvetix.main.device.pb.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Pb51DeviceInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class Pb51ViewModel : BaseViewModel() {
    private val mainRepository by lazy { MainRepository() }
    val pb51SystemInfoData = MutableLiveData<Pb51DeviceInfoBean>()
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
}
