/*
 * Carries one upgrade package's details, which Gson fills from the JSON keys and which is passed
 * between components as a Parcelable. writeToParcel writes the seven fields in declaration order
 * and createFromParcel reads them back in that same order, so adding or moving a field means
 * changing both methods.
 */
package com.norvetix.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 获取升级包信息请求响应数据
 *
 */
data class ApplicationPackageInfo(
    /** 升级包ID  */
    @SerializedName("applicationPackageId")
    var applicationPackageId: Int,
    /** 应用码  */
    @SerializedName("applicationCode")
    var applicationCode: String,

    /** 升级包类型  */
    @SerializedName("upgradeType")
    var upgradeType: String,
    /** 是否弹框  */
    @SerializedName("displayed")
    var isPop: Boolean,
    /** 提示内容  */
    @SerializedName("tipContent")
    var tipContent: String,
    /** 升级包URL地址  */
    @SerializedName("packageFile")
    var packageFile: String,
    /** version  */
    @SerializedName("version")
    var version: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(applicationPackageId)
        parcel.writeString(applicationCode)
        parcel.writeString(upgradeType)
        // The Boolean is stored as an int, 1 for true and 0 for false, and on reading any nonzero
        // value means true.
        parcel.writeInt(if (isPop) 1 else 0)
        parcel.writeString(tipContent)
        parcel.writeString(packageFile)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplicationPackageInfo> {
        override fun createFromParcel(parcel: Parcel): ApplicationPackageInfo {
            // Each readString result is asserted non-null with !!, so a parcel holding a null
            // string throws NullPointerException here.
            return ApplicationPackageInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ApplicationPackageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
