/*
 * Toggles the scanning screen's title-bar divider from the scroll view's vertical offset: it is
 * shown past a fixed dimension and removed from layout otherwise.
 */
package app.device.callbacks3;

import android.view.View;

import app.binding2.ScanBinding;
import kotlin.jvm.internal.Intrinsics;

import com.norvetix.main.connect.ScanningDevicesListActivity;
import com.zalberex.norvetix.R;

public final class ScanningScrollListener implements View.OnScrollChangeListener {

    public final ScanningDevicesListActivity activity;

    public ScanningScrollListener(ScanningDevicesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int x, int y, int x_old, int y_old) {
        int i = ScanningDevicesListActivity.DEFAULT_POSITION;
        ScanningDevicesListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Shows the title bar divider once the content has scrolled past 24dp
        if (y > activity.getResources().getDimension(R.dimen.dp_24)) {
            ((ScanBinding) activity.getBinding()).titleBarDivider.setVisibility(View.VISIBLE);
        } else {
            ((ScanBinding) activity.getBinding()).titleBarDivider.setVisibility(View.GONE);
        }
    }
}
