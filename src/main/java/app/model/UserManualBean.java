/*
 * Holds a baseUrl string and a displayed Integer that Gson reads from the annotated keys. The
 * constructor sets both final fields to null and no method assigns them later, so their values
 * come from reflective deserialization, and a missing key leaves its field null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UserManualBean {

    @SerializedName("baseUrl")
    private final String baseUrl;

    @SerializedName("displayed")
    private final Integer displayed;

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final Integer getDisplayed() {
        return displayed;
    }

    public UserManualBean() {
        displayed = null;
        baseUrl = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserManualBean)) return false;
        final UserManualBean other = (UserManualBean) o;
        if (!Intrinsics.areEqual(displayed, other.displayed)) return false;
        return Intrinsics.areEqual(baseUrl, other.baseUrl);
    }

    @Override
    public final int hashCode() {
        // Example with displayed 0 and baseUrl null: 0*31 + 0 = 0, the same hash as when both are
        // null, although equals tells those two apart.
        int result = (displayed == null ? 0 : displayed.hashCode()) * 31;
        return result + (baseUrl != null ? baseUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UserManualBean(displayed=").append(displayed).append(", baseUrl=").append(baseUrl).append(')').toString();
    }
}
