/*
 * View model for pairing, holding a lazily built MainRepository and LiveData streams for the
 * device, its light config, a list of FlTimerBean and a list of DevicePropertyType.
 * ClearErrorAction resets listEvent to null. joinCoordinates is a static helper that pads two ints
 * to at least two digits each and joins them with a colon.
 */
package app.ble.viewmodel;

import app.device.LightConfig;
import app.model.DeviceDetails;
import app.model.DevicePropertyType;
import app.model.FlTimerBean;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;

public final class PairViewModel extends BaseViewModel
{
  /**
   * MainRepository is built by HelperFactory on the first getValue and reused afterwards.
   */
  public final Lazy helper = LazyKt.lazy(PairViewModel.HelperFactory.INSTANCE);
  public final MutableLiveData<DeviceDetails> navigateEvent = new MutableLiveData<>();
  public final MutableLiveData<LightConfig> toastEvent = new MutableLiveData<>();
  public final MutableLiveData<java.util.List<FlTimerBean>> itemsEvent = new MutableLiveData<>();
  /**
   * Observers must handle null here, because ClearErrorAction writes null to this field.
   */
  public final MutableLiveData<java.util.ArrayList<DevicePropertyType>> listEvent = new MutableLiveData<>();

  private static final class HelperFactory extends Lambda implements Function0
  {
    static final HelperFactory INSTANCE = new HelperFactory();

    private HelperFactory()
    {
      super(0);
    }

    @Override
    public MainRepository invoke()
    {
      return new MainRepository();
    }
  }

  public final MutableLiveData<DeviceDetails> getNavigateEvent()
  {
    return navigateEvent;
  }

  /**
   * Each int goes through String.valueOf and then padStart(2, '0') before the two are joined by a colon;
   * for 3 and 12 the result is t("3") + ":" + t("12").
   */
  public static String joinCoordinates(int x, int y)
  {
    // padStart only pads up to length 2 and never truncates: 3 and 12 give "03:12", 123 and 5 give
    // "123:05", and -5 gives "-5" because it already has two characters.
    return StringsKt.padStart(String.valueOf(x), 2, '0') + ":" + StringsKt.padStart(String.valueOf(y), 2, '0');
  }
}
