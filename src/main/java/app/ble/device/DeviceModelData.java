/*
 * Serializable value pair of a model type and a model id, both non-null, compared by value so
 * equal pairs match as set members or map keys.
 */
package app.ble.device;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DeviceModelData implements Serializable {
    public final String modelId;
    public final String modelType;

    /**
     * Arguments come type first, then id; either being null throws before any field is set.
     */
    public DeviceModelData(String modelType, String modelId) {
        Intrinsics.checkNotNullParameter(modelType, "modelType");
        Intrinsics.checkNotNullParameter(modelId, "modelId");
        this.modelType = modelType;
        this.modelId = modelId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceModelData)) {
            return false;
        }
        DeviceModelData that = (DeviceModelData) other;
        // Equal only when both fields match; a non-DeviceModelData argument, including null, gives
        // false.
        return Intrinsics.areEqual(this.modelType, that.modelType) && Intrinsics.areEqual(this.modelId, that.modelId);
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the type hash plus the id hash; both fields are non-null, so this
        // cannot throw.
        return (this.modelType.hashCode() * 31) + this.modelId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DevicesModelData(modelType=");
        sb.append(this.modelType).append(", modelId=").append(this.modelId).append(')');
        return sb.toString();
    }
}
