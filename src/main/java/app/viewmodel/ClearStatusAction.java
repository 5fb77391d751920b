/*
 * Two-argument callback holding a DeviceStatusViewModel; whatever integer and string it receives,
 * it resets the model's statusData to null with setValue, which LiveData allows only on the main
 * thread.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ClearStatusAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final DeviceStatusViewModel owner;

    public ClearStatusAction(DeviceStatusViewModel instance) {
        super(2);
        this.owner = instance;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Integer code, String message) {
        owner.statusData.setValue(null);
        return Unit.INSTANCE;
    }
}
