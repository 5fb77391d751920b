/*
 * Carries six string values, read through five getters (filename has none) and compared, hashed
 * and printed as a whole. Values beyond the empty-string defaults arrive only through field-level
 * population under the @SerializedName names.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable holder filled through the @SerializedName names. With no setters and no constructor
 * arguments, a new instance has every field set to the empty string.
 */
public final class InitialPacketInfo implements Serializable {

    /**
     * Gson runs field initializers when the class has a no-argument constructor, so keys missing
     * from the JSON leave the empty-string default in place.
     */
    @SerializedName("version")
    private String version = "";

    /**
     * filename has no getter but still takes part in equals, hashCode and toString.
     */
    @SerializedName("filename")
    private String filename = "";

    @SerializedName("fileUrl")
    private String fileUrl = "";

    @SerializedName("content")
    private String content = "";

    @SerializedName("productName")
    private String productName = "";

    @SerializedName("imageUrl")
    private String imageUrl = "";

    public final String getVersion() {
        return this.version;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * version and imageUrl go through String.hashCode directly and must be non-null here. The
     * other four use Objects.hashCode, which maps null to 0.
     */
    public final int hashCode() {
        int hash = this.version.hashCode() * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.filename);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.fileUrl);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.content);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.productName);
        return this.imageUrl.hashCode() + hash;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialPacketInfo)) {
            return false;
        }
        InitialPacketInfo initialPacketInfo = (InitialPacketInfo) obj;
        // Intrinsics.areEqual is null-safe, so equals does not throw on null fields even where
        // hashCode would.
        return Intrinsics.areEqual(this.version, initialPacketInfo.version) && Intrinsics.areEqual(this.filename, initialPacketInfo.filename) && Intrinsics.areEqual(this.fileUrl, initialPacketInfo.fileUrl) && Intrinsics.areEqual(this.content, initialPacketInfo.content) && Intrinsics.areEqual(this.productName, initialPacketInfo.productName) && Intrinsics.areEqual(this.imageUrl, initialPacketInfo.imageUrl);
    }

    public final String toString() {
        return new StringBuilder("InitialPacketInfo(version=").append(this.version).append(", filename=").append(this.filename).append(", fileUrl=").append(this.fileUrl).append(", content=").append(this.content).append(", productName=").append(this.productName).append(", imageUrl=").append(this.imageUrl).append(')').toString();
    }
}
