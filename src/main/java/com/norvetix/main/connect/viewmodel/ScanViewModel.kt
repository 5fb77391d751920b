/*
 * Fetches the hand-add product list from MainRepository and publishes it through
 * handDevicesListLiveData. otaUpdateLiveData and putOtaLiveData are exposed as separate streams,
 * but getDevicesList writes neither of them.
 */
package com.norvetix.main.connect.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.common.model.OtaDetailsBean
import com.norvetix.common.model.ProductBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class ScanViewModel : BaseViewModel() {

    private val homeRepository by lazy { MainRepository() }
    val handDevicesListLiveData: MutableLiveData<ArrayList<ProductBean>> = MutableLiveData()
    val otaUpdateLiveData: MutableLiveData<OtaDetailsBean> = MutableLiveData()

    val putOtaLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * 获取列表
     */
    fun getDevicesList(): LiveData<ArrayList<ProductBean>> {
        // On the first block's path, msg is shown as a tip and the list becomes null, so observers
        // must handle a null value.
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            handDevicesListLiveData.value = null
        }, {
            val list = homeRepository.getHandAddList()
            handDevicesListLiveData.value = list
        })
        // The same LiveData instance is returned on every call, so repeated calls feed one stream.
        return handDevicesListLiveData
    }


}
