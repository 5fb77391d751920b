package app.model;

import app.badge.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import json.JsonKey;
import util.HashUtils;

/**
 * Menu configuration read through the JsonKey names. The fields have no initial values, so
 * displayTitle and menuList are null until set.
 */
public final class MallMenuConfig {

    @JsonKey("enable")
    private boolean enable;

    @JsonKey("displayTitle")
    private String displayTitle;

    @JsonKey("displayMethod")
    private int displayMethod;

    @JsonKey("menuList")
    private List<MallMenuItem> menuList;

    public final boolean getEnable() {
        return this.enable;
    }

    public final String getDisplayTitle() {
        return this.displayTitle;
    }

    public final int getDisplayMethod() {
        return this.displayMethod;
    }

    public final List<MallMenuItem> getMenuList() {
        return this.menuList;
    }

    public final int hashCode() {
        int hash = (this.enable ? 1 : 0) * 31;
        hash = HashUtils.combine(this.displayTitle, hash, 31);
        hash = HashUtil.combine(this.displayMethod, hash, 31);
        // Needs a non-null menuList. Under the List contract, this value depends on element order
        // and on each MallMenuItem's own hashCode.
        return this.menuList.hashCode() + hash;
    }

    public final String toString() {
        return "MallMenuConfig(enable=" + this.enable + ", displayTitle=" + this.displayTitle + ", displayMethod=" + this.displayMethod + ", menuList=" + this.menuList + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MallMenuConfig)) {
            return false;
        }
        MallMenuConfig mallMenuConfig = (MallMenuConfig) obj;
        return this.enable == mallMenuConfig.enable && Intrinsics.areEqual(this.displayTitle, mallMenuConfig.displayTitle) && this.displayMethod == mallMenuConfig.displayMethod && Intrinsics.areEqual(this.menuList, mallMenuConfig.menuList);
    }
}
