/*
 * View model holding two LiveData values: device details and a LampState.
 */
package device.mm61.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel4.BaseViewModel;

import app.device.LampState;

import app.model.DeviceDetails;

/**
 * 保存设备信息与 [LampState] 状态的数据模型。
 */
public final class StatusViewModel extends BaseViewModel {

    public final MutableLiveData<DeviceDetails> deviceLiveData = new MutableLiveData<>();
    public final MutableLiveData<LampState> statusLiveData = new MutableLiveData<>();

    /**
     * Returns deviceLiveData, the same instance as the field, so callers observe device details
     * here.
     */
    public final MutableLiveData<DeviceDetails> getStateLiveData() {
        return deviceLiveData;
    }
}
