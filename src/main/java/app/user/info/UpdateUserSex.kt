package app.user.info

import com.norvetix.common.model.Userinfo

suspend fun UserInfoViewModel.updateUserSex(sex: String) {
    // A null repository value throws NullPointerException before the request is made.
    val result: Userinfo = repository.value!!.requestResponse {
        updateSex(sex)
    }
    userInfoLiveData.value = result
}
