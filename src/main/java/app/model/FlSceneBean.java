/*
 * Represents one lighting scene of a device: ids, a name and tip, an icon number, a sort position,
 * a defaulted flag, and the light settings held both as a JSON string and as an FlSceneContent.
 * Only sceneContent can change after construction, through its setter; every other field is final.
 * The two settings fields are independent: setting sceneContent does not touch sceneContentJson,
 * and nothing here converts one into the other. Equality and hashing read all nine fields, and the
 * nested content goes through FlSceneContent's own equals and hashCode.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FlSceneBean {

    private final Long id;

    private final Long deviceId;

    private final String sceneName;

    private final String sceneTip;

    private final Integer sceneIcon;

    private final String sceneContentJson;

    /**
     * Not final and part of equals and hashCode, so replacing it through setSceneContent changes
     * the bean's hash.
     */
    private FlSceneContent sceneContent;

    private final int sort;

    private final Boolean defaulted;

    public FlSceneBean(Long id, Long deviceId, String sceneName, String sceneTip, Integer sceneIcon, String sceneContentJson, FlSceneContent sceneContent, int sort, Boolean defaulted) {
        // Throws on a null sceneName before any field is assigned; the other reference arguments
        // may be null.
        Intrinsics.checkNotNullParameter(sceneName, "sceneName");
        this.id = id;
        this.deviceId = deviceId;
        this.sceneName = sceneName;
        this.sceneTip = sceneTip;
        this.sceneIcon = sceneIcon;
        this.sceneContentJson = sceneContentJson;
        this.sceneContent = sceneContent;
        this.sort = sort;
        this.defaulted = defaulted;
    }

    public final Long getId() {
        return id;
    }

    public final FlSceneContent getSceneContent() {
        return sceneContent;
    }

    public final String getSceneContentJson() {
        return sceneContentJson;
    }

    public final Integer getSceneIcon() {
        return sceneIcon;
    }

    public final String getSceneName() {
        return sceneName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlSceneBean)) return false;
        final FlSceneBean other = (FlSceneBean) o;
        if (!Intrinsics.areEqual(id, other.id)) return false;
        if (!Intrinsics.areEqual(deviceId, other.deviceId)) return false;
        if (!Intrinsics.areEqual(sceneName, other.sceneName)) return false;
        if (!Intrinsics.areEqual(sceneTip, other.sceneTip)) return false;
        if (!Intrinsics.areEqual(sceneIcon, other.sceneIcon)) return false;
        if (!Intrinsics.areEqual(sceneContentJson, other.sceneContentJson)) return false;
        // Compares the content by value through FlSceneContent.equals, so two beans with
        // separately built but identical settings match.
        if (!Intrinsics.areEqual(sceneContent, other.sceneContent)) return false;
        if (sort != other.sort) return false;
        return Intrinsics.areEqual(defaulted, other.defaulted);
    }

    public final String getSceneTip() {
        return sceneTip;
    }

    public final int getSort() {
        return sort;
    }

    /** The scene number the lamp reports as its mode; the FL71 screens call the sort this. */
    public final int getSceneId() {
        return sort;
    }

    /** The light settings of the scene under the name the FL71 screens use. */
    public final FlSceneContent getContent() {
        return sceneContent;
    }

    /**
     * Call this before putting the bean in a hash-based collection, or remove and re-add the bean
     * afterwards, because the new content changes hashCode.
     */
    public final void setSceneContent(FlSceneContent sceneContent) {
        this.sceneContent = sceneContent;
    }

    @Override
    public final int hashCode() {
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (result + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        result = (result) * 31 + java.util.Objects.hashCode(sceneName);
        result = (result + (sceneTip == null ? 0 : sceneTip.hashCode())) * 31;
        result = (result + (sceneIcon == null ? 0 : sceneIcon.hashCode())) * 31;
        result = (result + (sceneContentJson == null ? 0 : sceneContentJson.hashCode())) * 31;
        result = (result + (sceneContent == null ? 0 : sceneContent.hashCode())) * 31;
        result = (result) * 31 + java.util.Objects.hashCode(sort);
        // defaulted adds its Boolean hash last with no multiply: 1231 for true, 1237 for false and
        // 0 for null.
        return result + (defaulted != null ? defaulted.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FlSceneBean(id=" + id + ", deviceId=" + deviceId + ", sceneName=" + sceneName + ", sceneTip=" + sceneTip + ", sceneIcon=" + sceneIcon + ", sceneContentJson=" + sceneContentJson + ", sceneContent=" + sceneContent + ", sort=" + sort + ", defaulted=" + defaulted + ')';
    }
}
