/*
 * Holds chart state in LiveData: device details in chartLive, device settings in summaryLive and a
 * Theme in itemLive, all starting with no value. A MainRepository is built lazily on first access,
 * and getChart exposes chartLive.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import app.device.DeviceSettings;
import app.model.DeviceDetails;
import app.model.Theme;
import app.viewmodel4.BaseViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class ChartViewModel extends BaseViewModel {

    public final MutableLiveData<DeviceDetails> chartLive;
    public final MutableLiveData<DeviceSettings> summaryLive;
    public final MutableLiveData<Theme> itemLive;
    /**
     * 业务数据仓库，延迟创建
     */
    public final Lazy repository;

    public ChartViewModel() {
        // 创建后未被保存的字段与容器
        new ObservableField<>(0);
        new ObservableField<>(0);
        new ObservableField<>(0);
        new ObservableField<>(0);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.chartLive = new MutableLiveData<>();
        this.summaryLive = new MutableLiveData<>();
        this.itemLive = new MutableLiveData<>();
        // Kotlin's lazy runs the factory on the first read of repository.getValue() and, in its
        // default synchronized mode, builds at most one MainRepository per view model.
        this.repository = LazyKt.lazy(ChartRepositoryFactory.instance);
    }

    /**
     * Returns the chartLive field itself, not a wrapper, so values set through it reach observers
     * of chartLive.
     */
    public final MutableLiveData<DeviceDetails> getChart() {
        return this.chartLive;
    }
}
