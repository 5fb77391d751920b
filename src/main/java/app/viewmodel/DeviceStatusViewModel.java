/*
 * Holds a MainRepository created on first use through MainRepositoryProvider, and statusData,
 * which starts without a value and ClearStatusAction resets to null.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.model.MallCountBean;
import app.viewmodel4.BaseViewModel;

public final class DeviceStatusViewModel extends BaseViewModel {
    public final Lazy repository = LazyKt.lazy(MainRepositoryProvider.instance);

    public final MutableLiveData<MallCountBean> statusData = new MutableLiveData<>();
}
