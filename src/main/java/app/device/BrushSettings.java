/*
 * Holds a snapshot of in-brushing state and options for a toothbrush: battery and charging state,
 * intensity level, mode, timings, a reminder time list and a set of on/off switches. Each field is
 * a plain value written by its setter and read by its getter, with no range checks, derived values
 * or links between fields, so callers own the meaning and valid range of each integer. Switches
 * start false and integers start at 0, except the overpressure value and the backpack time, which
 * have their own starting values. The reminder time list starts null.
 */
package app.device;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷牙中设置
 */
public final class BrushSettings {
    // 渐入
    private boolean fadeIn;
    /**
     * 当前电量
     */
    private int powerState;
    /**
     * 当前电池充电状态
     */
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
     * 最后刷牙时间
     */
    private int lastSetTime;
    /**
     * 高频
     */
    private boolean isHighFre;

    /**
     * Integer code kept as given; nothing in the class checks it or ties it to the entries in
     * timeList.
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
     * 唤醒强度
     */
    private int wakeupCount;
    /**
     * 睡眠保护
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
     * Read and written only through getLastRealTime and setLastRealTime; it is held apart from
     * lastSetTime, so nothing keeps one below the other.
     */
    private int lastRealTime;
    /**
     * 飞行模式
     */
    private boolean isAirPlane;


    /**
     * Reached through setShake and getShake, which drop the is prefix, as setHighFre/getHighFre
     * and setAirPlane/getAirPlane do for their fields.
     */
    private boolean isShake;

    /**
     * 棒头自旋开关
     *
     */

    private boolean spin;
    /**
     * 牙刷保护开关
     */
    private boolean toothProtectionSwitch;
    /**
     *  功率补偿功能
     */
    private boolean powerCompensation;

    /**
     *  温和开关
     */
    private boolean softSwitch;

    /**
     *  强劲开关
     */
    private boolean powerfulSwitch;

    /**
     *  牙刷压力 过压震动提醒
     */
    private boolean pressureReminder;
    /**
     *  牙刷压力开关
     */
    private boolean pressureOpen;

    public final void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public final void setHighFre(boolean isHighFre) {
        this.isHighFre = isHighFre;
    }

    public final void setKnapsackSwitch(boolean knapsackSwitch) {
        this.knapsackSwitch = knapsackSwitch;
    }

    /**
     * Overwrites the starting value of 5 with no bounds, so 0 or a negative number is kept and
     * returned as is.
     */
    public final void setKnapsackTime(int knapsackTime) {
        this.knapsackTime = knapsackTime;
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

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Replaces the starting value of 200 unchecked; getOverpressureValue returns 200 only until
     * this is first called.
     */
    public final void setOverpressureValue(int overpressureValue) {
        this.overpressureValue = overpressureValue;
    }

    public final void setPowerCompensation(boolean powerCompensation) {
        this.powerCompensation = powerCompensation;
    }

    /**
     * Battery level and chargingState are separate fields; setting one leaves the other unchanged,
     * so a caller updating both calls both setters.
     */
    public final void setPowerState(int powerState) {
        this.powerState = powerState;
    }

    public final void setPowerfulSwitch(boolean powerfulSwitch) {
        this.powerfulSwitch = powerfulSwitch;
    }

    /**
     * pressureOpen and pressureReminder are independent booleans: turning pressureOpen off does
     * not clear the reminder, so a reader that needs both checks both.
     */
    public final void setPressureOpen(boolean pressureOpen) {
        this.pressureOpen = pressureOpen;
    }

    public final void setPressureReminder(boolean pressureReminder) {
        this.pressureReminder = pressureReminder;
    }

    public final void setReminderType(int reminderType) {
        this.reminderType = reminderType;
    }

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
     * Keeps the caller's list object itself rather than a copy, so later edits to that list appear
     * through getTimeList; passing null stores null.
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

    public final void setWakeupSwitch(boolean wakeupSwitch) {
        this.wakeupSwitch = wakeupSwitch;
    }

    public final boolean getAreaSwitch() {
        return areaSwitch;
    }

    public final int getChargingState() {
        return chargingState;
    }

    public final boolean getFadeIn() {
        return fadeIn;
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

    /**
     * Returns null until setTimeList is called, so a caller iterating the result checks for null
     * first.
     */
    public final List<Integer> getTimeList() {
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

    public final void setAreaSwitch(boolean areaSwitch) {
        this.areaSwitch = areaSwitch;
    }

    public final void setChargingState(int chargingState) {
        this.chargingState = chargingState;
    }
}
