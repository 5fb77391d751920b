/*
 * Forwards user-session calls to userService, which ARouter fills when the init block runs on
 * first access to the object.
 */
package com.norvetix.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.common.model.User
import com.norvetix.common.service.IUserService

object UserServiceProvider {
    lateinit var userService: IUserService

    init {
        ARouter.getInstance().inject(this)
    }

    fun isLogin() = userService.isLogin()
    /**
     * Passing null throws NullPointerException here, before the service is reached.
     */
    fun saveUserInfo(user: User?) = userService.saveUserInfo(user!!)
    fun getUserInfo() = userService.getUserInfo()
    fun clearUserInfo() = userService.clearUserInfo()
    fun getUserLiveData() = userService.getUserLiveData()
}
