/*
 * Completion callback for one festival write to the base; the send path invokes it with the target
 * device and a SendStatus. On SUCCESS it asks the activity to re-query the festival list. When
 * selectAfter is set, it also schedules FestivalSelectTask with the same id, date and enabled
 * flag. Any other status shows the generic failure tip. The activity also invokes it directly with
 * SEND_FAILURE when no connected device is found.
 */
package com.norvetix.main.device.tb.tc51;

import android.os.Handler;
import android.os.Looper;

import app.ble2.SendStatus;
import app.toothbrush.control3.FestivalSelectTask;
import app.toast.TipToaster;

import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Tc51BaseFestivalActivity$SendResultCallback extends Lambda implements Function2 {

    public final Tc51BaseFestivalActivity activity;

    /**
     * Comes from the sender's isQueryAfter argument; sendFestival and the row switch both pass
     * false, so those paths never schedule the select.
     */
    public final boolean selectAfter;

    public final int festivalId;

    public final int year;

    public final int month;

    public final int day;

    /**
     * Comes from the sender's isOpen argument, meaning the on/off state that was written.
     */
    public final boolean enabled;

    public Tc51BaseFestivalActivity$SendResultCallback(
            int festivalId,
            int year,
            int month,
            int day,
            Tc51BaseFestivalActivity activity,
            boolean selectAfter,
            boolean enabled) {
        super(2);
        this.activity = activity;
        this.selectAfter = selectAfter;
        this.festivalId = festivalId;
        this.year = year;
        this.month = month;
        this.day = day;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice device = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(status, "status");

        // Only an exact SUCCESS refreshes the list; every other status value, including
        // SEND_FAILURE, takes the tip branch.
        if (status == SendStatus.SUCCESS) {
            this.activity.queryFestivals();

            if (this.selectAfter) {
                // Posting through a main-looper Handler runs the task on the UI thread whatever
                // thread reported the status, 300 ms after the re-query was issued.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new FestivalSelectTask(
                                this.activity,
                                this.festivalId,
                                this.year,
                                this.month,
                                this.day,
                                this.enabled),
                        300L);
            }

        } else {
            TipToaster.INSTANCE.showTipText(this.activity.getString(R.string.fail));
        }

        return Unit.INSTANCE;
    }
}
