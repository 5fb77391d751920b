package form;

import app.toast.TipToaster;

import kotlin.Unit;

import od.p_2;

import kotlin.jvm.internal.Lambda;

public final class ClearUploadAction extends Lambda implements p_2 {
    public final FormViewModel viewModel;

    public ClearUploadAction(FormViewModel formViewModel) {
        super(2);
        this.viewModel = formViewModel;
    }

    @Override
    public final Object c(Object strRes, Object toastDurationMs) {
        Integer intValue = (Integer) strRes;
        TipToaster.INSTANCE.showTipText((String) toastDurationMs);
        this.viewModel.uploadResult.j(null);
        return Unit.INSTANCE;
    }
}
