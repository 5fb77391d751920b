/*
 * Wraps the id of an application package to cancel in a mutable int field; toString, hashCode and
 * equals all derive from that single value.
 */
package app.request;

public final class CancelApkRequest {
    private int applicationPackageId;

    public CancelApkRequest(int applicationPackageId) {
        this.applicationPackageId = applicationPackageId;
    }

    @Override
    public String toString() {
        return "CancelApkRequest(applicationPackageId=" + this.applicationPackageId + ')';
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so an id of 42 hashes to 42.
        return Integer.hashCode(this.applicationPackageId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CancelApkRequest)) {
            return false;
        } else {
            CancelApkRequest that = (CancelApkRequest)other;
            return this.applicationPackageId == that.applicationPackageId;
        }
    }
}
