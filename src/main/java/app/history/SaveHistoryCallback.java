/*
 * Two-argument callback that saves the merged history list as JSON under HISTORY_INFO- plus the
 * key, then drops the saved entries from the owner's pending items.
 */
package app.history;

import kotlin.jvm.internal.Lambda;
import app.model.DeviceStatus;

import com.blankj.utilcode.util.GsonUtils;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import com.blankj.utilcode.util.SPUtils;

public final class SaveHistoryCallback extends Lambda implements Function2 {
    public final ArrayList<DeviceStatus> items;
    public final String key;
    public final HistoryViewModel owner;

    public SaveHistoryCallback(HistoryViewModel owner, ArrayList<DeviceStatus> items, String key) {
        super(2);
        this.owner = owner;
        this.items = items;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        String str = (String) obj2;
        // Set with setValue, which LiveData allows only on the main thread, so invoke has to run
        // there.
        this.owner.saveDone.setValue(Boolean.FALSE);
        ArrayList<DeviceStatus> arrayList = this.items;
        // Keep the merged list so it can be sent again later
        if (arrayList.size() > 0) {
            // Overwriting the key loses nothing, because the merged list already begins with what
            // was stored there. An empty list writes nothing and removes nothing.
            SPUtils.getInstance().put("HISTORY_INFO-" + this.key, GsonUtils.toJson(arrayList));
            this.owner.items.removeAll(arrayList); // now stored, so no longer pending
        }
        return Unit.INSTANCE;
    }
}
