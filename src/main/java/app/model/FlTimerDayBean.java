package app.model;

import kotlin.jvm.internal.Intrinsics;
import json.JsonKey;
import text.ToStringHelper;
import util.HashUtils;

/**
 * One selectable day: two display names, an on/off flag and a dayByte value. Only enable can
 * change after construction.
 */
public final class FlTimerDayBean {

    @JsonKey("shortName")
    private final String shortName;

    @JsonKey("fullName")
    private final String fullName;

    /**
     * The only field with a setter. It feeds hashCode, so toggling it while the bean is a hash key
     * loses the entry.
     */
    @JsonKey("enable")
    private boolean enable;

    @JsonKey("dayByte")
    private byte dayByte;

    public FlTimerDayBean(String shortName, String fullName, boolean enable, byte dayByte) {
        this.shortName = shortName;
        this.fullName = fullName;
        this.enable = enable;
        this.dayByte = dayByte;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final byte getDayByte() {
        return this.dayByte;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("FlTimerDayBean(shortName=").append(this.shortName).append(", fullName=").append(this.fullName).append(", enable=").append(this.enable).append(", dayByte="), this.dayByte, ')');
    }

    public final int hashCode() {
        // Calls shortName.hashCode() directly, so a non-null shortName is a precondition for
        // hashing.
        int hash = this.shortName.hashCode() * 31;
        hash = HashUtils.combine(this.fullName, hash, 31);
        hash = (hash + (this.enable ? 1 : 0)) * 31;
        return Byte.hashCode(this.dayByte) + hash;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlTimerDayBean)) {
            return false;
        }
        FlTimerDayBean flTimerDayBean = (FlTimerDayBean) obj;
        return Intrinsics.areEqual(this.shortName, flTimerDayBean.shortName) && Intrinsics.areEqual(this.fullName, flTimerDayBean.fullName) && this.enable == flTimerDayBean.enable && this.dayByte == flTimerDayBean.dayByte;
    }
}
