/*
 * Holds two LiveData holders that start empty, DeviceDetails in resultLive and DeviceSettings in
 * infoLive, and exposes resultLive through getProfile.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import app.device.DeviceSettings;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;
import kotlin.LazyKt;

public final class ProfileViewModel extends BaseViewModel {

    public final MutableLiveData<DeviceDetails> resultLive;
    public final MutableLiveData<DeviceSettings> infoLive;

    public ProfileViewModel() {
        this.resultLive = new MutableLiveData<>();
        this.infoLive = new MutableLiveData<>();

        // 延迟对象创建后未被保存
        LazyKt.lazy(ProfileRepositoryFactory.instance);
    }

    /**
     * Returns the resultLive field itself, so observing or setting through it acts on the same
     * holder.
     */
    public final MutableLiveData<DeviceDetails> getProfile() {
        return this.resultLive;
    }
}
