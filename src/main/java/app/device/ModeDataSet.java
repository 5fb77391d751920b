/*
 * Holds a full set of brushing-mode settings: twelve MotionParams (high frequency; soft, gum-care
 * and powerful each for global, side and occlusal; orthodontics; interdental), a mode index, a
 * frequency type, a user age and six mode switches. Every MotionParams field starts as its own new
 * object. Each setter replaces the whole object reference rather than copying values into it, so a
 * caller that keeps the passed object can still change it afterwards. Getters hand back the held
 * object itself, so edits made through a getter's result change this set too.
 */
package app.device;

/**
 * 牙刷模式设置
 */
public final class ModeDataSet {
    /**
     * 电机运动参数信息
     */
    public static final class MotionParams {
        /**
         * 电机转速
         */
        private int speed;

        /**
         * 电机摇摆角度
         */
        private int angle;

        /**
         * 电机震动幅度
         */
        private int amplit;

        /**
         * Same value getAmplitude returns; both read amplit, which only setAmplit writes.
         */
        public final int getAmplit() {
            return amplit;
        }

        /**
         * Same value getVibrationalFrequency returns; only setAngle writes it.
         */
        public final int getAngle() {
            return angle;
        }

        /**
         * Same value getOscillatingVelocity returns; only setSpeed writes it.
         */
        public final int getSpeed() {
            return speed;
        }

        /** The values under the names the mode sheets read: vibration (angle), swing amplitude (amplit), swing speed (speed). */
        public final int getVibrationalFrequency() {
            return angle;
        }

        public final int getAmplitude() {
            return amplit;
        }

        public final int getOscillatingVelocity() {
            return speed;
        }

        /**
         * amplit has one setter but two getters, getAmplit and getAmplitude, so both see a new
         * value at once.
         */
        public final void setAmplit(int amplit) {
            this.amplit = amplit;
        }

        public final void setAngle(int angle) {
            this.angle = angle;
        }

        public final void setSpeed(int speed) {
            this.speed = speed;
        }
    }
    /**
     * 高频
     */
    private MotionParams highFreData = new MotionParams();
    /**
     * 温和
     */
    private MotionParams softGlobalData = new MotionParams();
    /**
     * 温和
     */
    private MotionParams softSideData = new MotionParams();
    /**
     * 温和
     */
    private MotionParams softOcclusalData = new MotionParams();
    /**
     * 洁齿
     */
    private MotionParams gumCareGlobalData = new MotionParams();
    /**
     * 洁齿
     */
    private MotionParams gumCareSideData = new MotionParams();
    /**
     * 洁龈护理
     */
    private MotionParams gumCareOcclusalData = new MotionParams();
    /**
     * 强劲
     */
    private MotionParams powerfulGlobalData = new MotionParams();
    /**
     * 强劲
     */
    private MotionParams powerfulSideData = new MotionParams();
    /**
     * 强劲
     */
    private MotionParams powerfulOcclusalData = new MotionParams();
    /**
     * 正畸
     */
    private MotionParams orthodonticsData = new MotionParams();

    /**
     * 精细
     */
    private MotionParams interdentalData = new MotionParams();
    /**
     * 模式索引
     */
    private int modeIndex;
    // 频率类型
    private int freqType;
    /** The user age of the compact mode frame. */
    private int age;
    /**
     * 洁龈护理开关
     */
    private boolean gumCareSwitch;
    /**
     * 高频开关
     */
    private boolean highFreSwitch;

    /**
     * 精细开关
     */
    private boolean interdentalSwitch;
    /**
     * 正畸开关
     */
    private boolean orthodonticsSwitch;

    /**
     * Each mode switch is its own boolean; the class never clears one when another is set, so
     * several can be true at once.
     */
    private boolean powerfulSwitch;

    private boolean softSwitch;

    /**
     * Stores the given object itself; passing null replaces the starting object, whose three
     * values are 0, and getInterdentalData then returns null.
     */
    public final void setInterdentalData(MotionParams interdentalData) {
        this.interdentalData = interdentalData;
    }

    public final void setInterdentalSwitch(boolean interdentalSwitch) {
        this.interdentalSwitch = interdentalSwitch;
    }

    /**
     * Stored unchecked; the class does not compare it with the switches or the data fields.
     */
    public final void setModeIndex(int modeIndex) {
        this.modeIndex = modeIndex;
    }

    public final void setOrthodonticsData(MotionParams orthodonticsData) {
        this.orthodonticsData = orthodonticsData;
    }

    public final void setOrthodonticsSwitch(boolean orthodonticsSwitch) {
        this.orthodonticsSwitch = orthodonticsSwitch;
    }

    /**
     * Passing one object to two setters makes both fields share it, so a change through one getter
     * shows through the other; the side and occlusal fields are untouched here.
     */
    public final void setPowerfulGlobalData(MotionParams powerfulGlobalData) {
        this.powerfulGlobalData = powerfulGlobalData;
    }

    public final void setPowerfulOcclusalData(MotionParams powerfulOcclusalData) {
        this.powerfulOcclusalData = powerfulOcclusalData;
    }

    public final void setPowerfulSideData(MotionParams powerfulSideData) {
        this.powerfulSideData = powerfulSideData;
    }

    public final void setPowerfulSwitch(boolean powerfulSwitch) {
        this.powerfulSwitch = powerfulSwitch;
    }

    public final void setSoftGlobalData(MotionParams softGlobalData) {
        this.softGlobalData = softGlobalData;
    }

    public final void setSoftOcclusalData(MotionParams softOcclusalData) {
        this.softOcclusalData = softOcclusalData;
    }

    public final void setSoftSideData(MotionParams softSideData) {
        this.softSideData = softSideData;
    }

    public final void setSoftSwitch(boolean softSwitch) {
        this.softSwitch = softSwitch;
    }

    /**
     * Returns the live object, so changing its values changes this set; setGumCareGlobalData near
     * the end of the class replaces it.
     */
    public final MotionParams getGumCareGlobalData() {
        return gumCareGlobalData;
    }

    public final MotionParams getGumCareOcclusalData() {
        return gumCareOcclusalData;
    }

    public final MotionParams getGumCareSideData() {
        return gumCareSideData;
    }

    public final boolean getGumCareSwitch() {
        return gumCareSwitch;
    }

    public final MotionParams getHighFreData() {
        return highFreData;
    }

    public final boolean getHighFreSwitch() {
        return highFreSwitch;
    }

    public final MotionParams getInterdentalData() {
        return interdentalData;
    }

    public final boolean getInterdentalSwitch() {
        return interdentalSwitch;
    }

    public final int getModeIndex() {
        return modeIndex;
    }

    public final MotionParams getOrthodonticsData() {
        return orthodonticsData;
    }

    public final boolean getOrthodonticsSwitch() {
        return orthodonticsSwitch;
    }

    public final MotionParams getPowerfulGlobalData() {
        return powerfulGlobalData;
    }

    public final MotionParams getPowerfulOcclusalData() {
        return powerfulOcclusalData;
    }

    public final MotionParams getPowerfulSideData() {
        return powerfulSideData;
    }

    public final boolean getPowerfulSwitch() {
        return powerfulSwitch;
    }

    public final MotionParams getSoftGlobalData() {
        return softGlobalData;
    }

    public final MotionParams getSoftOcclusalData() {
        return softOcclusalData;
    }

    public final MotionParams getSoftSideData() {
        return softSideData;
    }

    public final boolean getSoftSwitch() {
        return softSwitch;
    }

    /**
     * Returns whatever setAge last stored, or 0 if it was never called; there is no range check.
     */
    public final int getAge() {
        return age;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    /**
     * Stored as an unchecked int code, independent of highFreSwitch and highFreData.
     */
    public final void setFreqType(int freqType) {
        this.freqType = freqType;
    }

    public final void setGumCareGlobalData(MotionParams gumCareGlobalData) {
        this.gumCareGlobalData = gumCareGlobalData;
    }

    public final void setGumCareOcclusalData(MotionParams gumCareOcclusalData) {
        this.gumCareOcclusalData = gumCareOcclusalData;
    }

    public final void setGumCareSideData(MotionParams gumCareSideData) {
        this.gumCareSideData = gumCareSideData;
    }

    public final void setGumCareSwitch(boolean gumCareSwitch) {
        this.gumCareSwitch = gumCareSwitch;
    }

    /**
     * Replacing the object does not change highFreSwitch; data and switch are set through separate
     * calls.
     */
    public final void setHighFreData(MotionParams highFreData) {
        this.highFreData = highFreData;
    }

    public final void setHighFreSwitch(boolean highFreSwitch) {
        this.highFreSwitch = highFreSwitch;
    }
}
