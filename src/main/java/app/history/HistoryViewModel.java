/*
 * Holds the pending device statuses and the LiveData flags that HistoryCheckTask and
 * SaveHistoryCallback update while history is being sent.
 */
package app.history;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.model.DeviceDetails;
import app.model.DeviceStatus;
import app.viewmodel4.BaseViewModel;

import java.util.ArrayList;
import java.util.Timer;

public final class HistoryViewModel extends BaseViewModel {
    public Timer timer;
    /**
     * Created on first access through RepositoryFactory, which builds a new MainRepository.
     */
    public final Lazy repository = LazyKt.lazy(RepositoryFactory.instance);
    /**
     * HistoryCheckTask reads and merges these entries, and SaveHistoryCallback removes the ones it
     * has stored.
     */
    public final ArrayList<DeviceStatus> items = new ArrayList<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveDone = new MutableLiveData<>();
    public final MutableLiveData<DeviceDetails> result = new MutableLiveData<>();

    public final MutableLiveData<DeviceDetails> getResult() {
        return this.result;
    }
}
