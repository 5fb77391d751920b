/*
 * Keeps one device's settings and status as plain fields, each read and written through its own
 * getter or setter with no validation or side effects. Several fields start at nonzero defaults
 * instead of Java's zero defaults, so a fresh instance already reads them: age 6, both use counts
 * 180, both pressure values 200 and an empty body colour. getType and getMode read the same mode
 * field, so the two always return the same value.
 */
package app.device;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Tc51DeviceSettings {
    private int age = 6;
    private int ageGroup;
    private boolean isAirPlane;
    private boolean isHighFreq;
    private boolean isLowFreq;
    private boolean isShake;
    private int level;
    private int mode;
    private int powerState;
    private boolean mode4Switch;
    private int chargingState;
    private boolean spin;
    private boolean childLock;
    /**
     * Starts equal to headTotalCount, but the two are set independently, so nothing keeps the
     * remaining uses at or below the total.
     */
    private int remainingUsesCount = 180;
    private int headTotalCount = 180;
    private boolean headUseCountReset;
    private int lastSetTime;
    private int lastRealTime;
    /**
     * Starts as the shared CollectionsKt.emptyList() rather than null, so getTimeList returns a list
     * before setTimeList is first called. setTimeList can still store null.
     */
    private List<Integer> timeList = CollectionsKt.emptyList();
    private boolean pressureOpen;
    private boolean dizzinessSwitch;
    private boolean sleepProtect;
    private boolean fadeIn;
    private boolean lowPressureReminder;
    private boolean overPressureReminder;
    /**
     * overpressureValue and lowPressureValue both start at 200 and are set separately. No check
     * orders one against the other.
     */
    private int overpressureValue = 200;
    private boolean lowPressureRecord;
    private int lowFreqValue;
    /**
     * Starts as an empty string rather than null, so getBodyColor returns a string until
     * setBodyColor is given null.
     */
    private String bodyColor = "";
    private int lowPressureValue = 200;

    /**
     * No bounds check is made; any int replaces the starting value of 6.
     */
    public final void setAge(int age) {
        this.age = age;
    }

    public final void setAgeGroup(int ageGroup) {
        this.ageGroup = ageGroup;
    }

    public final void setAirPlane(boolean isAirPlane) {
        this.isAirPlane = isAirPlane;
    }

    public final void setBodyColor(String bodyColor) {
        this.bodyColor = bodyColor;
    }

    public final void setChargingState(int chargingState) {
        this.chargingState = chargingState;
    }

    public final void setChildLock(boolean childLock) {
        this.childLock = childLock;
    }

    public final void setDizzinessSwitch(boolean dizzinessSwitch) {
        this.dizzinessSwitch = dizzinessSwitch;
    }

    public final void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public final void setHeadTotalCount(int headTotalCount) {
        this.headTotalCount = headTotalCount;
    }

    public final void setHeadUseCountReset(boolean headUseCountReset) {
        this.headUseCountReset = headUseCountReset;
    }

    public final void setHighFreq(boolean isHighFreq) {
        this.isHighFreq = isHighFreq;
    }

    public final void setLastRealTime(int lastRealTime) {
        this.lastRealTime = lastRealTime;
    }

    public final void setLastSetTime(int lastSetTime) {
        this.lastSetTime = lastSetTime;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setLowFreq(boolean isLowFreq) {
        this.isLowFreq = isLowFreq;
    }

    public final void setLowFreqValue(int lowFreqValue) {
        this.lowFreqValue = lowFreqValue;
    }

    public final void setLowPressureRecord(boolean lowPressureRecord) {
        this.lowPressureRecord = lowPressureRecord;
    }

    public final void setLowPressureReminder(boolean lowPressureReminder) {
        this.lowPressureReminder = lowPressureReminder;
    }

    public final void setLowPressureValue(int lowPressureValue) {
        this.lowPressureValue = lowPressureValue;
    }

    /**
     * Also changes what getType returns, since both getters read this one field.
     */
    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setMode4Switch(boolean mode4Switch) {
        this.mode4Switch = mode4Switch;
    }

    public final void setOverPressureReminder(boolean overPressureReminder) {
        this.overPressureReminder = overPressureReminder;
    }

    public final void setOverpressureValue(int overpressureValue) {
        this.overpressureValue = overpressureValue;
    }

    public final void setPowerState(int powerState) {
        this.powerState = powerState;
    }

    public final void setPressureOpen(boolean pressureOpen) {
        this.pressureOpen = pressureOpen;
    }

    public final void setRemainingUsesCount(int remainingUsesCount) {
        this.remainingUsesCount = remainingUsesCount;
    }

    public final void setShake(boolean isShake) {
        this.isShake = isShake;
    }

    public final void setSleepProtect(boolean sleepProtect) {
        this.sleepProtect = sleepProtect;
    }

    public final void setSpin(boolean spin) {
        this.spin = spin;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * through getTimeList. Because the parameter is a raw ArrayList, its elements are not checked
     * to be Integers when stored.
     */
    public final void setTimeList(ArrayList timeList) {
        this.timeList = timeList;
    }

    public final boolean isAirPlane() {
        return this.isAirPlane;
    }

    public final int getAge() {
        return this.age;
    }

    public final int getAgeGroup() {
        return this.ageGroup;
    }

    public final String getBodyColor() {
        return this.bodyColor;
    }

    public final int getChargingState() {
        return this.chargingState;
    }

    public final boolean getChildLock() {
        return this.childLock;
    }

    public final boolean getFadeIn() {
        return this.fadeIn;
    }

    public final int getHeadTotalCount() {
        return this.headTotalCount;
    }

    public final boolean getHeadUseCountReset() {
        return this.headUseCountReset;
    }

    public final boolean getHighFreq() {
        return this.isHighFreq;
    }

    public final int getLastRealTime() {
        return this.lastRealTime;
    }

    public final int getLevel() {
        return this.level;
    }

    public final boolean getLowFreq() {
        return this.isLowFreq;
    }

    public final int getLowFreqValue() {
        return this.lowFreqValue;
    }

    public final boolean getLowPressureRecord() {
        return this.lowPressureRecord;
    }

    public final boolean getLowPressureReminder() {
        return this.lowPressureReminder;
    }

    public final int getLowPressureValue() {
        return this.lowPressureValue;
    }

    public final int getMode() {
        return this.mode;
    }

    /** The mode under the name PostedAction kind 20 reads (3..12 are the age modes). */
    public final int getType() {
        return this.mode;
    }

    public final boolean getOverPressureReminder() {
        return this.overPressureReminder;
    }

    public final int getOverpressureValue() {
        return this.overpressureValue;
    }

    public final int getPowerState() {
        return this.powerState;
    }

    public final boolean getPressureOpen() {
        return this.pressureOpen;
    }

    public final int getRemainingUsesCount() {
        return this.remainingUsesCount;
    }

    public final boolean getShake() {
        return this.isShake;
    }

    public final boolean getSleepProtect() {
        return this.sleepProtect;
    }

    public final boolean getSpin() {
        return this.spin;
    }

    /**
     * Returns the stored list itself, not a copy. The initial empty list from
     * CollectionsKt.emptyList cannot be modified, while a list passed to setTimeList can.
     */
    public final List<Integer> getTimeList() {
        return this.timeList;
    }

}
