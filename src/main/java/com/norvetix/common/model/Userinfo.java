/*
 * Holds eight profile strings that are read through getters, flattened into a Parcel and compared
 * by value. Only avatar has a setter. writeToParcel and CREATOR walk the fields in one fixed
 * order, from nickname to account, so a new field must go in at the same place in both. equals and
 * hashCode use all eight fields, so two instances with the same strings match in sets and maps.
 */
package com.norvetix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The signed-in member's profile ("user" of GET member/user/profile, and the answer of PUT
 * member/user/profile). Written inline into User's parcel: CREATOR reads back exactly what
 * writeToParcel wrote, in the same order.
 */
public final class Userinfo implements Parcelable {

    /**
     * Every field starts null and may stay null, since a null written by writeString is read back
     * as null.
     */
    private String nickname;
    private String avatar;
    private String sex;
    private String birthday;
    private String email;
    private String phone;
    private String ip;
    private String account;

    public static final Parcelable.Creator<Userinfo> CREATOR = new Parcelable.Creator<Userinfo>() {
        @Override
        public Userinfo createFromParcel(Parcel parcel) {
            // The fields are null until the reads below fill them, and each read must match the
            // write order; if email and phone were swapped here, getEmail would return the phone
            // number.
            Userinfo info = new Userinfo();
            info.nickname = parcel.readString();
            info.avatar = parcel.readString();
            info.sex = parcel.readString();
            info.birthday = parcel.readString();
            info.email = parcel.readString();
            info.phone = parcel.readString();
            info.ip = parcel.readString();
            info.account = parcel.readString();
            return info;
        }

        @Override
        public Userinfo[] newArray(int size) {
            // Returns an array of the given size with every slot null, as Parcelable needs for
            // typed arrays.
            return new Userinfo[size];
        }
    };

    public String getNickname() {
        return nickname;
    }

    /** The account name the Me tab shows when no nickname is set. */
    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * This is the only setter, so avatar is the one field that can change after the object is
     * built or read from a parcel.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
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
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(nickname);
        parcel.writeString(avatar);
        parcel.writeString(sex);
        parcel.writeString(birthday);
        parcel.writeString(email);
        parcel.writeString(phone);
        parcel.writeString(ip);
        parcel.writeString(account);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof Userinfo)) {
            return false;
        }
        Userinfo that = (Userinfo) other;
        // Objects.equals treats two nulls as equal, so two profiles with every field null are
        // equal.
        return Objects.equals(nickname, that.nickname) && Objects.equals(avatar, that.avatar)
                && Objects.equals(sex, that.sex) && Objects.equals(birthday, that.birthday)
                && Objects.equals(email, that.email) && Objects.equals(phone, that.phone)
                && Objects.equals(ip, that.ip) && Objects.equals(account, that.account);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects get equal hashes; changing avatar while
        // the object sits in a HashSet changes its hash.
        return Objects.hash(nickname, avatar, sex, birthday, email, phone, ip, account);
    }
}
