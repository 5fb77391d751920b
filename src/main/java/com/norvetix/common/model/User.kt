/*
 * Pairs a Userinfo with a level and an optional URL; Gson parses it and the Parcelable code is
 * written by hand. Writing and reading follow one order: the Userinfo fields, then the level int,
 * then the nullable string.
 */
package com.norvetix.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("user")
    var userinfo: Userinfo,
    @SerializedName("userLevel")
    val userLevel: Int,
    @SerializedName("hairJumpUrl")
    val hairJumpUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Userinfo's fields go straight into this parcel, so createFromParcel reads them back
        // first through Userinfo.CREATOR.
        userinfo.writeToParcel(parcel, flags)
        parcel.writeInt(userLevel)
        parcel.writeString(hairJumpUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                Userinfo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
