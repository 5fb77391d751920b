/*
 * Describes one theme: id, theme and wallpaper codes and names, icon URL and description, each
 * bound to a JSON key for Gson. It also holds upLoading, progress and playing, which setters
 * change afterwards. The one-argument constructor builds an instance carrying just a name, with
 * fixed defaults for the rest. equals and hashCode read every field, the setter-driven ones too,
 * so two copies of one theme stop being equal once either's progress or flags change.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Theme {
    @SerializedName("description")
    private final String description;
    @SerializedName("iconUrl")
    private final String iconUrl;
    @SerializedName("id")
    private final long id;
    @SerializedName("playing")
    private boolean playing;
    @SerializedName("progress")
    private int progress;
    @SerializedName("themeCode")
    private final int themeCode;
    @SerializedName("themeName")
    private final String themeName;
    @SerializedName("upLoading")
    private boolean upLoading;
    @SerializedName("wallpaperCode")
    private final int wallpaperCode;
    @SerializedName("wallpaperName")
    private final String wallpaperName;

    /**
     * themeName is stored without a null check, and themeCode is set to -1 rather than 0, so such
     * an instance never equals a theme whose themeCode is 0. Gson's default object creation does
     * not run a constructor that takes arguments, so themes parsed from JSON skip these defaults,
     * and any missing key leaves null, 0 or false.
     */
    public Theme(String themeName) {
        this.id = 0;
        this.wallpaperCode = 0;
        this.wallpaperName = "";
        this.themeCode = -1;
        this.themeName = themeName;
        this.iconUrl = "";
        this.description = "";
        this.upLoading = false;
        this.progress = 0;
        this.playing = false;
    }


    public final String getDescription() {
        return this.description;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean isPlaying() {
        return this.playing;
    }

    public final int getProgress() {
        return this.progress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Theme)) return false;
        Theme other = (Theme) o;
        // Longs, ints and booleans compare directly, and strings compare through null-safe
        // Intrinsics.areEqual.
        return this.id == other.id && this.wallpaperCode == other.wallpaperCode
                && Intrinsics.areEqual(this.wallpaperName, other.wallpaperName) && this.themeCode == other.themeCode
                && Intrinsics.areEqual(this.themeName, other.themeName) && Intrinsics.areEqual(this.iconUrl, other.iconUrl)
                && Intrinsics.areEqual(this.description, other.description) && this.upLoading == other.upLoading
                && this.progress == other.progress && this.playing == other.playing;
    }

    public final int getThemeCode() {
        return this.themeCode;
    }

    public final String getThemeName() {
        return this.themeName;
    }

    public final boolean isUpLoading() {
        return this.upLoading;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.id) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.wallpaperCode);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.wallpaperName);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.themeCode);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.themeName);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.iconUrl);
        hash = (hash) * 31 + java.util.Objects.hashCode(this.description);
        // Tail example: if hash is 0 before this step, upLoading true makes it 31, progress 50
        // then gives 31*31+50 = 1011, and playing true returns 1012.
        hash = (hash + (this.upLoading ? 1 : 0)) * 31;
        hash = (hash) * 31 + java.util.Objects.hashCode(this.progress);
        return hash + (this.playing ? 1 : 0);
    }

    public final int getWallpaperCode() {
        return this.wallpaperCode;
    }

    public final String getWallpaperName() {
        return this.wallpaperName;
    }

    @Override
    public final String toString() {
        return "Tc51ThemeBean(id=" + this.id + ", wallpaperCode="
                + this.wallpaperCode + ", wallpaperName=" + this.wallpaperName + ", themeCode=" + this.themeCode
                + ", themeName=" + this.themeName + ", iconUrl=" + this.iconUrl + ", description=" + this.description + ", upLoading=" + this.upLoading
                + ", progress=" + this.progress + ", playing=" + this.playing + ')';
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final void setProgress(int progress) {
        // There is no clamping: any int, negative or above 100, is stored as given.
        this.progress = progress;
    }

    public final void setUpLoading(boolean upLoading) {
        this.upLoading = upLoading;
    }
}
