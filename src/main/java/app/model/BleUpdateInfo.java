/*
 * Describes a firmware update result read from JSON: an upgraded flag, a nested FirmwareDetail, a
 * product name and an image URL. It implements Serializable, so writing an instance with Java
 * serialization also writes the firmware object, whose class must then be serializable as well.
 * equals and hashCode cover all four fields. Equality of the nested firmware rests on
 * FirmwareDetail's own equals.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class BleUpdateInfo implements Serializable {
    @com.google.gson.annotations.SerializedName("upgraded")
    private boolean upgraded;
    @com.google.gson.annotations.SerializedName("firmware")
    private FirmwareDetail firmware;
    @com.google.gson.annotations.SerializedName("productName")
    private String productName;
    @com.google.gson.annotations.SerializedName("imageUrl")
    private String imageUrl;

    @Override
    public String toString() {
        return "BleUpdateInfo(upgraded=" + upgraded + ", firmware=" + firmware + ", productName=" + productName + ", imageUrl=" + imageUrl + ')';
    }

    public final FirmwareDetail getFirmware() {
        return firmware;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getProductName() {
        return productName;
    }

    public final boolean isUpgraded() {
        return upgraded;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BleUpdateInfo)) {
            return false;
        }
        BleUpdateInfo other = (BleUpdateInfo) o;
        // The primitive flag is compared first with != because it can never be null. The three
        // object fields follow through areEqual.
        if (upgraded != other.upgraded) {
            return false;
        }
        if (!Intrinsics.areEqual(firmware, other.firmware)) {
            return false;
        }
        if (!Intrinsics.areEqual(productName, other.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // upgraded contributes 1 or 0. firmware, productName and imageUrl contribute 0 when null,
        // matching equals, which accepts nulls for them.
        int result = upgraded ? 1 : 0;
        // Example: upgraded true and all three objects null give ((1*31)*31)*31 = 29791.
        result = result * 31 + (firmware == null ? 0 : firmware.hashCode());
        result = result * 31 + (productName == null ? 0 : productName.hashCode());
        result = result * 31 + (imageUrl == null ? 0 : imageUrl.hashCode());
        return result;
    }
}
