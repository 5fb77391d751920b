/*
 * Animation listener for the HD52 controls screen that reveals one of two layouts as an animation
 * starts, chosen by whether the current device MAC is connected over BLE. The end and repeat
 * callbacks only null-check their argument.
 */
package app.device.callbacks4;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;

import app.ble2.BleHelper;
import app.device.hd52.DeviceViewModel;
import app.model.DeviceDetails;
import kotlin.jvm.internal.Intrinsics;

/** 动画开始时按蓝牙连接状态显示对应布局的监听器。 */
public final class ConnectionVisibilityListener implements
        Animation.AnimationListener {
    public final Hd52ControlsActivity activity;
    public final View shownLayout;
    public final View hiddenLayout;

    public ConnectionVisibilityListener(Hd52ControlsActivity activity,
                                        ConstraintLayout
                                              shownLayout,
                                        ConstraintLayout hiddenLayout) {
        this.activity = activity;
        this.shownLayout = shownLayout;
        this.hiddenLayout = hiddenLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Runs on every start, so reusing the same animation checks the connection state again
        // each time.
        Intrinsics.checkNotNullParameter(animation, "animation");
        DeviceDetails b = ((DeviceViewModel)activity.getViewModel()).detailEvent.getValue();
        // Disconnected shows hiddenLayout and connected shows shownLayout; neither branch hides
        // the other layout, so a layout made visible earlier stays visible.
        if (!BleHelper.isMacConnected(b == null ? null : b.getDeviceMac())) {
            hiddenLayout.setVisibility(View.VISIBLE);
        } else {
            shownLayout.setVisibility(View.VISIBLE);
        }
    }

}
