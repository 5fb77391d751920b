/*
 * A two-argument callback that shows its String argument as a tip toast and then sets the history
 * list of the HistoryViewModel it was built with to null. The Integer argument is cast but never
 * used.
 */
package app.connect.viewmodel;

import app.toast.TipToaster;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ClearRecordsAction extends Lambda implements Function2 {
    public final HistoryViewModel viewModel;

    public ClearRecordsAction(HistoryViewModel historyViewModel) {
        super(2);
        this.viewModel = historyViewModel;
    }

    @Override
    public final Object invoke(Object toastDurationMs, Object text) {
        Integer code = (Integer) toastDurationMs;
        String message = (String) text;
        TipToaster.INSTANCE.showTipText(message);
        // Observers of historyList get null after the toast, so they must handle a missing list.
        this.viewModel.historyList.setValue(null);
        return Unit.INSTANCE;
    }
}
