/*
 * Holds one menu entry as JSON-populated state, with no constructor arguments or setters, so
 * nothing in this class changes a value after population. Its equals and hashCode decide how
 * MallMenuConfig compares and hashes its menuList, element by element in list order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of MallMenuConfig's menuList, read through the @SerializedName names. Only four fields have
 * getters; appModel, displayTitle, displayMethod and displayOrder are still compared and hashed.
 */
public final class MallMenuItem {

    @SerializedName("appModel")
    private int appModel;
    /**
     * The four String fields are null until populated, and hashCode, equals and toString below all
     * accept null in them.
     */
    @SerializedName("displayTitle")
    private String displayTitle;
    @SerializedName("displayMethod")
    private int displayMethod;
    @SerializedName("secMenusId")
    private int secMenusId;
    @SerializedName("secMenusName")
    private String secMenusName;
    @SerializedName("linkUrl")
    private String linkUrl;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("displayOrder")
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
     * Worked example: with every field 0 or null except secMenusId 2, the running hash goes to 2
     * and then through the next three steps to 62, 1922 and 59582. The final value is 59582 plus
     * displayOrder.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.appModel) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.displayTitle);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.displayMethod);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.secMenusId);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.secMenusName);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.linkUrl);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.iconUrl);
        return Integer.hashCode(this.displayOrder) + hash;
    }

    public final String toString() {
        // toString prints all eight fields, with null strings appearing as the text null.
        StringBuilder sb = new StringBuilder("MallMenuItem(appModel=").append(this.appModel).append(", displayTitle=").append(this.displayTitle).append(", displayMethod=").append(this.displayMethod).append(", secMenusId=").append(this.secMenusId).append(", secMenusName=").append(this.secMenusName).append(", linkUrl=").append(this.linkUrl).append(", iconUrl=").append(this.iconUrl).append(", displayOrder=");
        return sb.append(this.displayOrder).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MallMenuItem)) {
            return false;
        }
        MallMenuItem mallMenuItem = (MallMenuItem) obj;
        // A null argument fails instanceof and returns false. Two items holding null in the same
        // String field compare equal there, since Intrinsics.areEqual treats two nulls as equal.
        return this.appModel == mallMenuItem.appModel && Intrinsics.areEqual(this.displayTitle, mallMenuItem.displayTitle) && this.displayMethod == mallMenuItem.displayMethod && this.secMenusId == mallMenuItem.secMenusId && Intrinsics.areEqual(this.secMenusName, mallMenuItem.secMenusName) && Intrinsics.areEqual(this.linkUrl, mallMenuItem.linkUrl) && Intrinsics.areEqual(this.iconUrl, mallMenuItem.iconUrl) && this.displayOrder == mallMenuItem.displayOrder;
    }
}
