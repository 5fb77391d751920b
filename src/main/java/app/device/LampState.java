/*
 * Holds a lamp's reported state: an identity, switches for the main, upper and lower lights,
 * buzzer and radar, a brightness for each light, colour, scene, power and charging values, and
 * radar distance and time. Each setter stores its argument unchanged and each getter returns its
 * field. No method enforces a link between values, such as the main switch against the two light
 * switches. Radar distance and time start at 10, the other numbers at 0, and the switches at
 * false.
 */
package app.device;

public final class LampState {

    private String bleName = "";
    private String deviceMac = "";
    /**
     * Independent of upperSwitch and lowerSwitch: turning it off does not clear them, and the
     * brightness fields keep their values while any switch is off.
     */
    private boolean mainSwitch;
    private boolean lowerSwitch;
    private boolean upperSwitch;
    private boolean buzzerSwitch;
    private int lowerBrightness;
    private int upperBrightness;
    private int lightColor;
    private int sceneMode;
    private int powerLevel;
    private boolean radarSwitch;
    /**
     * These two fields have non-zero defaults, so a fresh instance reports 10 for both radar
     * values even while radarSwitch is false.
     */
    private int radarDistance = 10;
    private int radarTime = 10;
    private int chargingState;

    public LampState() {}

    public final void setUpperSwitch(boolean upperSwitch) {
        this.upperSwitch = upperSwitch;
    }

    public final boolean isBuzzerSwitch() {
        return buzzerSwitch;
    }

    public final int getChargingState() {
        return chargingState;
    }

    public final int getLightColor() {
        return lightColor;
    }

    public final int getLowerBrightness() {
        return lowerBrightness;
    }

    public final boolean isLowerSwitch() {
        return lowerSwitch;
    }

    public final boolean isMainSwitch() {
        return mainSwitch;
    }

    public final int getPowerLevel() {
        return powerLevel;
    }

    public final int getRadarDistance() {
        return radarDistance;
    }

    public final boolean isRadarSwitch() {
        return radarSwitch;
    }

    public final int getRadarTime() {
        return radarTime;
    }

    public final int getSceneMode() {
        return sceneMode;
    }

    public final int getUpperBrightness() {
        return upperBrightness;
    }

    public final void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public final void setBuzzerSwitch(boolean buzzerSwitch) {
        this.buzzerSwitch = buzzerSwitch;
    }

    public final void setChargingState(int chargingState) {
        this.chargingState = chargingState;
    }

    public final void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    /**
     * The colour is stored as a single int exactly as given; no channels are split out or checked
     * here.
     */
    public final void setLightColor(int lightColor) {
        this.lightColor = lightColor;
    }

    public final void setLowerBrightness(int lowerBrightness) {
        this.lowerBrightness = lowerBrightness;
    }

    public final void setLowerSwitch(boolean lowerSwitch) {
        this.lowerSwitch = lowerSwitch;
    }

    public final void setMainSwitch(boolean mainSwitch) {
        this.mainSwitch = mainSwitch;
    }

    public final void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    /**
     * No bounds check: a distance of 0 or below is kept and returned unchanged.
     */
    public final void setRadarDistance(int radarDistance) {
        this.radarDistance = radarDistance;
    }

    public final void setRadarSwitch(boolean radarSwitch) {
        this.radarSwitch = radarSwitch;
    }

    public final void setRadarTime(int radarTime) {
        this.radarTime = radarTime;
    }

    public final void setSceneMode(int sceneMode) {
        this.sceneMode = sceneMode;
    }

    public final void setUpperBrightness(int upperBrightness) {
        this.upperBrightness = upperBrightness;
    }
}
