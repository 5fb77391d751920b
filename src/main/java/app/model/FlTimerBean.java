/*
 * Holds one timer entry as plain mutable state: the constructor sets all eight fields, getters
 * read them, and setters change only enable, dayByte and the four hour and minute values. equals,
 * hashCode and toString each walk the same eight fields in the same order, so any setter call
 * changes both equality and the hash.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * Timer entry serialized both through Java serialization and through the @SerializedName names below. id
 * and timerType are fixed at construction; every other field can change afterwards.
 */
public final class FlTimerBean implements Serializable {

    @SerializedName("id")
    private final int id;

    @SerializedName("enable")
    private boolean enable;

    @SerializedName("timerType")
    private final int timerType;

    /**
     * The constructor and setDayByte store this byte exactly as given; nothing here checks or
     * masks it.
     */
    @SerializedName("dayByte")
    private byte dayByte;

    /**
     * Hours and minutes are stored without range checks, so any int value, negatives included, is
     * kept as is.
     */
    @SerializedName("startHour")
    private int startHour;

    @SerializedName("startMinute")
    private int startMinute;

    @SerializedName("endHour")
    private int endHour;

    @SerializedName("endMinute")
    private int endMinute;

    public FlTimerBean(int id, boolean enable, int timerType, byte dayByte, int startHour, int startMinute, int endHour, int endMinute) {
        this.id = id;
        this.enable = enable;
        this.timerType = timerType;
        this.dayByte = dayByte;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final int getTimerType() {
        return this.timerType;
    }

    public final byte getDayByte() {
        return this.dayByte;
    }

    public final int getStartHour() {
        return this.startHour;
    }

    public final int getStartMinute() {
        return this.startMinute;
    }

    public final int getEndHour() {
        return this.endHour;
    }

    public final int getEndMinute() {
        return this.endMinute;
    }

    /**
     * This setter and the ones after it change fields used by equals and hashCode, so an instance
     * must not be changed while it sits in a HashSet or serves as a HashMap key, or it will no
     * longer be found under its old hash.
     */
    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final void setDayByte(byte dayByte) {
        this.dayByte = dayByte;
    }

    public final void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public final void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public final void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public final void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public final String toString() {
        return new StringBuilder("FlTimerBean(id=").append(this.id).append(", enable=").append(this.enable).append(", timerType=").append(this.timerType).append(", dayByte=").append(this.dayByte).append(", startHour=").append(this.startHour).append(", startMinute=").append(this.startMinute).append(", endHour=").append(this.endHour).append(", endMinute=").append(this.endMinute).append(')').toString();
    }

    /**
     * Each field adds its own value, because Integer, Byte and boxed-int hashes return the value
     * itself, scaled by powers of 31 with int overflow wrapping. Example: with every field 0 or
     * false except endHour 8 and endMinute 30, the result is 8 + 30 = 38. With only enable true, 1
     * is multiplied by 31 six times, giving 887503681.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.id) * 31;
        hash = (hash + (this.enable ? 1 : 0)) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.timerType);
        // A negative byte contributes its negative value, since Byte.hashCode returns the byte
        // widened to int.
        hash = (Byte.hashCode(this.dayByte) + hash) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.startHour);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.startMinute);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.endHour);
        return Integer.hashCode(this.endMinute) + hash;
    }

    /**
     * A null or non-FlTimerBean argument fails the instanceof test and yields false; otherwise all
     * eight fields must match with ==.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlTimerBean)) {
            return false;
        }
        FlTimerBean flTimerBean = (FlTimerBean) obj;
        return this.id == flTimerBean.id && this.enable == flTimerBean.enable && this.timerType == flTimerBean.timerType && this.dayByte == flTimerBean.dayByte && this.startHour == flTimerBean.startHour && this.startMinute == flTimerBean.startMinute && this.endHour == flTimerBean.endHour && this.endMinute == flTimerBean.endMinute;
    }
}
