package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Menu configuration read through the @SerializedName names. The fields have no initial values, so
 * displayTitle and menuList are null until set.
 */
public final class MallMenuConfig {

    @SerializedName("enable")
    private boolean enable;

    @SerializedName("displayTitle")
    private String displayTitle;

    @SerializedName("displayMethod")
    private int displayMethod;

    @SerializedName("menuList")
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
        hash = (hash) * 31 + java.util.Objects.hashCode(this.displayTitle);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.displayMethod);
        // A null menuList counts as 0. Under the List contract, this value depends on element order
        // and on each MallMenuItem's own hashCode.
        return java.util.Objects.hashCode(this.menuList) + hash;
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
