/*
 * Holds the upgrade-check response, which Gson fills through the SerializedName keys and which is
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must keep the same order: the upgradeable flag as an int, then a presence marker, then the
 * nested package info.
 */
package com.norvetix.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 获取升级包信息请求响应数据
 */
data class ApkDetailsBean(
    /** 是否有升级包（true有，false没有）  */
    @SerializedName("upgradeable")
    var upgradeable: Boolean = false,
    /** 升级包信息视图Bean  */
    @SerializedName(value = "applicationPackage")
    var applicationPackage: ApplicationPackageInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (upgradeable) 1 else 0)
        // A marker of 1 comes before the nested fields and 0 stands for null, so the reader knows
        // whether to call the nested creator.
        applicationPackage?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApkDetailsBean> {
        override fun createFromParcel(parcel: Parcel): ApkDetailsBean {
            return ApkDetailsBean(
                parcel.readInt() != 0,
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        ApplicationPackageInfo.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ApkDetailsBean?> {
            return arrayOfNulls(size)
        }
    }

}
