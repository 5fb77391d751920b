/*
 * Carries a set of tokens and related login values that Gson reads from snake_case keys such as
 * access_token and refresh_mall_token. The class declares no constructor or setters, so every
 * field is null until deserialization fills it, and a key missing from the JSON leaves its field
 * null. Only the access token and the two mall tokens have getters; the other six fields are read
 * only by equals, hashCode and toString. Two instances are equal when all nine strings match,
 * nulls included.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TokenInfo {

    @SerializedName("scope")
    private String scope;
    @SerializedName("openid")
    private String openid;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * The expiry values arrive as strings; nothing here parses them into numbers or times.
     */
    @SerializedName("expire_in")
    private String expireIn;
    @SerializedName("refresh_expire_in")
    private String refreshExpireIn;
    @SerializedName("client_code")
    private String clientCode;
    /**
     * A second access/refresh pair under the mall keys, stored apart from accessToken and
     * refreshToken.
     */
    @SerializedName("access_mall_token")
    private String accessMallToken;
    @SerializedName("refresh_mall_token")
    private String refreshMallToken;

    public final String getAccessMallToken() {
        return accessMallToken;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getRefreshMallToken() {
        return refreshMallToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TokenInfo)) return false;
        final TokenInfo other = (TokenInfo) o;
        // Each of the nine comparisons is null-safe, so a field that is null in both instances
        // counts as matching.
        if (!Intrinsics.areEqual(scope, other.scope)) return false;
        if (!Intrinsics.areEqual(openid, other.openid)) return false;
        if (!Intrinsics.areEqual(accessToken, other.accessToken)) return false;
        if (!Intrinsics.areEqual(refreshToken, other.refreshToken)) return false;
        if (!Intrinsics.areEqual(expireIn, other.expireIn)) return false;
        if (!Intrinsics.areEqual(refreshExpireIn, other.refreshExpireIn)) return false;
        if (!Intrinsics.areEqual(clientCode, other.clientCode)) return false;
        if (!Intrinsics.areEqual(accessMallToken, other.accessMallToken)) return false;
        return Intrinsics.areEqual(refreshMallToken, other.refreshMallToken);
    }

    @Override
    public final int hashCode() {
        // scope and refreshMallToken may be null here, like the other fields, so an instance
        // can be hashed or used as a map key whatever its fields hold.
        int result = java.util.Objects.hashCode(scope) * 31;
        // Each step multiplies the running value by 31 before adding the next field, and
        // refreshMallToken is added last with no multiply. With only refreshMallToken set, the
        // hash equals that string's hash; with all nine fields null, it is 0.
        result = (result) * 31 + java.util.Objects.hashCode(openid);
        result = (result) * 31 + java.util.Objects.hashCode(accessToken);
        result = (result) * 31 + java.util.Objects.hashCode(refreshToken);
        result = (result) * 31 + java.util.Objects.hashCode(expireIn);
        result = (result) * 31 + java.util.Objects.hashCode(refreshExpireIn);
        result = (result) * 31 + java.util.Objects.hashCode(clientCode);
        result = (result) * 31 + java.util.Objects.hashCode(accessMallToken);
        result += java.util.Objects.hashCode(refreshMallToken);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field in full, token values included.
        return new StringBuilder("TokenInfo(scope=").append(scope).append(", openid=").append(openid).append(", accessToken=").append(accessToken).append(", refreshToken=").append(refreshToken).append(", expireIn=").append(expireIn).append(", refreshExpireIn=").append(refreshExpireIn).append(", clientCode=").append(clientCode).append(", accessMallToken=").append(accessMallToken).append(", refreshMallToken=").append(refreshMallToken).append(')').toString();
    }
}
