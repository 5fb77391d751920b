/*
 * Holds an upgrade check result: whether an upgrade is offered, plus optional package details. It
 * is read from JSON through Gson field names and passed between Android components as a
 * Parcelable. writeToParcel and the nested creator must agree on field order. The nested package
 * info is written only when present, behind a 0/1 marker.
 */
package com.norvetix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApkDetailsBean implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ApkDetailsBean> CREATOR = new ApkDetailsBean.ApkDetailsCreator();
    @SerializedName("upgradeable")
    private boolean upgradeable;
    @SerializedName("applicationPackage")
    private ApplicationPackageInfo applicationPackage;

    public ApkDetailsBean(boolean upgradeable, ApplicationPackageInfo applicationPackage) {
        this.upgradeable = upgradeable;
        this.applicationPackage = applicationPackage;
    }

    /**
     * Defaults to not upgradeable, with no package.
     */
    public ApkDetailsBean() {
        this(false, null);

    }

    public final ApplicationPackageInfo getApplicationPackage() {
        return this.applicationPackage;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApkDetailsBean)) {
            return false;
        } else {
            ApkDetailsBean bean = (ApkDetailsBean) other;
            if (this.upgradeable != bean.upgradeable) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.applicationPackage, bean.applicationPackage)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The result starts at 1 when upgradeable, otherwise 0.
        int flag = this.upgradeable ? 1 : 0;
        int result;
        if (flag != 0) {
            result = 1;
        } else {
            result = flag;
        }

        result = result * 31;
        ApplicationPackageInfo info = this.applicationPackage;
        int packageHash;
        if (info == null) {
            packageHash = 0;
        } else {
            packageHash = info.hashCode();
        }

        // With upgradeable true and no package the hash is 1 * 31 + 0 = 31; false with no package
        // gives 0.
        return result + packageHash;
    }

    public final boolean isUpgradeable() {
        return this.upgradeable;
    }

    @Override
    public final String toString() {
        return "ApkDetailsBean(upgradeable=" + this.upgradeable + ", applicationPackage=" + this.applicationPackage + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.upgradeable ? 1 : 0);
        ApplicationPackageInfo info = this.applicationPackage;
        // The presence marker lets a null package survive the round trip; the reader checks it
        // before calling the nested creator.
        if (info == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            info.writeToParcel(out, flags);
        }

    }

    public static final class ApkDetailsCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow the write order exactly: flag, then marker, then the package
            // fields.
            boolean upgradeable = parcel.readInt() != 0;
            return new ApkDetailsBean(upgradeable, parcel.readInt() == 0 ? null : ApplicationPackageInfo.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new ApkDetailsBean[size];
        }
    }
}
