/*
 * View model for a settings form whose inputs are two-way ObservableFields with non-null defaults,
 * plus three LiveData streams and a lazily built TbInformationRepository. ClearTimerAction clears
 * navigateEvent to null, ClearToastAction clears resultEvent to null, and ResetFlagAction sets
 * flagEvent to FALSE, each after showing a tip text.
 */
package app.ble.viewmodel;

import app.model.DeviceDetails;
import app.repository.TbInformationRepository;
import app.viewmodel4.BaseViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class SettingsViewModel extends BaseViewModel
{
  /**
   * Both navigateEvent and resultEvent carry DeviceDetails and are cleared to null by
   * ClearTimerAction and ClearToastAction, so observers must skip null.
   */
  public final MutableLiveData<DeviceDetails> navigateEvent = new MutableLiveData<>();
  /**
   * Created with no value, so observers read null until ResetFlagAction or other code writes a
   * Boolean.
   */
  public final MutableLiveData<Boolean> flagEvent = new MutableLiveData<>();
  public final MutableLiveData<DeviceDetails> resultEvent = new MutableLiveData<>();
  /**
   * The TbInformationRepository is built by HelperFactory2 on the first getValue and is then
   * shared for the life of this view model.
   */
  public final Lazy helper = LazyKt.lazy(SettingsViewModel.HelperFactory2.INSTANCE);
  /**
   * String fields start at "" rather than null, so bound views show empty text before any input.
   */
  public final androidx.databinding.ObservableField<String> nameField = new androidx.databinding.ObservableField<>("");
  public final androidx.databinding.ObservableField<String> addressField = new androidx.databinding.ObservableField<>("");
  /**
   * The numeric fields start at hour 0, minute 1 and intensity 0.
   */
  public final androidx.databinding.ObservableField<Integer> hourField = new androidx.databinding.ObservableField<>(0);
  public final androidx.databinding.ObservableField<Integer> minuteField = new androidx.databinding.ObservableField<>(1);
  /**
   * Starts at the fixed date "2000-01-01" until the user or code sets another value.
   */
  public final androidx.databinding.ObservableField<String> birthdayField = new androidx.databinding.ObservableField<>("2000-01-01");
  public final androidx.databinding.ObservableField<Integer> intensityField = new androidx.databinding.ObservableField<>(0);
  public final androidx.databinding.ObservableField<String> noteField = new androidx.databinding.ObservableField<>("");
  public final androidx.databinding.ObservableField<String> modelField = new androidx.databinding.ObservableField<>("");
  public final androidx.databinding.ObservableField<String> serialField = new androidx.databinding.ObservableField<>("");
  public final androidx.databinding.ObservableField<String> codeField = new androidx.databinding.ObservableField<>("");
  /**
   * Shows "V1.0.0" until another value is set.
   */
  public final androidx.databinding.ObservableField<String> versionField = new androidx.databinding.ObservableField<>("V1.0.0");

  private static final class HelperFactory2 extends Lambda implements Function0
  {
    static final HelperFactory2 INSTANCE = new HelperFactory2();

    private HelperFactory2()
    {
      super(0);
    }

    @Override
    public TbInformationRepository invoke()
    {
      // A new repository per call; the Lazy on helper calls this only once per view model.
      return new TbInformationRepository();
    }
  }
}
