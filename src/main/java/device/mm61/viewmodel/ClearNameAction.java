/*
 * Two-argument callback that ignores its code and message and clears
 * ControlViewModel.propertyList.
 */
package device.mm61.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 回调时将 [ControlViewModel.propertyList] 置空。
 */
public final class ClearNameAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {

    public final ControlViewModel viewModel;

    public ClearNameAction(ControlViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final Unit invoke(Integer num, String str) {
        // Observers receive null, so they must handle a null value; setValue must run on the main
        // thread.
        viewModel.propertyList.setValue(null);
        return Unit.INSTANCE;
    }
}
