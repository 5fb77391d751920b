/*
 * Holds a repository that is built on first use, LiveData for device details and base system
 * information, and an observable wake-up type. Nothing in the class writes to any of them.
 */
package com.norvetix.main.device.tb.tc51.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Tc51BaseInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class Tc51BaseRecordModel : BaseViewModel(){


    private val mainRepository by lazy {
        MainRepository()
    }

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val tc51BaseSystemInfoData = MutableLiveData<Tc51BaseInfoBean>()
    /**
     * This is an ObservableField starting at 0, so data-binding layouts see changes without a
     * LiveData observer.
     */
    var wakeupTypeData: ObservableField<Int> = ObservableField(0)

}
