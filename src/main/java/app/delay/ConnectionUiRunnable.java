/*
 * Applies the outcome of a connection or send operation to one of four screens, selected by kind:
 * 0 for Hd71ControlsActivity, 1 for Tb92ControlActivity, 2 for Tc51BaseAudioActivity, any other
 * value for Tc51BaseRecordActivity. BleConnectCallback builds kinds 0 and 1 and posts them with
 * runOnUiThread, so run() changes views on the main thread. The target's runtime class must match
 * kind, because each branch casts it without a check. The connected flag chooses between a success
 * layout and a failure path, which retries a scan, shows a reconnect prompt or shows a toast.
 */
package app.delay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity;
import com.zalberex.norvetix.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base2.BaseMvvmActivity;
import app.ble2.BleHelper;
import app.binding2.ControlBinding;
import app.binding2.Hd71ControlBinding;
import app.model.Theme;
import app.toast.TipToaster;
import app.toothbrush.settings.RecordTransmitPopup;
import app.ui.adapter3.ThemeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionUiRunnable implements Runnable {
    private final int kind;
    private final boolean connected;
    private final BaseMvvmActivity target;

    public ConnectionUiRunnable(BaseMvvmActivity target, boolean connected, int kind) {
        this.kind = kind;
        this.target = target;
        this.connected = connected;
    }

    /**
     * Fixes kind to 0 so run() takes the Hd71ControlsActivity branch; BleConnectCallback uses this
     * for that screen.
     */
    public ConnectionUiRunnable(Hd71ControlsActivity activity, boolean connected) {
        this.kind = 0;
        this.connected = connected;
        this.target = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.kind;
        boolean connected = this.connected;
        BaseMvvmActivity target = this.target;
        switch (mode) {
            case 0:
                Hd71ControlsActivity activity = (Hd71ControlsActivity)target;
                int defaultZero = Hd71ControlsActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // On failure the connection views are left as they are and control returns right
                // after starting the scan. Success stops the loading animation, shows the status
                // label in blue and hides the loading image and the first section.
                if (!connected) {
                    // Connection failed: scan for the device in OTA mode
                    activity.upgradeTipShown = false;
                    // Scans for up to 5000 ms for a device with exactly this name; results go to
                    // an Hd71ConnectCallback bound to this activity.
                    BleHelper.SingletonHolder.instance.scanForNames(new String[]{"LFHD01-SA-OTA"}, 5000L, new cyritro.Hd71ConnectCallback(activity));
                    return;
                }
                ((Hd71ControlBinding)activity.getBinding()).imvLoading.clearAnimation();
                ((Hd71ControlBinding)activity.getBinding()).tvLabel1.setVisibility(View.VISIBLE);
                ((Hd71ControlBinding)activity.getBinding()).tvLabel1.setTextColor(activity.getColor(R.color.color_3b82f6));
                ((Hd71ControlBinding)activity.getBinding()).imvLoading.setVisibility(View.GONE);
                ((Hd71ControlBinding)activity.getBinding()).layoutSection1.setVisibility(View.GONE);
                return;
            case 1:
                Tb92ControlActivity activity2 = (Tb92ControlActivity)target;
                int zero = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ((ControlBinding)activity2.getBinding()).imvLoading.clearAnimation();
                ((ControlBinding)activity2.getBinding()).tvBleConnect.setVisibility(View.VISIBLE);
                ((ControlBinding)activity2.getBinding()).imvLoading.setVisibility(View.GONE);
                // The shared steps above have already swapped the spinner for the status text.
                // Success tints it blue and hides the connect panel; failure writes the failed
                // message, relabels it as reconnect and turns it orange, leaving the panel
                // visible.
                if (connected) {
                    ((ControlBinding)activity2.getBinding()).tvBleConnect.setTextColor(activity2.getColor(R.color.color_3b82f6));
                    ((ControlBinding)activity2.getBinding()).layoutBleConnect.setVisibility(View.GONE);
                    return;
                } else {
                    ((ControlBinding)activity2.getBinding()).textThird.setText(R.string.ble_connect_failed);
                    ((ControlBinding)activity2.getBinding()).tvBleConnect.setText(R.string.ble_reconnect);
                    ((ControlBinding)activity2.getBinding()).tvBleConnect.setTextColor(activity2.getColor(R.color.color_F97316));
                    return;
                }
            case 2:
                Tc51BaseAudioActivity activity3 = (Tc51BaseAudioActivity)target;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // voiceThemeAdapter is read four times in this branch, and any null read throws an
                // uninitialized-property exception naming it. The adapter must therefore be set
                // before this kind runs.
                BaseQuickAdapter badgeItem = activity3.voiceThemeAdapter;
                if (badgeItem != null) {
                    ((Theme)badgeItem.getData().get(activity3.getDefaultVoiceIndex())).setUpLoading(false);
                    // Success marks that item as the selected theme and sends its id, narrowed to
                    // int, through sendTbData with 3 as the first argument. Failure only shows the
                    // send-failed toast and leaves the selection unchanged.
                    if (connected) {
                        ThemeAdapter themeAdapter = activity3.voiceThemeAdapter;
                        if (themeAdapter != null) {
                            themeAdapter.selectedThemeId = (int) ((Theme)themeAdapter.getData().get(activity3.getDefaultVoiceIndex())).getId();
                            BaseQuickAdapter badgeItem2 = activity3.voiceThemeAdapter;
                            if (badgeItem2 != null) {
                                activity3.sendTbData(3, (int) ((Theme)badgeItem2.getData().get(activity3.getDefaultVoiceIndex())).getId());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("voiceThemeAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("voiceThemeAdapter");
                            throw null;
                        }
                    } else {
                        TipToaster.INSTANCE.showTipRes(R.string.tb_base_send_failed);
                    }
                    RecyclerView.Adapter<?> adapter = activity3.voiceThemeAdapter;
                    if (adapter != null) {
                        // Redraws the whole list after either outcome, so the cleared loading flag
                        // and any new selection become visible.
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("voiceThemeAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("voiceThemeAdapter");
                    throw null;
                }
            default:
                Tc51BaseRecordActivity activity4 = (Tc51BaseRecordActivity)target;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // A present transmit popup is dismissed first. Success then calls
                // showRecordState(1), and failure shows the send-failed toast.
                RecordTransmitPopup recordTransmitPopup = activity4.popup;
                if (recordTransmitPopup != null) {
                    recordTransmitPopup.dismiss();
                }
                if (connected) {
                    activity4.showRecordState(1);
                    return;
                } else {
                    TipToaster.INSTANCE.showTipRes(R.string.tb_base_send_failed);
                    return;
                }
        }
    }
}
