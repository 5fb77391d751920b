/*
 * Holds one immutable usage record: nine final fields set once by the constructor. The class has
 * no getters, so equals, hashCode and toString are the only readers of those fields. Two records
 * are equal only when all nine values match, and the hash combines the same nine values in
 * constructor order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryInfo {

    private final int valid;

    private final int deviceId;
    private final String deviceNo;
    private final int mode;
    private final String modeParam;

    private final int setDuration;

    private final int useDuration;

    private final int batteryLevel;
    private final String useTime;

    /**
     * Only modeParam and useTime are checked: Intrinsics.checkNotNullParameter throws on null
     * before any field is set, while deviceNo is accepted as null.
     */
    public HistoryInfo(int valid, int deviceId, String deviceNo, int mode, String modeParam, int setDuration, int useDuration, int batteryLevel, String useTime) {
        Intrinsics.checkNotNullParameter(modeParam, "modeParam");
        Intrinsics.checkNotNullParameter(useTime, "useTime");
        this.valid = valid;
        this.deviceId = deviceId;
        this.deviceNo = deviceNo;
        this.mode = mode;
        this.modeParam = modeParam;
        this.setDuration = setDuration;
        this.useDuration = useDuration;
        this.batteryLevel = batteryLevel;
        this.useTime = useTime;
    }

    /**
     * Each value is added after the running hash is multiplied by 31, with int overflow wrapping.
     * Records that differ only in useDuration by 1 differ in hash by exactly 31, and only in
     * batteryLevel by 1 differ by 1.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.valid) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.deviceId);
        // deviceNo may be null, and Objects.hashCode maps null to 0.
        hash = (hash) * 31 + java.util.Objects.hashCode(this.deviceNo);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.mode);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.modeParam);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.setDuration);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.useDuration);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.batteryLevel);
        // useTime is hashed directly, which cannot throw because the constructor already rejected
        // null.
        return this.useTime.hashCode() + hash;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryInfo)) {
            return false;
        }
        HistoryInfo historyInfo = (HistoryInfo) obj;
        return this.valid == historyInfo.valid && this.deviceId == historyInfo.deviceId && Intrinsics.areEqual(this.deviceNo, historyInfo.deviceNo) && this.mode == historyInfo.mode && Intrinsics.areEqual(this.modeParam, historyInfo.modeParam) && this.setDuration == historyInfo.setDuration && this.useDuration == historyInfo.useDuration && this.batteryLevel == historyInfo.batteryLevel && Intrinsics.areEqual(this.useTime, historyInfo.useTime);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HistoryInfo(valid=").append(this.valid).append(", deviceId=").append(this.deviceId).append(", deviceNo=").append(this.deviceNo).append(", mode=").append(this.mode).append(", modeParam=").append(this.modeParam).append(", setDuration=").append(this.setDuration).append(", useDuration=").append(this.useDuration).append(", batteryLevel=").append(this.batteryLevel).append(", useTime=");
        return sb.append(this.useTime).append(')').toString();
    }
}
