/*
 * Holds one device's record: identifiers (id, number, serial, MAC, code), model, product and
 * colour data, profile values such as gender, birthday and hair length, a nested slave object, and
 * live status (battery, charging, connection, open flag). Most fields are bound to fixed JSON keys
 * for Gson. Because the class implements Serializable, Java serialization writes every
 * non-transient field, the nested slave included. Setters cover the name, MAC, slave and live
 * status, and the rest is read through getters, some of which return the same field under a second
 * name. equals and hashCode read every field declared here, the mutable ones too.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceDetails implements Serializable {
    private int battery;
    @SerializedName("birthday")
    private String birthday;
    private int chargingState;
    @SerializedName("colorCode")
    private String colorCode;
    @SerializedName("colorImageUrl")
    private String colorImageUrl;
    @SerializedName("colorName")
    private String colorName;
    private boolean connectState;
    @SerializedName("deviceCode")
    private String deviceCode;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("deviceMac")
    private String deviceMac;
    @SerializedName("deviceModel")
    private int deviceModel;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("deviceNo")
    private String deviceNo;
    /**
     * A non-null slave must be Serializable for Java serialization of this object to succeed.
     * Equality on this field delegates to the slave's own equals through Intrinsics.areEqual.
     */
    @SerializedName("deviceSlave")
    private DeviceSlaveBean deviceSlave;
    @SerializedName("deviceSn")
    private String deviceSn;
    @SerializedName("gender")
    private Integer gender;
    @SerializedName("hairLength")
    private Integer hairLength;
    @SerializedName("imageUrl")
    private String imageUrl;
    private boolean isOpenDevice;
    @SerializedName("pattern")
    private Integer pattern;
    @SerializedName("productCode")
    private String productCode;
    @SerializedName("productName")
    private String productName;
    @SerializedName("realImageUrl")
    private String realImageUrl;
    @SerializedName("version")
    private String version;
    private Integer vmTypeIcon;

    public final void setDeviceName(String deviceName) {
        // Kotlin's checkNotNullParameter throws on null, so after this call getName and
        // getDeviceName return a non-null string. setDeviceMac and setDeviceSlave accept null.
        Intrinsics.checkNotNullParameter(deviceName, "<set-?>");
        this.deviceName = deviceName;
    }

    public final void setDeviceSlave(DeviceSlaveBean deviceSlave) {
        this.deviceSlave = deviceSlave;
    }

    public final void setOpenDevice(boolean isOpenDevice) {
        this.isOpenDevice = isOpenDevice;
    }

    public final int getBattery() {
        return this.battery;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final int getChargingState() {
        return this.chargingState;
    }

    public final String getColorCode() {
        return this.colorCode;
    }

    public final String getColorImageUrl() {
        return this.colorImageUrl;
    }

    

    /**
     * Compares every field, including those the setters change, so once battery, connection or
     * charging state is updated the object no longer equals an earlier copy. Strings and boxed
     * numbers go through null-safe Intrinsics.areEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceDetails)) {
            return false;
        }
        DeviceDetails other = (DeviceDetails) obj;
        return Intrinsics.areEqual(this.deviceId, other.deviceId) && Intrinsics.areEqual(this.deviceName, other.deviceName) && this.deviceModel == other.deviceModel && Intrinsics.areEqual(this.pattern, other.pattern) && Intrinsics.areEqual(this.productCode, other.productCode) && Intrinsics.areEqual(this.productName, other.productName) && Intrinsics.areEqual(this.imageUrl, other.imageUrl) && Intrinsics.areEqual(this.realImageUrl, other.realImageUrl) && Intrinsics.areEqual(this.colorCode, other.colorCode) && Intrinsics.areEqual(this.colorName, other.colorName) && Intrinsics.areEqual(this.colorImageUrl, other.colorImageUrl) && Intrinsics.areEqual(this.deviceNo, other.deviceNo) && Intrinsics.areEqual(this.deviceMac, other.deviceMac) && Intrinsics.areEqual(this.deviceCode, other.deviceCode) && Intrinsics.areEqual(this.version, other.version) && Intrinsics.areEqual(this.deviceSlave, other.deviceSlave) && Intrinsics.areEqual(this.gender, other.gender) && Intrinsics.areEqual(this.birthday, other.birthday) && Intrinsics.areEqual(this.deviceSn, other.deviceSn) && Intrinsics.areEqual(this.hairLength, other.hairLength) && this.connectState == other.connectState && this.battery == other.battery && Intrinsics.areEqual(this.vmTypeIcon, other.vmTypeIcon) && this.chargingState == other.chargingState && this.isOpenDevice == other.isOpenDevice;
    }

    public final boolean isConnectState() {
        return this.connectState;
    }

    public final String getDeviceCode() {
        return this.deviceCode;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    /** deviceId under the name the FL71 screens read it by. */
    public final String getId() {
        return this.deviceId;
    }

    

    /**
     * Folds each field compared in equals into one int with factor 31, taking 0 for null and 1 or
     * 0 for a boolean, so equal devices hash alike and overflow simply wraps. Since setters change
     * hashed fields, keep an instance unmodified while it is a key in a hash-based set or map.
     */
    public final int hashCode() {
        int hash = (this.deviceId == null ? 0 : this.deviceId.hashCode()) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.deviceName);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.deviceModel);
        hash = (hash + (this.pattern == null ? 0 : this.pattern.hashCode())) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.productCode);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.productName);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.imageUrl);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.realImageUrl);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.colorCode);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.colorName);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.colorImageUrl);
        hash = (hash + (this.deviceNo == null ? 0 : this.deviceNo.hashCode())) * 31;
        hash = (hash + (this.deviceMac == null ? 0 : this.deviceMac.hashCode())) * 31;
        hash = (hash + (this.deviceCode == null ? 0 : this.deviceCode.hashCode())) * 31;
        hash = (hash + (this.version == null ? 0 : this.version.hashCode())) * 31;
        hash = (hash + (this.deviceSlave == null ? 0 : this.deviceSlave.hashCode())) * 31;
        hash = (hash + (this.gender == null ? 0 : this.gender.hashCode())) * 31;
        hash = (hash + (this.birthday == null ? 0 : this.birthday.hashCode())) * 31;
        hash = (hash + (this.deviceSn == null ? 0 : this.deviceSn.hashCode())) * 31;
        hash = (hash + (this.hairLength == null ? 0 : this.hairLength.hashCode())) * 31;
        hash = (hash + (this.connectState ? 1 : 0)) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.battery);
        hash = (hash + (this.vmTypeIcon == null ? 0 : this.vmTypeIcon.hashCode())) * 31;
        // Tail example: with hash 0 before this step and chargingState 3, this line gives 0*31+3 =
        // 3, and an open device then returns 3+1 = 4.
        hash = (hash) * 31 + java.util.Objects.hashCode(this.chargingState);
        return hash + (this.isOpenDevice ? 1 : 0);
    }

    

    public final String getDeviceMac() {
        return this.deviceMac;
    }

    /** The same mac under the name the screens call. */
    public final String getMac() {
        return this.deviceMac;
    }

    /** The device number under the name the settings screens call. */
    public final String getSerialNumber() {
        return this.deviceNo;
    }

    /** The device name under the name the info-add screens call. */
    public final String getName() {
        return this.deviceName;
    }

    public final int getDeviceModel() {
        return this.deviceModel;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getDeviceNo() {
        return this.deviceNo;
    }

    public final DeviceSlaveBean getDeviceSlave() {
        return this.deviceSlave;
    }

    public final String getDeviceSn() {
        return this.deviceSn;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final Integer getHairLength() {
        return this.hairLength;
    }

    public final Integer getPattern() {
        return this.pattern;
    }

    public final String getProductCode() {
        return this.productCode;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getRealImageUrl() {
        return this.realImageUrl;
    }

    

    public final String toString() {
        // Lists every field in the same order as equals under the label DeviceDetailsBean. The
        // nested slave prints through its own toString and null fields print as null.
        return "DeviceDetailsBean(deviceId=" + this.deviceId + ", deviceName=" + this.deviceName + ", deviceModel=" + this.deviceModel + ", pattern=" + this.pattern + ", productCode=" + this.productCode + ", productName=" + this.productName + ", imageUrl=" + this.imageUrl + ", realImageUrl=" + this.realImageUrl + ", colorCode=" + this.colorCode + ", colorName=" + this.colorName + ", colorImageUrl=" + this.colorImageUrl + ", deviceNo=" + this.deviceNo + ", deviceMac=" + this.deviceMac + ", deviceCode=" + this.deviceCode + ", version=" + this.version + ", deviceSlave=" + this.deviceSlave + ", gender=" + this.gender + ", birthday=" + this.birthday + ", deviceSn=" + this.deviceSn + ", hairLength=" + this.hairLength + ", connectState=" + this.connectState + ", battery=" + this.battery + ", vmTypeIcon=" + this.vmTypeIcon + ", chargingState=" + this.chargingState + ", isOpenDevice=" + this.isOpenDevice + ')';
    }

    public final String getVersion() {
        return this.version;
    }

    public final boolean isOpenDevice() {
        return this.isOpenDevice;
    }

    public final void setBattery(int battery) {
        // Stores any int without a range check, and like the other status setters it changes what
        // equals and hashCode see.
        this.battery = battery;
    }

    public final void setChargingState(int chargingState) {
        this.chargingState = chargingState;
    }

    public final void setConnectState(boolean connectState) {
        this.connectState = connectState;
    }

    public final void setDeviceMac(String deviceMac) {
        // Accepts null, unlike setDeviceName. getDeviceMac and getMac both read this field, so
        // both see the new value.
        this.deviceMac = deviceMac;
    }
}
