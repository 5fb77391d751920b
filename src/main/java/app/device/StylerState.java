/*
 * Holds a styler's state across several functions: wind speed and temperature modes, a speed mode
 * per gear, curling, straightening, styling, cooling and dust-clean settings, and error, part and
 * power codes. Every field is a plain int or boolean written by its own setter with no check,
 * combination or conversion. Curling mode is the only field with a non-zero default, 1; every
 * other field starts at 0 or false. Because no setter reads any other field, setters can be called
 * in any order without changing the result.
 */
package app.device;

public final class StylerState {

    private int coolingSpeedMode;
    private int coolingTime;
    private int curlingStage;
    private int curlingStageRemainTime;
    private int curlingTempMode;
    private int curlingTime;
    private int curlingType;
    /**
     * The set time and the use time are kept as two separate numbers; no method here compares them
     * or computes one from the other.
     */
    private int dustCleanSetTime;
    private int dustCleanUseTime;
    private int errorCode;
    /**
     * Each gear has its own speed-mode field rather than an array entry, so code that picks a gear
     * by number must map 1, 2 and 3 to these getters itself.
     */
    private int gear1SpeedMode;
    private int gear2SpeedMode;
    private int gear3SpeedMode;
    private int hotWindMode;
    private int mildWindMode;
    private int partsCode;
    private int powerStatus;
    private int releasingTime;
    private int straightenState;
    private int straightenTemp;
    private int straightenTempMode;
    private int stylingSpeedMode;
    private int stylingTempMode;
    private int stylingTime;
    private int warmWindMode;
    private int windSpeedMode;
    private int windTempMode;
    private int workMode;
    /**
     * Both switches start false and change only through their setters. Neither switch is linked to
     * the dust-clean times or to workMode.
     */
    private boolean dustCleanSwitch;
    private boolean gyroscopeSwitch;
    /**
     * Starts at 1, while curlingSpeedMode and every other int start at 0, so a fresh instance
     * already reports a curling mode.
     */
    private int curlingMode = 1;
    private int curlingSpeedMode;

    public StylerState() {
    }

    public final int getCurlingMode() {
        return curlingMode;
    }

    public final int getDustCleanSetTime() {
        return dustCleanSetTime;
    }

    public final boolean isDustCleanSwitch() {
        return dustCleanSwitch;
    }

    public final int getDustCleanUseTime() {
        return dustCleanUseTime;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final int getGear1SpeedMode() {
        return gear1SpeedMode;
    }

    public final int getGear2SpeedMode() {
        return gear2SpeedMode;
    }

    public final int getGear3SpeedMode() {
        return gear3SpeedMode;
    }

    public final boolean isGyroscopeSwitch() {
        return gyroscopeSwitch;
    }

    public final int getHotWindMode() {
        return hotWindMode;
    }

    public final int getMildWindMode() {
        return mildWindMode;
    }

    public final int getPartsCode() {
        return partsCode;
    }

    public final int getStraightenState() {
        return straightenState;
    }

    public final int getStraightenTempMode() {
        return straightenTempMode;
    }

    public final int getWarmWindMode() {
        return warmWindMode;
    }

    public final int getWindSpeedMode() {
        return windSpeedMode;
    }

    public final int getWindTempMode() {
        return windTempMode;
    }

    public final int getWorkMode() {
        return workMode;
    }

    public final void setCoolingSpeedMode(int coolingSpeedMode) {
        this.coolingSpeedMode = coolingSpeedMode;
    }

    public final void setCoolingTime(int coolingTime) {
        this.coolingTime = coolingTime;
    }

    /**
     * Stored as given; a value of 0 or below is not rejected and replaces the default of 1.
     */
    public final void setCurlingMode(int curlingMode) {
        this.curlingMode = curlingMode;
    }

    public final void setCurlingSpeedMode(int curlingSpeedMode) {
        this.curlingSpeedMode = curlingSpeedMode;
    }

    public final void setCurlingStage(int curlingStage) {
        this.curlingStage = curlingStage;
    }

    public final void setCurlingStageRemainTime(int curlingStageRemainTime) {
        this.curlingStageRemainTime = curlingStageRemainTime;
    }

    public final void setCurlingTempMode(int curlingTempMode) {
        this.curlingTempMode = curlingTempMode;
    }

    public final void setCurlingTime(int curlingTime) {
        this.curlingTime = curlingTime;
    }

    public final void setCurlingType(int curlingType) {
        this.curlingType = curlingType;
    }

    public final void setDustCleanSetTime(int dustCleanSetTime) {
        this.dustCleanSetTime = dustCleanSetTime;
    }

    public final void setDustCleanSwitch(boolean dustCleanSwitch) {
        this.dustCleanSwitch = dustCleanSwitch;
    }

    public final void setDustCleanUseTime(int dustCleanUseTime) {
        this.dustCleanUseTime = dustCleanUseTime;
    }

    /**
     * Stored as given. Because 0 is also the default, a fresh instance and one explicitly set to 0
     * read the same through getErrorCode.
     */
    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setGear1SpeedMode(int gear1SpeedMode) {
        this.gear1SpeedMode = gear1SpeedMode;
    }

    public final void setGear2SpeedMode(int gear2SpeedMode) {
        this.gear2SpeedMode = gear2SpeedMode;
    }

    public final void setGear3SpeedMode(int gear3SpeedMode) {
        this.gear3SpeedMode = gear3SpeedMode;
    }

    public final void setGyroscopeSwitch(boolean gyroscopeSwitch) {
        this.gyroscopeSwitch = gyroscopeSwitch;
    }

    public final void setHotWindMode(int hotWindMode) {
        this.hotWindMode = hotWindMode;
    }

    public final void setMildWindMode(int mildWindMode) {
        this.mildWindMode = mildWindMode;
    }

    public final void setPartsCode(int partsCode) {
        this.partsCode = partsCode;
    }

    public final void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }

    public final void setReleasingTime(int releasingTime) {
        this.releasingTime = releasingTime;
    }

    public final void setStraightenState(int straightenState) {
        this.straightenState = straightenState;
    }

    public final void setStraightenTemp(int straightenTemp) {
        this.straightenTemp = straightenTemp;
    }

    public final void setStraightenTempMode(int straightenTempMode) {
        this.straightenTempMode = straightenTempMode;
    }

    public final void setStylingSpeedMode(int stylingSpeedMode) {
        this.stylingSpeedMode = stylingSpeedMode;
    }

    public final void setStylingTempMode(int stylingTempMode) {
        this.stylingTempMode = stylingTempMode;
    }

    public final void setStylingTime(int stylingTime) {
        this.stylingTime = stylingTime;
    }

    public final void setWarmWindMode(int warmWindMode) {
        this.warmWindMode = warmWindMode;
    }

    public final void setWindSpeedMode(int windSpeedMode) {
        this.windSpeedMode = windSpeedMode;
    }

    public final void setWindTempMode(int windTempMode) {
        this.windTempMode = windTempMode;
    }

    /**
     * Changing the work mode leaves every other mode and time field untouched; no setter here
     * resets related fields.
     */
    public final void setWorkMode(int workMode) {
        this.workMode = workMode;
    }
}
