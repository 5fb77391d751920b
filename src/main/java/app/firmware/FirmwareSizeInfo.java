/*
 * Extends the file names with integer sizes that Gson reads from bl_size and sd_size. Gson also
 * fills the inherited fields, and a missing size stays 0.
 */
package app.firmware;

import com.google.gson.annotations.SerializedName;

public final class FirmwareSizeInfo extends FirmwareFileInfo {
    @SerializedName("bl_size")
    private int bootloaderSize;
    @SerializedName("sd_size")
    private int softdeviceSize;

    public final int getBootloaderSize() { return this.bootloaderSize; }
    public final int getSoftdeviceSize() { return this.softdeviceSize; }
}
