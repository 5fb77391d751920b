/*
 * Sets SettingViewModel.driverLiveData to null when invoked. Unlike ClearReportAction, it shows no
 * toast; both arguments are cast and then ignored.
 */
package form;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ResetFormAction extends Lambda implements Function2 {
    public final SettingViewModel viewModel;

    public ResetFormAction(SettingViewModel settingViewModel) {
        super(2);
        this.viewModel = settingViewModel;
    }

    @Override
    public final Object invoke(Object strRes, Object toastDurationMs) {
        Integer intValue = (Integer) strRes;
        String text = (String) toastDurationMs;
        // Observers of driverLiveData get null here and must treat it as no data.
        this.viewModel.driverLiveData.setValue(null);
        return Unit.INSTANCE;
    }
}
