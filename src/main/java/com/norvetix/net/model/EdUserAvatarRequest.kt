package com.norvetix.net.model

import com.google.gson.annotations.SerializedName

/**
 * 上传头像请求实体
 *
 * @property avatarFile 头像文件
 */
data class EdUserAvatarRequest(
    @SerializedName("avatarFile")
    var avatarFile: String? = null
)
