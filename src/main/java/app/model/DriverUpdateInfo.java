/*
 * Wraps the result of a driver update lookup: an upgraded flag, a nested DriverDetail, a product
 * name and an image URL. The class declares no constructor or setters, so Gson fills the fields
 * and any key absent from the JSON leaves its field at null or false. Equality compares the nested
 * driver through DriverDetail.equals, so two results with equal driver contents match even when
 * they hold different DriverDetail objects.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DriverUpdateInfo implements Serializable {

    @SerializedName("upgraded")
    private boolean upgraded;
    @SerializedName("driver")
    private DriverDetail driver;
    @SerializedName("productName")
    private String productName;
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Returns null when no driver was deserialized, since the class assigns no default.
     */
    public final DriverDetail getDriver() {
        return driver;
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
        if (this == o) return true;
        if (!(o instanceof DriverUpdateInfo)) return false;
        final DriverUpdateInfo other = (DriverUpdateInfo) o;
        if (upgraded != other.upgraded) return false;
        if (!Intrinsics.areEqual(driver, other.driver)) return false;
        if (!Intrinsics.areEqual(productName, other.productName)) return false;
        return Intrinsics.areEqual(imageUrl, other.imageUrl);
    }

    @Override
    public final int hashCode() {
        // driver and imageUrl may be null; a null field contributes 0 to the hash.
        // upgraded == true contributes 31 before the driver hash is added.
        int result = (upgraded ? 1 : 0) * 31;
        // Example with upgraded true and the other three fields null: 31, then (0 + 31)*31 = 961,
        // then 961*31 = 29791, plus 0 gives 29791.
        result = (java.util.Objects.hashCode(driver) + result) * 31;
        result = (result) * 31 + java.util.Objects.hashCode(productName);
        return result + java.util.Objects.hashCode(imageUrl);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DriverUpdateInfo(upgraded=").append(upgraded).append(", driver=").append(driver).append(", productName=").append(productName).append(", imageUrl=").append(imageUrl).append(')').toString();
    }
}
