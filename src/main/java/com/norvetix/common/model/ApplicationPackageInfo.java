/*
 * Describes one application package offered for upgrade: id, application code, upgrade type, a
 * display flag, tip text, package file and version. It is filled from JSON by Gson field names and
 * carried across Android components as a Parcelable. The constructor refuses null for every string
 * field. writeToParcel emits the seven fields in declaration order, and the nested creator reads
 * them back in that same order to call the constructor. equals and hashCode cover all seven
 * fields.
 */
package com.norvetix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationPackageInfo implements Parcelable {
    @SerializedName("applicationPackageId")
    private int applicationPackageId;
    @SerializedName("applicationCode")
    private String applicationCode;

    @SerializedName("upgradeType")
    private String upgradeType;

    /**
     * The JSON key displayed is stored in isPop and read through isPop().
     */
    @SerializedName("displayed")
    private boolean isPop;

    @SerializedName("tipContent")
    private String tipContent;
    @SerializedName("packageFile")
    private String packageFile;
    @SerializedName("version")
    private String version;

    /**
     * Android finds this static CREATOR to rebuild instances; it delegates to
     * AppPackageInfoCreator.
     */
    public static final Parcelable.Creator<ApplicationPackageInfo> CREATOR = new ApplicationPackageInfo.AppPackageInfoCreator();

    public final String getUpgradeType() {
        return this.upgradeType;
    }

    public final String getVersion() {
        return this.version;
    }

    public final boolean isPop() {
        return isPop;
    }

    public final String getTipContent() {
        return tipContent;
    }

    public final int getApplicationPackageId() {
        return applicationPackageId;
    }

    public ApplicationPackageInfo(int applicationPackageId, String applicationCode, String upgradeType, boolean isPop, String tipContent, String packageFile, String version) {
        // Each of the five strings is checked through Kotlin's Intrinsics, which throws on null,
        // so no instance with a null string can be built through this constructor.
        Intrinsics.checkNotNullParameter(applicationCode, "applicationCode");
        Intrinsics.checkNotNullParameter(upgradeType, "upgradeType");
        Intrinsics.checkNotNullParameter(tipContent, "tipContent");
        Intrinsics.checkNotNullParameter(packageFile, "packageFile");
        Intrinsics.checkNotNullParameter(version, "version");
        this.applicationPackageId = applicationPackageId;
        this.applicationCode = applicationCode;
        this.upgradeType = upgradeType;
        this.isPop = isPop;
        this.tipContent = tipContent;
        this.packageFile = packageFile;
        this.version = version;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApplicationPackageInfo)) {
            return false;
        } else {
            ApplicationPackageInfo info = (ApplicationPackageInfo) other;
            // Compares field by field in declaration order and stops at the first difference; the
            // strings use the null-tolerant Intrinsics.areEqual.
            if (this.applicationPackageId != info.applicationPackageId) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.applicationCode, info.applicationCode)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.upgradeType, info.upgradeType)) {
                    return false;
                }

                if (this.isPop != info.isPop) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.tipContent, info.tipContent)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.packageFile, info.packageFile)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.version, info.version)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses 31-based mixing: for each field in declaration order, the running result is
        // multiplied by 31 and that field's hash is added.
        int result = Integer.hashCode(this.applicationPackageId);
        result = result * 31 + this.applicationCode.hashCode();
        result = result * 31 + this.upgradeType.hashCode();
        // The flag contributes 1 when true and 0 when false, folded in between upgradeType and
        // tipContent on the next line.
        int popHash = this.isPop ? 1 : 0;

        result = (result * 31 + popHash) * 31 + this.tipContent.hashCode();
        result = result * 31 + this.packageFile.hashCode();
        return result * 31 + this.version.hashCode();
    }

    public final String getPackageFile() {
        return this.packageFile;
    }

    @Override
    public final String toString() {
        return "ApplicationPackageInfo(applicationPackageId=" + this.applicationPackageId + ", applicationCode=" + this.applicationCode + ", upgradeType=" + this.upgradeType + ", isPop=" + this.isPop + ", tipContent=" + this.tipContent + ", packageFile=" + this.packageFile + ", version=" + this.version + ')';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order is an int, two strings, an int for the flag, then three strings; the creator
        // relies on exactly this order.
        out.writeInt(this.applicationPackageId);
        out.writeString(this.applicationCode);
        out.writeString(this.upgradeType);
        // The flag is written as an int, with true stored as 1 and false as 0.
        out.writeInt(this.isPop ? 1 : 0);
        out.writeString(this.tipContent);
        out.writeString(this.packageFile);
        out.writeString(this.version);
    }

    public static final class AppPackageInfoCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads match the write order; a null
            // string read from the parcel is rejected by the constructor's checks.
            ApplicationPackageInfo info = new ApplicationPackageInfo(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString());

            return info;
        }
        @Override
        public final Object[] newArray(int size) {
            return new ApplicationPackageInfo[size];
        }

    }
}
