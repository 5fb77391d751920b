package com.norvetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 设备信息从机清空实体类
 */
data class DeviceSlaveClearBean(
    /** deviceId  */
    @SerializedName("deviceId")
    var deviceId: Long?,
    /** oldMacAddress  */
    @SerializedName("oldMacAddress")
    var oldMacAddress: String?,
    /** newMacAddress  */
    @SerializedName("newMacAddress")
    var newMacAddress: String?
) : Serializable
