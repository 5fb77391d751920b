/*
 * Holds the LiveData state of a detail screen: messages, BLE and driver update info, device
 * details, TC51 settings and user-manual data, each starting with no value. A MainRepository is
 * built lazily on first access. The (code, msg) callbacks in this package set messageLive,
 * statusLive and progressLive back to null.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import app.device.Tc51DeviceSettings;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.UserManualBean;
import app.viewmodel4.BaseViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class DetailViewModel extends BaseViewModel {

    /**
     * Typed Object, so a value of any type can be set; LogAndClearEventAction shows its message
     * and then sets this to null.
     */
    public final MutableLiveData<Object> messageLive;
    /**
     * ClearProgressAction sets this back to null.
     */
    public final MutableLiveData<BleUpdateInfo> statusLive;
    /**
     * ClearStatusAction sets this back to null.
     */
    public final MutableLiveData<DriverUpdateInfo> progressLive;
    public final MutableLiveData<DeviceDetails> detailLive;
    public final MutableLiveData<Tc51DeviceSettings> errorLive;
    public final MutableLiveData<UserManualBean> navigationLive;
    /**
     * 业务数据仓库，延迟创建
     */
    public final Lazy repository;

    public DetailViewModel() {
        this.messageLive = new MutableLiveData<>();
        // 创建后未被保存的容器
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.statusLive = new MutableLiveData<>();
        this.progressLive = new MutableLiveData<>();
        this.detailLive = new MutableLiveData<>();
        this.errorLive = new MutableLiveData<>();
        this.navigationLive = new MutableLiveData<>();

        // The repository is built only when repository.getValue() is first called, and at most
        // once per view model in Kotlin's default lazy mode.
        this.repository = LazyKt.lazy(DetailRepositoryFactory.instance);
    }

    public final MutableLiveData<DeviceDetails> getDetail() {
        return this.detailLive;
    }
}
