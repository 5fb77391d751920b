/*
 * Holds a title and a link read from JSON under the keys named in the annotations, and exposes
 * them through getters only. equals, hashCode and toString all read the same two fields. Two beans
 * with equal titles and links, including both null, therefore compare equal and hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AllOrderBean {
    @com.google.gson.annotations.SerializedName("title")
    private String title;
    @com.google.gson.annotations.SerializedName("allOrderLink")
    private String allOrderLink;

    public final String getAllOrderLink() {
        return allOrderLink;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AllOrderBean)) {
            return false;
        }
        AllOrderBean other = (AllOrderBean) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(allOrderLink, other.allOrderLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0. For example, field hashes 10 and 3 give
        // 10*31+3 = 313.
        return (title == null ? 0 : title.hashCode()) * 31 + (allOrderLink == null ? 0 : allOrderLink.hashCode());
    }

    @Override
    public final String toString() {
        return "AllOrderBean(title=" + title + ", allOrderLink=" + allOrderLink + ')';
    }
}
