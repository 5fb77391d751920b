/*
 * Holds ten int counters and menu ids filled from JSON through the @SerializedName names. Six have
 * getters; cartMenuId, couponMenuId, myOrderMenuId and orderTotalCount are read only by equals,
 * hashCode and toString. With no setters, nothing in this class changes a value after population.
 * Equality requires all ten ints to match, and the hash folds them in declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Counters read through the @SerializedName names. There is no value constructor and there are no setters,
 * so without JSON input every count is 0.
 */
public final class MallCountBean {

    @SerializedName("cartCount")
    private int cartCount;

    @SerializedName("cartMenuId")
    private int cartMenuId;

    @SerializedName("consignmentCount")
    private int consignmentCount;

    @SerializedName("couponCount")
    private int couponCount;

    @SerializedName("couponMenuId")
    private int couponMenuId;

    @SerializedName("myOrderMenuId")
    private int myOrderMenuId;

    @SerializedName("orderTotalCount")
    private int orderTotalCount;

    @SerializedName("payedCount")
    private int payedCount;

    @SerializedName("refundCount")
    private int refundCount;

    @SerializedName("unPayCount")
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
     * Each counter adds its own value after the running hash is multiplied by 31, with int
     * overflow wrapping. Example: with every field 0 except refundCount 2 and unPayCount 3, the
     * refundCount step gives 0 * 31 + 2 = 2, and the final addition gives 2 + 3 = 5.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.cartCount) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.cartMenuId);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.consignmentCount);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.couponCount);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.couponMenuId);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.myOrderMenuId);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.orderTotalCount);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.payedCount);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.refundCount);
        return Integer.hashCode(this.unPayCount) + hash;
    }

    /**
     * Splitting the appends across statements does not change the result, which lists all ten
     * fields, those without getters included.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("MallCountBean(cartCount=").append(this.cartCount).append(", cartMenuId=").append(this.cartMenuId).append(", consignmentCount=").append(this.consignmentCount).append(", couponCount=").append(this.couponCount).append(", couponMenuId=").append(this.couponMenuId).append(", myOrderMenuId=").append(this.myOrderMenuId).append(", orderTotalCount=").append(this.orderTotalCount).append(", payedCount=").append(this.payedCount).append(", refundCount=");
        sb.append(this.refundCount);
        sb.append(", unPayCount=");
        return sb.append(this.unPayCount).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MallCountBean)) {
            return false;
        }
        MallCountBean mallCountBean = (MallCountBean) obj;
        // Fields without getters still count, so two beans showing the same six visible counts can
        // be unequal.
        return this.cartCount == mallCountBean.cartCount && this.cartMenuId == mallCountBean.cartMenuId && this.consignmentCount == mallCountBean.consignmentCount && this.couponCount == mallCountBean.couponCount && this.couponMenuId == mallCountBean.couponMenuId && this.myOrderMenuId == mallCountBean.myOrderMenuId && this.orderTotalCount == mallCountBean.orderTotalCount && this.payedCount == mallCountBean.payedCount && this.refundCount == mallCountBean.refundCount && this.unPayCount == mallCountBean.unPayCount;
    }
}
