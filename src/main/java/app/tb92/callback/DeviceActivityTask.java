/*
 * Runnable that holds two unrelated UI follow-ups in one class, chosen by kind, which each
 * constructor fixes. Kind 0 reacts to a send status on the TB92 control screen. Kind 1 either
 * finishes or retries a connection on the TC51 control screen. The untyped slots flag and status
 * hold different objects per kind, so run() casts them back according to kind.
 * Tb92ControlSwitchCallback builds kind 0 instances and posts them with runOnUiThread.
 */
package app.tb92.callback;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import app.ble2.SendStatus;
import app.device.ExtendedBrushSettings;
import kotlin.jvm.internal.Intrinsics;
import app.toothbrush.control3.ControlRunnable;
import app.toast.TipToaster;

public final class DeviceActivityTask implements Runnable {
    /**
     * Holds the Tb92ControlActivity for kind 0 and the MAC string for kind 1.
     */
    public final Object flag;
    public final int kind;
    /**
     * For kind 0, only false leads to the mode check. For kind 1 it chooses between hiding the
     * loading header and reconnecting.
     */
    public final boolean enabled;
    /**
     * Holds the SendStatus for kind 0 and the Tc51ControlActivity for kind 1.
     */
    public final Object status;

@Override
    public final void run() {
        // Any kind other than 0 takes the TC51 branch; the second constructor sets 1.
        switch (this.kind) {
            case 0: {
                SendStatus status = (SendStatus) this.status;
                Tb92ControlActivity owner = (Tb92ControlActivity) this.flag;
                Intrinsics.checkNotNullParameter(status, "$status");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (status == SendStatus.SUCCESS) {
                    if (!this.enabled) {
                        boolean z = true;
                        ExtendedBrushSettings value = owner.getViewModel().deviceStatus.getValue();
                        // z stays true only when a status value exists and its mode is exactly 3.
                        // For example, mode 3 leads to requestMode(2), while mode 1 or a null
                        // value does nothing.
                        if (value == null || value.getMode() != 3) {
                            z = false;
                        }
                        if (z) {
                            Tb92ControlActivity.requestMode(2, owner);
                        }
                    }
                } else {
                    // Every non-SUCCESS status lands here whatever enabled is, and only the
                    // generic fail tip is shown.
                    TipToaster tipToaster = TipToaster.INSTANCE;
                    TipToaster.showTipInternal(tipToaster, StringUtils.getString(R.string.fail));
                }
                return;
            }
            default: {
                Tc51ControlActivity owner = (Tc51ControlActivity) this.status;
                String str = (String) this.flag;
                int i = Tc51ControlActivity.defaultRequestCode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(str, "$mac");
                // When enabled is true, the loading animation stops and its layout is hidden.
                // Otherwise it reconnects to the MAC and runs ControlRunnable kind 1 on the main
                // looper 100 ms later.
                if (this.enabled) {
                    View imageView = owner.getBinding().includeHeader.imvLoading;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.base.imvLoading");
                    imageView.clearAnimation();
                    owner.getBinding().includeHeader.layoutBleConnect.setVisibility(View.GONE);
                } else {
                    owner.startConnecting(str);
                    new Handler(Looper.getMainLooper()).postDelayed(new ControlRunnable(owner, 1), 100L);
                }
                return;
            }
        }
    }

    /**
     * Kind 0 constructor for the TB92 send-status follow-up.
     */
    public DeviceActivityTask(SendStatus status, boolean z, Tb92ControlActivity tb92ControlActivity) {
        this.kind = 0;
        this.status = status;
        this.enabled = z;
        this.flag = tb92ControlActivity;
    }

    /**
     * Kind 1 constructor. The argument order differs from kind 0: the activity goes into status
     * and the MAC into flag.
     */
    public DeviceActivityTask(boolean z, Tc51ControlActivity tc51ControlActivity, String str) {
        this.kind = 1;
        this.enabled = z;
        this.status = tc51ControlActivity;
        this.flag = str;
    }

}
