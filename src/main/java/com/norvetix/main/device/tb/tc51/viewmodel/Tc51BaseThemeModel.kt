/*
 * Fetches toothbrush theme data from MainRepository and publishes each result to observers. Every
 * fetch method runs its repository call inside launchUI and writes the result into its own
 * LiveData. The paged theme list also fills four ObservableField paging counters. The methods
 * share no state except the repository, so they can be called in any order.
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
import java.util.ArrayList

class Tc51BaseThemeModel : BaseViewModel() {

    /**
     * Created on first use, so the repository is not built until a fetch method runs.
     */
    private val mainRepository by lazy { MainRepository() }

    /**
     * The paging counters default to 0 and are reset to 0 when the paged response is null.
     */
    var brushingThemeTotal = ObservableField(0)      // 牙刷主题总条数
    var brushingThemePages = ObservableField(0)      // 牙刷主题页数
    var brushingThemePageNum = ObservableField(0)    // 牙刷主题当前页
    var brushingThemePageSize = ObservableField(0)   // 牙刷主题每页条数

    val brushingThemeData = MutableLiveData<ArrayList<Tc51ThemeBean>>() // 刷牙主题数据
    val brushingThemeBinData = MutableLiveData<ArrayList<Tc51ThemeBinBean>>()

    val brushingThemeAudioData = MutableLiveData<ArrayList<Tc51ThemeAudioBean>>()
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()  // 设备详情
    val tc51BaseSystemInfoData = MutableLiveData<Tc51BaseInfoBean>()

    val audioData = MutableLiveData<Tc51ThemeBean>()


    /**
     * 获取 刷牙主题列表 分页
     */
    fun getBrushingTheme(pageNum: Int, pageSize: Int) {
        // The first lambda receives code and message. It is empty here, so unlike the Bin and
        // audio fetches, no tip is shown to the user.
        launchUI({ code, message ->
        }) {
            val response = mainRepository.getBrushingThemeList(pageNum, pageSize)
            this.brushingThemeTotal.set(response?.total ?: 0)
            this.brushingThemePages.set(response?.pages ?: 0)
            this.brushingThemePageNum.set(response?.pageNum ?: 0)
            this.brushingThemePageSize.set(response?.pageSize ?: 0)
            // A null response or null rows posts null, so observers must handle a null list.
            brushingThemeData.value = response?.rows as ArrayList<Tc51ThemeBean>?
        }
    }

    /**
     * 获取 刷牙主题的Bin 列表
     */
    fun getBrushingThemeBin(id: Long) {
        launchUI({ code, message ->
            ToastUtils.showTips(message)  // 非数据相关的异常需要提示用户

        }) {
            val data = mainRepository.getBrushingThemeBin(id)
            // A null result is posted as null rather than as an empty list.
            brushingThemeBinData.value = data as ArrayList<Tc51ThemeBinBean>?
        }
    }

    /**
     * 获取刷牙主题的提示音 列表
     */
    fun getBrushingThemeAudio(id: Long) {
        launchUI({ code, message ->
            ToastUtils.showTips(message)  // 非数据相关的异常需要提示用户

        }) {
            val data = mainRepository.getBrushingThemeAudio(id)
            brushingThemeAudioData.value = data as ArrayList<Tc51ThemeAudioBean>?
        }
    }




    /**
     * 获取提示音包
     */


    fun getAudio(id :Int) {
        launchUI({ code, message ->
        }) {
            val data = mainRepository.getAudio(id)
            // The result is posted as returned, including null.
            audioData.value = data
        }
    }
}
