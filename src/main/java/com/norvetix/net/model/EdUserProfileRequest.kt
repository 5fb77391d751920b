package com.norvetix.net.model

/**
 * 更新用户信息请求（昵称、性别、生日）
 *
 * @property nickname 昵称
 * @property sex 性别
 * @property birthday 生日
 */
data class EdUserProfileRequest(
    var nickname: String? = null,
    var sex: String? = null,
    var birthday: String? = null
)
