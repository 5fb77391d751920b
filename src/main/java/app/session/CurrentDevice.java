package app.session;

/**
 * The device the settings screen was opened for, by its backend id ("deviceId" extra of the
 * screen's intent; the text "null" when the intent carried none).
 */
public final class CurrentDevice {
    public static String deviceId;

    private CurrentDevice() {
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }
}
