package command;

import app.ble.DataCommandManager;

/**
 * Asks an FL71 lamp for its current properties (the light config frame, reported back as "103"
 * and handed to the control screen's onNotifyResult). Created once, lazily, by its callers.
 */
public final class PropertyCommandManager {

    public static volatile PropertyCommandManager instance;

    /** Sends the property query; a lamp that is not connected gets nothing. */
    public void queryProperties(String mac) {
        DataCommandManager.queryDeviceInfo(mac);
    }
}
