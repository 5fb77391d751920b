/*
 * Implements IUserService by forwarding every call to the UserManager singleton, so login state,
 * the stored User and its LiveData all live there and this class keeps no state of its own. The
 * init method does nothing.
 */
package com.norvetix.user.service

import android.content.Context
import androidx.lifecycle.LiveData
import com.norvetix.common.model.User
import com.norvetix.common.service.IUserService
import com.norvetix.user.mansger.UserManager

/**
 * description 用户服务实现类
 */
class UserService  : IUserService {

    override fun init(context: Context) {
    }

    /**
     * 判断是否登录
     */
    override fun isLogin(): Boolean {
        return UserManager.isLogin()
    }

    /**
     * 获取用户
     */
    override fun getUserInfo(): User? {
        return UserManager.getUserInfo()
    }

    /**
     * 保存用户信息
     */
    override fun saveUserInfo(userInfo: User) {
        UserManager.saveUserInfo(userInfo)
    }

    /**
     * 清除用户信息
     */
    override fun clearUserInfo() {
        UserManager.clearUserInfo()
    }

    /**
     * 获取用户信息
     */
    override fun getUserLiveData(): LiveData<User> {
        // UserManager's LiveData is narrowed to LiveData<User>. Generic types are erased, so the
        // cast is not checked when it runs, and the annotation silences the compiler warning.
        @Suppress("UNCHECKED_CAST")
        return UserManager.getUserLiveData() as LiveData<User>
    }
}
