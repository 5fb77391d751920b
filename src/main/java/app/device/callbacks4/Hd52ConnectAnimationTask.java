/*
 * Switches the HD52 screen to its connected look, with kind choosing one of two steps. Kind 0
 * hides the mask, shows the body temperature image, swaps the back icon and sets the children of
 * eight function layouts to full opacity. Any other kind starts a 200 ms fade-out of the connect
 * area and hands the matching fade-in to listeners, which receive the layouts they act on.
 * ConnectionStateUiTask posts this with kind 1 after a successful connect.
 */
package app.device.callbacks4;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.ViewAlphaUtils;

import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.zalberex.norvetix.R;

/**
 * HD52 控制界面连接成功后的界面任务。
 *
 * <ul>
 *   <li>kind=0: 隐藏遮罩，显示连接状态并恢复各功能区的透明度</li>
 *   <li>其他: 淡出连接提示区域，再淡入设备参数区域</li>
 * </ul>
 */
public final class Hd52ConnectAnimationTask implements Runnable {

    /**
     * 0 selects the restore branch, and every other value selects the fade branch.
     */
    public final int kind;
    public final Hd52ControlsActivity activity;

    public Hd52ConnectAnimationTask(Hd52ControlsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Hd52ControlsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                View mask = activity.getBinding().mask;
                mask.setVisibility(View.GONE);
                View bodyTemp = activity.getBinding().imvHdBodyTemp;
                bodyTemp.setVisibility(View.VISIBLE);
                activity.getBinding().imvBack.setImageResource(R.mipmap.ic_ble_connected);
                ConstraintLayout layoutTemperature = activity.getBinding().layoutTemperature;
                // Each of these calls passes one layout and 1.0f, full opacity, to
                // ViewAlphaUtils.setChildrenAlpha.
                ViewAlphaUtils.setChildrenAlpha(layoutTemperature, 1.0f);
                ConstraintLayout layoutRpm = activity.getBinding().layoutRpm;
                ViewAlphaUtils.setChildrenAlpha(layoutRpm, 1.0f);
                ConstraintLayout layoutNourish = activity.getBinding().layoutNourish;
                ViewAlphaUtils.setChildrenAlpha(layoutNourish, 1.0f);
                ConstraintLayout layoutCycle = activity.getBinding().layoutCycle;
                ViewAlphaUtils.setChildrenAlpha(layoutCycle, 1.0f);
                ConstraintLayout layoutChild = activity.getBinding().layoutChild;
                ViewAlphaUtils.setChildrenAlpha(layoutChild, 1.0f);
                ConstraintLayout layoutIntelligent = activity.getBinding().layoutIntelligent;
                ViewAlphaUtils.setChildrenAlpha(layoutIntelligent, 1.0f);
                ConstraintLayout layoutRedLight = activity.getBinding().layoutRedLight;
                ViewAlphaUtils.setChildrenAlpha(layoutRedLight, 1.0f);
                ConstraintLayout layoutOptionHelp = activity.getBinding().layoutOptionHelp;
                ViewAlphaUtils.setChildrenAlpha(layoutOptionHelp, 1.0f);
                break;
            }
            default: {
                ConstraintLayout layoutBleConnect = activity.getBinding().layoutBleConnect;
                ConstraintLayout layoutDeviceParams = activity.getBinding().layoutDeviceParams;
                ImageView imvLoading = activity.getBinding().imvLoading;
                TextView tvBleConnect = activity.getBinding().tvBleConnect;
                // Both animations last 200 ms with an accelerate-decelerate curve. fadeIn is built
                // here but not started; it goes to the fade-out listener along with the loading
                // image, the connect text and both layouts.
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                fadeIn.setDuration(200L);
                fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
                AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(200L);
                fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
                // The listener is attached after startAnimation. It still receives the events,
                // because a view animation only begins when the view is next drawn, after this
                // method returns on the UI thread.
                layoutBleConnect.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new FadeOutAnimationListener(activity, imvLoading, tvBleConnect, layoutBleConnect, layoutDeviceParams, fadeIn));
                // The fade-in's own listener gets the parameter and connect layouts, so changes to
                // those layouts follow the fade-in's events.
                fadeIn.setAnimationListener(new ConnectionVisibilityListener(activity, layoutDeviceParams, layoutBleConnect));
            }
        }
    }
}
