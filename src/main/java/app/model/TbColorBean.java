/*
 * Wraps one immutable color code string set in the constructor, with equality, hashing and text
 * form all based on that string alone.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TbColorBean {
    private final String colorCode;

    public TbColorBean(String colorCode) {
        this.colorCode = colorCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TbColorBean)) {
            return false;
        }
        TbColorBean other = (TbColorBean) o;
        // Two beans are equal exactly when their codes are equal, and areEqual also counts two
        // nulls as equal.
        if (!Intrinsics.areEqual(colorCode, other.colorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return colorCode.hashCode();
    }

    @Override
    public final String toString() {
        return "TbColorBean(colorCode=" + colorCode + ')';
    }
}
