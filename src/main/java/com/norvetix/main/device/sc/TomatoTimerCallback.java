/*
 * Empty BaseCallback subclass that the tomato timer screen registers under the device MAC.
 */
package com.norvetix.main.device.sc;

import callback.BaseCallback;

public final class TomatoTimerCallback extends BaseCallback {}
