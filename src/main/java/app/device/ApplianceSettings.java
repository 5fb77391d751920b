/*
 * Holds one appliance's settings as a mutable set of values that callers fill through the setters
 * and read back through the getters. No method checks a range, combines two fields or reads any
 * field other than its own. A fresh instance reports every switch as false and every number as 0,
 * except the wind speed gear, which starts at 1. The device MAC starts as a non-null string. The
 * class and all its accessors are final, so a subclass cannot change this behaviour.
 */
package app.device;

public final class ApplianceSettings {

    private String bleName = "LFHD04-SW-xxxx";
    private String bleBootName = "LFMM-S-01-OTA";
    /**
     * Non-null at construction, but setDeviceMac stores whatever it receives without a check, so a
     * later call can leave it null.
     */
    private String deviceMac = "";
    /**
     * These switches start false and change only through their setters; none of them is tied to a
     * related time field.
     */
    private boolean autoPowerOff;
    private boolean childLock;
    private boolean dustClean;
    private boolean nourishSwitch;
    /**
     * The times and temperatures below are plain ints with no unit conversion. Each getter returns
     * exactly what its setter last stored, or 0 before any set.
     */
    private int dustCleanTime;
    private int hotWindTemp;
    private int hotWindTime;
    private int nourishTime;
    private int userTime;
    private int windSpeed;
    /**
     * This is the only numeric setting with a non-zero default: a fresh instance reports gear 1,
     * while windSpeed and every other int start at 0.
     */
    private int windSpeedGear = 1;
    private int windTemp;
    private int windTempMode;
    private int workMode;
    private int autoPowerOffTime;
    private int coldWindTemp;
    private int coldWindTime;

    public ApplianceSettings() {}

    public final String getDeviceMac() {
        return deviceMac;
    }

    public final boolean isAutoPowerOff() {
        return autoPowerOff;
    }

    public final boolean isChildLock() {
        return childLock;
    }

    public final boolean isDustClean() {
        return dustClean;
    }

    public final boolean isNourishSwitch() {
        return nourishSwitch;
    }

    public final int getDustCleanTime() {
        return dustCleanTime;
    }

    public final int getHotWindTemp() {
        return hotWindTemp;
    }

    public final int getHotWindTime() {
        return hotWindTime;
    }

    public final int getNourishTime() {
        return nourishTime;
    }

    public final int getUserTime() {
        return userTime;
    }

    public final int getWindSpeed() {
        return windSpeed;
    }

    public final int getWindSpeedGear() {
        return windSpeedGear;
    }

    public final int getWindTemp() {
        return windTemp;
    }

    public final int getWindTempMode() {
        return windTempMode;
    }

    public final int getWorkMode() {
        return workMode;
    }

    public final int getAutoPowerOffTime() {
        return autoPowerOffTime;
    }

    public final int getColdWindTemp() {
        return coldWindTemp;
    }

    public final int getColdWindTime() {
        return coldWindTime;
    }

    public final void setAutoPowerOff(boolean autoPowerOff) {
        this.autoPowerOff = autoPowerOff;
    }

    /**
     * The time is stored as given and is independent of autoPowerOff, so switching autoPowerOff
     * off leaves the last time in place.
     */
    public final void setAutoPowerOffTime(int autoPowerOffTime) {
        this.autoPowerOffTime = autoPowerOffTime;
    }

    public final void setBleBootName(String bleBootName) {
        this.bleBootName = bleBootName;
    }

    public final void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public final void setChildLock(boolean childLock) {
        this.childLock = childLock;
    }

    public final void setColdWindTemp(int coldWindTemp) {
        this.coldWindTemp = coldWindTemp;
    }

    public final void setColdWindTime(int coldWindTime) {
        this.coldWindTime = coldWindTime;
    }

    public final void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public final void setDustClean(boolean dustClean) {
        this.dustClean = dustClean;
    }

    public final void setDustCleanTime(int dustCleanTime) {
        this.dustCleanTime = dustCleanTime;
    }

    public final void setHotWindTemp(int hotWindTemp) {
        this.hotWindTemp = hotWindTemp;
    }

    public final void setHotWindTime(int hotWindTime) {
        this.hotWindTime = hotWindTime;
    }

    public final void setNourishSwitch(boolean nourishSwitch) {
        this.nourishSwitch = nourishSwitch;
    }

    public final void setNourishTime(int nourishTime) {
        this.nourishTime = nourishTime;
    }

    public final void setUserTime(int userTime) {
        this.userTime = userTime;
    }

    public final void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }

    /**
     * There is no bounds check: a gear of 0 or a negative value is kept and returned unchanged by
     * getWindSpeedGear.
     */
    public final void setWindSpeedGear(int windSpeedGear) {
        this.windSpeedGear = windSpeedGear;
    }

    public final void setWindTemp(int windTemp) {
        this.windTemp = windTemp;
    }

    public final void setWindTempMode(int windTempMode) {
        this.windTempMode = windTempMode;
    }

    public final void setWorkMode(int workMode) {
        this.workMode = workMode;
    }
}
