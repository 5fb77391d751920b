/*
 * Wraps a list of sort keys that Gson serializes under the key sorts; the no-argument constructor
 * supplies a new empty ArrayList.
 */
package app.request;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SortRequest {
    @SerializedName(
            value = "sorts"
    )
    private final List<String> sorts;

    public SortRequest(List<String> sorts) {

        // The list is stored by reference, so later changes the caller makes to it show up in this
        // request and in its hashCode.
        this.sorts = sorts;
    }

    @Override
    public String toString() {
        return "SortRequest(sorts=" + this.sorts + ")";
    }

    @Override
    public int hashCode() {
        return this.sorts.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SortRequest)) {
            return false;
        } else {
            SortRequest that = (SortRequest)other;
            return Intrinsics.areEqual(this.sorts, that.sorts);
        }
    }

    public SortRequest() {
        this((List)(new ArrayList()));
    }
}
