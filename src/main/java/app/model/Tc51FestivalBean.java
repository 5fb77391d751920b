/*
 * Describes one festival entry read from JSON: an id, a name, a date held as separate year, month
 * and day, four flags and a gif name. id and name are final and are set only through the
 * constructors. The second constructor fills in defaults according to a bit mask and then
 * delegates to the first. equals, hashCode and toString all cover all ten fields in constructor
 * order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Tc51FestivalBean {
    @com.google.gson.annotations.SerializedName("year")
    private int year;
    @com.google.gson.annotations.SerializedName("month")
    private int month;
    @com.google.gson.annotations.SerializedName("day")
    private int day;
    @com.google.gson.annotations.SerializedName("name")
    private final String name;
    @com.google.gson.annotations.SerializedName("enable")
    private boolean enable;
    @com.google.gson.annotations.SerializedName("alreadyReminded")
    private boolean alreadyReminded;
    @com.google.gson.annotations.SerializedName("isCustomizable")
    private boolean isCustomizable;
    @com.google.gson.annotations.SerializedName("isSetting")
    private boolean isSetting;
    @com.google.gson.annotations.SerializedName("gifName")
    private String gifName;
    @com.google.gson.annotations.SerializedName("id")
    private final int id;

    public final boolean isAlreadyReminded() {
        return alreadyReminded;
    }

    public final int getDay() {
        return day;
    }

    public final boolean isEnable() {
        return enable;
    }

    public final String getGifName() {
        return gifName;
    }

    public final int getId() {
        return id;
    }

    public final int getMonth() {
        return month;
    }

    public final String getName() {
        return name;
    }

    public final int getYear() {
        return year;
    }

    public final boolean isCustomizable() {
        return isCustomizable;
    }

    public final boolean isSetting() {
        return isSetting;
    }

    /**
     * Stores every argument as given. Nothing checks that year, month and day form a real date or
     * that the strings are non-null.
     */
    public Tc51FestivalBean(int id, String name, int year, int month, int day, boolean enable, boolean alreadyReminded, boolean isCustomizable, boolean isSetting, String gifName) {
        this.id = id;
        this.name = name;
        this.year = year;
        this.month = month;
        this.day = day;
        this.enable = enable;
        this.alreadyReminded = alreadyReminded;
        this.isCustomizable = isCustomizable;
        this.isSetting = isSetting;
        this.gifName = gifName;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public Tc51FestivalBean(int id, String name, int year, int month, int day, boolean enable, boolean alreadyReminded, boolean isCustomizable, boolean isSetting, String gifName, int defaultsMask) {
        // Only bits 0x20 to 0x200 are examined: 0x20 sets enable to false, 0x40 alreadyReminded,
        // 0x80 isCustomizable and 0x100 isSetting, while 0x200 replaces gifName with an empty
        // string. Lower bits have no effect, so id, name and the date always pass through.
        // Example: a mask of 0x60 forces enable and alreadyReminded to false and keeps the other
        // arguments.
        this(id,
                name,
                year,
                month,
                day,
                (defaultsMask & 0x20) != 0 ? false : enable,
                (defaultsMask & 0x40) != 0 ? false : alreadyReminded,
                (defaultsMask & 0x80) != 0 ? false : isCustomizable,
                (defaultsMask & 0x100) != 0 ? false : isSetting,
                (defaultsMask & 0x200) != 0 ? "" : gifName);
    }

    @Override
    public String toString() {
        // toString prints all ten fields in constructor order.
        return "Tc51FestivalBean(id=" + id + ", name=" + name + ", year=" + year + ", month=" + month + ", day=" + day + ", enable=" + enable + ", alreadyReminded=" + alreadyReminded + ", isCustomizable=" + isCustomizable + ", isSetting=" + isSetting + ", gifName=" + gifName + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tc51FestivalBean)) {
            return false;
        }
        Tc51FestivalBean other = (Tc51FestivalBean) o;
        // The id, the date ints and the four flags are compared with !=, the two strings through
        // areEqual, in constructor order.
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (year != other.year) {
            return false;
        }
        if (month != other.month) {
            return false;
        }
        if (day != other.day) {
            return false;
        }
        if (enable != other.enable) {
            return false;
        }
        if (alreadyReminded != other.alreadyReminded) {
            return false;
        }
        if (isCustomizable != other.isCustomizable) {
            return false;
        }
        if (isSetting != other.isSetting) {
            return false;
        }
        if (!Intrinsics.areEqual(gifName, other.gifName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, and each flag adds 1 or 0.
        int result = Integer.hashCode(id);
        result = result * 31 + name.hashCode();
        result = result * 31 + Integer.hashCode(year);
        result = result * 31 + Integer.hashCode(month);
        result = result * 31 + Integer.hashCode(day);
        // With enable true and the other three flags false, these four steps turn a running value
        // r into (r*31+1)*31*31*31 before gifName is added.
        result = result * 31 + (enable ? 1 : 0);
        result = result * 31 + (alreadyReminded ? 1 : 0);
        result = result * 31 + (isCustomizable ? 1 : 0);
        result = result * 31 + (isSetting ? 1 : 0);
        result = result * 31 + gifName.hashCode();
        return result;
    }
}
