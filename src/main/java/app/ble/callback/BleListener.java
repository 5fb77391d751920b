package app.ble.callback;

/**
 * A device listener registered per MAC in BleListenerHub (the SC51 screens' device callbacks); the
 * hub only keeps the sets, so the type carries no callbacks of its own.
 */
public interface BleListener {
}
