/*
 * Represents the signed-in user: a Userinfo object, a numeric level and a hairJumpUrl string. It
 * is mapped from JSON by Gson and passed between Android components as a Parcelable. Userinfo is
 * required, while hairJumpUrl may be null. The parcel holds the Userinfo fields first, then the
 * level, then the url, and the nested creator reads them back in that order.
 */
package com.norvetix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class User implements Parcelable {

    /**
     * The JSON key user maps onto this field; it is the only field with a setter.
     */
    @SerializedName("user")
    private Userinfo userinfo;
    @SerializedName("userLevel")
    private final int userLevel;
    @SerializedName("hairJumpUrl")
    private final String hairJumpUrl;

    public static final Parcelable.Creator<User> CREATOR = new User.UserCreator();

    public final void setUserinfo(Userinfo userinfo) {
        // Rejects null through Kotlin's Intrinsics, matching the constructor's check.
        Intrinsics.checkNotNullParameter(userinfo, "<set-?>");
        this.userinfo = userinfo;
    }

    public final String getHairJumpUrl() {
        return this.hairJumpUrl;
    }

    public User(Userinfo userinfo, int userLevel, String hairJumpUrl) {
        super();
        Intrinsics.checkNotNullParameter(userinfo, "userinfo");
        this.userinfo = userinfo;
        this.userLevel = userLevel;
        this.hairJumpUrl = hairJumpUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof User)) {
            return false;
        } else {
            User user = (User) other;
            if (!Intrinsics.areEqual(this.userinfo, user.userinfo)) {
                return false;
            } else if (this.userLevel != user.userLevel) {
                return false;
            } else if (!Intrinsics.areEqual(this.hairJumpUrl, user.hairJumpUrl)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.userinfo.hashCode();
        result = result * 31 + Integer.hashCode(this.userLevel);
        String url = this.hairJumpUrl;
        // A null url adds 0; for a Userinfo hash h, level 2 and no url, the result is (h * 31 + 2)
        // * 31.
        return result * 31 + (url == null ? 0 : url.hashCode());
    }

    public final int getUserLevel() {
        return this.userLevel;
    }

    @Override
    public final String toString() {
        return "User(userinfo=" + this.userinfo + ", userLevel=" + this.userLevel + ", hairJumpUrl=" + this.hairJumpUrl + ')';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Userinfo writes itself inline with no presence marker, so the reader must rebuild it
        // first.
        this.userinfo.writeToParcel(out, flags);
        out.writeInt(this.userLevel);
        out.writeString(this.hairJumpUrl);
    }

    public final Userinfo getUserinfo() {
        return this.userinfo;
    }

    public static final class UserCreator implements Creator {

        @Override
        public final Object[] newArray(int size) {
            return new User[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Userinfo's creator consumes its own fields, leaving the parcel at the level and then
            // the url.
            return new User(Userinfo.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString());
        }
    }
}
