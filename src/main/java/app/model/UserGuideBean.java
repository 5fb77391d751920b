/*
 * Holds a usageUrl string and a displayed Integer that Gson reads from the annotated keys. The
 * constructor sets both final fields to null and nothing here assigns them again, so any values
 * come from reflective deserialization, and either field stays null when its key is missing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UserGuideBean {

    @SerializedName("usageUrl")
    private final String usageUrl;

    @SerializedName("displayed")
    private final Integer displayed;

    public final Integer getDisplayed() {
        return displayed;
    }

    public final String getUsageUrl() {
        return usageUrl;
    }

    public UserGuideBean() {
        usageUrl = null;
        displayed = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserGuideBean)) return false;
        final UserGuideBean other = (UserGuideBean) o;
        if (!Intrinsics.areEqual(displayed, other.displayed)) return false;
        return Intrinsics.areEqual(usageUrl, other.usageUrl);
    }

    @Override
    public final int hashCode() {
        // Example with displayed 1 and usageUrl null: 1*31 = 31, plus 0 gives 31.
        int result = (displayed == null ? 0 : displayed.hashCode()) * 31;
        return result + (usageUrl != null ? usageUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UserGuideBean(displayed=").append(displayed).append(", usageUrl=").append(usageUrl).append(')').toString();
    }
}
