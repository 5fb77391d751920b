/*
 * Groups a list of ContentItem entries under a product type id and name, with value equality
 * across all three fields. equals compares the list with its own equals, so two models match only
 * when the lists hold equal items in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class CategoryModel {
    private String productTypeName;
    private List<ContentItem> productList;
    private int productTypeId;

    public final String getProductTypeName() {
        return productTypeName;
    }

    public final List<ContentItem> getProductList() {
        return productList;
    }

    @Override
    public String toString() {
        return "CategoryModel(productTypeId=" + productTypeId + ", productTypeName=" + productTypeName + ", productList=" + productList + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryModel)) {
            return false;
        }
        CategoryModel other = (CategoryModel) o;
        // The int id is checked first with != because it cannot be null.
        if (productTypeId != other.productTypeId) {
            return false;
        }
        if (!Intrinsics.areEqual(productTypeName, other.productTypeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(productList, other.productList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash covers productTypeId, then the name, then the list. A null name or list adds 0.
        int result = Integer.hashCode(productTypeId);
        // Integer.hashCode returns the int itself. For example, productTypeId 2 with a null name
        // and a null list gives (2*31+0)*31+0 = 1922.
        result = result * 31 + (productTypeName == null ? 0 : productTypeName.hashCode());
        result = result * 31 + (productList == null ? 0 : productList.hashCode());
        return result;
    }
}
