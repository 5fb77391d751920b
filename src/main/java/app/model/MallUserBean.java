/*
 * Holds a member's grade, points, coupon count, upgrade progress and link addresses as read by
 * Gson from JSON. Every field is a boxed type, so a key missing from the JSON stays null instead
 * of becoming 0 or false. The getters only read fields and nothing writes them after
 * deserialization. equals, hashCode and toString all cover the same fifteen fields in the same
 * order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MallUserBean {

    @SerializedName("gradeName")
    private String gradeName;
    @SerializedName("gradeCode")
    private String gradeCode;
    @SerializedName("gradeNumber")
    private Integer gradeNumber;
    @SerializedName("gradeImage")
    private String gradeImage;
    @SerializedName("gradeColor")
    private String gradeColor;
    @SerializedName("availablePoint")
    private Integer availablePoint;
    @SerializedName("totalConsumeAmount")
    private Float totalConsumeAmount;
    @SerializedName("upgradeGapAmount")
    private Float upgradeGapAmount;
    @SerializedName("upgradeProgress")
    private Float upgradeProgress;
    @SerializedName("nextGradeName")
    private String nextGradeName;
    @SerializedName("isHighest")
    private Boolean isHighest;
    @SerializedName("couponCount")
    private Integer couponCount;
    @SerializedName("pointJumpUrl")
    private String pointJumpUrl;
    @SerializedName("couponJumpUrl")
    private String couponJumpUrl;
    @SerializedName("memberCenterJumpUrl")
    private String memberCenterJumpUrl;

    /**
     * Getters hand back the raw boxed value. Callers must handle null: for example, `int p =
     * getAvailablePoint();` throws NullPointerException when the JSON had no availablePoint key.
     */
    public Integer getAvailablePoint() {
        return availablePoint;
    }

    public Integer getCouponCount() {
        return couponCount;
    }

    public String getCouponJumpUrl() {
        return couponJumpUrl;
    }

    public String getGradeColor() {
        return gradeColor;
    }

    public String getGradeImage() {
        return gradeImage;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Integer getGradeNumber() {
        return gradeNumber;
    }

    public String getMemberCenterJumpUrl() {
        return memberCenterJumpUrl;
    }

    public String getNextGradeName() {
        return nextGradeName;
    }

    public String getPointJumpUrl() {
        return pointJumpUrl;
    }

    public Float getUpgradeGapAmount() {
        return upgradeGapAmount;
    }

    public Float getUpgradeProgress() {
        return upgradeProgress;
    }

    public Boolean getIsHighest() {
        return isHighest;
    }

    /**
     * Intrinsics.areEqual returns true when both values are null and otherwise calls equals on the
     * first. Float fields therefore follow Float.equals: NaN equals NaN, and 0.0f differs from
     * -0.0f.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is also false for null, so equals(null) returns false here without a separate
        // check.
        if (!(o instanceof MallUserBean)) return false;

        MallUserBean that = (MallUserBean) o;

        if (!Intrinsics.areEqual(gradeName, that.gradeName)) return false;
        if (!Intrinsics.areEqual(gradeCode, that.gradeCode)) return false;
        if (!Intrinsics.areEqual(gradeNumber, that.gradeNumber)) return false;
        if (!Intrinsics.areEqual(gradeImage, that.gradeImage)) return false;
        if (!Intrinsics.areEqual(gradeColor, that.gradeColor)) return false;
        if (!Intrinsics.areEqual(availablePoint, that.availablePoint)) return false;
        if (!Intrinsics.areEqual(totalConsumeAmount, that.totalConsumeAmount)) return false;
        if (!Intrinsics.areEqual(upgradeGapAmount, that.upgradeGapAmount)) return false;
        if (!Intrinsics.areEqual(upgradeProgress, that.upgradeProgress)) return false;
        if (!Intrinsics.areEqual(nextGradeName, that.nextGradeName)) return false;
        if (!Intrinsics.areEqual(isHighest, that.isHighest)) return false;
        if (!Intrinsics.areEqual(couponCount, that.couponCount)) return false;
        if (!Intrinsics.areEqual(pointJumpUrl, that.pointJumpUrl)) return false;
        if (!Intrinsics.areEqual(couponJumpUrl, that.couponJumpUrl))
            return false;
        return Intrinsics.areEqual(memberCenterJumpUrl, that.memberCenterJumpUrl);
    }

    /**
     * Folds each field's hash with the multiplier 31 in the same order equals checks them, with
     * null counting as 0. This keeps equal beans at equal hashes. A bean with every field null
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = gradeName != null ? gradeName.hashCode() : 0;
        result = 31 * result + (gradeCode != null ? gradeCode.hashCode() : 0);
        result = 31 * result + (gradeNumber != null ? gradeNumber.hashCode() : 0);
        result = 31 * result + (gradeImage != null ? gradeImage.hashCode() : 0);
        result = 31 * result + (gradeColor != null ? gradeColor.hashCode() : 0);
        result = 31 * result + (availablePoint != null ? availablePoint.hashCode() : 0);
        result = 31 * result + (totalConsumeAmount != null ? totalConsumeAmount.hashCode() : 0);
        result = 31 * result + (upgradeGapAmount != null ? upgradeGapAmount.hashCode() : 0);
        result = 31 * result + (upgradeProgress != null ? upgradeProgress.hashCode() : 0);
        result = 31 * result + (nextGradeName != null ? nextGradeName.hashCode() : 0);
        result = 31 * result + (isHighest != null ? isHighest.hashCode() : 0);
        result = 31 * result + (couponCount != null ? couponCount.hashCode() : 0);
        result = 31 * result + (pointJumpUrl != null ? pointJumpUrl.hashCode() : 0);
        result = 31 * result + (couponJumpUrl != null ? couponJumpUrl.hashCode() : 0);
        result = 31 * result + (memberCenterJumpUrl != null ? memberCenterJumpUrl.hashCode() : 0);
        return result;
    }

    /**
     * Null fields are printed as the text "null", because StringBuilder.append(Object) writes that
     * for a null reference.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MallUserBean(");
        sb.append("gradeName=").append(gradeName)
          .append(", gradeCode=").append(gradeCode)
          .append(", gradeNumber=").append(gradeNumber)
          .append(", gradeImage=").append(gradeImage)
          .append(", gradeColor=").append(gradeColor)
          .append(", availablePoint=").append(availablePoint)
          .append(", totalConsumeAmount=").append(totalConsumeAmount)
          .append(", upgradeGapAmount=").append(upgradeGapAmount)
          .append(", upgradeProgress=").append(upgradeProgress)
          .append(", nextGradeName=").append(nextGradeName)
          .append(", isHighest=").append(isHighest)
          .append(", couponCount=").append(couponCount)
          .append(", pointJumpUrl=").append(pointJumpUrl)
          .append(", couponJumpUrl=").append(couponJumpUrl)
          .append(", memberCenterJumpUrl=").append(memberCenterJumpUrl)
          .append(')');
        return sb.toString();
    }
}
