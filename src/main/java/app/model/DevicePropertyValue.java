/*
 * Holds one reported value of a device property: the descriptive fields of a property type, the
 * report time and the value string. The descriptive fields and report time are final and set once
 * by the constructor. propertyValue is public and mutable and is read by equals and hashCode, so
 * changing it changes both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DevicePropertyValue {
    private final String dataType;
    private final String identifier;
    private final String name;
    private final String productCode;
    private final long reportTime;
    public String propertyValue;
    private final int sort;

    /**
     * Checks productCode, identifier, name and dataType for null in that order before any
     * assignment, so the exception names the first missing one. propertyValue is not checked and
     * may start as null.
     */
    public DevicePropertyValue(int sort, long reportTime, String productCode, String identifier, String name, String dataType, String propertyValue) {
        Intrinsics.checkNotNullParameter(productCode, "productCode");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(dataType, "dataType");
        this.productCode = productCode;
        this.identifier = identifier;
        this.name = name;
        this.dataType = dataType;
        this.sort = sort;
        this.reportTime = reportTime;
        this.propertyValue = propertyValue;
    }

    public final String getPropertyValue() {
        return this.propertyValue;
    }

    public final void setPropertyValue(String propertyValue) {
        // Refuses null, unlike the constructor, so a null value can only come from construction or
        // a direct write to the public field.
        Intrinsics.checkNotNullParameter(propertyValue, "<set-?>");
        this.propertyValue = propertyValue;
    }

    

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevicePropertyValue)) {
            return false;
        }
        DevicePropertyValue other = (DevicePropertyValue) obj;
        return Intrinsics.areEqual(this.productCode, other.productCode) && Intrinsics.areEqual(this.identifier, other.identifier) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.dataType, other.dataType) && this.sort == other.sort && this.reportTime == other.reportTime && Intrinsics.areEqual(this.propertyValue, other.propertyValue);
    }

    

    public final int hashCode() {
        // Calls productCode.hashCode() directly, relying on the constructor's null check, while
        // the other strings and propertyValue go through Objects.hashCode. A reportTime of 5 adds
        // 5 inside the sum that is multiplied by 31, which is 155 in all.
        return java.util.Objects.hashCode(this.propertyValue) + (Long.hashCode(this.reportTime) + ((((this.productCode.hashCode() * 31) * 31 + java.util.Objects.hashCode(this.identifier)) * 31 + java.util.Objects.hashCode(this.name)) * 31 + java.util.Objects.hashCode(this.dataType)) * 31 + java.util.Objects.hashCode(this.sort)) * 31;
    }

    

    public final String toString() {
        return new StringBuilder("DevicePropertyValueBean(productCode=").append(this.productCode).append(", identifier=").append(this.identifier).append(", name=").append(this.name).append(", dataType=").append(this.dataType).append(", sort=").append(this.sort).append(", reportTime=").append(this.reportTime).append(", propertyValue=").append(this.propertyValue).append(')').toString();
    }
}
