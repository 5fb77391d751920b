/*
 * Holds a data-binding counter starting at 0 and two LiveData holders that start empty, one for
 * device details and one for settings. getSync and getCounter return the same objects the public
 * fields hold.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import app.device.DeviceSettings;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;
import kotlin.LazyKt;

public final class SyncViewModel extends BaseViewModel {

    public final ObservableField<Integer> counterState;
    public final MutableLiveData<DeviceDetails> resultLive;
    public final MutableLiveData<DeviceSettings> infoLive;

    public SyncViewModel() {
        this.resultLive = new MutableLiveData<>();
        this.infoLive = new MutableLiveData<>();

        // 延迟对象创建后未被保存
        LazyKt.lazy(SyncRepositoryFactory.instance);
        this.counterState = new ObservableField<>(0);
    }

    public final MutableLiveData<DeviceDetails> getSync() {
        return this.resultLive;
    }

    /**
     * Returns counterState itself, so a set() on it notifies bound observers whenever the value
     * changes.
     */
    public final ObservableField<Integer> getCounter() {
        return this.counterState;
    }
}
