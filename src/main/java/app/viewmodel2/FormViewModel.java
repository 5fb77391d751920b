/*
 * Backs a form screen. Twelve ObservableField holders carry the entered values for data binding,
 * three LiveData holders carry DeviceDetails results, and a TbInformationRepository is built
 * lazily on first access. Text fields start as empty strings and the age and height numbers start
 * at 0. typeCode, birthDate, version and genderCode start with the fixed defaults set in the
 * constructor. Three LogAndClear callbacks show a message and then reset one result holder each to
 * null.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class FormViewModel extends BaseViewModel {

    /**
     * LogAndClearDetailsAction shows its message and then sets this to null, so observers must
     * handle null.
     */
    public final MutableLiveData<DeviceDetails> loadingState;
    /**
     * LogAndClearFormErrorAction shows its message and then sets this to null.
     */
    public final MutableLiveData<DeviceDetails> errorState;
    /**
     * LogAndClearStatusAction shows its message and then sets this to null.
     */
    public final MutableLiveData<DeviceDetails> detailState;
    /**
     * 业务数据仓库，延迟创建
     */
    public final Lazy repository;
    public final ObservableField<String> nameValue;
    public final ObservableField<String> emailValue;
    public final ObservableField<Integer> ageValue;
    public final ObservableField<Integer> typeCode;
    public final ObservableField<String> birthDate;
    public final ObservableField<Integer> heightValue;
    public final ObservableField<String> nickname;
    public final ObservableField<String> remark;
    public final ObservableField<String> address;
    public final ObservableField<String> phone;
    public final ObservableField<String> version;
    public final ObservableField<String> genderCode;

    public FormViewModel() {

        this.loadingState = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
        this.detailState = new MutableLiveData<>();
        this.repository = LazyKt.lazy(FormRepositoryFactory.instance);
        this.nameValue = new ObservableField<>("");
        this.emailValue = new ObservableField<>("");
        this.ageValue = new ObservableField<>(0);
        // Starts at 1 rather than 0, unlike ageValue and heightValue.
        this.typeCode = new ObservableField<>(1);
        // Starts as a fixed year-month-day string, so the field is non-empty even before the user
        // enters a date.
        this.birthDate = new ObservableField<>("2000-01-01");
        this.heightValue = new ObservableField<>(0);
        this.nickname = new ObservableField<>("");
        this.remark = new ObservableField<>("");
        this.address = new ObservableField<>("");
        this.phone = new ObservableField<>("");
        // version and genderCode also start as fixed non-empty strings rather than empty ones.
        this.version = new ObservableField<>("V1.0.0");
        this.genderCode = new ObservableField<>("F");

    }
}
