/*
 * Holds one selectable day: two fixed name strings, a fixed dayByte, and an enable flag that
 * setEnable can toggle afterwards. equals, hashCode and toString all use the four fields, so
 * toggling enable changes both equality and the hash.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class FlTimerDayBean {

    @SerializedName("shortName")
    private final String shortName;

    @SerializedName("fullName")
    private final String fullName;

    @SerializedName("enable")
    private boolean enable;

    @SerializedName("dayByte")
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
        return new StringBuilder("FlTimerDayBean(shortName=").append(this.shortName).append(", fullName=").append(this.fullName).append(", enable=").append(this.enable).append(", dayByte=").append(this.dayByte).append(')').toString();
    }

    public final int hashCode() {
        // shortName is hashed with String.hashCode directly, so a null shortName makes hashCode
        // throw NullPointerException. A null fullName goes through Objects.hashCode and adds 0.
        int hash = this.shortName.hashCode() * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.fullName);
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
        // Intrinsics.areEqual treats two nulls as equal, so null names still compare here even
        // though hashCode needs a non-null shortName.
        return Intrinsics.areEqual(this.shortName, flTimerDayBean.shortName) && Intrinsics.areEqual(this.fullName, flTimerDayBean.fullName) && this.enable == flTimerDayBean.enable && this.dayByte == flTimerDayBean.dayByte;
    }
}
