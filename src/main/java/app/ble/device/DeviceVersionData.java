/*
 * Serializable value wrapper for the version text that BleFrameParser decodes from tag "104"
 * frames and sends to listeners through onNotifyData.
 */
package app.ble.device;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DeviceVersionData implements Serializable {
    public final String bleVersion;

    public DeviceVersionData(String bleVersion) {
        Intrinsics.checkNotNullParameter(bleVersion, "bleVersion");
        this.bleVersion = bleVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Equal to itself or to another DeviceVersionData with an equal bleVersion; hashCode
            // uses only that string, so equal objects share a hash.
            if (!(other instanceof DeviceVersionData) || !Intrinsics.areEqual(this.bleVersion, ((DeviceVersionData) other).bleVersion)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.bleVersion.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DevicesVersionData(bleVersion=");
        sb.append(this.bleVersion).append(')');
        return sb.toString();
    }
}
