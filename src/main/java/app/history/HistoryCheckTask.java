/*
 * Timer task that checks whether enough device statuses are pending in the owning
 * HistoryViewModel. If there are enough, it merges them after the history already stored under
 * this task's key. It then passes the merged list, together with a SaveHistoryCallback and a
 * Tb92HistoryUploader built from that list, to the view model's launchUI.
 */
package app.history;

import androidx.lifecycle.MutableLiveData;

import app.model.DeviceStatus;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.TimerTask;
import com.blankj.utilcode.util.SPUtils;

public final class HistoryCheckTask extends TimerTask {
    public final String key;
    public final int minCount;
    public final HistoryViewModel owner;

    public HistoryCheckTask(HistoryViewModel historyViewModel, int i, String str) {
        super();
        this.owner = historyViewModel;
        this.minCount = i;
        this.key = str;
    }

    @Override
    public final void run() {
        HistoryViewModel historyViewModel = this.owner;
        // With minCount 5 and only 3 pending items, only loading false is posted and nothing else
        // happens. postValue is used because a TimerTask runs on the timer's own thread, not the
        // main thread.
        int size = historyViewModel.items.size();
        int i = this.minCount;
        MutableLiveData<Boolean> mutableLiveData = historyViewModel.loading;
        if (size < i) {
            mutableLiveData.postValue(Boolean.FALSE);
            return;
        }
        mutableLiveData.postValue(Boolean.TRUE);
        // Stored history comes first, followed by the pending items
        ArrayList<DeviceStatus> arrayList = new ArrayList<>();
        SPUtils store = SPUtils.getInstance();
        String str = this.key;
        String string = store.getString("HISTORY_INFO-" + str, null);
        // A missing key gives null and an empty stored list adds nothing, so the merged list then
        // holds only the pending items.
        ArrayList<DeviceStatus> list = string != null ? (ArrayList<DeviceStatus>) GsonUtils.fromJson(string, GsonUtils.getListType(DeviceStatus.class)) : null;
        if (list != null && list.size() > 0) {
            arrayList.addAll(list);
        }
        arrayList.addAll(historyViewModel.items);
        // The pending items are cleared once uploaded or, when the upload fails, once stored.
        historyViewModel.launchUI(new SaveHistoryCallback(historyViewModel, arrayList, str), new Tb92HistoryUploader(historyViewModel, arrayList, str, null));
    }
}
