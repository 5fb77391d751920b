/*
 * Holds the bindable fields and event LiveData for a settings screen and runs its coroutine
 * blocks. The TbInformationRepository is built lazily via RepositoryInitializer on the first
 * getRepository call. The three event LiveData are reset to null by TipAndClearErrorAction,
 * TipAndClearToastAction and SettingClickAction after they show their message. launch and
 * launchRequest both forward to BaseViewModel.launchUI unchanged.
 */
package app.tb32.firmware;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsViewModel extends BaseViewModel {
  /**
   * Reset to null by SettingClickAction after it shows its tip; toastEvent and errorEvent below
   * are reset the same way by the matching TipAndClear actions.
   */
  public final MutableLiveData<DeviceDetails> dialogEvent = new MutableLiveData<>();
  public final MutableLiveData<DeviceDetails> toastEvent = new MutableLiveData<>();
  public final MutableLiveData<DeviceDetails> errorEvent = new MutableLiveData<>();
  /**
   * kotlin.lazy in its default synchronized mode, so the repository is created at most once, on
   * first access.
   */
  public final Lazy repository$delegate = LazyKt.lazy(RepositoryInitializer.INSTANCE);

  public final app.repository.TbInformationRepository getRepository() {
    return (app.repository.TbInformationRepository) repository$delegate.getValue();
  }
  /**
   * Every ObservableField starts with a non-null default, so data binding reads a value even
   * before anything is loaded; for example, level starts at 1 and the time fields at 0.
   */
  public final ObservableField<String> title = new ObservableField<>("");
  public final ObservableField<String> subtitle = new ObservableField<>("");
  public final ObservableField<Integer> hour = new ObservableField<>(0);
  public final ObservableField<Integer> minute = new ObservableField<>(0);
  public final ObservableField<Integer> level = new ObservableField<>(1);
  public final ObservableField<String> birthDate = new ObservableField<>("2000-01-01");
  public final ObservableField<String> note1 = new ObservableField<>("");
  public final ObservableField<String> note2 = new ObservableField<>("");
  public final ObservableField<String> note3 = new ObservableField<>("");
  public final ObservableField<String> note4 = new ObservableField<>("");
  public final ObservableField<String> version = new ObservableField<>("V1.0.0");

  public SettingsViewModel() {
  }

  /** The screens' suspend blocks (DelDevicesListContinuation, GetLatestDriverContinuation, ...) run under these names. */
  public final void launch(kotlin.jvm.functions.Function2<? super Integer, ? super String, kotlin.Unit> errorBlock,
      kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> block) {
    // Identical to launchRequest; both hand the error callback and suspend block to launchUI.
    launchUI(errorBlock, block);
  }

  public final void launchRequest(kotlin.jvm.functions.Function2<? super Integer, ? super String, kotlin.Unit> errorBlock,
      kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> block) {
    launchUI(errorBlock, block);
  }
}
