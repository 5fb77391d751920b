/*
 * Wraps one image URL read from the JSON key imgUrl, with equals and hashCode comparing only that
 * string, null included.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarBean {
    @com.google.gson.annotations.SerializedName("imgUrl")
    private String imgUrl;

    public final String getImgUrl() {
        return imgUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AvatarBean)) {
            return false;
        }
        AvatarBean other = (AvatarBean) o;
        // areEqual returns true when both URLs are null, so two empty beans are equal and both
        // hash to 0.
        if (!Intrinsics.areEqual(imgUrl, other.imgUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null imgUrl hashes to 0.
        return imgUrl != null ? imgUrl.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "AvatarBean(imgUrl=" + imgUrl + ')';
    }
}
