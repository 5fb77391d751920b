package app.tb92.viewmodel;

import app.viewmodel4.BaseViewModel;

import app.model.DeviceDetails;

import app.device.ExtendedBrushSettings;
import app.device.ModeDataSet;

/**
 * Holds three result holders for device status. Only historyData has a getter; the others are read
 * as public fields.
 */
public final class DeviceStatusViewModel extends BaseViewModel {
   public final androidx.lifecycle.t_2<ExtendedBrushSettings> connectData = new androidx.lifecycle.t_2();
   public final androidx.lifecycle.t_2<ModeDataSet> powerData = new androidx.lifecycle.t_2();
   public final androidx.lifecycle.t_2<DeviceDetails> historyData = new androidx.lifecycle.t_2();

   public final androidx.lifecycle.t_2<DeviceDetails> getHistoryData() {
      return this.historyData;
   }
}
