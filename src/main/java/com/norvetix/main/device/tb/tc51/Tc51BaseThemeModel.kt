/*
 * Fetches paged wallpaper and brushing-theme lists, and per-id bin records, from MainRepository
 * and exposes them to the UI. Each fetch runs inside launchUI. It first writes the paging counters
 * into ObservableFields for data binding and then sets the row list on LiveData, so a list
 * observer reads counters that already match the page. The failure callbacks are empty, so a
 * failed call leaves every earlier value unchanged. Wallpapers and brushing themes keep separate
 * counter sets, so paging one list does not disturb the other.
 */
package com.norvetix.main.device.tb.tc51

import android.util.Log

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.common.model.Tc51ThemeBinBean
import com.norvetix.framework.ext.toJson
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
import java.util.ArrayList

class Tc51BaseThemeModel : BaseViewModel() {

    /**
     * Lazy, so the repository is built on the first fetch rather than with the view model.
     */
    private val mainRepository: MainRepository by lazy {
        MainRepository()
    }

    var wallpapersTotal = ObservableField(0)

    var wallpapersPages = ObservableField(0)

    var wallpapersPageNum = ObservableField(0)

    var wallpapersPageSize = ObservableField(0)

    val wallpapersData = MutableLiveData<ArrayList<Tc51ThemeBean>>()

    val wallpaperBinData = MutableLiveData<Tc51ThemeBinBean>()

    var brushingThemeTotal = ObservableField(0)

    var brushingThemePages = ObservableField(0)

    var brushingThemePageNum = ObservableField(0)

    var brushingThemePageSize = ObservableField(0)

    val brushingThemeData = MutableLiveData<ArrayList<Tc51ThemeBean>>()

    val brushingThemeBinData = MutableLiveData<ArrayList<Tc51ThemeBinBean>>()

    /**
     * A response of total 25, pages 3, pageNum 1, pageSize 10 stores those four numbers. A null
     * response resets all four counters to 0 and sets the rows to null.
     */
    fun getWallpapers(pageNum: Int, pageSize: Int) {
        launchUI(failBack = {_: Int?,_: String? ->  }) {
            val data = mainRepository.getWallpapers(pageNum, pageSize)
            wallpapersTotal.set(data?.total ?: 0)
            wallpapersPages.set(data?.pages ?: 0)
            wallpapersPageNum.set(data?.pageNum ?: 0)
            wallpapersPageSize.set(data?.pageSize ?: 0)
            // The counters are set before this line, so an observer of the rows can read the
            // paging state that belongs to them.
            wallpapersData.value = data?.rows
            Log.i("Test", "getWallpapers: ${data?.toJson()}")
        }
    }

    /**
     * This follows the same flow as getWallpapers, but it writes only the brushingTheme fields.
     */
    fun getBrushingTheme(pageNum: Int, pageSize: Int) {
        launchUI(failBack = {_: Int?,_: String? ->  }) {
            val data = mainRepository.getBrushingThemes(pageNum, pageSize)
            brushingThemeTotal.set(data?.total ?: 0)
            brushingThemePages.set(data?.pages ?: 0)
            brushingThemePageNum.set(data?.pageNum ?: 0)
            brushingThemePageSize.set(data?.pageSize ?: 0)
            brushingThemeData.value = data?.rows
            Log.i("Test", "getBrushingTheme: ${data?.toJson()}")
        }
    }

    /**
     * A null result is still assigned, so observers must handle a null bean.
     */
    fun getWallpaperBin(id: Long) {
        launchUI(failBack = {_: Int?,_: String? ->  }) {
            val data = mainRepository.getWallpaperBin(id)
            wallpaperBinData.value = data
            Log.i("Test", "getWallpaperBin: ${data?.toJson()}")
        }
    }

    fun getBrushingThemeBin(id: Long) {
        launchUI(failBack = {_: Int?,_: String? ->  }) {
            val data = mainRepository.getBrushingThemeBin(id)
            // Unlike wallpaperBinData, this holds a list of bin beans for one id.
            brushingThemeBinData.value = data
            Log.i("Test", "getBrushingThemeBin: ${data?.toJson()}")
        }
    }

}
