/*
 * Holds the add-device hint text for data binding. When the view model is created, it parses the
 * login info saved as JSON under "LOGIN_INFO" in SharedPreferences.
 */
package com.zalberex.norvetix.ui.viewmodel

import androidx.databinding.ObservableField
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zalberex.norvetix.entity.LoginBean

class AddDeviceViewModel : BaseViewModel() {

    var hintText: ObservableField<String> = ObservableField("")
    /**登陆信息*/
     var loginInfo: LoginBean? = null

     init {
         val json = SPUtils.getInstance().getString("LOGIN_INFO")
         // loginInfo stays null when no JSON is returned, which is why AddDeviceActivity reads it
         // only through safe calls.
         loginInfo = json?.let { GsonUtils.fromJson(it, LoginBean::class.java) }
     }


}
