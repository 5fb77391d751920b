/*
 * Runs one of three UI tasks on the scanning screen, chosen by kind at construction. Kind 0 checks
 * whether Bluetooth is off and, if so, shows the empty loading state when no devices are listed
 * and stops the wave animation; it then simulates a tap on the title bar's right icon. Kind 1 sets
 * the auto-search area's minimum height from the screen height. Any other kind runs the
 * rescan-or-give-up step, which reads and updates the activity's position counter between runs.
 */
package app.device.callbacks3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding2.ScanBinding;
import app.ble2.BleHelper;
import kotlin.jvm.internal.Intrinsics;

import com.norvetix.main.connect.ScanningDevicesListActivity;

public final class ScanningListUpdateRunnable implements Runnable {

    /**
     * 0 and 1 select their own tasks; every other value runs the default rescan step.
     */
    public final int kind;
    public final ScanningDevicesListActivity activity;

    public ScanningListUpdateRunnable(ScanningDevicesListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ScanningDevicesListActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int i = ScanningDevicesListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BleHelper.SingletonHolder.instance.getClass();
                // When Bluetooth is on, the empty-state block is skipped and only the title-bar
                // click below runs.
                if (!BleHelper.isBluetoothEnabled()) {
                    BaseQuickAdapter badgeItem = activity.mAdapter;
                    if (badgeItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // The loading view and tip replace the list only if no devices were found; a
                    // non-empty list stays visible.
                    if (badgeItem.getData().size() == 0) {
                        ((ScanBinding) activity.getBinding()).autoSearchList.setVisibility(View.INVISIBLE);
                        ((ScanBinding) activity.getBinding()).loadingBinding.loadingView.setVisibility(View.VISIBLE);
                        ((ScanBinding) activity.getBinding()).loadingBinding.loadingTip.setVisibility(View.VISIBLE);
                    }
                    ((ScanBinding) activity.getBinding()).loading.waveView.running = false;
                }
                ((ScanBinding) activity.getBinding()).titleBar.getRightImView().performClick();
                // The right-icon click runs whether or not Bluetooth was enabled.
                return;
            }

            case 1: {
                int i = ScanningDevicesListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The minimum height is 66% of the screen height, truncated toward zero; for
                // example, 2400 px gives 1584 px.
                int y = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.66);
                ((ScanBinding) activity.getBinding()).autoSearchLayout.setMinimumHeight(y);
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Restarts the scan while nothing was found, at most twice, then shows the empty state
                if (activity.position < 2) {
                    // Throws if mAdapter is not yet assigned, before position is touched.
                    BaseQuickAdapter mAdapter = activity.mAdapter;
                    if (mAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // If devices were already found, nothing changes here, and position keeps its
                    // value for the next run.
                    if (mAdapter.getData().size() == 0) {
                        // Trace from 0 with an empty list: the first run sets 1 and rescans, the
                        // second sets 2 and rescans, and the third takes the else branch.
                        activity.position++;
                        BleHelper.SingletonHolder.instance.stopScan();
                        activity.startScan();
                    }
                } else {
                    // Reset before the checks below, so a later run starts counting again from 0.
                    activity.position = 0;
                    BaseQuickAdapter adapter = activity.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    if (adapter.getData().size() == 0) {
                        ((ScanBinding) activity.getBinding()).autoSearchList.setVisibility(View.INVISIBLE);
                        ((ScanBinding) activity.getBinding()).loadingBinding.loadingView.setVisibility(View.VISIBLE);
                        ((ScanBinding) activity.getBinding()).loadingBinding.loadingTip.setVisibility(View.VISIBLE);
                    }
                    ((ScanBinding) activity.getBinding()).loading.waveView.running = false;
                }
                // The wave stops on this branch even when devices are listed; only the
                // list/loading swap depends on emptiness.
                return;
            }
        }
    }
}
