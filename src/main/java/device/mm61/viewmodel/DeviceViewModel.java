/*
 * View model for a device screen. It holds LiveData for device details, a boolean flag and a
 * deleted device, and observable fields for data binding. The repository is created lazily.
 */
package device.mm61.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel4.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.model.DeviceDetails;

import app.repository.VmInformationRepository;

/**
 * 设备相关的数据模型。
 * [VmInformationRepository] 在首次使用时才创建。
 */
public final class DeviceViewModel extends BaseViewModel {

    public final MutableLiveData<DeviceDetails> deviceLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();
    public final MutableLiveData<DeviceDetails> deleteLiveData = new MutableLiveData<>();
    /**
     * Built on first getValue; Kotlin's default lazy is synchronized, so only one instance is
     * created.
     */
    public final Lazy<VmInformationRepository> repository = LazyKt.lazy(() -> new VmInformationRepository());
    /**
     * The string fields start as empty strings rather than null, so bound text views show blank
     * text before data arrives.
     */
    public final ObservableField<String> nameField = new ObservableField<>("");
    public final ObservableField<String> titleField = new ObservableField<>("");
    /**
     * The integer fields start at 0, so bindings that unbox them get a value before the first
     * update.
     */
    public final ObservableField<Integer> countField = new ObservableField<>(0);
    public final ObservableField<Integer> statusField = new ObservableField<>(0);
    public final ObservableField<String> modelField = new ObservableField<>("");
    public final ObservableField<String> serialField = new ObservableField<>("");
    public final ObservableField<String> firmwareField = new ObservableField<>("");
    /**
     * The only field with a non-empty default; it is shown until a real value is set.
     */
    public final ObservableField<String> versionField = new ObservableField<>("V1.0.0");
}
