/*
 * Two-argument callback that ignores its code and message and clears
 * ControlViewModel.latestFirmware.
 */
package device.mm61.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 回调时将 [ControlViewModel.latestFirmware] 置空。
 */
public final class ClearStatusAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {

    public final ControlViewModel viewModel;

    public ClearStatusAction(ControlViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final Unit invoke(Integer num, String str) {
        // Observers receive null, so they must handle a null value; setValue must run on the main
        // thread.
        viewModel.latestFirmware.setValue(null);
        return Unit.INSTANCE;
    }
}
