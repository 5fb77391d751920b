package app.viewmodel.hs51;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.device.StylerState;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * View model of the HS51 control screen (Hs51ControlsActivity): the registered device from the
 * "deviceDetails" extra, the styler state the device reports, and the latest firmware and driver
 * the backend offers for it.
 */
public final class Hs51ViewModel extends BaseViewModel {
    /** The repository for the firmware and driver look-ups; built on first use. */
    public final Lazy<MainRepository> repository = LazyKt.lazy(MainRepository::new);
    /** The device this screen controls (the "deviceDetails" extra). */
    public final MutableLiveData<DeviceDetails> deviceDetails = new MutableLiveData<>();
    /** The last full state report (frame parsed into StylerState). */
    public final MutableLiveData<StylerState> stylerState = new MutableLiveData<>();
    /** The device status shown by the screen; a reset report sets it back to 0. */
    public final ObservableField<Integer> deviceStatus = new ObservableField<>(0);
    /** The latest firmware for the device, or null after a failed look-up. */
    public final MutableLiveData<BleUpdateInfo> firmwareUpdate = new MutableLiveData<>();
    /** The latest driver (patch) for the device, or null after a failed look-up. */
    public final MutableLiveData<DriverUpdateInfo> driverUpdate = new MutableLiveData<>();

    public final MutableLiveData<DeviceDetails> getDeviceDetails() {
        return deviceDetails;
    }

    /** Runs one backend look-up on the main scope; a failure goes to errorBlock. */
    public final void requestFirmware(Function2<? super Integer, ? super String, Unit> errorBlock,
                                      Function1<? super Continuation<? super Unit>, ? extends Object> block) {
        launchUI(errorBlock, block);
    }
}
