/*
 * Holds the body for adding a device's information, with every field final and set once by the
 * constructor. A bit mask passed to the constructor can null out chosen fields, and the
 * no-argument constructor sets all fourteen bits, so every field starts null. Gson writes each
 * field under its @SerializedName key. hashCode and equals walk the same fourteen fields in the
 * same order and are null-safe, so equal requests hash alike.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AddDevicesInformationRequest {
    @SerializedName(
            value = "deviceName"
    )
    private final String deviceName;
    @SerializedName(
            value = "productCode"
    )
    private final String productCode;
    @SerializedName(
            value = "pattern"
    )
    private final Integer pattern;
    @SerializedName(
            value = "gender"
    )
    private final Integer gender;
    @SerializedName(
            value = "birthday"
    )
    private final String birthday;
    /**
     * Serialized under the key deviceModel although the field is named deviceMode, so renaming the
     * field leaves the JSON key unchanged, while editing the annotation changes what is sent.
     */
    @SerializedName(
            value = "deviceModel"
    )
    private final Integer deviceMode;
    @SerializedName(
            value = "deviceSn"
    )
    private final String deviceSn;
    @SerializedName(
            value = "deviceNo"
    )
    private final String deviceNo;
    @SerializedName(
            value = "deviceMac"
    )
    private final String deviceMac;
    @SerializedName(
            value = "deviceCode"
    )
    private final String deviceCode;
    @SerializedName(
            value = "version"
    )
    private final String version;
    @SerializedName(
            value = "hairLength"
    )
    private final Integer hairLength;
    private final String deviceId;

    @SerializedName(
            value = "colorCode"
    )
    private final String colorCode;

    /**
     * Bit n of defaultMask matches the nth parameter in order, from bit 0 (0x1) for deviceId to
     * bit 13 (0x2000) for colorCode, and a set bit discards that argument. For example,
     * defaultMask 0x6 (bits 1 and 2) stores null for deviceName and productCode and keeps every
     * other argument; bits above 13 have no effect.
     */
    public AddDevicesInformationRequest(String deviceId, String deviceName, String productCode, Integer pattern, Integer gender, String birthday, Integer deviceMode, String deviceSn, String deviceNo, String deviceMac, String deviceCode, String version, Integer hairLength, String colorCode, int defaultMask) {
        // Each set bit in defaultMask leaves the matching field null.
        this.deviceId = (defaultMask & 1) != 0 ? null : deviceId;
        this.deviceName = (defaultMask & 2) != 0 ? null : deviceName;
        this.productCode = (defaultMask & 4) != 0 ? null : productCode;
        this.pattern = (defaultMask & 8) != 0 ? null : pattern;
        this.gender = (defaultMask & 0x10) != 0 ? null : gender;
        this.birthday = (defaultMask & 0x20) != 0 ? null : birthday;
        this.deviceMode = (defaultMask & 0x40) != 0 ? null : deviceMode;
        this.deviceSn = (defaultMask & 0x80) != 0 ? null : deviceSn;
        this.deviceNo = (defaultMask & 0x100) != 0 ? null : deviceNo;
        this.deviceMac = (defaultMask & 0x200) != 0 ? null : deviceMac;
        this.deviceCode = (defaultMask & 0x400) != 0 ? null : deviceCode;
        this.version = (defaultMask & 0x800) != 0 ? null : version;
        this.hairLength = (defaultMask & 0x1000) != 0 ? null : hairLength;
        this.colorCode = (defaultMask & 0x2000) != 0 ? null : colorCode;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and deviceMode is listed under its field name rather
        // than its JSON key.
        return "AddDevicesInformationRequest(deviceId=" + this.deviceId + ", deviceName=" + this.deviceName + ", productCode=" + this.productCode + ", pattern=" + this.pattern + ", gender=" + this.gender + ", birthday=" + this.birthday + ", deviceMode=" + this.deviceMode + ", deviceSn=" + this.deviceSn + ", deviceNo=" + this.deviceNo + ", deviceMac=" + this.deviceMac + ", deviceCode=" + this.deviceCode + ", version=" + this.version + ", hairLength=" + this.hairLength + ", colorCode=" + this.colorCode + ')';
    }

    @Override
    public int hashCode() {
        // Starts from deviceId's hash and folds in each later field as result*31+hash, with 0
        // standing for null; the field order matches equals, and int overflow simply wraps.
        int result = this.deviceId == null ? 0 : this.deviceId.hashCode();
        result = result * 31 + (this.deviceName == null ? 0 : this.deviceName.hashCode());
        result = result * 31 + (this.productCode == null ? 0 : this.productCode.hashCode());
        result = result * 31 + (this.pattern == null ? 0 : this.pattern.hashCode());
        result = result * 31 + (this.gender == null ? 0 : this.gender.hashCode());
        result = result * 31 + (this.birthday == null ? 0 : this.birthday.hashCode());
        result = result * 31 + (this.deviceMode == null ? 0 : this.deviceMode.hashCode());
        result = result * 31 + (this.deviceSn == null ? 0 : this.deviceSn.hashCode());
        result = result * 31 + (this.deviceNo == null ? 0 : this.deviceNo.hashCode());
        result = result * 31 + (this.deviceMac == null ? 0 : this.deviceMac.hashCode());
        result = result * 31 + (this.deviceCode == null ? 0 : this.deviceCode.hashCode());
        result = result * 31 + (this.version == null ? 0 : this.version.hashCode());
        result = result * 31 + (this.hairLength == null ? 0 : this.hairLength.hashCode());
        result = result * 31 + (this.colorCode == null ? 0 : this.colorCode.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut; null and objects of other types fail the instanceof test and return
        // false.
        if (this == other) {
            return true;
        } else if (!(other instanceof AddDevicesInformationRequest)) {
            return false;
        } else {
            AddDevicesInformationRequest that = (AddDevicesInformationRequest)other;
            // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so fields
            // masked to null on both sides match; the first differing field ends the check.
            if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceName, that.deviceName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productCode, that.productCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pattern, that.pattern)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gender, that.gender)) {
                return false;
            } else if (!Intrinsics.areEqual(this.birthday, that.birthday)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceMode, that.deviceMode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceSn, that.deviceSn)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceNo, that.deviceNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceMac, that.deviceMac)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceCode, that.deviceCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.version, that.version)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hairLength, that.hairLength)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.colorCode, that.colorCode);
            }
        }
    }

    public AddDevicesInformationRequest() {
        // 16383 is 0x3FFF, bits 0 through 13 set, one per field, so every argument is discarded
        // and all fourteen fields are null; the null arguments passed here are never stored.
        this((String)null, (String)null, (String)null, (Integer)null, (Integer)null, (String)null, (Integer)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Integer)null, (String)null, 16383);
    }

}
