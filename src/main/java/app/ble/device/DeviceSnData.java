/*
 * Serializable value wrapper around a non-null serial string, with equality and hash taken from
 * that string alone.
 */
package app.ble.device;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DeviceSnData implements Serializable {
    public final String sn;

    public DeviceSnData(String sn) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        this.sn = sn;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Another object is equal only if it is a DeviceSnData holding an equal sn; null and
            // other types give false.
            if (!(other instanceof DeviceSnData) || !Intrinsics.areEqual(this.sn, ((DeviceSnData) other).sn)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sn.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DevicesSnData(sn=");
        sb.append(this.sn).append(')');
        return sb.toString();
    }
}
