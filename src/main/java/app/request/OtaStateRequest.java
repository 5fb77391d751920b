/*
 * Describes the outcome of an over-the-air update for one device: its id, the version involved, a
 * result code, a type, a device type and an uploaded flag. The six-argument constructor sets every
 * field directly. The mask constructor reorders its arguments, derives the device type and the
 * uploaded flag from mask bits, then delegates. hashCode and equals cover all six fields.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class OtaStateRequest {
    private String deviceId;
    private String behindVersion;

    private int result;
    private int type;
    private int deviceType;

    private boolean uploaded;


    public OtaStateRequest(int result, int type, int deviceType, String deviceId, String behindVersion, boolean uploaded) {
        this.deviceId = deviceId;
        this.behindVersion = behindVersion;
        this.result = result;
        this.type = type;
        this.deviceType = deviceType;
        this.uploaded = uploaded;
    }

    /**
     * Only bits 0x10 and 0x20 are read. Mask 0x30 gives deviceType 1 and uploaded true. Mask 0
     * keeps the passed deviceType and sets uploaded to false, since this constructor takes no
     * uploaded argument.
     */
    public OtaStateRequest(String deviceId, String behindVersion, int result, int type, int deviceType, int defaultMask) {
        // Bit 0x10 selects device type 1; bit 0x20 marks the state as uploaded.
        this(result, type, (defaultMask & 0x10) != 0 ? 1 : deviceType, deviceId, behindVersion, (defaultMask & 0x20) != 0);
    }

    public int getResult() {
        return this.result;
    }

    public int getType() {
        return this.type;
    }

    public boolean isUploaded() {
        return this.uploaded;
    }

    @Override
    public String toString() {
        return "OtaStateRequest(deviceId=" + this.deviceId + ", behindVersion=" + this.behindVersion + ", result=" + this.result + ", type=" + this.type + ", deviceType=" + this.deviceType + ", uploaded=" + this.uploaded + ")";
    }

    @Override
    public int hashCode() {
        // deviceId and behindVersion are hashed without a null check, so both must be non-null
        // before hashCode is called.
        int hash = this.deviceId.hashCode();
        hash = hash * 31 + this.behindVersion.hashCode();
        hash = hash * 31 + Integer.hashCode(this.result);
        hash = hash * 31 + Integer.hashCode(this.type);
        hash = hash * 31 + Integer.hashCode(this.deviceType);
        // The boolean adds 1 when true and 0 when false.
        hash = hash * 31 + (this.uploaded ? 1 : 0);
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OtaStateRequest)) {
            return false;
        } else {
            OtaStateRequest that = (OtaStateRequest)other;
            if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.behindVersion, that.behindVersion)) {
                return false;
            } else if (this.result != that.result) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (this.deviceType != that.deviceType) {
                return false;
            } else {
                return this.uploaded == that.uploaded;
            }
        }
    }

}
