/*
 * Carries one battery reading as separate fields that callers set and read one at a time. No
 * method derives one value from another or checks a range. The two cumulative totals are long
 * rather than int, so they can exceed the int limit of 2,147,483,647. A fresh instance holds a
 * non-null battery code and zero in every number.
 */
package app.device;

public final class BatteryInfo {

    /**
     * Non-null at construction, but setBatteryCode does no check, so it can later hold null.
     */
    private String batteryCode = "";
    private int batteryCurrent;
    private int batteryHealth;
    private int batteryModel;
    private int batteryPower;
    private int batteryTemperature;
    private int batteryVoltage;
    /**
     * This field and the next are long, unlike the int fields around them. A caller that narrows
     * either getter's result to int loses any value above 2,147,483,647.
     */
    private long cumulativeDischarge;
    private long cumulativeDischargeDuration;
    private int cycleCount;

    public BatteryInfo() {}

    public final String getBatteryCode() {
        return batteryCode;
    }

    public final int getBatteryCurrent() {
        return batteryCurrent;
    }

    public final int getBatteryHealth() {
        return batteryHealth;
    }

    public final int getBatteryModel() {
        return batteryModel;
    }

    public final int getBatteryPower() {
        return batteryPower;
    }

    public final int getBatteryTemperature() {
        return batteryTemperature;
    }

    public final int getBatteryVoltage() {
        return batteryVoltage;
    }

    public final long getCumulativeDischarge() {
        return cumulativeDischarge;
    }

    public final long getCumulativeDischargeDuration() {
        return cumulativeDischargeDuration;
    }

    public final int getCycleCount() {
        return cycleCount;
    }

    public final void setBatteryCode(String batteryCode) {
        this.batteryCode = batteryCode;
    }

    public final void setBatteryCurrent(int batteryCurrent) {
        this.batteryCurrent = batteryCurrent;
    }

    public final void setBatteryHealth(int batteryHealth) {
        this.batteryHealth = batteryHealth;
    }

    public final void setBatteryModel(int batteryModel) {
        this.batteryModel = batteryModel;
    }

    public final void setBatteryPower(int batteryPower) {
        this.batteryPower = batteryPower;
    }

    public final void setBatteryTemperature(int batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public final void setBatteryVoltage(int batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public final void setCumulativeDischarge(long cumulativeDischarge) {
        this.cumulativeDischarge = cumulativeDischarge;
    }

    public final void setCumulativeDischargeDuration(long cumulativeDischargeDuration) {
        this.cumulativeDischargeDuration = cumulativeDischargeDuration;
    }

    /**
     * The count is stored as given; no check stops it from going down or below zero.
     */
    public final void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }
}
