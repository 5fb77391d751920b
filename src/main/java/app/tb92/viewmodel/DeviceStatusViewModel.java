/*
 * Holds three LiveData holders, for connection settings, power mode data and history details, and
 * each starts empty. getHistoryData returns the historyData object itself.
 */
package app.tb92.viewmodel;

import app.viewmodel4.BaseViewModel;

import app.model.DeviceDetails;

import app.device.ExtendedBrushSettings;
import app.device.ModeDataSet;
import androidx.lifecycle.MutableLiveData;

public final class DeviceStatusViewModel extends BaseViewModel {
   public final MutableLiveData<ExtendedBrushSettings> connectData = new MutableLiveData();
   public final MutableLiveData<ModeDataSet> powerData = new MutableLiveData();
   public final MutableLiveData<DeviceDetails> historyData = new MutableLiveData();

   public final MutableLiveData<DeviceDetails> getHistoryData() {
      return this.historyData;
   }
}
