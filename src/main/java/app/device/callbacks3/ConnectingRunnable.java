/*
 * Drives two steps of the connecting screen's retry cycle, chosen by the int given at
 * construction. Type 0 puts the screen into its failure state. Any other type starts a fresh
 * scan-and-connect to the cached MAC, and the result comes back through HsDeviceConnectCallback
 * type 0.
 */
package app.device.callbacks3;

import android.animation.Animator;
import android.content.res.ColorStateList;
import android.view.View;

import com.norvetix.main.connect.ConnectingActivity;
import com.zalberex.norvetix.R;

import app.binding2.ConnectBinding;
import app.ble2.BleHelper;
import cache.DeviceCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConnectingRunnable implements Runnable {
    public final ConnectingActivity activity;
    public final int type;

    public ConnectingRunnable(ConnectingActivity connectingActivity, int type) {
        this.type = type;
        this.activity = connectingActivity;
    }

    @Override
    public final void run() {
        int type = this.type;
        ConnectingActivity connectingActivity = this.activity;
        switch (type) {
            case 0: {
                int defaultIndex = ConnectingActivity.DEFAULT_INDEX;
                // Throws if the runnable was built with a null activity, before any view is
                // touched.
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                // One orange tint is resolved once and reused for both the bar and the tip text,
                // so they match. The bar is then held at 50 and the retry button is shown so the
                // user can start again.
                ColorStateList valueOf = ColorStateList.valueOf(connectingActivity.getColor(R.color.color_ff9500));
                Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(getColor(R.color.color_ff9500))");
                ((ConnectBinding) connectingActivity.getBinding()).progressBar.setProgressTintList(valueOf);
                ((ConnectBinding) connectingActivity.getBinding()).progressBar.setProgress(50);
                ((ConnectBinding) connectingActivity.getBinding()).tvConnectTips.setTextColor(valueOf);
                ((ConnectBinding) connectingActivity.getBinding()).tvConnectTips.setText(R.string.device_not_find_and_retry);
                ((ConnectBinding) connectingActivity.getBinding()).btnRetryConnect.setVisibility(View.VISIBLE);
                // Stops the progress animation after the bar has been set. When no animator
                // exists, there is nothing to stop and the branch simply returns.
                Animator animator = connectingActivity.progressAnimator;
                if (animator != null) {
                    animator.cancel();
                    return;
                }
                return;
            }
            // Every type other than 0 lands here, including negative values.
            default: {
                int defaultIndex = ConnectingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                // Clears any earlier timeout first so only one 25 s timeout job is alive per
                // attempt, and arms the model query again for this attempt.
                connectingActivity.connectAttempted = false;
                connectingActivity.startConnectTimeout();
                BleHelper bleHelper = BleHelper.Provider.getInstance();
                String mac = DeviceCache.deviceMac;
                // The cached MAC must be set before this runs. A null value throws here instead of
                // reaching the scanner.
                Intrinsics.checkNotNull(mac);
                // Passes 5000 ms as the scan time and routes the connect outcome to
                // HsDeviceConnectCallback type 0.
                BleHelper.scanAndConnectMac(bleHelper, mac, 5000L, new HsDeviceConnectCallback(connectingActivity, 0));
                return;
            }
        }
    }
}
