/*
 * Handles two events for the scanning screen. When an item in the manual-add list is clicked, it
 * stops the BLE scan, reads that item's product code and opens HandAddDeviceTipsActivity with the
 * code as the "productCode" extra. Whenever an observed value arrives, it finishes the activity.
 * The click path needs the activity's mHandAdapter to be set before any click.
 */
package app.device.callbacks3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ble2.BleHelper;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.model.ProductBean;

import com.norvetix.main.connect.HandAddDeviceTipsActivity;
import com.norvetix.main.connect.ScanningDevicesListActivity;

public final class ScanningListListener implements Observer, OnItemClickListener {

    /**
     * The screen whose adapter is read and which is navigated from or closed.
     */
    public final ScanningDevicesListActivity activity;

    public ScanningListListener(ScanningDevicesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int i = ScanningDevicesListActivity.DEFAULT_POSITION;
        ScanningDevicesListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // Stops scanning before leaving, so the scan does not keep running behind the tips screen.
        BleHelper.SingletonHolder.INSTANCE.stopScan();

        BaseQuickAdapter handAdapter = activity.mHandAdapter;
        // Throws if the hand adapter was never assigned, so the click has no effect beyond the
        // scan stop above.
        if (handAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHandAdapter");
            throw null;
        }
        // position indexes the adapter data directly. Each entry is cast to ProductBean, and an
        // out-of-range index makes get throw.
        ProductBean productBean = (ProductBean) handAdapter.getData().get(position);
        String productCode = productBean.getProductCode();

        // A null product code throws here, before any Intent is built or started.
        Intrinsics.checkNotNullParameter(productCode, "productCode");
        Intent intent = new Intent(activity, HandAddDeviceTipsActivity.class);
        intent.putExtra("productCode", productCode);
        activity.startActivity(intent);
    }

    /**
     * The emitted value is ignored: any emission, null included, closes the screen.
     */
    @Override
    public final void onChanged(Object obj) {
        int i = ScanningDevicesListActivity.DEFAULT_POSITION;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
