/*
 * Holds mutable brushing state: a brushing time, a deep-clean flag, dust and nourish reminder
 * times and flags, an error code and two error flags. Callers fill it through the setters and read
 * it back through the getters. It has no equals or hashCode, so two instances compare by identity.
 */
package app.model;

public final class BrushingStatus {
    private int brushingTime;
    private boolean deepClean;
    private boolean isAirPlane;
    private int dustRemindTime;
    private int errorCode;
    private boolean lightSensingError;
    private int nourishRemindTime;
    private boolean radarError;
    private boolean showDustRemind;
    private boolean showNourishRemind;

    /**
     * Leaves every int at 0 and every boolean false, so a fresh instance reports no error code, no
     * reminders and no errors until setters run.
     */
    public BrushingStatus() {
    }

    public final int getBrushingTime() {
        return brushingTime;
    }

    public final boolean isDeepClean() {
        return deepClean;
    }

    public final int getDustRemindTime() {
        return dustRemindTime;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final boolean isLightSensingError() {
        return lightSensingError;
    }

    public final boolean isRadarError() {
        return radarError;
    }

    public final boolean isShowDustRemind() {
        return showDustRemind;
    }

    public final boolean isShowNourishRemind() {
        return showNourishRemind;
    }

    /**
     * Each setter stores its argument as given with no range check, so negative or out-of-range
     * values are kept unchanged.
     */
    public final void setBrushingTime(int brushingTime) {
        this.brushingTime = brushingTime;
    }

    public final void setDeepClean(boolean deepClean) {
        this.deepClean = deepClean;
    }

    public final void setDustRemindTime(int dustRemindTime) {
        this.dustRemindTime = dustRemindTime;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setLightSensingError(boolean lightSensingError) {
        this.lightSensingError = lightSensingError;
    }

    public final void setNourishRemindTime(int nourishRemindTime) {
        this.nourishRemindTime = nourishRemindTime;
    }

    public final void setRadarError(boolean radarError) {
        this.radarError = radarError;
    }

    public final void setShowDustRemind(boolean showDustRemind) {
        this.showDustRemind = showDustRemind;
    }

    public final void setShowNourishRemind(boolean showNourishRemind) {
        this.showNourishRemind = showNourishRemind;
    }
}
