/*
 * Shows one of two layouts when an animation starts, chosen by whether the HS51 device held in the
 * controls screen's view model is connected over Bluetooth. The MAC is read at start time, not at
 * construction, so it reflects the device current then; the repeat and end callbacks only
 * null-check their argument.
 */
package app.device.callbacks;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ble2.BleHelper;
import app.model.DeviceDetails;
import app.viewmodel.hs51.Hs51ViewModel;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 动画开始时按蓝牙连接状态显示对应布局
 */
public final class ConnectionVisibilityListener implements Animation.AnimationListener {
    public final View connectedLayout;
    public final View disconnectedLayout;
    public final Hs51ControlsActivity activity;

    public ConnectionVisibilityListener(Hs51ControlsActivity activity, ConstraintLayout connectedLayout,
                                        ConstraintLayout disconnectedLayout) {
        this.activity = activity;
        this.connectedLayout = connectedLayout;
        this.disconnectedLayout = disconnectedLayout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        BleHelper helper = BleHelper.Holder.INSTANCE;
        DeviceDetails details = ((Hs51ViewModel) activity.getViewModel()).deviceDetails.getValue();
        // If deviceDetails has no value yet, a null MAC is passed to isMacConnected, and its
        // answer picks the layout.
        String deviceMac=details==null?null: details.getDeviceMac();
        helper.getClass();
        boolean connected = BleHelper.isMacConnected(deviceMac);
        // Only the matching layout is made visible; the other is not hidden here, so it keeps
        // whatever visibility it had before.
        if (connected){
            connectedLayout.setVisibility(View.VISIBLE);
        }else {
            disconnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
