/*
 * Function1 that maps a FlTimerDayBean to its full name; updateRepeatText uses the shared INSTANCE
 * to label the joined days.
 */
package com.norvetix.main.device.fl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.FlTimerDayBean;

public final class DayLabelMapper extends Lambda implements Function1 {
    public static final DayLabelMapper INSTANCE = new DayLabelMapper();

    public DayLabelMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        FlTimerDayBean it = (FlTimerDayBean) o;
        return it.getFullName();
    }
}
