package viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.UserManualBean;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * View model of the PB51 device-settings screen: the device, the latest firmware, the manual link
 * and the delete result (published by the suspend bodies in device.viewmodel).
 */
public final class TbDeviceSettingViewModel extends BaseViewModel {
    public final MainRepository repository = new MainRepository();

    public final MutableLiveData<DeviceDetails> deviceDetails = new MutableLiveData<>();
    /** The same LiveData under the name the UI tasks read it by. */
    public final MutableLiveData<DeviceDetails> deviceDetailsLiveData = deviceDetails;

    public final MutableLiveData<BleUpdateInfo> updateInfo = new MutableLiveData<>();

    public final MutableLiveData<UserManualBean> manualBean = new MutableLiveData<>();

    /** The delete request's outcome. */
    public final MutableLiveData<Object> statusLiveData = new MutableLiveData<>();

    public MutableLiveData<DeviceDetails> getDeviceDetailsLiveData() {
        return deviceDetails;
    }

    public void launch(Function2<? super Integer, ? super String, Unit> errorBlock,
                       Function1<? super Continuation<? super Unit>, ? extends Object> block) {
        launchUI(errorBlock, block);
    }

    public void launchRequest(Function2<? super Integer, ? super String, Unit> errorBlock,
                              Function1<? super Continuation<? super Unit>, ? extends Object> block) {
        launchUI(errorBlock, block);
    }
}
