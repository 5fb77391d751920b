/*
 * Updates the MM61 control screen after a state change, with the branch picked by which
 * constructor was used. Type 0 handles a Bluetooth connection result. On success it fades out the
 * connect panel and attaches listeners that deal with the loading image, the connect label and the
 * device-parameter panel. On failure it stops the loading image and shows the failed and reconnect
 * texts. Type 1 stores the flag as the radar switch of the current LampState and sets label10 to
 * the deep-clean open or close text.
 */
package app.device.callbacks2;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ActivityMm61ControlBinding;
import app.device.LampState;
import device.mm61.viewmodel.ControlViewModel;

import com.norvetix.main.device.mm.MM61ControlActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionUiRunnable implements Runnable {
    public final int actionType;
    public final MM61ControlActivity activity;
    /**
     * For type 0 this is the connection result; for type 1 it is the switch value written to the
     * LampState and label.
     */
    public final boolean connected;

    /**
     * Argument order alone chooses the action: activity first gives type 1, boolean first gives
     * type 0.
     */
    public ConnectionUiRunnable(MM61ControlActivity activity, boolean connected) {
        actionType = 1;
        this.activity = activity;
        this.connected = connected;
    }

    public ConnectionUiRunnable(boolean connected, MM61ControlActivity activity) {
        actionType = 0;
        this.connected = connected;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0: {
                int connectionTimeout = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean isConnected = connected;
                if (isConnected) {
                    ((ActivityMm61ControlBinding) activity.getBinding()).panel6.setVisibility(View.GONE);

                    // 蓝牙连接面板
                    ConstraintLayout bleConnectLayout = ((ActivityMm61ControlBinding) activity.getBinding()).panel1;
                    Intrinsics.checkNotNullExpressionValue(bleConnectLayout, "mBinding.layoutBleConnect");
                    ConstraintLayout layoutDeviceParams = ((ActivityMm61ControlBinding) activity.getBinding()).panel7;
                    Intrinsics.checkNotNullExpressionValue(layoutDeviceParams, "mBinding.layoutDeviceParams");
                    ImageView loadingImg = ((ActivityMm61ControlBinding) activity.getBinding()).icon7;
                    Intrinsics.checkNotNullExpressionValue(loadingImg, "mBinding.imvLoading");
                    TextView tvConnect = ((ActivityMm61ControlBinding) activity.getBinding()).label2;
                    Intrinsics.checkNotNullExpressionValue(tvConnect, "mBinding.tvBleConnect");

                    // 蓝牙连接面板渐变消除
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(200L);
                    alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    Animation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation2.setDuration(200L);
                    alphaAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());

                    // Attaching the listener after startAnimation still works, because Android
                    // begins the animation on the next drawn frame, after this run has returned.
                    bleConnectLayout.startAnimation(alphaAnimation2);

                    alphaAnimation2.setAnimationListener(new ModeSwitchAnimListener(activity, loadingImg, tvConnect, bleConnectLayout, layoutDeviceParams, alphaAnimation));
                    // The fade-in's own listener is given only the device-parameter panel.
                    alphaAnimation.setAnimationListener(new ShowOnStartAnimListener(layoutDeviceParams));
                } else {
                    // 此处 else 是连接蓝牙时的失败状态处理
                    ImageView imageView = ((ActivityMm61ControlBinding) activity.getBinding()).icon7;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.imvLoading");
                    // On failure the loading image's animation is cleared before the view is
                    // hidden, and label2 is shown again so it can take the reconnect text.
                    imageView.clearAnimation();
                    ((ActivityMm61ControlBinding) activity.getBinding()).label3.setText(R.string.ble_connect_failed);
                    ((ActivityMm61ControlBinding) activity.getBinding()).label2.setText(R.string.ble_reconnect);
                    ((ActivityMm61ControlBinding) activity.getBinding()).label2.setVisibility(View.VISIBLE);
                    ((ActivityMm61ControlBinding) activity.getBinding()).icon7.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean isConnected = connected;
                ControlViewModel viewModel = ((ControlViewModel) activity.getViewModel());
                Object updateResultValue = viewModel.updateResult.getValue();
                LampState lampState = (LampState) updateResultValue;
                // If updateResult holds no LampState, only the label below changes.
                if (lampState != null) {
                    lampState.setRadarSwitch(isConnected);
                }
                ActivityMm61ControlBinding binding = (ActivityMm61ControlBinding) activity.getBinding();

                // Example: connected=true selects tb_deep_clean_open and connected=false selects
                // tb_deep_clean_close. This is the same flag just written as the radar switch.
                String deepCleanState = activity.getString(isConnected ? R.string.tb_deep_clean_open : R.string.tb_deep_clean_close);

                TextView deepCleanLabel = binding.label10;
                deepCleanLabel.setText(deepCleanState);
                break;
            }
        }
    }
}
