package app.firmware;

import h5.b_2;

/**
 * Adds two sizes to the inherited file names; each size is 0 when never filled.
 */
public final class FirmwareSizeInfo extends FirmwareFileInfo {
    @b_2("bl_size")
    private int bootloaderSize;
    @b_2("sd_size")
    private int softdeviceSize;

    public final int getBootloaderSize() { return this.bootloaderSize; }
    public final int getSoftdeviceSize() { return this.softdeviceSize; }
}
