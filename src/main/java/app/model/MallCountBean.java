package app.model;

import app.badge.HashUtil;
import json.JsonKey;
import text.ToStringHelper;

/**
 * Counters read through the JsonKey names. There is no value constructor and there are no setters,
 * so without JSON input every count is 0.
 */
public final class MallCountBean {

    /**
     * cartMenuId, couponMenuId, myOrderMenuId and orderTotalCount have no getters, but still take
     * part in equals, hashCode and toString.
     */
    @JsonKey("cartCount")
    private int cartCount;

    @JsonKey("cartMenuId")
    private int cartMenuId;

    @JsonKey("consignmentCount")
    private int consignmentCount;

    @JsonKey("couponCount")
    private int couponCount;

    @JsonKey("couponMenuId")
    private int couponMenuId;

    @JsonKey("myOrderMenuId")
    private int myOrderMenuId;

    @JsonKey("orderTotalCount")
    private int orderTotalCount;

    @JsonKey("payedCount")
    private int payedCount;

    @JsonKey("refundCount")
    private int refundCount;

    @JsonKey("unPayCount")
    private int unPayCount;

    public final int getCartCount() {
        return this.cartCount;
    }

    public final int getConsignmentCount() {
        return this.consignmentCount;
    }

    public final int getCouponCount() {
        return this.couponCount;
    }

    public final int getPayedCount() {
        return this.payedCount;
    }

    public final int getRefundCount() {
        return this.refundCount;
    }

    public final int getUnPayCount() {
        return this.unPayCount;
    }

    /**
     * All ten fields enter in declaration order with multiplier 31, and unPayCount is added last
     * without one. Keep this list in step with equals when adding a field.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.cartCount) * 31;
        hash = HashUtil.combine(this.cartMenuId, hash, 31);
        hash = HashUtil.combine(this.consignmentCount, hash, 31);
        hash = HashUtil.combine(this.couponCount, hash, 31);
        hash = HashUtil.combine(this.couponMenuId, hash, 31);
        hash = HashUtil.combine(this.myOrderMenuId, hash, 31);
        hash = HashUtil.combine(this.orderTotalCount, hash, 31);
        hash = HashUtil.combine(this.payedCount, hash, 31);
        hash = HashUtil.combine(this.refundCount, hash, 31);
        return Integer.hashCode(this.unPayCount) + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MallCountBean(cartCount=").append(this.cartCount).append(", cartMenuId=").append(this.cartMenuId).append(", consignmentCount=").append(this.consignmentCount).append(", couponCount=").append(this.couponCount).append(", couponMenuId=").append(this.couponMenuId).append(", myOrderMenuId=").append(this.myOrderMenuId).append(", orderTotalCount=").append(this.orderTotalCount).append(", payedCount=").append(this.payedCount).append(", refundCount=");
        sb.append(this.refundCount);
        sb.append(", unPayCount=");
        return ToStringHelper.finish(sb, this.unPayCount, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MallCountBean)) {
            return false;
        }
        MallCountBean mallCountBean = (MallCountBean) obj;
        // Equal only when all ten ints match, including the menu ids. Two beans that show the same
        // counts through the getters can still be unequal.
        return this.cartCount == mallCountBean.cartCount && this.cartMenuId == mallCountBean.cartMenuId && this.consignmentCount == mallCountBean.consignmentCount && this.couponCount == mallCountBean.couponCount && this.couponMenuId == mallCountBean.couponMenuId && this.myOrderMenuId == mallCountBean.myOrderMenuId && this.orderTotalCount == mallCountBean.orderTotalCount && this.payedCount == mallCountBean.payedCount && this.refundCount == mallCountBean.refundCount && this.unPayCount == mallCountBean.unPayCount;
    }
}
