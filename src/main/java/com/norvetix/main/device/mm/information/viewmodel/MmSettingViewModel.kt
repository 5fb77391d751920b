package com.norvetix.main.device.mm.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.net.viewmodel.BaseViewModel

class MmSettingViewModel : BaseViewModel() {

    /**
     * Holds device details for the settings screen; this class never sets it.
     */
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

}
