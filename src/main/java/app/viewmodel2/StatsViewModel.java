/*
 * Holds paging counters as ObservableField integers, three LiveData lists of Theme, ThemeBin and
 * ThemeAudio entries, and DeviceDetails and DeviceSettings holders. A MainRepository is built
 * lazily on first access. The list holders start with no value at all, not an empty list, so
 * reading them before anything is set gives null.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import app.device.DeviceSettings;
import app.model.DeviceDetails;
import app.model.Theme;
import app.model.ThemeAudio;
import app.model.ThemeBin;
import app.viewmodel4.BaseViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;
import java.util.ArrayList;

public final class StatsViewModel extends BaseViewModel {

    public final ObservableField<Integer> pageIndex;
    public final ObservableField<Integer> pageSize;
    public final ObservableField<Integer> totalCount;
    public final ObservableField<Integer> pendingCount;
    public final MutableLiveData<ArrayList<Theme>> historyList;
    public final MutableLiveData<ArrayList<ThemeBin>> summaryList;
    public final MutableLiveData<ArrayList<ThemeAudio>> pageList;
    public final MutableLiveData<DeviceDetails> resultLive;
    public final MutableLiveData<DeviceSettings> infoLive;
    /**
     * 业务数据仓库，延迟创建
     */
    public final Lazy repository;

    public StatsViewModel() {
        // All four counters start at 0, pageSize included; nothing in this class sets another
        // value.
        this.pageIndex = new ObservableField<>(0);
        this.pageSize = new ObservableField<>(0);
        this.totalCount = new ObservableField<>(0);
        this.pendingCount = new ObservableField<>(0);

        this.historyList = new MutableLiveData<>();
        this.summaryList = new MutableLiveData<>();
        this.pageList = new MutableLiveData<>();
        this.resultLive = new MutableLiveData<>();
        this.infoLive = new MutableLiveData<>();

        this.repository = LazyKt.lazy(StatsRepositoryFactory.instance);
    }

    /**
     * Returns the resultLive field itself, so observers of the result and of resultLive share one
     * holder.
     */
    public final MutableLiveData<DeviceDetails> getResult() {
        return this.resultLive;
    }
}
