/*
 * Runs one of four actions against a Hd51ControlsActivity, chosen by the type given at
 * construction. Type 0 opens a dust-clean reminder dialog, and type 1 sets the hot-speed gear
 * animation on the second icon. Type 2 asks the connected device for its public data, and any
 * other type makes the view model reload its property list. Every branch reads state through the
 * activity's SettingsViewModel.
 */
package app.control.ui;

import app.ble2.BleHelper;
import app.base2.BaseMvvmActivity;
import app.ble.DataCommandManager;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.viewmodel3.PropertyListJob;
import app.viewmodel3.ClearListAction;
import app.viewmodel3.SettingsViewModel;

import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.hd.hd51.Hd51DustCleanListener;
import com.zalberex.norvetix.R;

public final class HdActionTask implements Runnable {
    /**
     * Action selector: 0, 1 and 2 each have their own branch, and every other value falls to the
     * property list reload.
     */
    public final int type;
    public final Hd51ControlsActivity activity;

    public HdActionTask(Hd51ControlsActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
                // Kotlin's check throws NullPointerException when the activity is null, before any
                // view or view model is touched.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The stored dust-clean time is divided by 60 with integer division before it
                // fills the reminder text, so 150 becomes 2. settingsLiveData must already hold a
                // value, because its result is dereferenced without a check.
                DialogHelper.INSTANCE.showBlackConfirm(this.activity, this.activity.getString(R.string.clean_dust_remind_tip, ((SettingsViewModel) this.activity.getViewModel()).settingsLiveData.getValue().getDustCleanTime() / 60), "", this.activity.getString(R.string.clean_dust_already), this.activity.getString(R.string.clean_dust_help), false, new Hd51DustCleanListener(this.activity));
                break;
            }
            case 1: {
                int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Gear 2 has its own animation; every other value uses gear 1
                Integer page = ((SettingsViewModel) this.activity.getViewModel()).selectedPage.get();
                // selectedPage can return null, and the null checks send that case to the gear 1
                // animation instead of unboxing it.
                if (page != null && page == 1) {
                    this.activity.getBinding().imvIconTwo.setBackground(this.activity.getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1));
                } else if (page != null && page == 2) {
                    this.activity.getBinding().imvIconTwo.setBackground(this.activity.getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2));
                } else {
                    this.activity.getBinding().imvIconTwo.setBackground(this.activity.getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1));
                }
                break;
            }
            case 2: {
                BaseMvvmActivity activity = this.activity;
                int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DeviceDetails details = ((SettingsViewModel) activity.getViewModel()).resultLiveData.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                // Nothing is sent unless the MAC taken from resultLiveData is connected; otherwise
                // this branch ends with no effect.
                if (BleHelper.SingletonHolder.INSTANCE.isMacConnected(mac)) {
                    // Lazily create the shared command manager
                    if (DataCommandManager.instance == null) {
                        // The second null check inside the class lock stops two threads that both
                        // saw null from creating two managers.
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    // resultLiveData is read again instead of reusing mac, so the query uses
                    // whatever it holds at this point. A null callback is passed.
                    DeviceDetails currentDetails = ((SettingsViewModel) activity.getViewModel()).resultLiveData.getValue();
                    DataCommandManager.queryPublicDataWithCallback(currentDetails != null ? currentDetails.getDeviceMac() : null, null);
                    break;
                }
                break;
            }
            default: {
                BaseMvvmActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SettingsViewModel viewModel = (SettingsViewModel) activity.getViewModel();
                // Both ClearListAction and PropertyListJob wrap the same view model and are handed
                // to launchUI in that order; the job also carries the string HD51.
                viewModel.launchUI(new ClearListAction(viewModel), new PropertyListJob(viewModel, "HD51"));
                break;
            }
        }
    }
}
