/*
 * Two tasks for Hd71ControlsActivity, chosen by kind. Kind 0 sends a public-data query to the
 * device whose MAC is in HomeViewModel.resultLiveData, but only when BleHelper reports that MAC as
 * connected. Any other kind sets a gear-1 animation on ivIcon2 from the volume value.
 */
package app.delay;

import android.graphics.drawable.Drawable;

import app.ble.DataCommandManager;
import app.ble2.BleHelper;
import app.hd71.work.HomeViewModel;
import app.model.DeviceDetails;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.zalberex.norvetix.R;

import app.binding2.Hd71ControlBinding;
import app.base2.BaseMvvmActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class Hd71SpeedIconRunnable implements Runnable {
    private final int kind;
    private final Hd71ControlsActivity activity;

    public Hd71SpeedIconRunnable(Hd71ControlsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseMvvmActivity target = this.activity;
                int defaultZero = Hd71ControlsActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(target, "this$0");
                BleHelper helper = BleHelper.SingletonHolder.instance;
                DeviceDetails device = ((HomeViewModel)target.getViewModel()).resultLiveData.getValue();
                // Missing DeviceDetails yields a null MAC, which is passed to isMacConnected as it
                // is.
                String mac = device != null ? device.getDeviceMac() : null;
                helper.getClass();
                if (helper.isMacConnected(mac)) {
                    // Lazy creation of the shared DataCommandManager under its class lock. The
                    // second null check inside the lock stops two threads that both saw null from
                    // each creating an instance.
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    DeviceDetails device3 = ((HomeViewModel)target.getViewModel()).resultLiveData.getValue();
                    // The device details are read again rather than reusing mac. Null details pass
                    // a null MAC, and null is given as the callback.
                    DataCommandManager.queryPublicDataWithCallback(device3 != null ? device3.getDeviceMac() : null, null);
                    return;
                }
                return;
            default:
                int defaultZero3 = Hd71ControlsActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter((Hd71ControlsActivity)this.activity, "this$0");
                Hd71ControlBinding binding = (Hd71ControlBinding)this.activity.getBinding();
                Integer num = ((HomeViewModel)this.activity.getViewModel()).volume.get();
                // Volume 0, 1 and 2 choose the cold, warm and hot gear-1 animations; null or any
                // other value falls back to cold.
                Drawable drawable = num != null && num.intValue() == 0 ? this.activity.getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71) : (num != null && num.intValue() == 1 ? this.activity.getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1_71) : (num != null && num.intValue() == 2 ? this.activity.getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1_71) : this.activity.getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71)));
                binding.ivIcon2.setBackground(drawable);
                return;
        }
    }
}
