/*
 * Serializable holder for a user's mobile, avatar, username and nickname, all nullable.
 */
package com.zalberex.norvetix.entity

import java.io.Serializable

class UserInfoBean : Serializable {

    var mobile: String? = null
    var avatar:String? = null
    var username:String? = null
    var nickname:String? = null
}
