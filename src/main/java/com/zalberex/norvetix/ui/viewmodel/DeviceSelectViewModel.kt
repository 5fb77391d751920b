/*
 * Fetches the app version, the device list and per-device upgrade info from the server, and sends
 * device changes back to it. Each response goes to its own EventLiveData field. Each method builds
 * a parameter map, runs the service call inside launch, unwraps it with
 * ResponseTransformer.handleResult, and routes failures through handleError to showError. Login
 * info is read from SPUtils once, at construction.
 */
package com.zalberex.norvetix.ui.viewmodel

import android.text.TextUtils
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.lorvinix.basics.net.response.ResponseTransformer
import com.zalberex.norvetix.entity.AppVersionBean
import com.zalberex.norvetix.entity.DeviceDetailsBean
import com.zalberex.norvetix.entity.DeviceSnBean
import com.zalberex.norvetix.entity.GetUpgradeBean
import com.zalberex.norvetix.entity.LoginBean
import com.zalberex.norvetix.entity.UpdateOtaInfoBean
import livedata.EventLiveData
import net.ServerApi
import rx.RxHelper
import state.LoadStateLiveData

class DeviceSelectViewModel : BaseViewModel() {

    /**
     * There is one observable per request. A success writes only the field that matches its
     * request, so a screen observes just the results it needs.
     */
    val appVersion = EventLiveData<AppVersionBean>()
    val deviceList = EventLiveData<ArrayList<DeviceDetailsBean>>()
    /**
     * Receives the error message when the device list fails to load; no other method here writes
     * it.
     */
    val loadingState = LoadStateLiveData()
    val deviceSn = EventLiveData<DeviceSnBean>()
    val upgradeInfo = EventLiveData<GetUpgradeBean>()
    val otaInfo = EventLiveData<UpdateOtaInfoBean>()

    /**
     * 登陆信息
     */
    var loginBean : LoginBean? = null

    init {
        // The saved login JSON is read only once, here, so this instance does not see later
        // changes to LOGIN_INFO.
        SPUtils.getInstance().getString("LOGIN_INFO", "")?.let {
            loginBean = GsonUtils.fromJson(it, LoginBean::class.java)
        }
    }

    fun getAppVersion() {
        launch {
            RxHelper.wrap(ServerApi.getInstance().getService().getAppVersion()
                .compose(ResponseTransformer.handleResult())).subscribe({ dt ->
                appVersion.value = dt
            }, {
                // On failure nothing is written to appVersion, so observers keep their last value
                // and only the error is shown.
                handleError(it) {
                    showError(it)
                }
            })
        }
    }

    fun getDeviceList() {
        launch {
            RxHelper.wrap(ServerApi.getInstance().getService().deviceList()
                .compose(ResponseTransformer.handleResult())).subscribe({ dt ->
                deviceList.value = dt
            }, {
                handleError(it) {
                    loadingState.value = it.message
                    showError(it)
                }
            })
        }
    }

    /**
     * 获取设备是否升级
     */
    fun getUpgrade(deviceno : String, version : String) {
        launch {
            // Both values are sent as strings under the keys deviceno and version, and the reply
            // lands in upgradeInfo.
            val params = HashMap<String, Any>()
            params["deviceno"] = deviceno
            params["version"] = version
            RxHelper.wrap(ServerApi.getInstance().getService().getUpgradeInfo(params)
                .compose(ResponseTransformer.handleResult())).subscribe({ dt ->
                    upgradeInfo.value = dt
            }, {
                handleError(it) {
                    showError(it)
                }
            })
        }
    }

    /**
     * 保存设备信息到服务器
     */
    fun saveDeviceOtherInfo(model : Int, deviceId : String?, deviceno : String?) {
        launch {
            val paramsMap = HashMap<String, Any>()
            // Each argument is optional. A null or empty id or number is left out of the map, and
            // a model of -1 means no model_name, so saveDeviceOtherInfo(-1, "", "A1") sends only
            // deviceno=A1.
            if (!TextUtils.isEmpty(deviceId)){
                paramsMap["device_id"] = deviceId!!
            }
            if (!TextUtils.isEmpty(deviceno)) {
                paramsMap["deviceno"] = deviceno!!
            }
            if (model != -1){
                paramsMap["model_name"] = model
            }
            // The success callback is empty, so the reply is not exposed and only failures are
            // reported.
            RxHelper.wrap(ServerApi.getInstance().getService().updateDeviceStatic(paramsMap)
                .compose(ResponseTransformer.handleResult())).subscribe({
            }, {
                handleError(it) {
                    showError(it)
                }
            })
        }
    }

    /**
     * 给设备绑定设备序列号
     */
    fun setDeviceCodeSn(id: String, codeSn: String) {
        launch {
            val params = HashMap<String, Any>()
            params["device_id"] = id
            params["devicecode"] = codeSn
            // Unlike the other methods, this stores the result with deviceSn.set instead of
            // assigning value.
            RxHelper.wrap(ServerApi.getInstance().getService().setDeviceCode(params)
                .compose(ResponseTransformer.handleResult())).subscribe({ dt ->
                deviceSn.set(dt)
            }, {
                handleError(it) {
                    showError(it)
                }
            })
        }
    }

    /**
     * 上传设备升级信息
     */
    fun updateOtaDeviceInfo(result : Int, id: String, deviceno: String, upgradedversion: String) {
        launch {
            val params = HashMap<String, Any>()
            params["device_id"] = id
            params["deviceno"] = deviceno
            params["upgradedversion"] = upgradedversion
            // result is sent as an Int while the other three values are strings, and the reply
            // goes to otaInfo.
            params["result"] = result
            RxHelper.wrap(ServerApi.getInstance().getService().updateOtaDeviceInfo(params)
                .compose(ResponseTransformer.handleResult())).subscribe({ dt ->
                otaInfo.value = dt
            }, {
                handleError(it) {
                    showError(it)
                }
            })
        }
    }
}
