/*
 * Fetches the city list through the shared API and posts it to cityList, while cityAdapter is held
 * for the view to display it.
 */
package com.zalberex.norvetix.ui.viewmodel

import adapter.CityAdapter
import com.aleyn.mvvm.base.BaseViewModel
import com.lorvinix.basics.net.response.ResponseTransformer
import com.zalberex.norvetix.entity.CityBean
import app.property.SingleLiveEvent
import network.RetrofitClient

class SelectCityViewModel : BaseViewModel() {
    val cityList = SingleLiveEvent<List<CityBean>>()
    val cityAdapter = CityAdapter()

    fun getCityList() {
        // No loading indicator is shown first; on failure only dismissLoading runs.
        launch {
            RetrofitClient.getInstance().api.getCities().compose(ResponseTransformer.handleResult())
                .ioToMain()
                .subscribe({
                    cityList.value = it
                }, {
                    dismissLoading()
                })
        }
    }
}
