package app.badge;

import app.model.DeviceDetails;
import cache.DeviceCache;

/**
 * The fault code a device last reported, looked up for a device of the home list. The screens
 * show it (showErrorCode) before a command goes out; 0 means no fault.
 */
public final class DeviceErrorCodes {
    private DeviceErrorCodes() {
    }

    /** The fault code the device with this entry's MAC reported, or 0 when none was reported. */
    public static int getErrorCode(DeviceDetails device) {
        return DeviceCache.getFaultCode(device.getDeviceMac());
    }
}
