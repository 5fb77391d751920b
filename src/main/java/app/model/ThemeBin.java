/*
 * Pairs a numeric id with a file URL, both bound to JSON keys for Gson, and compares, hashes and
 * prints by just those two fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeBin {
    @SerializedName("fileUrl")
    private String fileUrl;
    @SerializedName("id")
    private long id;

    public final String getFileUrl() {
        return this.fileUrl;
    }

    

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeBin)) {
            return false;
        }
        ThemeBin other = (ThemeBin) obj;
        return this.id == other.id && Intrinsics.areEqual(this.fileUrl, other.fileUrl);
    }

    

    public final int hashCode() {
        // Adds the URL's string hash to Long.hashCode(id)*31, so an id of 3 adds 93.
        return this.fileUrl.hashCode() + (Long.hashCode(this.id) * 31);
    }

    

    public final String toString() {
        return new StringBuilder("Tc51ThemeBinBean(id=").append(this.id).append(", fileUrl=").append(this.fileUrl).append(')').toString();
    }
}
