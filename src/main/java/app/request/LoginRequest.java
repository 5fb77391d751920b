/*
 * Builds the body for an SMS login. The caller supplies the phone number, SMS code and area code,
 * and the constructor fills in fixed values for the client code, grant type, user type and tenant
 * id, plus empty strings for code and uuid. Fields are final, and Gson writes each one under its
 * @SerializedName key. toString, hashCode and equals cover all nine fields in the same order.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequest {
    @SerializedName(
            value = "clientCode"
    )
    private final String clientCode;
    @SerializedName(
            value = "grantType"
    )
    private final String grantType;
    @SerializedName(
            value = "userType"
    )
    private final String userType;
    @SerializedName(
            value = "tenantId"
    )
    private final String tenantId;
    @SerializedName(
            value = "code"
    )
    private final String code;
    @SerializedName(
            value = "uuid"
    )
    private final String uuid;
    /**
     * Stored as mobile but serialized under the key phoneNumber, so the field name and the JSON
     * key differ.
     */
    @SerializedName(
            value = "phoneNumber"
    )
    private final String mobile;
    @SerializedName(
            value = "smsCode"
    )
    private final String smsCode;
    @SerializedName(
            value = "areaCode"
    )
    private final String areaCode;

    /**
     * Only mobile, smsCode and areaCode vary between instances, and the other six fields get the
     * same constants every time. Two requests are therefore equal exactly when those three
     * arguments are equal by Intrinsics.areEqual.
     */
    public LoginRequest(String mobile, String smsCode, String areaCode) {
        this.clientCode = "YOUR_CLIENT_CODE";
        this.grantType = "Sms";
        this.userType = "member";
        this.tenantId = "000000";
        // code and uuid are empty strings rather than null, so they are sent as empty values, and
        // each hashes to 0, the same as null would.
        this.code = "";
        this.uuid = "";
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.areaCode = areaCode;
    }

    @Override
    public String toString() {
        return "LoginRequest(clientCode=" + this.clientCode + ", grantType=" + this.grantType + ", userType=" + this.userType + ", tenantId=" + this.tenantId + ", code=" + this.code + ", uuid=" + this.uuid + ", mobile=" + this.mobile + ", smsCode=" + this.smsCode + ", areaCode=" + this.areaCode + ')';
    }


    @Override
    public int hashCode() {
        // Every field keeps a null guard, though only the three caller-supplied values can be null
        // here.
        int result = this.clientCode == null ? 0 : this.clientCode.hashCode();
        result = result * 31 + (this.grantType == null ? 0 : this.grantType.hashCode());
        result = result * 31 + (this.userType == null ? 0 : this.userType.hashCode());
        result = result * 31 + (this.tenantId == null ? 0 : this.tenantId.hashCode());
        result = result * 31 + (this.code == null ? 0 : this.code.hashCode());
        result = result * 31 + (this.uuid == null ? 0 : this.uuid.hashCode());
        result = result * 31 + (this.mobile == null ? 0 : this.mobile.hashCode());
        result = result * 31 + (this.smsCode == null ? 0 : this.smsCode.hashCode());
        result = result * 31 + (this.areaCode == null ? 0 : this.areaCode.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoginRequest)) {
            return false;
        } else {
            LoginRequest that = (LoginRequest)other;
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
            } else if (!Intrinsics.areEqual(this.mobile, that.mobile)) {
                return false;
            } else if (!Intrinsics.areEqual(this.smsCode, that.smsCode)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.areaCode, that.areaCode);
            }
        }
    }

}
