package com.norvetix.main.device.fl;

import android.content.Intent;

import app.model.DeviceDetails;
import app.model.FlTimerBean;
import app.ble.viewmodel.PairViewModel;

import kotlin.Unit;

import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class NewTimerHandler extends Lambda implements Function1 {
    public final Fl71TimerActivity activity;
    public final DeviceDetails details;

    public NewTimerHandler(final Fl71TimerActivity activity, final DeviceDetails details) {
        super(1);
        this.activity = activity;
        this.details = details;
    }

    @Override
    public final Object invoke(final Object o) {
        final int int1 = ((Number) o).intValue();
        final Fl71TimerActivity activity = this.activity;
        List emptyList = (List<FlTimerBean>) ((PairViewModel) activity.getViewModel()).itemsEvent.getValue();
        // A null list is replaced before iterating, so an empty screen still yields id 1.
        if (emptyList == null) {
            emptyList = CollectionsKt.emptyList();
        }

        final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(emptyList, 10));
        final Iterator iterator = emptyList.iterator();
        while (iterator.hasNext()) {
            list.add(Integer.valueOf(((FlTimerBean) iterator.next()).getId()));
        }

        final Set set = CollectionsKt.toSet(list);
        // Pick the first timer id in 1..5 that is not in use yet
        final Iterator iterator2 = new IntRange(1, 5).iterator();
        Object next;
        // Takes the lowest free id. For example, ids {1, 2, 4} give 3.
        while (true) {
            if (!iterator2.hasNext()) {
                next = null;
                break;
            }

            next = ((IntIterator) iterator2).next();
            if (!set.contains(Integer.valueOf(((Number) next).intValue()))) {
                break;
            }
        }

        final Integer n = (Integer) next;
        // When all five ids are taken, no bean is built and no screen opens.
        if (n != null) {
            final FlTimerBean list2 = new FlTimerBean(n, true, int1, (byte) 0, 20, 0, 23, 0);
            final DeviceDetails details = this.details;
            final int default_TYPE = Fl71TimerSettingActivity.DEFAULT_STATE;
            final Intent intent = new Intent(activity, Fl71TimerSettingActivity.class);
            intent.putExtra("deviceDetails", details);
            intent.putExtra("flTimerBean", list2);
            intent.putExtra("isEdit", false);
            activity.startActivity(intent);
        }

        return Unit.INSTANCE;
    }
}
