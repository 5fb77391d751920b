/*
 * Holds motor motion settings for each brushing mode: one MotionParams for high frequency, and
 * three each (global, side, occlusal) for the soft, gum-care and powerful modes. It also holds a
 * mode index and four switches. The outer class exposes only getters, and every MotionParams field
 * is created at construction, so the getters never return null and callers change values by
 * mutating the returned object in place. Each MotionParams holds three ints (speed, angle,
 * amplit), each reachable under several alias names.
 */
package app.device;

public final class ModeConfigs {

    /**
     * Returns the held object, not a copy; there are no outer setters, so changing values means
     * calling setters on the object returned here.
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

    public final MotionParams getHighFreData() {
        return highFreData;
    }

    /**
     * Starts at 0; no method in this class changes it.
     */
    public final int getModeIndex() {
        return modeIndex;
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

    public final MotionParams getSoftGlobalData() {
        return softGlobalData;
    }

    public final MotionParams getSoftOcclusalData() {
        return softOcclusalData;
    }

    public final MotionParams getSoftSideData() {
        return softSideData;
    }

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
         * amplit is also returned by getFirstValue and getAmplitude, and written by setIntensity
         * or setAmplit; the last write wins.
         */
        public final int getAmplit() {
            return amplit;
        }

        /**
         * angle is also returned by getSecondValue and getFrequency, and written by setBrush or
         * setAngle.
         */
        public final int getAngle() {
            return angle;
        }

        /**
         * speed is also returned by getThirdValue, and written by setDuration or setSpeed.
         */
        public final int getSpeed() {
            return speed;
        }

        /** The three values under the names the TB32 mode sheet sets them by (amplit, angle, speed). */
        public final void setIntensity(int intensity) {
            // Writes amplit, so this call and setAmplit overwrite each other's value.
            this.amplit = intensity;
        }

        public final void setBrush(int brush) {
            this.angle = brush;
        }

        /**
         * Stores into speed, so this call and setSpeed overwrite each other's value.
         */
        public final void setDuration(int duration) {
            this.speed = duration;
        }

        /** The three values in the order a TB32 mode frame carries them (amplit, angle, speed). */
        public final int getFirstValue() {
            return amplit;
        }

        public final int getSecondValue() {
            return angle;
        }

        public final int getThirdValue() {
            return speed;
        }

        /** The values under the names the mode sheet reads: vibration (angle), swing amplitude (amplit). */
        public final int getFrequency() {
            return angle;
        }

        public final int getAmplitude() {
            return amplit;
        }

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
     * 洁齿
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
     * 模式索引
     */
    private int modeIndex;
    /**
     * 温和开关
     */
    private boolean softSwitch;
    /**
     * 洁龈护理开关
     */
    private boolean gumCareSwitch;
    /**
     * 强劲开关
     */
    private boolean powerfulSwitch;

    /**
     * 高频开关
     */
    private boolean highFreSwitch;
}
