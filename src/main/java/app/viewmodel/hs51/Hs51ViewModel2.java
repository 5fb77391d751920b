package app.viewmodel.hs51;

import androidx.lifecycle.MutableLiveData;
import app.device.DryerStatus;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.UserManualBean;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * View model of the HS51 settings screen (Hs51DeviceSettingActivity): the registered device from
 * the "deviceDetails" extra, the latest firmware and driver the backend offers for it, its manual
 * and the result of deleting it.
 */
public final class Hs51ViewModel2 extends BaseViewModel {
    /** The repository for the backend calls; built on first use. */
    public final Lazy<MainRepository> repository = LazyKt.lazy(MainRepository::new);
    /** The device of this screen (the "deviceDetails" extra). */
    public final MutableLiveData<DeviceDetails> deviceDetails = new MutableLiveData<>();
    /** The same device, under the names the shared click and result handlers read. */
    public final MutableLiveData<DeviceDetails> deviceLiveData = deviceDetails;
    public final MutableLiveData<DeviceDetails> detailEvent = deviceDetails;
    public final MutableLiveData<DeviceDetails> stateLive = deviceDetails;
    /** The result of the delete request: null when the backend deleted the device. */
    public final MutableLiveData<Object> deviceState = new MutableLiveData<>();
    /** The latest firmware for the device, or null after a failed look-up. */
    public final MutableLiveData<BleUpdateInfo> bleUpdateInfo = new MutableLiveData<>();
    /** The latest driver (patch) for the device, or null after a failed look-up. */
    public final MutableLiveData<DriverUpdateInfo> driverUpdateInfo = new MutableLiveData<>();
    /** The product manual of HS51. */
    public final MutableLiveData<UserManualBean> userManual = new MutableLiveData<>();
    public final MutableLiveData<UserManualBean> manualLiveData = userManual;
    /** The last full state report of the device. */
    public final MutableLiveData<DryerStatus> dryerStatus = new MutableLiveData<>();

    public final MutableLiveData<DeviceDetails> getDeviceDetails() {
        return deviceDetails;
    }

    /** Runs one backend call on the main scope; a failure goes to errorBlock. */
    public final void launch(Function2<? super Integer, ? super String, Unit> errorBlock,
                             Function1<? super Continuation<? super Unit>, ? extends Object> block) {
        launchUI(errorBlock, block);
    }
}
