/*
 * Mutable holder for one device's settings and readings: hall-sensor on and off times in real and
 * setting variants, a hall switch, BLE name, boot name and MAC strings, a user time, wind gear,
 * speed, temperature and temperature mode, and a dust-clean switch and time. Every setter stores
 * its argument as given, with no range or null check, so callers own validation. Several fields,
 * among them the off times, the user time and the string fields, have a setter here but no getter.
 */
package app.device;

public final class DeviceParams {
    /**
     * Hall on and off each keep a real value and a setting value side by side; nothing in this
     * class compares or syncs them.
     */
    private int hallOnRealTime;
    private int hallOnSettingTime;
    private int hallOffRealTime;
    private int hallOffSettingTime;
    private boolean hallSwitch;
    /**
     * The three string fields start non-null, but a setter can still store null because no
     * argument is checked.
     */
    private String bleName = "LFHD01-SA-xxxx";
    private String deviceMac = "";
    private String bleBootName = "";
    private int userTime;
    /**
     * Gear starts at 1, while the other int fields start at 0 until set.
     */
    private int windSpeedGear = 1;
    private int windTemp;
    private int windSpeed;
    private boolean dustClean;
    private int dustCleanTime;
    private int windTempMode;

    public void setBleBootName(String value) {
        this.bleBootName = value;
    }

    public void setBleName(String value) {
        this.bleName = value;
    }

    public void setDeviceMac(String value) {
        this.deviceMac = value;
    }

    public void setDustClean(boolean value) {
        this.dustClean = value;
    }

    public void setDustCleanTime(int value) {
        this.dustCleanTime = value;
    }

    public void setHallOffRealTime(int value) {
        this.hallOffRealTime = value;
    }

    public void setHallOffSettingTime(int value) {
        this.hallOffSettingTime = value;
    }

    public void setHallOnRealTime(int value) {
        this.hallOnRealTime = value;
    }

    public void setHallOnSettingTime(int value) {
        this.hallOnSettingTime = value;
    }

    public void setHallSwitch(boolean value) {
        this.hallSwitch = value;
    }

    public void setUserTime(int value) {
        this.userTime = value;
    }

    public void setWindSpeed(int value) {
        this.windSpeed = value;
    }

    public void setWindSpeedGear(int value) {
        this.windSpeedGear = value;
    }

    public void setWindTemp(int value) {
        this.windTemp = value;
    }

    public void setWindTempMode(int value) {
        this.windTempMode = value;
    }

    public boolean isDustClean() {
        return this.dustClean;
    }

    public int getDustCleanTime() {
        return this.dustCleanTime;
    }

    public int getHallOnRealTime() {
        return this.hallOnRealTime;
    }

    public boolean isHallSwitch() {
        return this.hallSwitch;
    }

    public int getWindSpeed() {
        return this.windSpeed;
    }

    public int getWindSpeedGear() {
        return this.windSpeedGear;
    }

    public int getWindTemp() {
        return this.windTemp;
    }

    public int getWindTempMode() {
        return this.windTempMode;
    }
}
