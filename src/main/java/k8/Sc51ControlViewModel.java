package k8;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DevicePropertyType;
import app.model.DriverUpdateInfo;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * View model of the SC51 control screen: the device it was opened for, and the firmware, driver and
 * property answers its suspend bodies (LatestFirmwareContinuation, LatestDriverContinuation,
 * PropertyListContinuation) publish.
 */
public final class Sc51ControlViewModel extends BaseViewModel {
    public final MainRepository repository = new MainRepository();

    /** The device from the "deviceDetails" extra. */
    public final MutableLiveData<DeviceDetails> deviceLiveData = new MutableLiveData<>();
    /** The same LiveData under the name the upgrade dialog callback reads. */
    public final MutableLiveData<DeviceDetails> deviceDetails = deviceLiveData;

    /** The latest firmware; the screen offers the upgrade from it. */
    public final MutableLiveData<BleUpdateInfo> upgradeLiveData = new MutableLiveData<>();

    public final MutableLiveData<DriverUpdateInfo> latestDriver = new MutableLiveData<>();

    public final MutableLiveData<ArrayList<DevicePropertyType>> propertyListResult = new MutableLiveData<>();

    public MutableLiveData<DeviceDetails> deviceInput() {
        return deviceLiveData;
    }

    public void launch(Function2<? super Integer, ? super String, Unit> errorBlock,
                       Function1<? super Continuation<? super Unit>, ? extends Object> block) {
        launchUI(errorBlock, block);
    }
}
