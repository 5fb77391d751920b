/*
 * Carries one banner entry read from JSON: an integer id, a name, an image string and a link
 * string, each under an annotation that fixes its JSON key. Only the three strings have getters.
 * equals and hashCode both walk all four fields in the same order, so beans that differ only in
 * bannerId are still unequal.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BannerBean {
    @com.google.gson.annotations.SerializedName("bannerId")
    private final Integer bannerId;
    @com.google.gson.annotations.SerializedName("bannerName")
    private final String bannerName;
    @com.google.gson.annotations.SerializedName("bannerImg")
    private final String bannerImg;
    @com.google.gson.annotations.SerializedName("bannerHttp")
    private final String bannerHttp;

    public final String getBannerHttp() {
        return bannerHttp;
    }

    public final String getBannerImg() {
        return bannerImg;
    }

    public final String getBannerName() {
        return bannerName;
    }

    /**
     * Starts bannerId at 0 rather than null and each string at null, so a bean built here with
     * nothing else set has bannerId 0.
     */
    public BannerBean() {
        bannerId = 0;
        bannerName = null;
        bannerImg = null;
        bannerHttp = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BannerBean)) {
            return false;
        }
        BannerBean other = (BannerBean) o;
        if (!Intrinsics.areEqual(bannerId, other.bannerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerName, other.bannerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerImg, other.bannerImg)) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerHttp, other.bannerHttp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null bannerId contributes 0. With bannerId 5 and all strings null the hash is
        // ((5*31)*31)*31 = 148955.
        int result = bannerId == null ? 0 : bannerId.hashCode();
        result = result * 31 + (bannerName == null ? 0 : bannerName.hashCode());
        result = result * 31 + (bannerImg == null ? 0 : bannerImg.hashCode());
        result = result * 31 + (bannerHttp == null ? 0 : bannerHttp.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Banner(bannerId=" + bannerId + ", bannerName=" + bannerName + ", bannerImg=" + bannerImg + ", bannerHttp=" + bannerHttp + ')';
    }
}
