/*
 * Holds a user's brushing-mode choice: one MotionParams each for the soft, gum-care and powerful
 * modes, the selected mode index and an age. Each mode's values are three ints, set through
 * setAmplit, setAngle and setSpeed and read either by name or in frame order through getFirstValue
 * to getThirdValue. The getSelectedMode and getFirstMode to getThirdMode accessors read the same
 * fields as the named getters, and setters store the passed object itself rather than a copy.
 */
package app.device;

/**
 * 牙刷模式设置
 */
public final class UserModeData {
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

        public final int getAmplit() {
            return amplit;
        }

        public final int getAngle() {
            return angle;
        }

        public final int getSpeed() {
            return speed;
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

        // The values in frame order (0x223) under the names PostedAction kind 20 reads: amplitude,
        // angle, speed.
        public final int getFirstValue() {
            return amplit;
        }

        public final int getSecondValue() {
            return angle;
        }

        public final int getThirdValue() {
            return speed;
        }
    }

    // The modes by tab index (0 soft, 1 gum care, 2 powerful) and the selected one, under the
    // names PostedAction kind 20 reads.
    public final int getSelectedMode() {
        // Reads modeIndex, the same field as getModeIndex; setModeIndex stores it unchecked, so a
        // value outside 0 to 2 is returned as is.
        return modeIndex;
    }

    /**
     * Returns softGlobalData itself, the same object getSoftGlobalData returns; the second and
     * third accessors follow the same pattern for gum care and powerful.
     */
    public final MotionParams getFirstMode() {
        return softGlobalData;
    }

    public final MotionParams getSecondMode() {
        return gumCareGlobalData;
    }

    public final MotionParams getThirdMode() {
        return powerfulGlobalData;
    }
    /**
     * 年龄
     */
    private int age;

    public final MotionParams getGumCareGlobalData() {
        return gumCareGlobalData;
    }

    public final int getModeIndex() {
        return modeIndex;
    }

    public final MotionParams getPowerfulGlobalData() {
        return powerfulGlobalData;
    }

    public final MotionParams getSoftGlobalData() {
        return softGlobalData;
    }

    /**
     * 洁齿
     */
    private MotionParams gumCareGlobalData = new MotionParams();
    /**
     * 强劲
     */
    private MotionParams powerfulGlobalData = new MotionParams();
    /**
     * 温和
     */
    private MotionParams softGlobalData = new MotionParams();
    /**
     * 模式索引
     */
    private int modeIndex;

    public final void setAge(int age) {
        this.age = age;
    }

    /**
     * Stores the given object, so getSecondMode and getGumCareGlobalData both return it; a null
     * makes both return null.
     */
    public final void setGumCareGlobalData(MotionParams gumCareGlobalData) {
        this.gumCareGlobalData = gumCareGlobalData;
    }

    public final void setModeIndex(int modeIndex) {
        this.modeIndex = modeIndex;
    }

    public final void setPowerfulGlobalData(MotionParams powerfulGlobalData) {
        this.powerfulGlobalData = powerfulGlobalData;
    }

    public final void setSoftGlobalData(MotionParams softGlobalData) {
        this.softGlobalData = softGlobalData;
    }
}
