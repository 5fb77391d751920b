/*
 * Holds a Nordic DFU manifest and exposes it through a read-only getter.
 */
package app.firmware;

public final class DfuPackage {
    private no.nordicsemi.android.dfu.internal.manifest.Manifest manifest;

    public final no.nordicsemi.android.dfu.internal.manifest.Manifest getManifest() { return this.manifest; }
}
