/*
 * Holds the state of a timer screen. Minute, second, step and limit integers serve data binding,
 * alongside a LiveData list of Theme records, a ThemeBin detail, device details and settings. A
 * MainRepository is built lazily, and getTimer exposes the device-details holder.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import app.device.DeviceSettings;
import app.model.DeviceDetails;
import app.model.Theme;
import app.model.ThemeBin;
import app.viewmodel4.BaseViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;
import java.util.ArrayList;

public final class TimerViewModel extends BaseViewModel {

    /**
     * 业务数据仓库，延迟创建
     */
    public final Lazy repository;
    public final ObservableField<Integer> minuteValue;
    public final ObservableField<Integer> secondValue;
    public final ObservableField<Integer> stepValue;
    public final ObservableField<Integer> limitValue;
    public final MutableLiveData<ArrayList<Theme>> recordList;
    public final MutableLiveData<ThemeBin> detailLive;
    public final MutableLiveData<DeviceDetails> statusLive;
    public final MutableLiveData<DeviceSettings> messageLive;

    public TimerViewModel() {

        // The repository is built only on the first read of its value, and once per view model in
        // Kotlin's default lazy mode.
        this.repository = LazyKt.lazy(TimerRepositoryFactory.instance);
        this.recordList = new MutableLiveData<>();
        this.detailLive = new MutableLiveData<>();
        this.statusLive = new MutableLiveData<>();
        this.messageLive = new MutableLiveData<>();

        this.minuteValue = new ObservableField<>(0);
        this.secondValue = new ObservableField<>(0);
        // stepValue starts at 1 and limitValue at 10, while minuteValue and secondValue start at
        // 0.
        this.stepValue = new ObservableField<>(1);
        this.limitValue = new ObservableField<>(10);
    }

    /**
     * Returns statusLive, not recordList or detailLive.
     */
    public final MutableLiveData<DeviceDetails> getTimer() {
        return this.statusLive;
    }
}
