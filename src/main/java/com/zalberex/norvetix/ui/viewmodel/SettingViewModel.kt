/*
 * Backs the settings screen by parsing the JSON that d returns for "LOGIN_INFO" into a LoginBean
 * and exposing its mobile number as an observable field. Account cancellation and logout each send
 * a request through RetrofitUtil's apiService, passed through ResponseTransformer.handleResult and
 * RxHelper.prepare inside launch. Both route a success to exitToLogin. The companion function
 * calls f with "TOKEN" and an empty string, then opens LoginActivity.
 */
package com.zalberex.norvetix.ui.viewmodel

import android.content.Intent
import androidx.databinding.ObservableField
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.lorvinix.basics.net.response.ResponseTransformer
import com.lorvinix.basics.net.utils.ContextUtils
import com.lorvinix.basics.utils.ToastHelper
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.LoginBean
import com.zalberex.norvetix.ui.activity.LoginActivity
import network.RetrofitUtil
import unnamed.RxHelper

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
class SettingViewModel : BaseViewModel() {
    val mobile = ObservableField<String>("")
    init {
        val jsonStr=StringUtils.getString().d("LOGIN_INFO")
        // When d returns null, no parsing is attempted and the bean stays null.
        val loginBean: LoginBean? = if (jsonStr != null) GsonUtils.getGson().fromJson<LoginBean>(jsonStr, LoginBean::class.java) else null
        // A missing bean or userinfo sets the field to null, not to the initial empty string.
        mobile.set(loginBean?.userinfo?.mobile)
    }
    fun writeOff(){
        launch({
            // A failed cancellation is ignored, so the user stays on this screen with no message.
            RxHelper.prepare(RetrofitUtil.instance.apiService.cancellation().compose(ResponseTransformer.handleResult())).subscribe(
                { baseResponse ->
                    exitToLogin()
                },
                { _ ->
                }
            )
        })
    }

     fun logout(){
        launch({
            // Unlike writeOff, a failed logout shows a toast.
            RxHelper.prepare(RetrofitUtil.instance.apiService.logout().compose(ResponseTransformer.handleResult())).subscribe(
                { baseResponse ->
                    exitToLogin()
                },
                { _ ->
                    ToastHelper.showShort(StringUtils.getString(R.string.logout_failed))
                }
            )
        })
    }

    companion object{
        /**
         * JvmStatic lets Java callers reach this without a view model instance.
         */
        @JvmStatic
        fun exitToLogin() {
            StringUtils.getString().f("TOKEN", "")
            ActivityUtils.getTopActivity()
            val context = ContextUtils.getContext()
            val intent = Intent(context, LoginActivity::class.java)
            // The app context is not necessarily an Activity, and Android requires this flag to
            // start an activity from such a context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
