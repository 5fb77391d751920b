/*
 * Holds a profile edit of nickname, sex and birthday, each kept as a string. A constructor mask
 * can drop any of them to null, and the no-argument form drops all three. Equality and hashing
 * cover the three fields null-safely, in the same order.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class EdUserProfileRequest {
    private String nickname;
    private String sex;

    private String birthday;

    /**
     * Bit 0x1 clears nickname, 0x2 clears sex and 0x4 clears birthday; for example, mask 5 (0x1
     * plus 0x4) keeps only sex.
     */
    public EdUserProfileRequest(String nickname, String sex, String birthday, int defaultMask) {
        // Each set bit in defaultMask leaves the matching field null.
        this.nickname = (defaultMask & 1) != 0 ? null : nickname;
        this.sex = (defaultMask & 2) != 0 ? null : sex;
        this.birthday = (defaultMask & 4) != 0 ? null : birthday;
    }


    @Override
    public String toString() {
        return "EdUserProfileRequest(nickname=" + this.nickname + ", sex=" + this.sex + ", birthday=" + this.birthday + ')';
    }

    @Override
    public int hashCode() {
        int result = this.nickname == null ? 0 : this.nickname.hashCode();
        result = result * 31 + (this.sex == null ? 0 : this.sex.hashCode());
        result = result * 31 + (this.birthday == null ? 0 : this.birthday.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EdUserProfileRequest)) {
            return false;
        } else {
            EdUserProfileRequest that = (EdUserProfileRequest)other;
            if (!Intrinsics.areEqual(this.nickname, that.nickname)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sex, that.sex)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.birthday, that.birthday);
            }
        }
    }

    public EdUserProfileRequest() {
        // 7 sets all three bits, so every field ends up null whatever arguments are passed.
        this((String)null, (String)null, (String)null, 7);
    }

}
