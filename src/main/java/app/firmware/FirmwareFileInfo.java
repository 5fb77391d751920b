package app.firmware;

import h5.b_2;

/**
 * Both names stay null until filled, so callers must handle a null from either getter.
 */
public class FirmwareFileInfo {
    @b_2("bin_file")
    private String binFile;
    @b_2("dat_file")
    private String datFile;

    public final String getBinFile() { return this.binFile; }
    public final String getDatFile() { return this.datFile; }
}
