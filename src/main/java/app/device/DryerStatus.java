/*
 * Plain state holder with one private field per reported value, each with a getter and setter that
 * store and return the value unchanged. Every field starts at 0 or false. No method validates,
 * clamps or relates one field to another, so a switch, its set time and its use time can disagree
 * freely. Accessors are not in field order: the setters for closeTimer and the cycle-cold-wind
 * pair come after the getters.
 */
package app.device;

/**
 * 风筒的参数
 */
public final class DryerStatus {
    /**
     * Identification and fault values are kept as raw ints; this class gives no meaning to any
     * particular code.
     */
    private int partsCode;
    /**
     * Speed, temperature and work modes are plain ints, and this class enforces no allowed range
     * for them.
     */
    private int windSpeedMode;
    private int windTempMode;
    private int workMode;
    /**
     * Four independent on/off switches; setting one never touches another switch or any time
     * field.
     */
    private boolean dustCleanSwitch;
    private boolean nourishSwitch;
    private boolean gyroscopeSwitch;
    private boolean redLightSwitch;
    /**
     * Power is an int rather than a boolean, so it can carry more than two states.
     */
    private int powerStatus;
    private boolean closeTimer;
    /**
     * Set times for dust-clean and nourish. Their use-time counterparts further down are stored
     * separately and are never derived from these.
     */
    private int dustCleanSetTime;
    private int nourishSetTime;
    private int errorCode;
    /**
     * The cold and hot cycles each come as a time and mode pair, set through separate calls.
     */
    private int cycleColdWindTime;
    private int cycleColdWindMode;
    private int cycleHotWindTime;
    private int cycleHotWindMode;
    /**
     * Hot and warm wind modes are separate from windTempMode above, and nothing keeps them
     * consistent.
     */
    private int hotWindMode;
    private int warmWindMode;
    private int dustCleanUseTime;
    private int nourishUseTime;
    /**
     * One speed mode per gear, for gears 1 and 2 only.
     */
    private int gear1SpeedMode;
    private int gear2SpeedMode;
    /**
     * Its accessors are named setDTofMode and getDTofMode, with a capital D.
     */
    private int dTofMode;
    public void setCycleHotWindMode(int value) {
        this.cycleHotWindMode = value;
    }

    public void setCycleHotWindTime(int value) {
        this.cycleHotWindTime = value;
    }

    public void setDTofMode(int value) {
        this.dTofMode = value;
    }

    public void setDustCleanSetTime(int value) {
        this.dustCleanSetTime = value;
    }

    public void setDustCleanSwitch(boolean value) {
        this.dustCleanSwitch = value;
    }

    public void setDustCleanUseTime(int value) {
        this.dustCleanUseTime = value;
    }

    public void setErrorCode(int value) {
        this.errorCode = value;
    }

    public void setGear1SpeedMode(int value) {
        this.gear1SpeedMode = value;
    }

    public void setGear2SpeedMode(int value) {
        this.gear2SpeedMode = value;
    }

    public void setGyroscopeSwitch(boolean value) {
        this.gyroscopeSwitch = value;
    }

    public void setHotWindMode(int value) {
        this.hotWindMode = value;
    }

    public void setNourishSetTime(int value) {
        this.nourishSetTime = value;
    }

    public void setNourishSwitch(boolean value) {
        this.nourishSwitch = value;
    }

    public void setNourishUseTime(int value) {
        this.nourishUseTime = value;
    }

    public void setPartsCode(int value) {
        this.partsCode = value;
    }

    public void setPowerStatus(int value) {
        this.powerStatus = value;
    }

    public void setRedLightSwitch(boolean value) {
        this.redLightSwitch = value;
    }

    public void setWarmWindMode(int value) {
        this.warmWindMode = value;
    }

    public void setWindSpeedMode(int value) {
        this.windSpeedMode = value;
    }

    public void setWindTempMode(int value) {
        this.windTempMode = value;
    }

    public void setWorkMode(int value) {
        this.workMode = value;
    }
    public boolean isCloseTimer() {
        return this.closeTimer;
    }

    public int getCycleColdWindMode() {
        return this.cycleColdWindMode;
    }

    public int getCycleColdWindTime() {
        return this.cycleColdWindTime;
    }

    public int getCycleHotWindMode() {
        return this.cycleHotWindMode;
    }

    public int getCycleHotWindTime() {
        return this.cycleHotWindTime;
    }

    public int getDTofMode() {
        return this.dTofMode;
    }

    public int getDustCleanSetTime() {
        return this.dustCleanSetTime;
    }

    public boolean isDustCleanSwitch() {
        return this.dustCleanSwitch;
    }

    public int getDustCleanUseTime() {
        return this.dustCleanUseTime;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public int getGear1SpeedMode() {
        return this.gear1SpeedMode;
    }

    public int getGear2SpeedMode() {
        return this.gear2SpeedMode;
    }

    public boolean isGyroscopeSwitch() {
        return this.gyroscopeSwitch;
    }

    public int getHotWindMode() {
        return this.hotWindMode;
    }

    public int getNourishSetTime() {
        return this.nourishSetTime;
    }

    public boolean isNourishSwitch() {
        return this.nourishSwitch;
    }

    public int getNourishUseTime() {
        return this.nourishUseTime;
    }

    public int getPartsCode() {
        return this.partsCode;
    }

    public boolean isRedLightSwitch() {
        return this.redLightSwitch;
    }

    public int getWarmWindMode() {
        return this.warmWindMode;
    }

    public int getWindSpeedMode() {
        return this.windSpeedMode;
    }

    public int getWindTempMode() {
        return this.windTempMode;
    }

    public int getWorkMode() {
        return this.workMode;
    }
    public void setCloseTimer(boolean value) {
        this.closeTimer = value;
    }

    public void setCycleColdWindMode(int value) {
        this.cycleColdWindMode = value;
    }

    public void setCycleColdWindTime(int value) {
        this.cycleColdWindTime = value;
    }

}
