/*
 * Holds the body of an email login: client, grant and user type codes, a tenant id, a code with
 * its uuid, the email address and the emailed code. All eight fields are nullable, non-final
 * strings that Gson serializes under keys matching their names. toString, hashCode and equals each
 * cover the same eight fields in declaration order.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EmailLoginRequest {
    @SerializedName(
            value = "clientCode"
    )
    private String clientCode;
    @SerializedName(
            value = "grantType"
    )
    private String grantType;
    @SerializedName(
            value = "userType"
    )
    private String userType;
    @SerializedName(
            value = "tenantId"
    )
    private String tenantId;
    @SerializedName(
            value = "code"
    )
    private String code;
    @SerializedName(
            value = "uuid"
    )
    private String uuid;
    @SerializedName(
            value = "email"
    )
    private String email;
    @SerializedName(
            value = "emailCode"
    )
    private String emailCode;

    @Override
    public String toString() {
        // Writes every field into the text as it is, emailCode included, with null fields shown as
        // null.
        return "EmailLoginRequest(clientCode=" + this.clientCode + ", grantType=" + this.grantType + ", userType=" + this.userType + ", tenantId=" + this.tenantId + ", code=" + this.code + ", uuid=" + this.uuid + ", email=" + this.email + ", emailCode=" + this.emailCode + ')';
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order as result*31+hash, using 0 for null. For example,
        // a request with only email set hashes to email.hashCode()*31, because emailCode is folded
        // in after it and adds 0.
        int result = this.clientCode == null ? 0 : this.clientCode.hashCode();
        result = result * 31 + (this.grantType == null ? 0 : this.grantType.hashCode());
        result = result * 31 + (this.userType == null ? 0 : this.userType.hashCode());
        result = result * 31 + (this.tenantId == null ? 0 : this.tenantId.hashCode());
        result = result * 31 + (this.code == null ? 0 : this.code.hashCode());
        result = result * 31 + (this.uuid == null ? 0 : this.uuid.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.emailCode == null ? 0 : this.emailCode.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EmailLoginRequest)) {
            return false;
        } else {
            EmailLoginRequest that = (EmailLoginRequest)other;
            // Returns false at the first field that differs by Intrinsics.areEqual, which counts
            // two nulls as equal; if none differ, the result is whether emailCode matches.
            if (!Intrinsics.areEqual(this.clientCode, that.clientCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.grantType, that.grantType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userType, that.userType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tenantId, that.tenantId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.code, that.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, that.email)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.emailCode, that.emailCode);
            }
        }
    }

}
