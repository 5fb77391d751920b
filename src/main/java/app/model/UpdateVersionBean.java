/*
 * Wraps one firmware version string that Gson writes under firmwareVersion. There is no getter, so
 * equals, hashCode and toString are the only readers of the value.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UpdateVersionBean implements Serializable {
    @SerializedName("firmwareVersion")
    private String firmwareVersion;

    public UpdateVersionBean() {
        // Delegates to the checked constructor so the field starts non-null, which hashCode
        // depends on.
        this("");
    }

    public UpdateVersionBean(String firmwareVersion) {
        // Throws on null, so the direct firmwareVersion.hashCode() call in hashCode has a value to
        // work on.
        Intrinsics.checkNotNullParameter(firmwareVersion, "firmwareVersion");
        this.firmwareVersion = firmwareVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateVersionBean)) return false;
        final UpdateVersionBean other = (UpdateVersionBean) o;
        return Intrinsics.areEqual(firmwareVersion, other.firmwareVersion);
    }

    @Override
    public final int hashCode() {
        return this.firmwareVersion.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("UpdateVersionBean(firmwareVersion=").append(this.firmwareVersion).append(')').toString();
    }
}
