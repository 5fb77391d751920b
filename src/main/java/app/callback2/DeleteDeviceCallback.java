/*
 * LiveData observer for a device-delete request on the home fragment. On success, it disconnects
 * the device at the captured position and its slave, if any, removes it from the shared list, and
 * refreshes the adapter. When the list becomes empty, it resets the edit label, hides the device
 * header, shows the banner, and reloads banners through the view model. A null value shows a
 * failure tip.
 */
package app.callback2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ble2.BleHelper;


import cache.DeviceCache;

import com.norvetix.main.ui.home.HomeFragment;
import com.zalberex.norvetix.R;

import app.binding2.HomeFragmentBinding;

import app.devicelist.DeviceAdapter;

import app.home.viewmodel.BannerListContinuation;
import app.home.viewmodel.ClearBannerContinuation;
import app.home.viewmodel.HomeViewModel;

import java.util.ArrayList;

import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;

import app.toast.TipToaster;

/**
 * 删除设备结果的观察者：成功时断开设备连接并从列表移除，
 * 列表为空时切换到无设备界面；失败时提示删除失败。
 */
public final class DeleteDeviceCallback implements Observer {

    /**
     * Index into fragment.deviceList captured when the observer was created; it is not
     * re-validated against the device identity later.
     */
    public final int position;
    public final HomeFragment fragment;

    public DeleteDeviceCallback(int position, HomeFragment fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    /**
     * Only null counts as failure; any non-null Boolean, including FALSE, takes the success path.
     */
    public final void onChanged(Object value) {
        Boolean deleted = (Boolean) value;
        HomeFragment homeFragment = fragment;
        if (deleted != null) {
            TipToaster.showTipRes(R.string.txt_device_delete);
            ArrayList<DeviceDetails> arrayList = homeFragment.deviceList;
            int i = position;
            // If the list has shrunk below the captured index, nothing is removed or disconnected,
            // but the success tip has already been shown.
            if (i < arrayList.size()) {
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                String deviceMac = arrayList.get(i).getDeviceMac();
                bleHelper.getClass();
                // Disconnect happens before remove because removing shifts later entries down, so
                // reading index i afterwards would give the next device.
                BleHelper.disconnectByMac(deviceMac);
                if (arrayList.get(i).getDeviceSlave() != null) {
                    DeviceSlaveBean deviceSlave = arrayList.get(i).getDeviceSlave();
                    String macAddress = deviceSlave != null ? deviceSlave.getMacAddress() : null;
                    // The slave's MAC is disconnected separately, so both links of a paired device
                    // are dropped.
                    BleHelper.disconnectByMac(macAddress);
                }
                arrayList.remove(i);
                ArrayList<DeviceDetails> arrayList2 = DeviceCache.devices;
                // The cache now points at the same list object as the fragment, so later edits
                // through either reference are seen by both.
                DeviceCache.devices = arrayList;
                RecyclerView.Adapter adapter = homeFragment.dragAdapter;
                adapter.notifyItemRemoved(i);
                RecyclerView.Adapter adapter2 = homeFragment.dragAdapter;
                // The full data-set refresh follows the item removal so that positions bound in
                // the remaining rows are rebound.
                adapter2.notifyDataSetChanged();
                // Example: deleting the only device at position 0 leaves size 0, so the banner
                // view replaces the device header and banners are fetched again.
                if (arrayList.size() == 0) {
                    DeviceCache.devices = arrayList;
                    HomeFragmentBinding viewBinding = homeFragment.binding;
                    viewBinding.headerBinding.tvEditDevice.setText(homeFragment.getString(R.string.device_edit));
                    DeviceAdapter deviceAdapter = homeFragment.dragAdapter;
                    deviceAdapter.updateDevices(homeFragment.requireContext(), arrayList, false);
                    HomeFragmentBinding viewBinding2 = homeFragment.binding;
                    View view = viewBinding2.headerBinding.getRoot();
                    view.setVisibility(View.GONE);
                    HomeFragmentBinding viewBinding3 = homeFragment.binding;
                    View view2 = viewBinding3.bannerBinding.getRoot();
                    view2.setVisibility(View.VISIBLE);
                    HomeViewModel viewModel = homeFragment.getViewModel();
                    ClearBannerContinuation clearBannerContinuation = new ClearBannerContinuation(viewModel);
                    // launchUI receives one continuation for the banner request and one that acts
                    // on the view model, both built from the same view model.
                    viewModel.launchUI(clearBannerContinuation, new BannerListContinuation(viewModel, 0));
                }
            }
        } else {
            TipToaster.showTipRes(R.string.main_delete_fail);
        }
    }
}
