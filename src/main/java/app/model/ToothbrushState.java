/*
 * Mutable holder for a toothbrush's session and status values: brushing time and durations,
 * pressure and disconnect counters, motion settings, theme and wallpaper ids, battery, timezone,
 * and a date-time split into year, month, day, hour and minute. Fields start from fixed defaults
 * and are replaced through setters that check no ranges. The getters here read back the date-time
 * parts and historyLabel.
 */
package app.model;

public final class ToothbrushState {
    private int ageGroup;
    private int batteryLevel;
    private int brushingDisconnectedTimes;
    /**
     * Defaults to 60, while setDuration defaults to 120. Each setter overwrites only its own field
     * and does not touch the other.
     */
    private int brushingDuration = 60;
    private long brushingTime;
    private int consumeTimes;
    /**
     * Starts as an empty string rather than null, as timezone does, but setDeviceMac and
     * setTimezone accept null.
     */
    private String deviceMac = "";
    private int deviceId;
    /**
     * Starts at 1, so getHistoryLabel returns 1 until setHistoryLabel is called.
     */
    private int historyLabel = 1;
    private int hour;
    private int minute;
    private int mode;
    /**
     * With year 2000, day 1, and hour and minute at 0, an untouched instance reads back as year
     * 2000, month 1, day 1 at 0:00.
     */
    private int month = 1;
    private int otherDisconnectedTimes;
    private int overPressure;
    private int overPressureDuration;
    private int overPressureTimes;
    private int sensitiveMode;
    private int setDuration = 120;
    private int swingAmplitude;
    private int swingSpeed;
    private int themeId;
    private int totalSize;
    private int underPressure;
    private int underPressureDuration;
    private int underPressureTimes;
    private int year = 2000;
    private int vibrationAngle;
    private int wallpaperId;
    /**
     * bluetoothChip, productCode and reminded get fixed defaults at construction instead of null
     * or 0.
     */
    private String bluetoothChip = "T03";
    private String productCode = "TC51";
    private int reminded = 1;
    private String timezone = "";
    private int showTypeId;

    public final void setShowTypeId(int showTypeId) {
        this.showTypeId = showTypeId;
    }

    public final void setSwingAmplitude(int swingAmplitude) {
        this.swingAmplitude = swingAmplitude;
    }

    public final void setSwingSpeed(int swingSpeed) {
        this.swingSpeed = swingSpeed;
    }

    public final void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public final void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public final void setUnderPressure(int underPressure) {
        this.underPressure = underPressure;
    }

    public final void setUnderPressureDuration(int underPressureDuration) {
        this.underPressureDuration = underPressureDuration;
    }

    public final void setUnderPressureTimes(int underPressureTimes) {
        this.underPressureTimes = underPressureTimes;
    }

    public final void setVibrationAngle(int vibrationAngle) {
        this.vibrationAngle = vibrationAngle;
    }

    public final void setWallpaperId(int wallpaperId) {
        this.wallpaperId = wallpaperId;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getHistoryLabel() {
        return this.historyLabel;
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getMinute() {
        return this.minute;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    /**
     * This field is declared after the methods, but Java runs field initialisers in source order
     * while building the instance, before any method call. So getDay returns 1 until setDay
     * changes it.
     */
    private int day = 1;

    public final void setAgeGroup(int ageGroup) {
        this.ageGroup = ageGroup;
    }

    public final void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public final void setBrushingDisconnectedTimes(int brushingDisconnectedTimes) {
        this.brushingDisconnectedTimes = brushingDisconnectedTimes;
    }

    public final void setBrushingDuration(int brushingDuration) {
        this.brushingDuration = brushingDuration;
    }

    /**
     * Takes a long, unlike the other numeric setters.
     */
    public final void setBrushingTime(long brushingTime) {
        this.brushingTime = brushingTime;
    }

    public final void setConsumeTimes(int consumeTimes) {
        this.consumeTimes = consumeTimes;
    }

    /**
     * There is no calendar check: setMonth(2) then setDay(31) stores both values as given, so
     * callers must validate dates themselves.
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

    public final void setOtherDisconnectedTimes(int otherDisconnectedTimes) {
        this.otherDisconnectedTimes = otherDisconnectedTimes;
    }

    public final void setOverPressure(int overPressure) {
        this.overPressure = overPressure;
    }

    public final void setOverPressureDuration(int overPressureDuration) {
        this.overPressureDuration = overPressureDuration;
    }

    public final void setOverPressureTimes(int overPressureTimes) {
        this.overPressureTimes = overPressureTimes;
    }

    public final void setSensitiveMode(int sensitiveMode) {
        this.sensitiveMode = sensitiveMode;
    }

    /**
     * Replaces the default of 120 with any int, zero and negatives included.
     */
    public final void setSetDuration(int setDuration) {
        this.setDuration = setDuration;
    }
}
