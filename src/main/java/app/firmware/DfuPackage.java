package app.firmware;

/**
 * No setter exists here, so getManifest returns null until manifest is filled.
 */
public final class DfuPackage {
    private DfuManifest manifest;

    public final DfuManifest getManifest() { return this.manifest; }
}
