/*
 * Collects one device status record: device identity, battery level, brushing time, mode and
 * overpressure values, front and side motion settings and overpressure counts, a date and time
 * split into parts, durations, a timezone string and three counters. Callers fill it field by
 * field through setters. Getters exist only for the date and time parts and for historyLabel. It
 * has no equals or hashCode, so instances compare by identity.
 */
package app.model;

public final class DeviceStatus {
    /**
     * deviceMac starts as an empty string, not null, so a status never given a MAC still holds a
     * non-null value. setDeviceMac can still store null.
     */
    private String deviceMac = "";
    private int deviceId;
    /**
     * bluetoothChip and productCode start with fixed code strings and have no setters here, so
     * every instance keeps these values.
     */
    private String bluetoothChip = "T03";
    private String productCode = "TB92";
    private int batteryLevel;
    /**
     * historyLabel starts at 1, while the other int fields without an initializer start at 0.
     */
    private int historyLabel = 1;
    /**
     * brushingTime is a long, unlike the other counters, and setBrushingTime takes a long to
     * match.
     */
    private long brushingTime;
    private int reminded;
    private int mode;
    private int overpressure;
    private int frontVibrationAngle;
    private int frontSwingAmplitude;
    private int frontSwingSpeed;
    private int sideVibrationAngle;
    private int sideSwingAmplitude;
    private int sideSwingSpeed;
    private int sideOverpressureTimes;
    private int sideOverpressureDuration;
    private int frontOverpressureTimes;
    private int frontOverpressureDuration;
    /**
     * The date defaults to year 2000, month 1, day 1 at hour 0, minute 0, so getters called before
     * any setter return that date.
     */
    private int year = 2000;
    private int month = 1;
    private int day = 1;
    private int hour;
    private int minute;
    /**
     * setDuration and brushingDuration both start at 60 instead of 0.
     */
    private int setDuration = 60;
    private int brushingDuration = 60;
    /**
     * timezone, like deviceMac, starts as an empty string rather than null.
     */
    private String timezone = "";
    private int totalSize;
    private int adjusted;
    private int compensated;

    public DeviceStatus() {
    }

    public final int getDay() {
        return day;
    }

    public final int getHistoryLabel() {
        return historyLabel;
    }

    public final int getHour() {
        return hour;
    }

    public final int getMinute() {
        return minute;
    }

    public final int getMonth() {
        return month;
    }

    public final int getYear() {
        return year;
    }

    public final void setAdjusted(int adjusted) {
        this.adjusted = adjusted;
    }

    public final void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public final void setBrushingDuration(int brushingDuration) {
        this.brushingDuration = brushingDuration;
    }

    public final void setBrushingTime(long brushingTime) {
        this.brushingTime = brushingTime;
    }

    public final void setCompensated(int compensated) {
        this.compensated = compensated;
    }

    /**
     * The date setters store values unchecked, so month 13 or day 0 is kept. Nothing here checks
     * that the parts form a real date.
     */
    public final void setDay(int day) {
        this.day = day;
    }

    public final void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public final void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public final void setFrontOverpressureDuration(int frontOverpressureDuration) {
        this.frontOverpressureDuration = frontOverpressureDuration;
    }

    public final void setFrontOverpressureTimes(int frontOverpressureTimes) {
        this.frontOverpressureTimes = frontOverpressureTimes;
    }

    public final void setFrontSwingAmplitude(int frontSwingAmplitude) {
        this.frontSwingAmplitude = frontSwingAmplitude;
    }

    public final void setFrontSwingSpeed(int frontSwingSpeed) {
        this.frontSwingSpeed = frontSwingSpeed;
    }

    public final void setFrontVibrationAngle(int frontVibrationAngle) {
        this.frontVibrationAngle = frontVibrationAngle;
    }

    public final void setHistoryLabel(int historyLabel) {
        this.historyLabel = historyLabel;
    }

    public final void setHour(int hour) {
        this.hour = hour;
    }

    public final void setMinute(int minute) {
        this.minute = minute;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setOverpressure(int overpressure) {
        this.overpressure = overpressure;
    }

    public final void setReminded(int reminded) {
        this.reminded = reminded;
    }

    public final void setSetDuration(int setDuration) {
        this.setDuration = setDuration;
    }

    public final void setSideOverpressureDuration(int sideOverpressureDuration) {
        this.sideOverpressureDuration = sideOverpressureDuration;
    }

    public final void setSideOverpressureTimes(int sideOverpressureTimes) {
        this.sideOverpressureTimes = sideOverpressureTimes;
    }

    public final void setSideSwingAmplitude(int sideSwingAmplitude) {
        this.sideSwingAmplitude = sideSwingAmplitude;
    }

    public final void setSideSwingSpeed(int sideSwingSpeed) {
        this.sideSwingSpeed = sideSwingSpeed;
    }

    public final void setSideVibrationAngle(int sideVibrationAngle) {
        this.sideVibrationAngle = sideVibrationAngle;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public final void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public final void setYear(int year) {
        this.year = year;
    }
}
