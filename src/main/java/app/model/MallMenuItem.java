package app.model;

import app.badge.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import json.JsonKey;
import text.ToStringHelper;
import util.HashUtils;

/**
 * One entry of MallMenuConfig's menuList, read through the JsonKey names. Only four fields have
 * getters; appModel, displayTitle, displayMethod and displayOrder are still compared and hashed.
 */
public final class MallMenuItem {

    @JsonKey("appModel")
    private int appModel;
    @JsonKey("displayTitle")
    private String displayTitle;
    @JsonKey("displayMethod")
    private int displayMethod;
    @JsonKey("secMenusId")
    private int secMenusId;
    @JsonKey("secMenusName")
    private String secMenusName;
    @JsonKey("linkUrl")
    private String linkUrl;
    @JsonKey("iconUrl")
    private String iconUrl;
    @JsonKey("displayOrder")
    private int displayOrder;

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final int getSecMenusId() {
        return this.secMenusId;
    }

    public final String getSecMenusName() {
        return this.secMenusName;
    }

    /**
     * MallMenuConfig hashes its whole menuList, so changing which fields are hashed here also
     * changes the hash of every containing config.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.appModel) * 31;
        hash = HashUtils.combine(this.displayTitle, hash, 31);
        hash = HashUtil.combine(this.displayMethod, hash, 31);
        hash = HashUtil.combine(this.secMenusId, hash, 31);
        hash = HashUtils.combine(this.secMenusName, hash, 31);
        hash = HashUtils.combine(this.linkUrl, hash, 31);
        hash = HashUtils.combine(this.iconUrl, hash, 31);
        return Integer.hashCode(this.displayOrder) + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MallMenuItem(appModel=").append(this.appModel).append(", displayTitle=").append(this.displayTitle).append(", displayMethod=").append(this.displayMethod).append(", secMenusId=").append(this.secMenusId).append(", secMenusName=").append(this.secMenusName).append(", linkUrl=").append(this.linkUrl).append(", iconUrl=").append(this.iconUrl).append(", displayOrder=");
        return ToStringHelper.finish(sb, this.displayOrder, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MallMenuItem)) {
            return false;
        }
        MallMenuItem mallMenuItem = (MallMenuItem) obj;
        // displayOrder is part of equality, so the same item at another position counts as a
        // different item.
        return this.appModel == mallMenuItem.appModel && Intrinsics.areEqual(this.displayTitle, mallMenuItem.displayTitle) && this.displayMethod == mallMenuItem.displayMethod && this.secMenusId == mallMenuItem.secMenusId && Intrinsics.areEqual(this.secMenusName, mallMenuItem.secMenusName) && Intrinsics.areEqual(this.linkUrl, mallMenuItem.linkUrl) && Intrinsics.areEqual(this.iconUrl, mallMenuItem.iconUrl) && this.displayOrder == mallMenuItem.displayOrder;
    }
}
