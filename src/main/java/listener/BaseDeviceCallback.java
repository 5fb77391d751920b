package listener;

import app.ble.callback.BleListener;

/**
 * Base of the SC51 control and drink-reminder screens' device callbacks: a listener registered per
 * MAC in BleListenerHub. It carries no callbacks; each subclass instance is one removable
 * registration.
 */
public class BaseDeviceCallback implements BleListener {
}
