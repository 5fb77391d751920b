package com.norvetix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The account's profile as member/user/profile answers it (the "user" part of {@link User}):
 * identity, contact and the editable nickname, avatar, sex and birthday.
 */
public final class Userinfo implements Parcelable {
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("sex")
    private String sex;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("ip")
    private String ip;

    public static final Parcelable.Creator<Userinfo> CREATOR = new Parcelable.Creator<Userinfo>() {
        @Override
        public Userinfo createFromParcel(Parcel parcel) {
            Userinfo info = new Userinfo();
            info.userId = parcel.readString();
            info.nickname = parcel.readString();
            info.avatar = parcel.readString();
            info.sex = parcel.readString();
            info.birthday = parcel.readString();
            info.email = parcel.readString();
            info.phone = parcel.readString();
            info.ip = parcel.readString();
            return info;
        }

        @Override
        public Userinfo[] newArray(int size) {
            return new Userinfo[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getIp() {
        return ip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(userId);
        out.writeString(nickname);
        out.writeString(avatar);
        out.writeString(sex);
        out.writeString(birthday);
        out.writeString(email);
        out.writeString(phone);
        out.writeString(ip);
    }
}
