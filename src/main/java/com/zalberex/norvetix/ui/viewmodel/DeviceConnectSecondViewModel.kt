/*
 * Fetches the latest OTA version from the server and reports an OTA upgrade result back to it.
 * Each response is exposed through LiveData for the screen to observe. Both requests run inside
 * launch and deliver their parsed result with postValue. On failure, both show the same short
 * toast.
 */
package com.zalberex.norvetix.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lorvinix.basics.net.response.ResponseTransformer
import com.zalberex.norvetix.entity.OtaVersionBean
import com.zalberex.norvetix.entity.UpdateOtaInfoBean
import network.ApiClient
import ota.OtaHelper

class DeviceConnectSecondViewModel : BaseViewModel(){

    /**
     * One OtaHelper is created with the view model and lasts as long as it does.
     */
    val otaHelper = OtaHelper()

    val otaVersionData = MutableLiveData<OtaVersionBean>()
    val updateOtaInfoData = MutableLiveData<UpdateOtaInfoBean>()


    fun getOtaVersion() {
        launch {
            ApiObservables.wrap(
                ApiClient.getInstance().getService().otaVersion()
                    .compose(ResponseTransformer.handleResult())
            )
                .subscribe(
                    { data: OtaVersionBean ->
                        otaVersionData.postValue(data)
                    },
                    { e: Throwable ->
                        ToastUtils.showShort("保存设备信息接口异常")
                    }
                )
        }
    }

    /**
     * 上传ota升级信息
     */
    fun updateOtaDeviceInfo(result:Int,id:String, deviceno:String, upgradedversion:String) {
        launch {
            // The result code, device id, device number and upgraded version are sent exactly as
            // given, with no checks for empty strings.
            val params = HashMap<String, Any>()
            params["device_id"] = id
            params["deviceno"] = deviceno
            params["upgradedversion"] = upgradedversion
            params["result"] = result
            ApiObservables.wrap(
                ApiClient.getInstance().getService().updateOtaInfo(params)
                    .compose(ResponseTransformer.handleResult())
            )
                .subscribe(
                    { data: UpdateOtaInfoBean ->
                        updateOtaInfoData.postValue(data)
                    },
                    { e: Throwable ->
                        ToastUtils.showShort("保存设备信息接口异常")
                    }
                )
        }
    }
}
