/*
 * Carries a Bluetooth exception report made of a step type, a report time and a log text. The one
 * constructor here sets the page path, product code, device number and firmware version to empty
 * strings. Fields are final, and Gson serializes them under their @SerializedName keys. hashCode
 * and equals cover all seven fields in the same order.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothExceptionRequest {
    @SerializedName(
            value = "reportTime"
    )
    private final long reportTime;
    @SerializedName(
            value = "stepType"
    )
    private final int stepType;
    @SerializedName(
            value = "pagePath"
    )
    private final String pagePath;
    @SerializedName(
            value = "productCode"
    )
    private final String productCode;
    @SerializedName(
            value = "deviceNo"
    )
    private final String deviceNo;
    @SerializedName(
            value = "firmwareVersion"
    )
    private final String firmwareVersion;
    @SerializedName(
            value = "exceptionLog"
    )
    private final String exceptionLog;

    /**
     * Parameter order differs from field order: stepType comes first, then reportTime. The four
     * context fields get empty strings rather than null, which is why hashCode can call hashCode
     * on them directly.
     */
    public BluetoothExceptionRequest(int stepType, long reportTime, String exceptionLog) {
        this.reportTime = reportTime;
        this.stepType = stepType;
        this.pagePath = "";
        this.productCode = "";
        this.deviceNo = "";
        this.firmwareVersion = "";
        this.exceptionLog = exceptionLog;
    }

    @Override
    public String toString() {
        return "BluetoothExceptionRequest(reportTime=" + this.reportTime + ", stepType=" + this.stepType + ", pagePath=" + this.pagePath + ", productCode=" + this.productCode + ", deviceNo=" + this.deviceNo + ", firmwareVersion=" + this.firmwareVersion + ", exceptionLog=" + this.exceptionLog + ')';
    }

    @Override
    public int hashCode() {
        // Folds the long and int fields through Long.hashCode and Integer.hashCode, then each
        // string as result*31+hash. Only firmwareVersion is null-guarded, so a null exceptionLog
        // passed to the constructor makes this throw NullPointerException.
        int result = Long.hashCode(this.reportTime);
        result = result * 31 + Integer.hashCode(this.stepType);
        result = result * 31 + this.pagePath.hashCode();
        result = result * 31 + this.productCode.hashCode();
        result = result * 31 + this.deviceNo.hashCode();
        result = result * 31 + (this.firmwareVersion == null ? 0 : this.firmwareVersion.hashCode());
        result = result * 31 + this.exceptionLog.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BluetoothExceptionRequest)) {
            return false;
        } else {
            BluetoothExceptionRequest that = (BluetoothExceptionRequest)other;
            // The primitive fields are compared with != first, then the strings are checked
            // null-safely through Intrinsics.areEqual.
            if (this.reportTime != that.reportTime) {
                return false;
            } else if (this.stepType != that.stepType) {
                return false;
            } else if (!Intrinsics.areEqual(this.pagePath, that.pagePath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productCode, that.productCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceNo, that.deviceNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firmwareVersion, that.firmwareVersion)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.exceptionLog, that.exceptionLog);
            }
        }
    }
}
