/*
 * Sends profile edits through UserRepository and publishes the results as LiveData. Each update
 * runs its work via launchUI, passing an error handler first and the repository call second.
 * Nickname, sex and birthday updates all write the one userLiveData, so an observer sees whichever
 * call finished last. Avatar uploads report through the separate userAvatar.
 */
package com.norvetix.user.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.AvatarBean
import com.norvetix.common.model.Userinfo
import app.toast.TipToaster as ToastUtils
import app.viewmodel4.BaseViewModel
import com.norvetix.user.repository.UserRepository

class UserInfoViewModel : BaseViewModel() {
    /**
     * Built on the first update call rather than when the view model is created.
     */
    private val userRepository: UserRepository by lazy { UserRepository() }
    val userLiveData = MutableLiveData<Userinfo?>()
    var userAvatar = MutableLiveData<AvatarBean?>()

    fun updateUserProFile(nickname: String): LiveData<Userinfo?> {
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            // Posting null tells observers the update failed and replaces the user held before.
            userLiveData.value = null
        }, {
            val userinfo = userRepository.updateNickname(nickname)
            userLiveData.value = userinfo
        })
        // Returns the shared field, so repeated calls all hand back the same LiveData instance.
        return userLiveData
    }

    fun updateUserSex(sex: String): LiveData<Userinfo?> {
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            userLiveData.value = null
        }, {
            val userinfo = userRepository.updateSex(sex)
            userLiveData.value = userinfo
        })
        return userLiveData
    }

    fun updateUserBirthday(birthday: String): LiveData<Userinfo?> {
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            userLiveData.value = null

        }, {
            val userinfo = userRepository.updateBirthday(birthday)
            userLiveData.value = userinfo
        })
        return userLiveData
    }

    fun updateUserAvatar(avatarFile: String): LiveData<AvatarBean?> {
        launchUI({ code, msg ->
            // Error code 1000 is ignored without a tip
            if (code != 1000) {
                ToastUtils.showTips(msg)
                // For code 1000 nothing is posted, so userAvatar keeps its previous value.
                userAvatar.value = null
            }
        }, {
            val bean = userRepository.updateAvatar(avatarFile)
            userAvatar.value = bean
        })
        return userAvatar
    }
}
