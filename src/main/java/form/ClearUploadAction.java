/*
 * Toasts the String argument, then sets FormViewModel.uploadResult to null so observers see the
 * result cleared. The Integer argument is cast but unused, and a wrong type throws
 * ClassCastException.
 */
package form;

import app.toast.TipToaster;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ClearUploadAction extends Lambda implements Function2 {
    public final FormViewModel viewModel;

    public ClearUploadAction(FormViewModel formViewModel) {
        super(2);
        this.viewModel = formViewModel;
    }

    @Override
    public final Object invoke(Object strRes, Object toastDurationMs) {
        Integer intValue = (Integer) strRes;
        TipToaster.INSTANCE.showTipText((String) toastDurationMs);
        this.viewModel.uploadResult.setValue(null);
        return Unit.INSTANCE;
    }
}
