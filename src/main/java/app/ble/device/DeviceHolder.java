/*
 * Holds one volatile static DeviceHolder reference and no other state.
 */
package app.ble.device;

public final class DeviceHolder {

    public static volatile DeviceHolder instance;
}
