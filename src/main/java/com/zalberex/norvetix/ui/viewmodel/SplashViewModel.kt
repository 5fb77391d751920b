/*
 * Asks the server for the current app version and posts the result to an event live data for the
 * splash screen to observe.
 */
package com.zalberex.norvetix.ui.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.lorvinix.basics.net.response.ResponseTransformer
import com.zalberex.norvetix.entity.AppVersionBean
import livedata.EventLiveData
import network.RetrofitUtil
import unnamed.RxHelper

class SplashViewModel : BaseViewModel() {
    fun getAppVersion(){
        launch({
            RxHelper.prepare(RetrofitUtil.instance.apiService.checkVersion().compose(ResponseTransformer.handleResult())).subscribe(
                { baseResponse ->
                    val bean=AppVersionBean(baseResponse.version,baseResponse.filepath,baseResponse.shorturl,baseResponse.upgradetip,baseResponse.update_status)
                    // postValue works from any thread.
                    appVersion.postValue(bean)
                },
                { _ ->
                }
            )
        })
    }
    val appVersion = EventLiveData<AppVersionBean>()

}
