/*
 * Declares the callback type that the control screen registers with BleListenerHub, with no
 * overrides of its own.
 */
package com.norvetix.main.device.sc;

import listener.BaseDeviceCallback;

public final class Sc51ControlActivity$DeviceCallback extends BaseDeviceCallback {

}
