/*
 * Adds nothing to BaseDeviceCallback; Sc51SettingActivity registers one instance on
 * BleListenerHub.
 */
package com.norvetix.main.device.sc;

import listener.BaseDeviceCallback;

public final class Sc51SettingActivity$DefaultValue extends BaseDeviceCallback {}
