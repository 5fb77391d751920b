/*
 * Holds the five light settings of a scene as plain ints: a switch and a brightness value for the
 * up light and for the down light, plus a colour temperature. All fields are final and set once by
 * the constructor, so an instance never changes and keeps a stable hash. Each setting can be read
 * under two getter names that return the same field. Equality and hashing compare the five ints by
 * value, which lets FlSceneBean match scenes by their settings.
 */
package app.model;

public final class FlSceneContent {

    private final int upLightSwitch;

    private final int upLightBrightness;

    private final int downLightSwitch;

    private final int downLightBrightness;

    private final int colorTemperature;

    /**
     * Stores the values as given with no range check, so any int, negative ones included, is kept.
     */
    public FlSceneContent(int upLightSwitch, int upLightBrightness, int downLightSwitch, int downLightBrightness, int colorTemperature) {
        this.upLightSwitch = upLightSwitch;
        this.upLightBrightness = upLightBrightness;
        this.downLightSwitch = downLightSwitch;
        this.downLightBrightness = downLightBrightness;
        this.colorTemperature = colorTemperature;
    }

    public final int getColorTemperature() {
        return colorTemperature;
    }

    public final int getDownLightBrightness() {
        return downLightBrightness;
    }

    public final int getDownLightSwitch() {
        return downLightSwitch;
    }

    public final int getUpLightBrightness() {
        return upLightBrightness;
    }

    public final int getUpLightSwitch() {
        return upLightSwitch;
    }

    // The names the FL71 control screen reads the five settings under.
    public final int getUpSwitch() {
        return upLightSwitch;
    }

    public final int getUpBrightness() {
        return upLightBrightness;
    }

    public final int getDownSwitch() {
        return downLightSwitch;
    }

    public final int getDownBrightness() {
        return downLightBrightness;
    }

    public final int getColorTemp() {
        return colorTemperature;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlSceneContent)) return false;
        final FlSceneContent other = (FlSceneContent) o;
        // All five fields are primitives compared by value; the first mismatch returns false.
        if (upLightSwitch != other.upLightSwitch) return false;
        if (upLightBrightness != other.upLightBrightness) return false;
        if (downLightSwitch != other.downLightSwitch) return false;
        if (downLightBrightness != other.downLightBrightness) return false;
        return colorTemperature == other.colorTemperature;
    }

    @Override
    public final int hashCode() {
        // Example with upLightSwitch 1 and the rest 0: 31, then 961, 29791 and 923521, plus 0
        // gives 923521. colorTemperature is added last with no multiply, so colorTemperature 4000
        // with the rest 0 hashes to 4000.
        int result = Integer.hashCode(upLightSwitch) * 31;
        result = (result) * 31 + java.util.Objects.hashCode(upLightBrightness);
        result = (result) * 31 + java.util.Objects.hashCode(downLightSwitch);
        result = (result) * 31 + java.util.Objects.hashCode(downLightBrightness);
        result += Integer.hashCode(colorTemperature);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("FlSceneContent(upLightSwitch=").append(upLightSwitch).append(", upLightBrightness=").append(upLightBrightness).append(", downLightSwitch=").append(downLightSwitch).append(", downLightBrightness=").append(downLightBrightness).append(", colorTemperature=").append(colorTemperature).append(')').toString();
    }
}
