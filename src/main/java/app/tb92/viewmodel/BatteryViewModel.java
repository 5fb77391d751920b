/*
 * Holds the battery screen's observable state. It has one data-binding icon field and three
 * LiveData holders, for device settings, mode data and device details. setBatteryLevel maps a
 * percentage to one of six icon resources and publishes it through batteryIcon, so a bound view
 * updates on each call.
 */
package app.tb92.viewmodel;

import androidx.databinding.ObservableField;

import app.viewmodel4.BaseViewModel;

import com.zalberex.norvetix.R;

import app.model.DeviceDetails;

import app.device.ExtendedBrushSettings;
import app.device.ModeDataSet;
import androidx.lifecycle.MutableLiveData;

public final class BatteryViewModel extends BaseViewModel {
   /**
    * Starts on the full-capacity icon, so the view shows that icon until setBatteryLevel is first
    * called.
    */
   public final ObservableField<Integer> batteryIcon = new ObservableField(Integer.valueOf(R.mipmap.ic_capacity));
   public final MutableLiveData<ExtendedBrushSettings> deviceData = new MutableLiveData();
   public final MutableLiveData<ModeDataSet> alarmData = new MutableLiveData();
   public final MutableLiveData<DeviceDetails> stateData = new MutableLiveData();

   public final MutableLiveData<DeviceDetails> getStateData() {
      return this.stateData;
   }

   /**
    * Bands are checked from highest to lowest, and each is closed below and open above: 90–100
    * full, 70–89 three bars, 50–69 two bars, 20–49 one bar, 0–19 red. For example, 75 fails the
    * first test and passes 70 <= 75 < 90, so it gets ic_battery_three.
    */
   public final void setBatteryLevel(int level) {
      boolean inRange;
      if (90 <= level && level < 101) {
         inRange = true;
      } else {
         inRange = false;
      }

      ObservableField field;
      int icon;
      if (inRange) {
         field = this.batteryIcon;
         icon = R.mipmap.ic_capacity;
      } else {
         if (70 <= level && level < 90) {
            inRange = true;
         } else {
            inRange = false;
         }

         if (inRange) {
            field = this.batteryIcon;
            icon = R.mipmap.ic_battery_three;
         } else {
            if (50 <= level && level < 70) {
               inRange = true;
            } else {
               inRange = false;
            }

            if (inRange) {
               field = this.batteryIcon;
               icon = R.mipmap.ic_battery_two;
            } else {
               if (20 <= level && level < 50) {
                  inRange = true;
               } else {
                  inRange = false;
               }

               if (inRange) {
                  field = this.batteryIcon;
                  icon = R.mipmap.ic_battery_one;
               } else {
                  if (0 <= level && level < 20) {
                     inRange = true;
                  } else {
                     inRange = false;
                  }

                  if (inRange) {
                     field = this.batteryIcon;
                     icon = R.mipmap.ic_battery_red;
                  } else {
                     // Any value outside 0–100, such as -1 or 101, falls through to the
                     // disconnected icon.
                     field = this.batteryIcon;
                     icon = R.mipmap.ic_disconnect;
                  }
               }
            }
         }
      }

      // A single set after the chain means each call publishes exactly one icon.
      field.set(icon);
   }
}
