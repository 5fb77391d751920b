package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ClearStatusAction extends Lambda implements Function2 {
    public final DeviceStatusViewModel owner;

    public ClearStatusAction(DeviceStatusViewModel instance) {
        super(2);
        this.owner = instance;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer code = (Integer) obj;
        String message = (String) obj2;
        // Code and message are cast but unused; every call passes null to statusData.j, whatever
        // arguments arrive.
        owner.statusData.setValue(null);
        return Unit.INSTANCE;
    }
}
