/*
 * Gives callers one static entry point to the login feature: each call goes unchanged to
 * loginService, and its result comes straight back.
 */
package com.norvetix.common.provider

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.common.service.ILoginService

object LoginServiceProvider {
    /**
     * Reading this before injection has succeeded throws UninitializedPropertyAccessException.
     */
    lateinit var loginService: ILoginService

    /**
     * This runs on first access to the object, so the field is filled before any forwarding method
     * uses it.
     */
    init {
        ARouter.getInstance().inject(this)
    }

    fun isLogin() = loginService.isLogin()
    fun login(context: Context) = loginService.login(context)
    fun readPolicy(context: Context, url: String, protocolType: Int) =
        loginService.readPolicy(context, url, protocolType)

    fun logout(context: Context, lifecycleOwner: LifecycleOwner?, observer: Observer<Boolean?>) =
        loginService.logout(context, lifecycleOwner, observer)

    fun refreshToken(lifecycleOwner: LifecycleOwner?) = loginService.refreshToken(lifecycleOwner)
}
