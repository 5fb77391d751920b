/*
 * Loads brushing theme data through a MainRepository that is created on first use, and hands each
 * result to observers through LiveData. Each of the three fetch methods runs its request inside
 * launchUI and publishes the response once it returns. The theme list request also copies the
 * response's paging numbers into observable fields, and uses 0 for any that are missing.
 */
package com.norvetix.main.device.tb.tc51.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Tc51BaseInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.Tc51ThemeAudioBean
import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.common.model.Tc51ThemeBinBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class Tc51BaseAudioModel : BaseViewModel(){


    /**
     * The repository is built on first access, so a model that never requests theme data never
     * creates one.
     */
    private val mainRepository by lazy {
        MainRepository()
    }

    /**
     * These hold the paging numbers from the last list response that arrived. Each starts at 0 and
     * falls back to 0 when the response or its field is null.
     */
    var brushingThemeTotal: ObservableField<Int> = ObservableField(0)
    var brushingThemePages: ObservableField<Int> = ObservableField(0)
    var brushingThemePageNum: ObservableField<Int> = ObservableField(0)
    var brushingThemePageSize: ObservableField<Int> = ObservableField(0)

    val brushingThemeData = MutableLiveData<ArrayList<Tc51ThemeBean>>()
    val brushingThemeBinData = MutableLiveData<ArrayList<Tc51ThemeBinBean>>()
    val brushingThemeAudioData = MutableLiveData<ArrayList<Tc51ThemeAudioBean>>()

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val tc51BaseSystemInfoData = MutableLiveData<Tc51BaseInfoBean>()

    /**
     * The paging fields are set before the list is posted, so a list observer that reads them sees
     * this response's numbers.
     */
    fun getBrushingTheme(pageNum: Int,pageSize: Int) {
        // Failures here show a tip, like the bin and audio requests; if the request throws, the
        // paging fields and list keep their old values.
        launchUI(error = { code: Int?, msg: String? ->
            ToastUtils.showTips(msg)
        }) {
            val response = mainRepository.getBrushingThemeList(pageNum,pageSize)

            brushingThemeTotal.set(response?.total ?: 0)
            brushingThemePages.set(response?.pages ?: 0)
            brushingThemePageNum.set(response?.pageNum ?: 0)
            brushingThemePageSize.set(response?.pageSize ?: 0)

            // A null response posts null, so observers must handle a null list as well as an empty
            // one.
            brushingThemeData.setValue(response?.rows)
        }
    }

    /**
     * The result is posted as is, null included. Calls with different ids share one LiveData, so
     * the last call to finish sets the value.
     */
    fun getBrushingThemeBin(id: Long) {
        launchUI(error = { code: Int?, msg: String? ->
            ToastUtils.showTips(msg)
        }) {
            val response = mainRepository.getBrushingThemeBin(id)
            brushingThemeBinData.setValue(response)
        }
    }

    /**
     * This works the same way as the bin request: the result is posted unchanged, and the last
     * call to finish wins.
     */
    fun getBrushingThemeAudio(id: Long) {
        launchUI(error = { code: Int?, msg: String? ->
            ToastUtils.showTips(msg)
        }) {
            val response = mainRepository.getBrushingThemeAudio(id)
            brushingThemeAudioData.setValue(response)
        }
    }


}
