/*
 * Turns user-profile and account actions into ApiManager calls, running each one inside
 * BaseRepository's requestResponse and returning what that yields from a suspend function. Every
 * profile edit sends an EdUserProfileRequest with a single field filled in.
 */
package com.norvetix.user.repository

import com.norvetix.common.model.AvatarBean
import com.norvetix.common.model.Userinfo
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.model.EdUserProfileRequest
import com.norvetix.net.repository.BaseRepository
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserRepository : BaseRepository() {

    //修改昵称
    suspend fun updateNickname(nickname: String): Userinfo = requestResponse {
        ApiManager.api.editUserInformation(
            EdUserProfileRequest(
                nickname = nickname
            )
        )
    }

    //修改性别
    suspend fun updateSex(sex: String): Userinfo = requestResponse {
        ApiManager.api.editUserInformation(
            EdUserProfileRequest(
                sex = sex
            )
        )
    }

    //修改生日
    suspend fun updateBirthday(birthday: String): Userinfo = requestResponse {
        ApiManager.api.editUserInformation(
            EdUserProfileRequest(
                birthday = birthday
            )
        )
    }

    //修改头像
    suspend fun updateAvatar(avatarFile: String): AvatarBean {
        // The body is always labelled image/png, whatever type the file at the path really is.
        val requestBody = RequestBody.create(MediaType.parse("image/png"), File(avatarFile))
        // The part is sent under the form name "avatarFile" and carries the file's own name. It is
        // built before requestResponse runs.
        val testFile = MultipartBody.Part.createFormData(
            "avatarFile",
            File(avatarFile).name,
            requestBody
        )
        return requestResponse {
            ApiManager.api.uploadAvatar(testFile)
        }
    }

    //销毁账号
    suspend fun destruction() = requestResponse {
        ApiManager.api.destruction(

        )
    }

    //销毁账号校验
    suspend fun destructionCheck() = requestResponse {
        ApiManager.api.destructionCheck()
    }

}
