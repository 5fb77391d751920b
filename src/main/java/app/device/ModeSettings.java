/*
 * Holds a selected mode index and four sets of mode parameters, each a ModeParams of amplitude,
 * angle and speed. Every slot starts as its own empty ModeParams, so its getter returns a non-null
 * object until a setter is given null. The numbered getters return the same objects as the named
 * ones, so a change made through getSoftGlobalData is seen through getFirstMode. The setters
 * replace a slot's reference rather than copying values into it.
 */
package app.device;

public final class ModeSettings {
    /**
     * A plain int with no range check. It starts at 0, the first slot, and setModeIndex accepts
     * any value.
     */
    private int modeIndex;
    private ModeParams softGlobalData = new ModeParams();
    private ModeParams gumCareGlobalData = new ModeParams();
    private ModeParams powerfulGlobalData = new ModeParams();
    private ModeParams customData = new ModeParams();

    public final int getModeIndex() {
        return this.modeIndex;
    }

    public final void setCustomData(ModeParams modeParams) {
        this.customData = modeParams;
    }

    public final void setGumCareGlobalData(ModeParams modeParams) {
        this.gumCareGlobalData = modeParams;
    }

    public final void setModeIndex(int modeIndex) {
        this.modeIndex = modeIndex;
    }

    public final void setPowerfulGlobalData(ModeParams modeParams) {
        this.powerfulGlobalData = modeParams;
    }

    public final void setSoftGlobalData(ModeParams modeParams) {
        this.softGlobalData = modeParams;
    }

    public final ModeParams getCustomData() {
        return this.customData;
    }

    public final ModeParams getGumCareGlobalData() {
        return this.gumCareGlobalData;
    }

    public final ModeParams getSoftGlobalData() {
        return this.softGlobalData;
    }

    public final ModeParams getPowerfulGlobalData() {
        return this.powerfulGlobalData;
    }

    /**
     * A mutable value holder whose ints all start at 0. Slots hold references, so two ModeSettings
     * given the same ModeParams both see any change made to it.
     */
    public static final class ModeParams {
        private int amplit;
        private int angle;
        private int lowFreq;
        private int speed;

        public final void setAmplit(int amplit) {
            this.amplit = amplit;
        }

        public final void setAngle(int angle) {
            this.angle = angle;
        }

        public final void setSpeed(int speed) {
            this.speed = speed;
        }

        public final int getAmplit() {
            return this.amplit;
        }

        public final int getAngle() {
            return this.angle;
        }

        public final int getSpeed() {
            return this.speed;
        }

        // The values in frame order under the names the mode-parameter screen's refresh
        // (androidx.activity.PostedAction kind 20) reads: amplitude, angle, speed.
        public final int getFirstValue() {
            return this.amplit;
        }

        public final int getSecondValue() {
            return this.angle;
        }

        public final int getThirdValue() {
            return this.speed;
        }
    }

    // The modes by tab index (0 soft, 1 gum care, 2 powerful, 3 custom) and the selected one,
    // under the names PostedAction kind 20 reads.
    public final int getSelectedMode() {
        return this.modeIndex;
    }

    public final ModeParams getFirstMode() {
        return this.softGlobalData;
    }

    public final ModeParams getSecondMode() {
        return this.gumCareGlobalData;
    }

    public final ModeParams getThirdMode() {
        return this.powerfulGlobalData;
    }

    public final ModeParams getFourthMode() {
        return this.customData;
    }
}
