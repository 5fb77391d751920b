/*
 * Pairs a numeric id with an audio URL, both bound to JSON keys for Gson, and compares, hashes and
 * prints by those two fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeAudio {
    @SerializedName("audioUrl")
    private String audioUrl;
    @SerializedName("id")
    private long id;

    public final String getAudioUrl() {
        return this.audioUrl;
    }

    

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeAudio)) {
            return false;
        }
        ThemeAudio other = (ThemeAudio) obj;
        return this.id == other.id && Intrinsics.areEqual(this.audioUrl, other.audioUrl);
    }

    

    public final int hashCode() {
        // An id of 2 contributes Long.hashCode(2)*31 = 62, which is added to the URL's string
        // hash.
        return this.audioUrl.hashCode() + (Long.hashCode(this.id) * 31);
    }

    

    public final String toString() {
        return new StringBuilder("Tc51ThemeAudioBean(id=").append(this.id).append(", audioUrl=").append(this.audioUrl).append(')').toString();
    }
}
