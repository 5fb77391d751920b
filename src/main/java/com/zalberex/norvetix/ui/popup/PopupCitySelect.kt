/*
 * Bottom popup with a three-level linked wheel of provinces, cities and counties. onCreate shows
 * the wheel's loading view, chooses a data source, configures the JSON keys and starts loading
 * with this popup as the callback. onProvincesLoaded then hides the loading view and gives the
 * wheel its data.
 */
package com.zalberex.norvetix.ui.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.lxj.xpopup.core.BottomPopupView
import com.lorvinix.basics.mojito.BackClickListener
import com.zalberex.norvetix.R
import com.zalberex.norvetix.utils.FileCityProvider
import listener.PopupClickListener
import loader.CityDataProvider
import loader.OnProvincesLoadedListener
import parser.CityLinkageConfig
import provider.AssetCityProvider
import provider.CityLinkageAdapter
import java.io.File

class PopupCitySelect protected constructor(context: Context) : BottomPopupView(context), OnProvincesLoadedListener {

    private lateinit var  wheelLayout: LinkageWheelLayout
    /**
     * Hides the loading indicator and wraps the provinces in CityLinkageAdapter for the wheel.
     */
    override fun onProvincesLoaded(data: List<ProvinceEntity>) {
        wheelLayout.loadingView.visibility = View.GONE
        wheelLayout.setData(  CityLinkageAdapter(data));

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_city_select
    }

    override fun onCreate() {
        super.onCreate()

        wheelLayout = findViewById(R.id.wheelLayout)
        var cancelButton: View = findViewById(R.id.cancelButton)
        var submitButton: View = findViewById(R.id.submitButton)
        wheelLayout.loadingView.visibility = View.VISIBLE

        // getExternalFilesDir(null) may return null when external storage is unavailable, and the
        // !! then throws.
        val externalDir: File = context.getExternalFilesDir(null)!!
        val externalFile = File(externalDir.absolutePath, "city.json")

        // A city.json in the app's external files directory takes priority. Without it, the
        // bundled asset provider is used.
        val cityDataProvider: CityDataProvider = if (externalFile.exists()) {
            FileCityProvider(context, externalFile)
        } else {
            AssetCityProvider(context)
        }
        val builder = CityLinkageConfig.Builder()
        // Each check tests a fixed non-empty literal, so every key below is set. Provinces and
        // cities get "id", "name" and "children", and counties get only "id" and "name".
        if (!TextUtils.isEmpty("id")) {
            builder.provinceIdKey = "id"
        }
        if (!TextUtils.isEmpty("name")) {
            builder.provinceNameKey = "name"
        }
        if (!TextUtils.isEmpty("children")) {
            builder.provinceChildrenKey = "children"
        }
        if (!TextUtils.isEmpty("id")) {
            builder.cityIdKey = "id"
        }
        if (!TextUtils.isEmpty("name")) {
            builder.cityNameKey = "name"
        }
        if (!TextUtils.isEmpty("children")) {
            builder.cityChildrenKey = "children"
        }
        if (!TextUtils.isEmpty("id")) {
            builder.countyIdKey = "id"
        }
        if (!TextUtils.isEmpty("name")) {
            builder.countyNameKey = "name"
        }
        // The load starts only after wheelLayout is assigned above, since onProvincesLoaded reads
        // it.
        cityDataProvider.load(this, CityLinkageConfig(builder))
        cancelButton.setOnClickListener(PopupClickListener(0,this))
        submitButton.setOnClickListener( BackClickListener(3,this))
    }

    interface OnCitySelectedListener

    // 不保存监听器，读取时始终为 null
    var onClickListener:OnCitySelectedListener ?
        get() = null
        set(value) {}
    companion object{
        const val DEFAULT_VALUE=0
    }
}
