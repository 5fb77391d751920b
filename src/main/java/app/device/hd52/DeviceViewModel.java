/*
 * Holds observable state for a screen: three integer counters starting at 0, 1 and 0, and four
 * LiveData events that hold no value until set. PrimaryResetAction and SecondaryResetAction set
 * deviceEvent and statusEvent to null.
 */
package app.device.hd52;

import androidx.databinding.ObservableField;

import app.device.DryerStatus;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.viewmodel4.BaseViewModel;
import kotlin.Lazy;
import app.repository2.MainRepository;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class DeviceViewModel extends BaseViewModel {
  /**
   * LazyKt.lazy calls RepositoryFactory on the first getValue only and reuses that MainRepository
   * afterward.
   */
  public final Lazy<MainRepository> lazyRepository = LazyKt.lazy(RepositoryFactory.INSTANCE);

  public final ObservableField<Integer> count = new ObservableField<>(0);

  public final ObservableField<Integer> page = new ObservableField<>(1);

  public final ObservableField<Integer> total = new ObservableField<>(0);

  public final MutableLiveData<BleUpdateInfo> deviceEvent =
          new MutableLiveData<>();

  public final MutableLiveData<DriverUpdateInfo> statusEvent =
          new MutableLiveData<>();

  public final MutableLiveData<DryerStatus> resultEvent =
          new MutableLiveData<>();

  public final MutableLiveData<DeviceDetails> detailEvent = new MutableLiveData<>();

  public DeviceViewModel() {
    // Created but never kept
    new ObservableField<>(0);
    new ObservableField<>(0);
    new ObservableField<>(false);
    new MutableLiveData<>();
  }

  public final MutableLiveData<DeviceDetails> getDetailEvent() {
    return detailEvent;
  }
}
