/*
 * View model for a Bluetooth device screen that exposes LiveData streams for update info, property
 * lists, light config, device details, scenes and three Boolean results, plus an observable icon
 * resource id. Several streams carry a second name that refers to the same object, so a write
 * through one name reaches observers of both. The callbacks bound to this class clear or reset
 * these streams: upgradeInfo and deviceListEvent to null, and scanningFlag, busyFlag and stopEvent
 * to FALSE. A MainRepository is created lazily and is reached through the static getHelper.
 */
package app.ble.viewmodel;

import app.device.LightConfig;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DevicePropertyType;
import app.model.FlSceneBean;
import app.property.SingleLiveEvent;
import app.repository.TbInformationRepository;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class ScanViewModel extends BaseViewModel
{
  public final Lazy helper = LazyKt.lazy(ScanViewModel.HelperFactory.INSTANCE);
  /**
   * Holds a drawable resource id, not a state code; it starts at the disconnected icon and is
   * shared with connectIcon.
   */
  public final androidx.databinding.ObservableField<Integer> iconState = new androidx.databinding.ObservableField(Integer.valueOf(com.zalberex.norvetix.R.mipmap.ic_ble_disconnected));
  public final MutableLiveData<BleUpdateInfo> upgradeInfo = new MutableLiveData<>();
  public final MutableLiveData<java.util.ArrayList<DevicePropertyType>> deviceListEvent = new MutableLiveData<>();
  public final MutableLiveData<LightConfig> connectEvent = new MutableLiveData<>();
  public final MutableLiveData<DeviceDetails> detailEvent = new MutableLiveData<>();
  /**
   * The explicit FALSE start means observers get false at once instead of null, unlike the streams
   * created without a value.
   */
  public final MutableLiveData<Boolean> scanningFlag = new MutableLiveData<>(Boolean.FALSE);
  public final MutableLiveData<java.util.ArrayList<FlSceneBean>> pairedEvent = new MutableLiveData<>();
  /**
   * Created without a value; ResetConnectedAction later sets it to FALSE.
   */
  public final SingleLiveEvent<Boolean> stopEvent = new SingleLiveEvent<>();
  // Same object as stopEvent.
  public final SingleLiveEvent stopTrigger = stopEvent;
  /**
   * Starts at FALSE like scanningFlag; ResetScanAction writes FALSE again after showing its tip.
   */
  public final MutableLiveData<Boolean> busyFlag = new MutableLiveData<>(Boolean.FALSE);

  // The names the FL71 control screen and its satellites use for the fields above: the device
  // of the screen, its light config, its custom scenes, the add, edit and delete results and the
  // connection icon. Each is the same object as the field it names.
  public final MutableLiveData<DeviceDetails> statusEvent = detailEvent;
  /**
   * For example, deviceDetailsEvent.setValue(c) is seen by observers of connectEvent, because both
   * names hold one object.
   */
  public final MutableLiveData<LightConfig> deviceDetailsEvent = connectEvent;
  public final MutableLiveData<java.util.ArrayList<FlSceneBean>> sceneList = pairedEvent;
  /**
   * addSceneResult and scanningFlag are one stream, so ResetLoadingAction's FALSE is also seen as
   * addSceneResult false.
   */
  public final MutableLiveData<Boolean> addSceneResult = scanningFlag;
  /**
   * editSceneResult and busyFlag are one stream, so ResetScanAction's FALSE is seen under this
   * name too.
   */
  public final MutableLiveData<Boolean> editSceneResult = busyFlag;
  public final SingleLiveEvent<Boolean> deleteSceneResult = stopEvent;
  public final androidx.databinding.ObservableField<Integer> connectIcon = iconState;

  /**
   * Returns detailEvent, the same object as getDetailEvent and the statusEvent field.
   */
  public final MutableLiveData<DeviceDetails> getStatusEvent()
  {
    return detailEvent;
  }

  public ScanViewModel()
  {
    // Lazy and instances created but not kept.
    LazyKt.lazy(ScanHelperFactory.INSTANCE);
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
  }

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

  private static final class ScanHelperFactory extends Lambda implements Function0
  {
    static final ScanHelperFactory INSTANCE = new ScanHelperFactory();

    private ScanHelperFactory()
    {
      super(0);
    }

    @Override
    public TbInformationRepository invoke()
    {
      return new TbInformationRepository();
    }
  }

  public final MutableLiveData<DeviceDetails> getDetailEvent()
  {
    // Returns the object that getStatusEvent also returns.
    return detailEvent;
  }

  /** 取得懒加载的 MainRepository。 */
  public static final MainRepository getHelper(ScanViewModel viewModel)
  {
    // The first call builds the MainRepository through HelperFactory, and later calls return that
    // same instance; the cast matches what HelperFactory.invoke returns.
    return (MainRepository) viewModel.helper.getValue();
  }
}
