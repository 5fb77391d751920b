/*
 * Extension on HomeViewModel that requests the device list from ApiManager's retrofit service. It
 * unwraps the response with ResponseTransformer.handleResult() and subscribes DeviceListSuccess
 * along with an error handler.
 */
package com.zalberex.norvetix.ui.viewmodel

import android.support.v4.media.b_2
import api.ApiManager
import com.aleyn.mvvm.base.e_2
import com.lorvinix.basics.net.response.ResponseTransformer

/** HomeViewModel: 刷新设备列表与回调处理 */
internal fun HomeViewModel.getDeviceList() {
    launch {
        b_2.i(ApiManager.getInstance().retrofit.deviceList
            .compose(ResponseTransformer.handleResult()))
            .subscribe(DeviceListSuccess(this@getDeviceList, 3), e_2(this@getDeviceList, 3))
    }
}
