/*
 * Holds a MainRepository that is built on first use and two LiveData holders, for device details
 * and base system information. It has no methods of its own that fill them.
 */
package com.norvetix.main.device.tb.tc51.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Tc51BaseInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class Tc51BaseFestivalModel : BaseViewModel(){


    private val mainRepository by lazy {
        MainRepository()
    }


    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val tc51BaseSystemInfoData = MutableLiveData<Tc51BaseInfoBean>()

}
