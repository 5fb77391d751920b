/*
 * Holds an email, a mobile number and a version, each serialized by Gson under the key of the same
 * name. The fields are nullable and non-final. hashCode and equals treat null as a value of its
 * own, so two instances with all fields null are equal and both hash to 0.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CheckWhiteRequest {
    @SerializedName(
            value = "email"
    )
    private String email;
    @SerializedName(
            value = "mobile"
    )
    private String mobile;
    @SerializedName(
            value = "version"
    )
    private String version;

    @Override
    public String toString() {
        return "CheckWhiteRequest(email=" + this.email + ", mobile=" + this.mobile + ", version=" + this.version + ')';
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((email*31)+mobile)*31+version using each string's hash, with 0
        // in place of null.
        int result = this.email == null ? 0 : this.email.hashCode();
        result = result * 31 + (this.mobile == null ? 0 : this.mobile.hashCode());
        result = result * 31 + (this.version == null ? 0 : this.version.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CheckWhiteRequest)) {
            return false;
        } else {
            CheckWhiteRequest that = (CheckWhiteRequest)other;
            if (!Intrinsics.areEqual(this.email, that.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mobile, that.mobile)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.version, that.version);
            }
        }
    }

}
