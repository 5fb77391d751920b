/*
 * Gson fills the two private fields from the JSON keys bin_file and dat_file. Keys missing from
 * the JSON leave those fields null.
 */
package app.firmware;

import com.google.gson.annotations.SerializedName;

public class FirmwareFileInfo {
    @SerializedName("bin_file")
    private String binFile;
    @SerializedName("dat_file")
    private String datFile;

    public final String getBinFile() { return this.binFile; }
    public final String getDatFile() { return this.datFile; }
}
