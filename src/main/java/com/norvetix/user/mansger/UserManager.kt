/*
 * Keeps the signed-in user and the APK details in the default MMKV store under fixed keys, so they
 * survive restarts. Each save or clear also posts the new value to LiveData, but only while that
 * LiveData has observers.
 */
package com.norvetix.user.mansger

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.ApkDetailsBean
import com.norvetix.common.model.User
import com.tencent.mmkv.MMKV

object UserManager {
    private var mmkv=MMKV.defaultMMKV()
    private val userLiveData = MutableLiveData<User?>()
    private val apkLiveData = MutableLiveData<ApkDetailsBean?>()
   //判断是否登录
    fun isLogin():Boolean{
        // Login state is not cached; each call decodes the stored User again, so it is true
        // exactly when a User is currently decodable.
        val userInfo = getUserInfo()
        return userInfo!=null
    }
    //保存用户信息
    fun saveUserInfo(user: User?){
        mmkv.encode("user_info_data", user as Parcelable?)
        // Posting is skipped when nobody observes, so an observer added later gets no value from
        // here and should read getUserInfo instead.
        if (userLiveData.hasObservers()){
            userLiveData.postValue(user)
        }

    }

    //获取用户信息
    fun getUserInfo(): User? {
      return   mmkv.decodeParcelable("user_info_data", User::class.java)
    }

    //保存APK信息
    fun saveApkInfo(apkDetails: ApkDetailsBean?){
        mmkv.encode("apk_info_data", apkDetails as Parcelable?)
        if (apkLiveData.hasObservers()){
            apkLiveData.postValue(apkDetails)
        }

    }

    //获取APK信息
    fun getApkInfo(): ApkDetailsBean? {
        return   mmkv.decodeParcelable("apk_info_data", ApkDetailsBean::class.java)
    }

    //清空用户信息
    fun clearUserInfo() {
        mmkv.encode("user_info_data", "")
        if (userLiveData.hasObservers()){
            userLiveData.postValue(null)
        }
    }

    fun getUserLiveData(): LiveData<User?> {
        return userLiveData
    }
}
