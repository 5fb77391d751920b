/*
 * Describes one product property as a read-only value: product code, identifier, display name,
 * data type and sort position. It also has a numeric id that has no getter here but takes part in
 * equals, hashCode and toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DevicePropertyType {
    private String dataType;
    private int id;
    private String identifier;
    private String name;
    private String productCode;
    private int sort;

    public final String getDataType() {
        return this.dataType;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProductCode() {
        return this.productCode;
    }

    public final int getSort() {
        return this.sort;
    }

    

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevicePropertyType)) {
            return false;
        }
        DevicePropertyType other = (DevicePropertyType) obj;
        // id and sort compare as ints, and the four strings compare through null-safe
        // Intrinsics.areEqual.
        return this.id == other.id && Intrinsics.areEqual(this.productCode, other.productCode) && Intrinsics.areEqual(this.identifier, other.identifier) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.dataType, other.dataType) && this.sort == other.sort;
    }

    

    /**
     * Matches equals field for field. With id 1, sort 2 and null strings, the nested part is 31^4
     * = 923521; times 31 that gives 28629151, and adding sort gives 28629153.
     */
    public final int hashCode() {
        return Integer.hashCode(this.sort) + ((((Integer.hashCode(this.id) * 31) * 31 + java.util.Objects.hashCode(this.productCode)) * 31 + java.util.Objects.hashCode(this.identifier)) * 31 + java.util.Objects.hashCode(this.name)) * 31 + java.util.Objects.hashCode(this.dataType);
    }

    

    public final String toString() {
        return new StringBuilder("DevicePropertyTypeBean(id=").append(this.id).append(", productCode=").append(this.productCode).append(", identifier=").append(this.identifier).append(", name=").append(this.name).append(", dataType=").append(this.dataType).append(", sort=").append(this.sort).append(')').toString();
    }
}
