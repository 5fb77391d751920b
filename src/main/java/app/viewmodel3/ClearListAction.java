/*
 * A two-argument callback that ignores its code and message and sets the settings view model's
 * listLiveData to null. Its observers then receive null and must handle it.
 */
package app.viewmodel3;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearListAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final SettingsViewModel viewModel;

    public ClearListAction(SettingsViewModel settingsViewModel) {
        super(2);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Unit invoke(Integer code, String message) {
        // LiveData.setValue must be called on the main thread; a call from another thread throws.
        this.viewModel.listLiveData.setValue(null);
        return Unit.INSTANCE;
    }
}
