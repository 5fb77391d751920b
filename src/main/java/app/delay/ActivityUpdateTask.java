/*
 * Applies a connection or child-lock result to one of three control screens, with the integer kind
 * set at construction choosing the screen. Kind 0 treats the activity as an Hd71ControlsActivity:
 * it closes the settings popup and swaps the lock icon and label. Kind 1, which the
 * OldTbControlsActivity constructor always sets, either finishes the connecting UI or starts a new
 * scan-and-connect. Any other kind finishes the connecting UI of a TbControlsActivity with a
 * success or failure look. The activity must match the kind, because run() casts it without a
 * check.
 */
package app.delay;

import android.app.Dialog;
import android.view.View;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.zalberex.norvetix.R;

import app.base2.BaseMvvmActivity;
import app.binding2.Hd71ControlBinding;
import app.binding2.TbControlBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityUpdateTask implements Runnable {
    /**
     * Selects the branch in run(): 0, 1 or any other value. A mismatch with the runtime class of
     * activity makes the cast throw ClassCastException.
     */
    private final int kind;
    private final boolean connected;
    private final BaseMvvmActivity activity;

    public ActivityUpdateTask(BaseMvvmActivity activity, boolean connected, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.connected = connected;
    }

    /**
     * Fixes kind to 1, so the cast to OldTbControlsActivity in run() always matches the argument's
     * type.
     */
    public ActivityUpdateTask(OldTbControlsActivity activity, boolean connected) {
        this.kind = 1;
        this.connected = connected;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.kind;
        int zero = 0;
        boolean connected = this.connected;
        BaseMvvmActivity target = this.activity;
        switch (mode) {
            case 0:
                Hd71ControlsActivity activity = (Hd71ControlsActivity)target;
                int defaultZero = Hd71ControlsActivity.DEFAULT_ZERO;
                // Throws if the activity reference is null, before any view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.settingsPopup;
                // The popup is dismissed only when it exists and is showing, so a null or already
                // hidden popup is skipped.
                if ((dialog != null && dialog.isShowing() ? 1 : zero) != 0) {
                    Dialog popup = activity.settingsPopup;
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
                // True pairs the lock icon with the unlock text; false pairs the unlock icon with
                // the lock text.
                if (connected) {
                    ((Hd71ControlBinding)activity.getBinding()).ivIcon1.setImageResource(R.mipmap.ic_hd_lock);
                    ((Hd71ControlBinding)activity.getBinding()).tvLabel3.setText(R.string.hd_child_unlock);
                    return;
                } else {
                    ((Hd71ControlBinding)activity.getBinding()).ivIcon1.setImageResource(R.mipmap.ic_hd_unlock);
                    ((Hd71ControlBinding)activity.getBinding()).tvLabel3.setText(R.string.hd_child_lock);
                    return;
                }
            case 1:
                OldTbControlsActivity activity2 = (OldTbControlsActivity)target;
                int defaultFlag = OldTbControlsActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // On success the connecting animation is cleared and the status text is shown in
                // blue, while the spinner image and the connection panel are hidden. On failure no
                // view changes here; a new scan-and-connect starts instead.
                if (connected) {
                    activity2.clearConnectingAnimation();
                    ((TbControlBinding)activity2.getBinding()).tvSecond.setVisibility(View.VISIBLE);
                    ((TbControlBinding)activity2.getBinding()).tvSecond.setTextColor(activity2.getColor(R.color.color_3b82f6));
                    ((TbControlBinding)activity2.getBinding()).imvSecond.setVisibility(View.GONE);
                    ((TbControlBinding)activity2.getBinding()).layoutRoot.setVisibility(View.GONE);
                } else {
                    activity2.scanAndConnectByName();
                }
                return;
            default:
                // Both outcomes first stop the spinner animation and replace it with the status
                // text, so only colour and wording differ below.
                TbControlsActivity activity3 = (TbControlsActivity)target;
                int noFault = TbControlsActivity.NO_FAULT;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                ((TbControlBinding)activity3.getBinding()).imvSecond.clearAnimation();
                ((TbControlBinding)activity3.getBinding()).tvSecond.setVisibility(View.VISIBLE);
                ((TbControlBinding)activity3.getBinding()).imvSecond.setVisibility(View.GONE);
                // Success tints the text blue and hides the connection panel. Failure keeps the
                // panel visible, writes the connect-failed message and relabels the text as a
                // reconnect prompt in orange.
                if (connected) {
                    ((TbControlBinding)activity3.getBinding()).tvSecond.setTextColor(activity3.getColor(R.color.color_3b82f6));
                    ((TbControlBinding)activity3.getBinding()).layoutRoot.setVisibility(View.GONE);
                    return;
                } else {
                    ((TbControlBinding)activity3.getBinding()).tvThird.setText(R.string.ble_connect_failed);
                    ((TbControlBinding)activity3.getBinding()).tvSecond.setText(R.string.ble_reconnect);
                    ((TbControlBinding)activity3.getBinding()).tvSecond.setTextColor(activity3.getColor(R.color.color_F97316));
                    return;
                }
        }
    }
}
