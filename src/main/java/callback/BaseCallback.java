package callback;

import app.ble.callback.BleListener;

/**
 * Base of the SC51 screens' device callbacks (CalcCallback, SetCallback, TomatoTimerCallback):
 * a listener registered per MAC in BleListenerHub. It carries no callbacks; each subclass instance
 * is one removable registration.
 */
public class BaseCallback implements BleListener {
}
