/*
 * Holds a product's code, name and image string read from JSON under the annotated keys, with
 * getters only and value equality over all three fields. It implements Serializable, and because
 * every field is a String it can be written with Java serialization as it stands.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class ProductBean implements Serializable {
    @com.google.gson.annotations.SerializedName("productCode")
    private String productCode;
    @com.google.gson.annotations.SerializedName("productName")
    private String productName;
    @com.google.gson.annotations.SerializedName("image")
    private String image;

    public final String getImage() {
        return image;
    }

    public final String getProductCode() {
        return productCode;
    }

    public final String getProductName() {
        return productName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductBean)) {
            return false;
        }
        ProductBean other = (ProductBean) o;
        // Fields are compared in declaration order through areEqual, and the first difference
        // returns false.
        if (!Intrinsics.areEqual(productCode, other.productCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(productName, other.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field may be null and then adds 0, which matches equals treating two nulls as equal.
        int result = productCode == null ? 0 : productCode.hashCode();
        // With a productCode hash of 2, a null productName and an image hash of 5, the result is
        // (2*31+0)*31+5 = 1927.
        result = result * 31 + (productName == null ? 0 : productName.hashCode());
        result = result * 31 + (image == null ? 0 : image.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // toString prints all three fields and writes null for any that are unset.
        return "ProductBean(productCode=" + productCode + ", productName=" + productName + ", image=" + image + ')';
    }
}
