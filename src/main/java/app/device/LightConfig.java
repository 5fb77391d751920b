/*
 * Stores the full light configuration as plain fields. These cover upper and lower switch and
 * brightness, colour, scene mode, follow-sunlight, night light, adaptive brightness and buzzer.
 * They also hold a delay-off switch with its time, a start and end time split into hour and
 * minute, a main switch, and a radar switch with its time and distance. Setters store values as
 * given, with no range check. A second set of getters near the end returns the same fields under
 * the names the control and option screens read, so each screen value always matches its base
 * getter.
 */
package app.device;

/**
 * 台灯参数
 */
public final class LightConfig {
    private boolean followSunlight;
    private boolean nightLight;
    private int sceneMode;
    private boolean upperSwitch;
    private boolean lowerSwitch;
    /**
     * The delayOff switch and delayTime are independent; turning the switch off leaves the stored
     * time unchanged.
     */
    private boolean delayOff;
    private int delayTime;
    private boolean buzzerSwitch;
    private int lightColor;
    private int lowerBrightness;
    private int upperBrightness;
    private boolean brightnessAdaptive;
    /**
     * Start and end are kept as separate hour and minute ints. For example, a 22:30 start is
     * setStartHour(22) followed by setStartMinute(30). Nothing checks that the end falls after the
     * start or that values stay within clock ranges.
     */
    private int startMinute;
    private int endMinute;
    private int startHour;
    private int endHour;
    private boolean mainSwitch;
    private boolean radarSwitch;
    /**
     * Identity strings start empty and have only setters in this class.
     */
    private String bleName = "";
    private String deviceMac = "";
    /**
     * Radar time and distance both start at 10 instead of 0.
     */
    private int radarTime = 10;
    private int radarDistance = 10;

    public void setEndHour(int value) {
        this.endHour = value;
    }

    public void setEndMinute(int value) {
        this.endMinute = value;
    }

    public void setFollowSunlight(boolean value) {
        this.followSunlight = value;
    }

    public void setLightColor(int value) {
        this.lightColor = value;
    }

    public void setLowerBrightness(int value) {
        this.lowerBrightness = value;
    }

    public void setLowerSwitch(boolean value) {
        this.lowerSwitch = value;
    }

    public void setMainSwitch(boolean value) {
        this.mainSwitch = value;
    }

    public void setNightLight(boolean value) {
        this.nightLight = value;
    }

    public void setRadarDistance(int value) {
        this.radarDistance = value;
    }

    public void setRadarSwitch(boolean value) {
        this.radarSwitch = value;
    }

    public void setRadarTime(int value) {
        this.radarTime = value;
    }

    public void setSceneMode(int value) {
        this.sceneMode = value;
    }

    public void setStartHour(int value) {
        this.startHour = value;
    }

    public void setStartMinute(int value) {
        this.startMinute = value;
    }

    public void setUpperBrightness(int value) {
        this.upperBrightness = value;
    }

    public void setUpperSwitch(boolean value) {
        this.upperSwitch = value;
    }

    public boolean isBrightnessAdaptive() {
        return this.brightnessAdaptive;
    }

    public boolean isBuzzerSwitch() {
        return this.buzzerSwitch;
    }

    public boolean isDelayOff() {
        return this.delayOff;
    }


    public int getDelayTime() {
        return this.delayTime;
    }

    public int getEndHour() {
        return this.endHour;
    }

    public int getEndMinute() {
        return this.endMinute;
    }

    public boolean isFollowSunlight() {
        return this.followSunlight;
    }

    public int getLightColor() {
        return this.lightColor;
    }

    public int getLowerBrightness() {
        return this.lowerBrightness;
    }

    public boolean isLowerSwitch() {
        return this.lowerSwitch;
    }

    public boolean isMainSwitch() {
        return this.mainSwitch;
    }

    public boolean isNightLight() {
        return this.nightLight;
    }

    public int getRadarDistance() {
        return this.radarDistance;
    }

    public boolean isRadarSwitch() {
        return this.radarSwitch;
    }


    public int getRadarTime() {
        return this.radarTime;
    }

    public int getSceneMode() {
        return this.sceneMode;
    }

    public int getStartHour() {
        return this.startHour;
    }

    public int getStartMinute() {
        return this.startMinute;
    }

    public int getUpperBrightness() {
        return this.upperBrightness;
    }

    public boolean isUpperSwitch() {
        return this.upperSwitch;
    }

    public void setBleName(String value) {
        this.bleName = value;
    }

    public void setBrightnessAdaptive(boolean value) {
        this.brightnessAdaptive = value;
    }

    public void setBuzzerSwitch(boolean value) {
        this.buzzerSwitch = value;
    }

    public void setDelayOff(boolean value) {
        this.delayOff = value;
    }

    public void setDelayTime(int value) {
        this.delayTime = value;
    }

    public void setDeviceMac(String value) {
        this.deviceMac = value;
    }

    // The names the FL71 control screen reads the reported config under.
    public int getMode() {
        return getSceneMode();
    }

    /**
     * The upper and lower fields map to the up and down names.
     */
    public boolean isUpSwitchOn() {
        return isUpperSwitch();
    }

    public int getUpBrightness() {
        return getUpperBrightness();
    }

    public boolean isDownSwitchOn() {
        return isLowerSwitch();
    }

    public int getDownBrightness() {
        return getLowerBrightness();
    }

    /**
     * The colour temperature shown on screen is the lightColor field.
     */
    public int getColorTemp() {
        return getLightColor();
    }

    public boolean isAdaptiveOpen() {
        return isBrightnessAdaptive();
    }

    /**
     * isRadarOpen and isRadarOn both read radarSwitch, so the two screens always see the same
     * switch.
     */
    public boolean isRadarOpen() {
        return isRadarSwitch();
    }

    // The names the FL71 useful option screen reads under.
    public boolean isMainSwitchOn() {
        return isMainSwitch();
    }

    public boolean isRadarOn() {
        return isRadarSwitch();
    }

    /**
     * Sensor distance and sensor time are the radar distance and time fields under other names.
     */
    public int getSensorDistance() {
        return getRadarDistance();
    }

    public int getSensorTime() {
        return getRadarTime();
    }

    /** The delay-off time the delay option sends with its switch. */
    public int getSensorValue() {
        // Returns the same value as getDelayTime; the delayOff switch itself is read separately
        // through isDelayOff.
        return getDelayTime();
    }
}
