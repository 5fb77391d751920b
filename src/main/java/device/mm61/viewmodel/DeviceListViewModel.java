/*
 * View model holding LiveData for a device list screen: a message, device details, BLE update
 * info, driver update info and a user manual. The repository is created lazily.
 */
package device.mm61.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel4.BaseViewModel;

import app.repository2.MainRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.UserManualBean;

/**
 * 设备列表的数据模型。
 * [MainRepository] 在首次使用时才创建。
 */
public final class DeviceListViewModel extends BaseViewModel {

    /**
     * Kotlin's default lazy is synchronized, so the repository is built once, on the first
     * getValue, even across threads.
     */
    public final Lazy<MainRepository> lazyRepo = LazyKt.lazy(() -> new MainRepository());
    /**
     * Typed as Object, so any value can be posted; observers must cast it.
     */
    public final MutableLiveData<Object> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<DeviceDetails> deviceLiveData = new MutableLiveData<>();
    public final MutableLiveData<BleUpdateInfo> dataLiveData = new MutableLiveData<>();
    public final MutableLiveData<DriverUpdateInfo> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<UserManualBean> infoLiveData = new MutableLiveData<>();

    /**
     * Returns the same LiveData instance as the field, not a copy.
     */
    public final MutableLiveData<DeviceDetails> getDeviceLiveData() {
        return deviceLiveData;
    }
}
