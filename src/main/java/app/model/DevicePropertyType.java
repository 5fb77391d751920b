package app.model;

import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import text.ToStringHelper;

/**
 * Equality covers all six fields, so two entries with the same id but a different sort are
 * unequal.
 */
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
        return this.id == other.id && Intrinsics.areEqual(this.productCode, other.productCode) && Intrinsics.areEqual(this.identifier, other.identifier) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.dataType, other.dataType) && this.sort == other.sort;
    }

    

    public final int hashCode() {
        // id seeds the hash as Integer.hashCode(id) × 31; for example, id 2 starts at 62. sort is
        // added last without ×31.
        return Integer.hashCode(this.sort) + HashUtils.combineHash(this.dataType, HashUtils.combineHash(this.name, HashUtils.combineHash(this.identifier, HashUtils.combineHash(this.productCode, Integer.hashCode(this.id) * 31, 31), 31), 31), 31);
    }

    

    public final String toString() {
        // The printed label is "DevicePropertyTypeBean".
        return ToStringHelper.finish(new StringBuilder("DevicePropertyTypeBean(id=").append(this.id).append(", productCode=").append(this.productCode).append(", identifier=").append(this.identifier).append(", name=").append(this.name).append(", dataType=").append(this.dataType).append(", sort="), this.sort, ')');
    }
}
