/*
 * Carries one sub-device record tied to a master device by MAC address; Gson reads and writes it
 * under the annotated keys, and it is Serializable so it can be passed as a whole. The
 * five-argument constructor fills the identity fields and leaves id and productCode null, and no
 * method here assigns any field afterwards. Equality, hashing and the string form all cover the
 * same seven fields, so two records differ if any one field differs, nulls included.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DeviceSlaveBean implements Serializable {

    /**
     * 主设备MAC
     */
    @SerializedName("masterMacAddress")
    private String masterMacAddress;
    @SerializedName("macAddress")
    private String macAddress;
    /**
     * Final, so it is set once in the constructor and no method of the class replaces it.
     */
    @SerializedName("firmwareVersion")
    private final String firmwareVersion;
    @SerializedName("id")
    private Long id;
    /**
     * 子设备码
     */
    @SerializedName("deviceNo")
    private String deviceNo;
    /**
     * 产品code
     */
    private String productCode;
    /**
     * 设备Id
     */
    @SerializedName("deviceId")
    private Long deviceId;

    public DeviceSlaveBean(Long deviceId, String deviceNo, String macAddress, String masterMacAddress, String firmwareVersion) {
        this.deviceId = deviceId;
        this.deviceNo = deviceNo;
        this.macAddress = macAddress;
        this.masterMacAddress = masterMacAddress;
        this.firmwareVersion = firmwareVersion;
        // id and productCode start null but take part in equals and hashCode, so a record built
        // here is not equal to one with the same five values whose id was filled in.
        id = null;
        productCode = null;
    }

    public final String getDeviceNo() {
        return deviceNo;
    }

    public final String getFirmwareVersion() {
        return firmwareVersion;
    }

    public final Long getId() {
        return id;
    }

    public final String getMacAddress() {
        return macAddress;
    }

    public final String getMasterMacAddress() {
        return masterMacAddress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceSlaveBean)) return false;
        final DeviceSlaveBean other = (DeviceSlaveBean) o;
        // Each comparison is null-safe: two null fields count as equal, while a null and a
        // non-null field do not.
        if (!Intrinsics.areEqual(deviceId, other.deviceId)) return false;
        if (!Intrinsics.areEqual(deviceNo, other.deviceNo)) return false;
        if (!Intrinsics.areEqual(macAddress, other.macAddress)) return false;
        if (!Intrinsics.areEqual(masterMacAddress, other.masterMacAddress)) return false;
        if (!Intrinsics.areEqual(firmwareVersion, other.firmwareVersion)) return false;
        if (!Intrinsics.areEqual(id, other.id)) return false;
        return Intrinsics.areEqual(productCode, other.productCode);
    }

    @Override
    public final int hashCode() {
        // Nulls hash as 0, and the running value is multiplied by 31 after every field but the
        // last. With only productCode set, the result is just productCode.hashCode(); with every
        // field null, it is 0.
        int result = (deviceId == null ? 0 : deviceId.hashCode()) * 31;
        result = (result + (deviceNo == null ? 0 : deviceNo.hashCode())) * 31;
        result = (result + (macAddress == null ? 0 : macAddress.hashCode())) * 31;
        result = (result + (masterMacAddress == null ? 0 : masterMacAddress.hashCode())) * 31;
        result = (result + (firmwareVersion == null ? 0 : firmwareVersion.hashCode())) * 31;
        result = (result + (id == null ? 0 : id.hashCode())) * 31;
        return result + (productCode != null ? productCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeviceSlaveBean(deviceId=").append(deviceId).append(", deviceNo=").append(deviceNo).append(", macAddress=").append(macAddress).append(", masterMacAddress=").append(masterMacAddress).append(", firmwareVersion=").append(firmwareVersion).append(", id=").append(id).append(", productCode=").append(productCode).append(')').toString();
    }
}
