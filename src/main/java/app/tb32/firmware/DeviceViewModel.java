/*
 * Holds the LiveData that device screens observe and runs their coroutine blocks. The
 * MainRepository is created lazily through StatusRepositoryInitializer on the first getRepository
 * call and reused afterwards. launch and launchRequest both pass their error callback and suspend
 * block straight to BaseViewModel.launchUI, so they behave identically.
 */
package app.tb32.firmware;

import androidx.lifecycle.MutableLiveData;
import app.device.BrushSettings;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeviceViewModel extends BaseViewModel {
  /**
   * kotlin.lazy defaults to synchronized mode, so the initializer runs once even if several
   * threads call getRepository together.
   */
  public final Lazy repository$delegate = LazyKt.lazy(StatusRepositoryInitializer.INSTANCE);

  public final app.repository2.MainRepository getRepository() {
    return (app.repository2.MainRepository) repository$delegate.getValue();
  }
  public final MutableLiveData<Object> resultLiveData = new MutableLiveData<>();
  public final MutableLiveData modeLiveData = new MutableLiveData();
  public final MutableLiveData settingLiveData = new MutableLiveData();
  public final MutableLiveData<BrushSettings> infoLiveData = new MutableLiveData<>();
  /**
   * deviceDetails points to this same instance, so a value set through either name reaches
   * observers of both.
   */
  public final MutableLiveData<DeviceDetails> statusLiveData = new MutableLiveData<>();
  /** statusLiveData under the name the shared click dispatchers use. */
  public final MutableLiveData<DeviceDetails> deviceDetails = statusLiveData;

  public DeviceViewModel() {
    // These instances are created but not kept
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
  }

  public final MutableLiveData<DeviceDetails> getStatusLiveData() {
    return statusLiveData;
  }

  /** The screens' suspend blocks (DelDevicesListContinuation, GetLatestDriverContinuation, ...) run under these names. */
  public final void launch(kotlin.jvm.functions.Function2<? super Integer, ? super String, kotlin.Unit> errorBlock,
      kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> block) {
    // The error callback receives an Integer code and a String message, the same shape the Clear
    // and NoOp actions in this package accept.
    launchUI(errorBlock, block);
  }

  public final void launchRequest(kotlin.jvm.functions.Function2<? super Integer, ? super String, kotlin.Unit> errorBlock,
      kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> block) {
    launchUI(errorBlock, block);
  }
}
