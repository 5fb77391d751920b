/*
 * Fetches a page of wallpapers and a wallpaper's bin data from MainRepository inside launchUI
 * blocks, then publishes the results: paging numbers go to ObservableFields for data binding, and
 * lists and bin data go to LiveData for observers. A caller pages by passing the next pageNum to
 * getWallpapers.
 */
package com.norvetix.main.device.tb.tc51.viewmodel

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.Tc51BaseInfoBean
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.common.model.Tc51ThemeBinBean
import com.norvetix.framework.ext.toJson
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import com.norvetix.net.response.PageResponse
import app.viewmodel4.BaseViewModel
import java.util.ArrayList

class Tc51BaseWallpaperModel : BaseViewModel() {

    /**
     * Created on first use, so no repository exists until a fetch runs.
     */
    private val mainRepository: MainRepository by lazy { MainRepository() }

    /**
     * 壁纸列表总数
     */
    var wallpapersTotal = ObservableField<Int>(0)

    /**
     * 获取壁纸列表总页数
     */
    var wallpapersPages = ObservableField<Int>(0)

    /**
     * 页码
     */
    var wallpapersPageNum = ObservableField<Int>(1)

    /**
     * 每页的数量
     */
    var wallpapersPageSize = ObservableField<Int>(10)

    /**
     * 壁纸列表
     */
    val wallpapersData = MutableLiveData<ArrayList<Tc51ThemeBean>>()

    /**
     * 壁纸bin文件
     */
    val wallpaperBinData = MutableLiveData<Tc51ThemeBinBean>()

    /**
     * 设备详情
     */
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    /**
     * 硬件信息
     */
    val tc51BaseSystemInfoData = MutableLiveData<Tc51BaseInfoBean>()

    /**
     * 壁纸集合
     */
    fun getWallpapers(pageNum: Int, pageSize: Int) {
        // The first lambda takes failures and is empty here, so a failed page load shows no
        // message.
        launchUI({ i, s -> }, {
            val wallpapers = mainRepository.getWallpaperList(pageNum, pageSize)
            // A null response sets total, pages, pageNum and pageSize to 0, not the initial 1 and
            // 10, and posts null to wallpapersData.
            wallpapersTotal.set(wallpapers?.total ?: 0)
            wallpapersPages.set(wallpapers?.pages ?: 0)
            // Stores the page number the response reports, not the pageNum argument.
            wallpapersPageNum.set(wallpapers?.pageNum ?: 0)
            wallpapersPageSize.set(wallpapers?.pageSize ?: 0)
            wallpapersData.value = wallpapers?.rows

            Log.i("Test", "getWallpapers: ${wallpapers?.toJson()}")

        })
    }

    /**
     * 壁纸bin文件，失败时提示错误信息
     */
    fun getWallpaperBin(id: Long) {
        launchUI({ i, s ->
            ToastUtils.showTips(s)
        }, {
            // On failure the first lambda shows message s as a tip, and this assignment does not
            // run.
            wallpaperBinData.value = mainRepository.getWallpaperBin(id = id)
        })
    }
}
