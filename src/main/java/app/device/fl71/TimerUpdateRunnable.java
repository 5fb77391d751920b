/*
 * Applies the outcome of a timer enable send on the UI thread. On SendStatus.SUCCESS it finds the
 * first FlTimerBean in the activity's flTimerAdapter whose id matches timerId. It sets that
 * timer's enabled flag both there and at the same index of the PairViewModel's itemsEvent list,
 * then asks the view model to fetch the property list for "FL71". Any other status shows a failure
 * tip.
 */
package app.device.fl71;

import app.ble.viewmodel.ClearErrorAction;
import app.ble.viewmodel.GetPropertyListContinuation;
import app.ble.viewmodel.PairViewModel;
import app.ble2.SendStatus;
import app.model.FlTimerBean;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.fl.Fl71TimerActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TimerUpdateRunnable implements Runnable {
    public final SendStatus status;
    public final Fl71TimerActivity activity;
    public final int timerId;
    public final boolean enable;

    public TimerUpdateRunnable(SendStatus status, Fl71TimerActivity activity, int timerId, boolean enable) {
        this.status = status;
        this.activity = activity;
        this.timerId = timerId;
        this.enable = enable;
    }

    @Override
    public final void run() {
        int index;
        SendStatus checkSuccess;
        TimerUpdateRunnable context;
        Fl71TimerActivity activity;
        int timerId;
        boolean enable;

        checkSuccess = this.status;
        context = this;
        Intrinsics.checkNotNullParameter(checkSuccess, "$status");
        activity = context.activity;
        timerId = context.timerId;
        // Find the timer with this id and apply the new state
        if (checkSuccess == SendStatus.SUCCESS) {
            index = 0;
            // The same index is written in both the adapter data and the itemsEvent list, so the
            // two lists must hold the same timers in the same order.
            while (index < activity.flTimerAdapter.getData().size()) {
                if (((FlTimerBean) activity.flTimerAdapter.getData().get(index)).getId() == timerId) {
                    enable = context.enable;
                    ((FlTimerBean) activity.flTimerAdapter.getData().get(index)).setEnable(enable);
                    // Update LiveData
                    Object items = ((PairViewModel) activity.getViewModel()).itemsEvent.getValue();
                    // Throws if itemsEvent has never been given a value.
                    Intrinsics.checkNotNull(items);
                    ((FlTimerBean) ((List) items).get(index)).setEnable(enable);

                    PairViewModel viewModel = (PairViewModel) activity.getViewModel();
                    viewModel.launchUI(new ClearErrorAction(viewModel),
                           new GetPropertyListContinuation(viewModel, "FL71", null));

                    // The search stops at the first match. If no id matches, nothing changes, no
                    // fetch runs and no tip appears.
                    return;
                }
                index++;
            }
        } else {
            // Every status other than SUCCESS shows the same generic fail string, whatever the
            // timer.
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
        }
    }
}
