/*
 * Pairs a device id with an old and a new MAC address, which Gson writes under the annotated keys.
 * The constructor sets all three fields and there are no getters, so the values are read only by
 * equals, hashCode and toString.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DeviceSlaveClearBean implements Serializable {

    /**
     * 原子设备MAC
     */
    @SerializedName("oldMacAddress")
    private String oldMacAddress;
    /**
     * 新的设备mac
     */
    @SerializedName("newMacAddress")
    private String newMacAddress;
    @SerializedName("deviceId")
    private Long deviceId;

    public DeviceSlaveClearBean(Long deviceId, String oldMacAddress, String newMacAddress) {
        this.deviceId = deviceId;
        this.oldMacAddress = oldMacAddress;
        this.newMacAddress = newMacAddress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceSlaveClearBean)) return false;
        final DeviceSlaveClearBean other = (DeviceSlaveClearBean) o;
        // Null-safe field by field, so two nulls match.
        if (!Intrinsics.areEqual(deviceId, other.deviceId)) return false;
        if (!Intrinsics.areEqual(oldMacAddress, other.oldMacAddress)) return false;
        return Intrinsics.areEqual(newMacAddress, other.newMacAddress);
    }

    @Override
    public final int hashCode() {
        // Example with deviceId 1 and both MACs null: 1*31 = 31, then (31 + 0)*31 = 961, then 961
        // + 0 = 961.
        int result = (deviceId == null ? 0 : deviceId.hashCode()) * 31;
        result = (result + (oldMacAddress == null ? 0 : oldMacAddress.hashCode())) * 31;
        return result + (newMacAddress != null ? newMacAddress.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeviceSlaveClearBean(deviceId=").append(deviceId).append(", oldMacAddress=").append(oldMacAddress).append(", newMacAddress=").append(newMacAddress).append(')').toString();
    }
}
