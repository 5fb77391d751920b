/*
 * Holds the extended in-brushing state and options for a toothbrush: the BrushSettings fields plus
 * a frequency type and orthodontics and interdental switches. Values arrive through the plain
 * setters, and screens read them either through the matching getters or through a second set of
 * accessors that expose the same fields under other names. Because both sets share one field each,
 * a write through either name changes what the other returns, and nothing is copied or converted
 * on the way. The overpressure value starts at 200, the backpack time at 5, and the time list is
 * null until set.
 */
package app.device;

import java.util.ArrayList;
import java.util.List;

public final class ExtendedBrushSettings {
    // 渐入
    private boolean fadeIn;
    /**
     * 当前电量
     */
    private int powerState;
    // 充电
    private int chargingState;
    /**
     * 刷牙强度
     */
    private int level;
    /**
     * 刷牙模式
     */
    private int mode;
    /**
     * 高频
     */
    private boolean isHighFre;

    /**
     * 震屏
     */
    private boolean isShake;
    /**
     * 提醒类型
     */
    private int reminderType;
    /**
     * 提醒时间
     */
    private List<Integer> timeList;
    /**
     * 唤醒开关
     */
    private boolean wakeupSwitch;
    /**
     * 唤醒提醒强度设置
     */
    private int wakeupCount;
    /**
     * 睡眠保护开关
     */
    private boolean sleepProtect;

    // 超压值
    private int overpressureValue = 200;
    /**
     * 背包模式开关
     */
    private boolean knapsackSwitch;
    /**
     * 背包模式刷牙使用时间
     */
    private int knapsackTime = 5;
    /**
     * 分区刷牙开关
     */
    private boolean areaSwitch;

    /**
     * Read both by getLastRealTime and by getBrushTime; nothing ties it to lastSetTime, so it can
     * exceed the set time if a caller stores that.
     */
    private int lastRealTime;
    /**
     * 飞行模式
     */
    private boolean isAirPlane;

    /**
     * 功率补偿
     */
    private boolean powerCompensation;

    /**
     * 正畸开关
     */
    private boolean orthodonticsSwitch;
    /**
     * Soft and powerful are separate booleans, so both can be true at once; the class does not
     * make them exclusive.
     */
    private boolean softSwitch;
    private boolean powerfulSwitch;


    /**
     * Set only through setInterdentalSwitch and independent of orthodonticsSwitch; enabling one
     * leaves the other as it was.
     */
    private boolean interdentalSwitch;

    /**
     * 最后刷牙时间
     */
    private int lastSetTime;

    /**
     * 牙刷压力提醒
     */
    private boolean pressureReminder;
    /**
     * 牙刷压力开关
     */
    private boolean pressureOpen;

    /**
     * 频率类型
     */
    private int frequencyType;

    public final void setChargingState(int chargingState) {
        this.chargingState = chargingState;
    }

    public final void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    /**
     * The same field getFrequencyMode returns.
     */
    public final void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    public final void setHighFre(boolean isHighFre) {
        this.isHighFre = isHighFre;
    }

    public final void setInterdentalSwitch(boolean interdentalSwitch) {
        this.interdentalSwitch = interdentalSwitch;
    }

    public final void setKnapsackSwitch(boolean knapsackSwitch) {
        this.knapsackSwitch = knapsackSwitch;
    }

    /**
     * Replaces the starting value of 5 as given, with no bounds.
     */
    public final void setKnapsackTime(int knapsackTime) {
        this.knapsackTime = knapsackTime;
    }

    public final void setLastRealTime(int lastRealTime) {
        this.lastRealTime = lastRealTime;
    }

    /**
     * getTotalTime returns this same field.
     */
    public final void setLastSetTime(int lastSetTime) {
        this.lastSetTime = lastSetTime;
    }

    /**
     * getBattery returns this same field, so a value stored here is what that accessor reports.
     */
    public final void setLevel(int level) {
        this.level = level;
    }

    /**
     * Writes the same field as setGear; whichever of the two is called last wins.
     */
    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setOrthodonticsSwitch(boolean orthodonticsSwitch) {
        this.orthodonticsSwitch = orthodonticsSwitch;
    }

    /**
     * Replaces the starting value of 200 unchecked.
     */
    public final void setOverpressureValue(int overpressureValue) {
        this.overpressureValue = overpressureValue;
    }

    public final void setPowerCompensation(boolean powerCompensation) {
        this.powerCompensation = powerCompensation;
    }

    /**
     * getWorkState reads this same field.
     */
    public final void setPowerState(int powerState) {
        this.powerState = powerState;
    }

    public final void setPowerfulSwitch(boolean powerfulSwitch) {
        this.powerfulSwitch = powerfulSwitch;
    }

    public final void setPressureOpen(boolean pressureOpen) {
        this.pressureOpen = pressureOpen;
    }

    public final void setPressureReminder(boolean pressureReminder) {
        this.pressureReminder = pressureReminder;
    }

    public final void setReminderType(int reminderType) {
        this.reminderType = reminderType;
    }

    /**
     * isBatteryReminder also reads this field.
     */
    public final void setShake(boolean isShake) {
        this.isShake = isShake;
    }

    public final void setSleepProtect(boolean sleepProtect) {
        this.sleepProtect = sleepProtect;
    }

    public final void setSoftSwitch(boolean softSwitch) {
        this.softSwitch = softSwitch;
    }

    public final void setSpin(boolean spin) {
        this.spin = spin;
    }

    /**
     * Stores the caller's list itself, not a copy; getTimeList and getDurations both return it, so
     * later edits by the caller show through both, and a stored null stays null.
     */
    public final void setTimeList(ArrayList timeList) {
        this.timeList = timeList;
    }

    public final void setToothProtectionSwitch(boolean toothProtectionSwitch) {
        this.toothProtectionSwitch = toothProtectionSwitch;
    }

    public final void setWakeupCount(int wakeupCount) {
        this.wakeupCount = wakeupCount;
    }

    public final boolean getAreaSwitch() {
        return areaSwitch;
    }

    /**
     * isTimeReminder also reads this field.
     */
    public final void setWakeupSwitch(boolean wakeupSwitch) {
        this.wakeupSwitch = wakeupSwitch;
    }

    public final int getChargingState() {
        return chargingState;
    }

    /**
     * 棒头自旋开关
     *
     */

    private boolean spin;
    /**
     * 牙刷保护开关
     */
    private boolean toothProtectionSwitch;

    public final boolean getFadeIn() {
        return fadeIn;
    }

    public final int getFrequencyType() {
        return frequencyType;
    }


    public final boolean getKnapsackSwitch() {
        return knapsackSwitch;
    }

    public final int getKnapsackTime() {
        return knapsackTime;
    }

    public final int getLastRealTime() {
        return lastRealTime;
    }

    public final int getLastSetTime() {
        return lastSetTime;
    }

    public final int getLevel() {
        return level;
    }

    public final int getMode() {
        return mode;
    }

    public final int getOverpressureValue() {
        return overpressureValue;
    }

    public final boolean getPowerCompensation() {
        return powerCompensation;
    }

    public final int getPowerState() {
        return powerState;
    }

    public final boolean getPressureOpen() {
        return pressureOpen;
    }

    public final boolean getPressureReminder() {
        return pressureReminder;
    }

    public final int getReminderType() {
        return reminderType;
    }

    public final boolean getSleepProtect() {
        return sleepProtect;
    }

    public final boolean getSpin() {
        return spin;
    }

    public final List<Integer> getTimeList() {
        return timeList;
    }

    /** The per-mode durations (the time list) under the name the TB92 mode display reads. */
    public final List<Integer> getDurations() {
        return timeList;
    }

    public final int getWakeupCount() {
        return wakeupCount;
    }

    public final boolean getWakeupSwitch() {
        return wakeupSwitch;
    }

    public final boolean getAirPlane() {
        return isAirPlane;
    }

    public final boolean getHighFre() {
        return isHighFre;
    }

    public final boolean getShake() {
        return isShake;
    }

    public final void setAirPlane(boolean isAirPlane) {
        this.isAirPlane = isAirPlane;
    }

    /**
     * Drives three readers at once, getAreaSwitch, isSecondarySwitchOn and isZoneReminder, which
     * therefore always agree.
     */
    public final void setAreaSwitch(boolean areaSwitch) {
        this.areaSwitch = areaSwitch;
    }

    // Names the TB92 control and pressure screens (control2.UiTaskRunnable cases 1, 3 and 5) read
    // for the same fields: level is the battery, powerState the work state (0 done, 1 brushing,
    // 2 paused), mode the gear, lastRealTime/lastSetTime the brushed and set seconds.
    public final int getBattery() {
        return level;
    }

    public final int getWorkState() {
        return powerState;
    }

    public final int getGear() {
        return mode;
    }

    /**
     * Writes mode, the field setMode writes; it is the only alias accessor here that writes rather
     * than reads.
     */
    public final void setGear(int gear) {
        this.mode = gear;
    }

    /**
     * Same value as getHighFre, set through setHighFre.
     */
    public final boolean isHighFreqAvailable() {
        return isHighFre;
    }

    public final int getBrushTime() {
        return lastRealTime;
    }

    public final int getTotalTime() {
        return lastSetTime;
    }

    /**
     * Same value as getChargingState.
     */
    public final int getChargeState() {
        return chargingState;
    }

    public final int getFrequencyMode() {
        return frequencyType;
    }

    /** The deep-clean check box (cb_deep_clean) shows the power compensation switch. */
    public final boolean isPrimarySwitchOn() {
        return powerCompensation;
    }

    /** The partitioned brushing check box (cb_partitioning). */
    public final boolean isSecondarySwitchOn() {
        return areaSwitch;
    }

    /** The overpressure option row shows the pressure reminder as open or closed. */
    public final boolean isDeepClean() {
        // Set through setPressureReminder; the deep-clean check box reads powerCompensation
        // instead, through isPrimarySwitchOn.
        return pressureReminder;
    }

    // The options counted on the useful-options row.
    public final boolean isOverPressureReminder() {
        // Reads pressureOpen, set by setPressureOpen, and not pressureReminder, which isDeepClean
        // reads.
        return pressureOpen;
    }

    public final boolean isZoneReminder() {
        return areaSwitch;
    }

    public final boolean isBatteryReminder() {
        return isShake;
    }

    /**
     * Same value as getSleepProtect.
     */
    public final boolean isSleepProtect() {
        return sleepProtect;
    }

    /**
     * Set through setWakeupSwitch and equal to getWakeupSwitch.
     */
    public final boolean isTimeReminder() {
        return wakeupSwitch;
    }
}
