/*
 * Holds one product entry (a numeric id plus code, name and image URL strings) and builds its
 * equality, hash and text form from those four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ContentItem {
    private String productCode;
    private int productId;
    private String productName;
    private String realImageUrl;

    public final String getProductCode() {
        return productCode;
    }

    public final String getProductName() {
        return productName;
    }

    public final String getRealImageUrl() {
        return realImageUrl;
    }



    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentItem)) return false;
        ContentItem other = (ContentItem) o;
        // Ints compare directly and strings through Intrinsics.areEqual, which counts two nulls as
        // equal.
        return productId == other.productId && Intrinsics.areEqual(productCode,other.productCode) && Intrinsics.areEqual(productName,other.productName) && Intrinsics.areEqual(realImageUrl,other.realImageUrl);
    }

    /**
     * Reads the same four fields as equals, so equal entries hash alike. With productId 1 and null
     * strings it gives 1*31*31 = 961, then 961*31 = 29791, and adding zeros leaves 29791.
     */
    public final int hashCode() {
        return (this.realImageUrl == null ? 0 : this.realImageUrl.hashCode()) + ((Integer.hashCode(this.productId) * 31) * 31 + java.util.Objects.hashCode(this.productCode)) * 31 + java.util.Objects.hashCode(this.productName);
    }

    public final String toString() {
        return new StringBuilder("ContentItemModel(productId=").append(productId)
                .append(", productCode=").append(productCode).append(", productName=").append(productName)
                .append(", realImageUrl=").append(realImageUrl).append(')').toString();
    }
}
