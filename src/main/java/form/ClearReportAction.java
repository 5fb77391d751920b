package form;

import app.toast.TipToaster;

import kotlin.Unit;

import od.p_2;

import kotlin.jvm.internal.Lambda;

public final class ClearReportAction extends Lambda implements p_2 {
    public final SettingViewModel viewModel;

    public ClearReportAction(SettingViewModel settingViewModel) {
        super(2);
        this.viewModel = settingViewModel;
    }

    @Override
    public final Object c(Object strRes, Object toastDurationMs) {
        Integer intValue = (Integer) strRes;
        TipToaster.INSTANCE.showTipText((String) toastDurationMs);
        this.viewModel.pendingResult.j(null);
        return Unit.INSTANCE;
    }
}
