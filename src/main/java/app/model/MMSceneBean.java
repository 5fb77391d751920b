/*
 * Holds one fixed lighting scene built from a name, an id, two brightness values and a color. All
 * fields are final, and only sceneName and sceneId have getters. equals and hashCode cover every
 * field, including the two switch flags.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class MMSceneBean {
    private final String sceneName;

    private final int sceneId;
    private final boolean upperSwitch;
    private final int upperBrightness;
    private final boolean lowerSwitch;
    private final int lowerBrightness;
    private final int color;

    /**
     * The only constructor takes no switch arguments and sets upperSwitch and lowerSwitch to true,
     * so every instance has both flags true and they never tell two scenes apart.
     */
    public MMSceneBean(String sceneName, int sceneId, int upperBrightness, int lowerBrightness, int color) {
        this.sceneName = sceneName;
        this.sceneId = sceneId;
        this.upperSwitch = true;
        this.upperBrightness = upperBrightness;
        this.lowerSwitch = true;
        this.lowerBrightness = lowerBrightness;
        this.color = color;
    }

    public final String getSceneName() {
        return this.sceneName;
    }

    public final int getSceneId() {
        return this.sceneId;
    }

    public final int hashCode() {
        // sceneName is hashed directly, so a null name makes hashCode throw NullPointerException,
        // while equals still accepts it through Intrinsics.areEqual.
        int hash = this.sceneName.hashCode() * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.sceneId);
        hash = (hash + (this.upperSwitch ? 1 : 0)) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.upperBrightness);
        hash = (hash + (this.lowerSwitch ? 1 : 0)) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.lowerBrightness);
        // color and lowerBrightness are both added with no later multiply. Raising one by 1 and
        // lowering the other by 1 leaves the hash unchanged, while equals still tells the scenes
        // apart. A 1-step change in upperBrightness shifts the hash by 961.
        return Integer.hashCode(this.color) + hash;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MMSceneBean)) {
            return false;
        }
        MMSceneBean mMSceneBean = (MMSceneBean) obj;
        return Intrinsics.areEqual(this.sceneName, mMSceneBean.sceneName) && this.sceneId == mMSceneBean.sceneId && this.upperSwitch == mMSceneBean.upperSwitch && this.upperBrightness == mMSceneBean.upperBrightness && this.lowerSwitch == mMSceneBean.lowerSwitch && this.lowerBrightness == mMSceneBean.lowerBrightness && this.color == mMSceneBean.color;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MMSceneBean(sceneName=").append(this.sceneName).append(", sceneId=").append(this.sceneId).append(", upperSwitch=").append(this.upperSwitch).append(", upperBrightness=").append(this.upperBrightness).append(", lowerSwitch=").append(this.lowerSwitch).append(", lowerBrightness=").append(this.lowerBrightness).append(", color=");
        return sb.append(this.color).append(')').toString();
    }
}
