/*
 * Sends two account-destruction requests through userRepository inside launchUI and reports
 * results through public LiveData fields. Both error handlers store the failure message in
 * destructionTip, and destructionCheck does so before posting the error code. An observer of
 * destructionCheckLiveData can therefore read the tip as soon as the code arrives.
 */
package com.norvetix.user.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.viewmodel4.BaseViewModel
import com.norvetix.user.repository.UserRepository

class UserSettingViewModel :BaseViewModel(){

    /**
     * Created on first use, so the repository is not built until a request runs.
     */
    private val userRepository : UserRepository by lazy { UserRepository() }

    var destructionLiveData : MutableLiveData<Any?> = MutableLiveData()

    var destructionCheckLiveData : MutableLiveData<Int> = MutableLiveData()
    var destructionTip : String = ""

    fun destructionCheck(){
        // Posts 200 on success and the error code on failure, both to destructionCheckLiveData.
        launchUI(
            error = { code, msg ->
                destructionTip = msg.toString()
                destructionCheckLiveData.value = code
            },
            block = {
                userRepository.destructionCheck()
                destructionCheckLiveData.value = 200
            })
    }

    /**
     * Each call starts a new request but returns the same LiveData. A failure posts nothing and
     * stores the message in destructionTip.
     */
    fun destruction(): LiveData<Any?> {
        launchUI(
            error = { code, msg ->
                destructionTip = msg.toString()
            },
            block = {
                val destruction = userRepository.destruction()
                destructionLiveData.value = destruction
            })
        return destructionLiveData
    }

}
