/*
 * Loads product categories from MainRepository and publishes them through handDevicesListLiveData,
 * which callers observe.
 */
package com.norvetix.main.connect.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.common.model.CategoryModel
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class CategoryViewModel : BaseViewModel() {

    private val mainRepository by lazy { MainRepository() }
    val handDevicesListLiveData: MutableLiveData<ArrayList<CategoryModel>> = MutableLiveData()

    /**
     * 获取分类
     */
    fun getDevicesList(): LiveData<ArrayList<CategoryModel>> {
        // The first block shows msg as a tip and posts null. The second posts the repository list.
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            handDevicesListLiveData.value = null
        }, {
            val list = mainRepository.getProductTypeList()
            handDevicesListLiveData.value = list
        })
        // Returns the public field itself, so observing it and observing handDevicesListLiveData
        // are the same.
        return handDevicesListLiveData
    }


}
