/*
 * Holds the LiveData state of a record screen: a message, BLE and driver update info, and device
 * details. A MainRepository is built lazily on first access, and getRecord exposes the
 * device-details holder.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.viewmodel4.BaseViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class RecordViewModel extends BaseViewModel {

    /**
     * Typed Object, so a value of any type can be set here.
     */
    public final MutableLiveData<Object> messageLive;
    public final MutableLiveData<BleUpdateInfo> statusLive;
    public final MutableLiveData<DriverUpdateInfo> progressLive;
    public final MutableLiveData<DeviceDetails> detailLive;
    /**
     * 业务数据仓库，延迟创建
     */
    public final Lazy repository;

    /**
     * All fields start empty. LogAndClearResultAction and ClearRecordStatusAction later reset
     * messageLive and statusLive to null, so observers must handle null.
     */
    public RecordViewModel() {
        this.messageLive = new MutableLiveData<>();
        // 创建后未被保存的容器
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.statusLive = new MutableLiveData<>();
        this.progressLive = new MutableLiveData<>();
        this.detailLive = new MutableLiveData<>();
        new MutableLiveData<>();
        // The repository is built only when its value is first read, and Kotlin's default lazy
        // mode builds it once even under concurrent reads.
        this.repository = LazyKt.lazy(RecordRepositoryFactory.instance);
    }

    /**
     * Returns detailLive, not statusLive or progressLive.
     */
    public final MutableLiveData<DeviceDetails> getRecord() {
        return this.detailLive;
    }
}
