/*
 * Holds one LiveData holder of device details that starts empty and exposes it through
 * getResultData.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import app.model.DeviceDetails;
import app.viewmodel4.BaseViewModel;

public final class ResultViewModel extends BaseViewModel {

    public final MutableLiveData<DeviceDetails> messageLive;

    public ResultViewModel() {
        this.messageLive = new MutableLiveData<>();
    }

    /**
     * Returns the messageLive field itself, despite the getter name.
     */
    public final MutableLiveData<DeviceDetails> getResultData() {
        return this.messageLive;
    }
}
