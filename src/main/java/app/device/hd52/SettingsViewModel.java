/*
 * Holds a settings screen's state: three LiveData events, each of which ConnectAction,
 * DisconnectAction or ReadAction sets to null after showing a tip, and observable text and number
 * fields for data binding. The HdInformationRepository is built once, on first access, through
 * SettingsRepositoryFactory.
 */
package app.device.hd52;

import androidx.databinding.ObservableField;

import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;
import kotlin.Lazy;
import app.repository.HdInformationRepository;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class SettingsViewModel extends BaseViewModel {
  public final Lazy<HdInformationRepository> lazyRepository = LazyKt.lazy(SettingsRepositoryFactory.INSTANCE);

  public final MutableLiveData<DeviceDetails> connectEvent =
          new MutableLiveData<>();

  public final MutableLiveData<DeviceDetails> disconnectEvent =
          new MutableLiveData<>();

  public final MutableLiveData<DeviceDetails> resetEvent =
          new MutableLiveData<>();

  public final ObservableField<String> nameField = new ObservableField<>("HD52");

  public final ObservableField<String> addressField = new ObservableField<>("");

  /**
   * levelField starts at 2 and channelField at 1; both hold Integers, so a binding that unboxes
   * them fails if either is set to null.
   */
  public final ObservableField<Integer> levelField = new ObservableField<>(2);

  public final ObservableField<String> codeField = new ObservableField<>("");

  public final ObservableField<String> serialField = new ObservableField<>("");

  public final ObservableField<String> modelField = new ObservableField<>("");

  public final ObservableField<Integer> channelField = new ObservableField<>(1);

  public final ObservableField<String> versionField = new ObservableField<>("V1.0.0");

  public final ObservableField<String> dateField = new ObservableField<>("2000-01-01");

  public final ObservableField<String> noteField = new ObservableField<>("");
}
