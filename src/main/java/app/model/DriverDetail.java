/*
 * Describes one downloadable driver package and its state: version, file name and URL, content
 * text, and two int flags. The no-argument constructor gives every string an empty value and both
 * flags 0, so when Gson builds an instance this way, keys missing from the JSON keep these
 * defaults rather than becoming null. markDisplayed and markUpgradeRequired change fields that
 * equals and hashCode read.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DriverDetail implements Serializable {

    @SerializedName("version")
    private String version;
    @SerializedName("upgradeType")
    private int upgradeType;
    @SerializedName("displayed")
    private int displayed;
    @SerializedName("filename")
    private String filename;
    @SerializedName("fileUrl")
    private String fileUrl;
    @SerializedName("content")
    private String content;

    public DriverDetail() {
        version = "";
        upgradeType = 0;
        displayed = 0;
        filename = "";
        fileUrl = "";
        content = "";
    }

    public final String getContent() {
        return content;
    }

    public final int getDisplayed() {
        return displayed;
    }

    public final String getFileUrl() {
        return fileUrl;
    }

    public final int getUpgradeType() {
        return upgradeType;
    }

    public final String getVersion() {
        return version;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DriverDetail)) return false;
        final DriverDetail other = (DriverDetail) o;
        if (!Intrinsics.areEqual(version, other.version)) return false;
        // upgradeType and displayed are primitives compared directly; the four strings use
        // null-safe equality.
        if (upgradeType != other.upgradeType) return false;
        if (displayed != other.displayed) return false;
        if (!Intrinsics.areEqual(filename, other.filename)) return false;
        if (!Intrinsics.areEqual(fileUrl, other.fileUrl)) return false;
        return Intrinsics.areEqual(content, other.content);
    }

    /**
     * Sets displayed to 1. The field is part of hashCode, so calling this on an instance held in a
     * HashSet or as a HashMap key leaves it filed under its old hash.
     */
    public final void markDisplayed() {
        displayed = 1;
    }

    /**
     * Sets upgradeType to 2; the same hashing caveat as for markDisplayed applies.
     */
    public final void markUpgradeRequired() {
        upgradeType = 2;
    }

    @Override
    public final int hashCode() {
        // version and content are dereferenced directly, so both must be non-null here, as the
        // constructor's defaults make them. Example with upgradeType 2 and every other field
        // contributing 0: 0, then 0*31 + 2 = 2, then 62, 1922 and 59582, and content adds 0 for
        // 59582.
        int result = version.hashCode() * 31;
        result = (result) * 31 + java.util.Objects.hashCode(upgradeType);
        result = (result) * 31 + java.util.Objects.hashCode(displayed);
        result = (result) * 31 + java.util.Objects.hashCode(filename);
        result = (result) * 31 + java.util.Objects.hashCode(fileUrl);
        result += content.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DriverDetail(version=").append(version).append(", upgradeType=").append(upgradeType).append(", displayed=").append(displayed).append(", filename=").append(filename).append(", fileUrl=").append(fileUrl).append(", content=").append(content).append(')').toString();
    }
}
