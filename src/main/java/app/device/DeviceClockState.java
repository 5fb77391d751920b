/*
 * Holds one timed record: a date and time, a mode, three zone values, set and real durations, a
 * power value and a validity flag. A second set of getters returns the same fields under other
 * names by calling the originals, so both views always agree. Field initializers and the
 * constructor together give a fresh record year 2000, month 1, day 1, hour and minute 0, both
 * durations 60, power 50 and valid 1. The valid flag changes only through invalidate, and
 * invalidate only ever sets it to 0.
 */
package app.device;

public final class DeviceClockState {

    private int amplit;
    private int angle;
    private int day;
    private int hour;
    private int minute;
    private int mode;
    private int month;
    private int power;
    private int realTime;
    private int settingTime;
    private int shake;
    private int speed;
    /**
     * A value of 1 means valid. Only invalidate writes this field, and it always writes 0, so no
     * method here can mark a record valid again once it has been invalidated.
     */
    private int valid = 1;
    private int historyLabel = 1;
    private int year = 2000;

    /**
     * This body runs after the field initializers. Valid, historyLabel and year therefore already
     * hold 1, 1 and 2000 when these assignments add the remaining defaults.
     */
    public DeviceClockState() {
        month = 1;
        day = 1;
        settingTime = 60;
        realTime = 60;
        power = 50;
    }

    /**
     * Calling this more than once has the same effect as calling it once; no other field changes.
     */
    public final void invalidate() {
        valid = 0;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    public final int getAmplit() {
        return amplit;
    }

    public final int getAngle() {
        return angle;
    }

    public final int getDay() {
        return day;
    }

    public final int getHour() {
        return hour;
    }

    public final int getMinute() {
        return minute;
    }

    public final int getMode() {
        return mode;
    }

    public final int getMonth() {
        return month;
    }

    public final int getPower() {
        return power;
    }

    public final int getRealTime() {
        return realTime;
    }

    public final int getSettingTime() {
        return settingTime;
    }

    public final int getSpeed() {
        return speed;
    }

    public final int getValid() {
        return valid;
    }

    /*
     * A history record under the names the T91/TB31 control screens read: flag (valid), the three
     * zone values (angle, amplit, speed), type (set duration), time (real duration), count (power).
     */
    public final int getFlag() {
        // Each alias below delegates to the original getter rather than reading the field, so they
        // stay in step. For a fresh record, getType() and getSettingTime() both return 60, and
        // getCount() returns 50.
        return getValid();
    }

    public final int getFirstValue() {
        return getAngle();
    }

    public final int getSecondValue() {
        return getAmplit();
    }

    public final int getThirdValue() {
        return getSpeed();
    }

    public final int getType() {
        return getSettingTime();
    }

    public final int getTime() {
        return getRealTime();
    }

    public final int getCount() {
        return getPower();
    }

    public final int getYear() {
        return year;
    }

    public final void setAmplit(int amplit) {
        this.amplit = amplit;
    }

    public final void setAngle(int angle) {
        this.angle = angle;
    }

    public final void setDay(int day) {
        this.day = day;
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

    /**
     * There is no calendar check: month 13 or day 0 is stored as given, and year, month and day
     * are never checked against each other.
     */
    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setPower(int power) {
        this.power = power;
    }

    public final void setRealTime(int realTime) {
        this.realTime = realTime;
    }

    public final void setSettingTime(int settingTime) {
        this.settingTime = settingTime;
    }

    public final void setShake(int shake) {
        this.shake = shake;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }
}
