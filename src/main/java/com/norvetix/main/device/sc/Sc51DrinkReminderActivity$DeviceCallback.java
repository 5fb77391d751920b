/*
 * Declares the callback type that the second screen registers with BleListenerHub.
 */
package com.norvetix.main.device.sc;

import listener.BaseDeviceCallback;

public final class Sc51DrinkReminderActivity$DeviceCallback extends BaseDeviceCallback {

}
