/*
 * Toasts the String argument, then sets SettingViewModel.pendingResult to null so observers see no
 * pending result. The Integer argument is cast but unused, and a wrong type throws
 * ClassCastException.
 */
package form;

import app.toast.TipToaster;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ClearReportAction extends Lambda implements Function2 {
    public final SettingViewModel viewModel;

    public ClearReportAction(SettingViewModel settingViewModel) {
        super(2);
        this.viewModel = settingViewModel;
    }

    @Override
    public final Object invoke(Object strRes, Object toastDurationMs) {
        Integer intValue = (Integer) strRes;
        TipToaster.INSTANCE.showTipText((String) toastDurationMs);
        this.viewModel.pendingResult.setValue(null);
        return Unit.INSTANCE;
    }
}
