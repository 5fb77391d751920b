/*
 * Holds one device record that Gson fills from JSON through the SerializedName keys, and that Java
 * serialization can carry as a whole. The unannotated fields at the end keep live state such as
 * connection, battery and charging on the same object. Serializing it also needs any
 * DeviceSlaveBean it holds to be Serializable.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * productCode, deviceNo and deviceMac have no defaults, so every caller must pass them, and the
 * class has no no-arg constructor. When Gson builds it without an instance creator, the Kotlin
 * defaults are skipped, so missing keys leave null or zero even in non-null fields. Equality
 * compares every field, so two copies of one device differ once, for example, battery changes.
 */
data class DeviceDetailsBean(
    @SerializedName(value = "deviceId")
    val deviceId: String? = null,
    @SerializedName(value = "deviceName")
    var deviceName: String = "",
    @SerializedName(value = "deviceModel")
    val deviceModel: Int = 0,
    @SerializedName(value = "pattern")
    val pattern: Int?=null,
    @SerializedName(value = "productCode")
    var productCode: String,
    @SerializedName(value = "productName")
    var productName: String = "",
    @SerializedName(value = "imageUrl")
    var imageUrl: String = "",
    @SerializedName(value = "realImageUrl")
    var realImageUrl: String = "",
    @SerializedName(value = "colorCode")
    var colorCode: String = "",
    @SerializedName(value = "colorName")
    var colorName: String = "",
    @SerializedName(value = "colorImageUrl")
    var colorImageUrl: String = "",

    @SerializedName(value = "deviceNo")
    var deviceNo: String?,                       //设备流水编号
    @SerializedName(value = "deviceMac")
    var deviceMac: String?,                      //设备MAC号

    @SerializedName(value = "deviceCode")
    val deviceCode: String? = "",                //设备编号
    @SerializedName(value = "version")
    val version: String? = "V1.0.0",
    @SerializedName(value = "deviceSlave")
    var deviceSlave: DeviceSlaveBean? = null,

    @SerializedName(value = "gender")
    val gender: Int? = 0,                        //玩偶性别
    @SerializedName(value = "birthday")
    val birthday: String? = "2000-01-01",        //玩偶生日
    @SerializedName(value = "deviceSn")
    val deviceSn: String? = "",                  //设备SN
    @SerializedName(value = "hairLength")
    val hairLength: Int? = null,                 //头发长度


    var connectState: Boolean=false,             //连接状态 true:已连接 false:未连接
    var battery: Int = 100,
    var vmTypeIcon: Int?=null,
    var chargingState: Int=0,                    //充电状态
    var isOpenDevice: Boolean=false,             //设备是否开机 true:开机 false:关机

) : Serializable
