/*
 * Describes one over-the-air update package read from JSON: product id and name, update type and
 * mode, versions, URLs, an area, release text, an initial-package flag with its own version and
 * URL, a packet id and a delete flag. Only the upgrade URL and the upgrade version have getters.
 * equals, hashCode and toString run through the fields in one fixed order that starts with
 * otaPacketId and differs from the declaration order. equals and hashCode must keep covering the
 * same set of fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class OtaDetailsBean {
    @com.google.gson.annotations.SerializedName("productId")
    private int productId;
    @com.google.gson.annotations.SerializedName("productName")
    private String productName;
    @com.google.gson.annotations.SerializedName("upgradeType")
    private int upgradeType;
    @com.google.gson.annotations.SerializedName("upgradeUrl")
    private String upgradeUrl;
    @com.google.gson.annotations.SerializedName("minVersion")
    private String minVersion;
    @com.google.gson.annotations.SerializedName("upgradeArea")
    private String upgradeArea;
    @com.google.gson.annotations.SerializedName("initialVersion")
    private String initialVersion;
    @com.google.gson.annotations.SerializedName("initialUrl")
    private String initialUrl;
    @com.google.gson.annotations.SerializedName("upgradeContent")
    private String upgradeContent;
    @com.google.gson.annotations.SerializedName("otaPacketId")
    private int otaPacketId;
    @com.google.gson.annotations.SerializedName("upgradeMode")
    private int upgradeMode;
    @com.google.gson.annotations.SerializedName("upgradeVersion")
    private String upgradeVersion;
    /**
     * isInitial is stored as an int, so the JSON value must be a number; Gson rejects a JSON
     * boolean for an int field.
     */
    @com.google.gson.annotations.SerializedName("isInitial")
    private int isInitial;
    @com.google.gson.annotations.SerializedName("delFlag")
    private int delFlag;

    /**
     * The empty constructor leaves each int at 0 and each String null. Gson then sets the fields
     * whose keys, as named by the annotations, appear in the JSON.
     */
    public OtaDetailsBean() {
    }

    public final String getUpgradeUrl() {
        return upgradeUrl;
    }

    public final String getUpgradeVersion() {
        return upgradeVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OtaDetailsBean)) {
            return false;
        }
        OtaDetailsBean other = (OtaDetailsBean) o;
        // Checks stop at the first mismatching field. Ints are compared with != and Strings
        // through areEqual, which treats two nulls as equal.
        if (otaPacketId != other.otaPacketId) {
            return false;
        }
        if (productId != other.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(productName, other.productName)) {
            return false;
        }
        if (upgradeType != other.upgradeType) {
            return false;
        }
        if (upgradeMode != other.upgradeMode) {
            return false;
        }
        if (!Intrinsics.areEqual(upgradeVersion, other.upgradeVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(minVersion, other.minVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(upgradeUrl, other.upgradeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(upgradeArea, other.upgradeArea)) {
            return false;
        }
        if (!Intrinsics.areEqual(upgradeContent, other.upgradeContent)) {
            return false;
        }
        if (isInitial != other.isInitial) {
            return false;
        }
        if (!Intrinsics.areEqual(initialVersion, other.initialVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(initialUrl, other.initialUrl)) {
            return false;
        }
        // delFlag is the last field checked, so two beans that differ only in it are still
        // unequal.
        return delFlag == other.delFlag;
    }

    /**
     * Combines the same fields in the same order as equals, multiplying by 31 at each step. A
     * null String field contributes 0, so nulls are accepted here just as equals accepts them.
     */
    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself. So otaPacketId 7 starts the result at 7, and
        // the next step gives 7*31 plus productId.
        int result = Integer.hashCode(otaPacketId);
        result = result * 31 + Integer.hashCode(productId);
        result = result * 31 + (productName == null ? 0 : productName.hashCode());
        result = result * 31 + Integer.hashCode(upgradeType);
        result = result * 31 + Integer.hashCode(upgradeMode);
        result = result * 31 + (upgradeVersion == null ? 0 : upgradeVersion.hashCode());
        result = result * 31 + (minVersion == null ? 0 : minVersion.hashCode());
        result = result * 31 + (upgradeUrl == null ? 0 : upgradeUrl.hashCode());
        result = result * 31 + (upgradeArea == null ? 0 : upgradeArea.hashCode());
        result = result * 31 + (upgradeContent == null ? 0 : upgradeContent.hashCode());
        result = result * 31 + Integer.hashCode(isInitial);
        result = result * 31 + (initialVersion == null ? 0 : initialVersion.hashCode());
        result = result * 31 + (initialUrl == null ? 0 : initialUrl.hashCode());
        // Intermediate products overflow and wrap around for large inputs. That does not matter
        // here, because the only rule is that equal beans share a hash.
        result = result * 31 + Integer.hashCode(delFlag);
        return result;
    }

    @Override
    public final String toString() {
        // toString includes every field, the URLs and release text among them, in the same order
        // as equals.
        return "OtaDetailsBean(otaPacketId=" + otaPacketId + ", productId=" + productId + ", productName=" + productName + ", upgradeType=" + upgradeType + ", upgradeMode=" + upgradeMode + ", upgradeVersion=" + upgradeVersion + ", minVersion=" + minVersion + ", upgradeUrl=" + upgradeUrl + ", upgradeArea=" + upgradeArea + ", upgradeContent=" + upgradeContent + ", isInitial=" + isInitial + ", initialVersion=" + initialVersion + ", initialUrl=" + initialUrl + ", delFlag=" + delFlag + ')';
    }
}
