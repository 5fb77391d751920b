package form;

import kotlin.Unit;

import od.p_2;

import kotlin.jvm.internal.Lambda;

public final class ResetFormAction extends Lambda implements p_2 {
    public final SettingViewModel viewModel;

    public ResetFormAction(SettingViewModel settingViewModel) {
        super(2);
        this.viewModel = settingViewModel;
    }

    @Override
    public final Object c(Object strRes, Object toastDurationMs) {
        Integer intValue = (Integer) strRes;
        String text = (String) toastDurationMs;
        this.viewModel.driverLiveData.j(null);
        return Unit.INSTANCE;
    }
}
