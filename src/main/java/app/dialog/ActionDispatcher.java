/*
 * Routes callbacks from several UI libraries to the screens that own the logic. Each instance
 * holds one target object and an integer kind, and implements every listener interface those
 * screens need. Most methods ignore kind and cast the target to one fixed screen type, so an
 * instance must only be registered for the callback that matches its target; a mismatch fails with
 * ClassCastException. onValidityChanged and onChanged switch on kind to pick the screen: in
 * onChanged, kinds 2, 4, 5 and 8 handle a device-delete result, and every other kind handles
 * logout. No state is kept besides the two final fields; screen state lives in the target.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import androidx.activity.result.ActivityResult;

import app.binding2.AddHdInformationBinding;
import app.binding2.ActivityAddTb92InformationBinding;
import app.binding2.WaterIntakeSetBinding;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.callback2.UrlTabRunnable;
import viewmodel.TbDeviceSettingViewModel;
import form.SettingViewModel;
import app.device.hd52.ScanViewModel;
import app.model.BannerBean;
import app.model.DeviceDetails;
import app.model.FlSceneBean;
import app.toast.TipToaster;
import app.viewmodel3.DeviceListViewModel;

import com.norvetix.common.provider.MainServiceProvider;
import com.norvetix.common.provider.UserServiceProvider;
import com.norvetix.framework.weights.HorizontalRulerView;
import com.norvetix.main.banner.BannerDetailsActivity;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd51.Hd51InformationAddActivity;
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;
import com.norvetix.main.device.pb.Pb51SettingActivity;
import com.norvetix.main.device.sc.Sc51WaterIntakeSetActivity;
import com.norvetix.main.device.tb.tb32.Tb32InformationAddActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.norvetix.main.ui.home.HomeFragment;
import com.norvetix.user.info.UserInfoActivity;
import com.norvetix.user.setting.SettingActivity;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.activity.result.ActivityResultCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ActionDispatcher implements OnConfirmListener, OnItemChildClickListener, Observer, InputValidator.InputValidityListener, HorizontalRulerView.OnValueChangeListener, OnItemClickListener, ActivityResultCallback {
    /**
     * Only onValidityChanged and onChanged read this. For validity, 3 selects
     * Hd51InformationAddActivity and any other value selects Tb32InformationAddActivity. For
     * observed values, 2, 4, 5 and 8 select a device setting screen, and any other value selects
     * SettingActivity.
     */
    public final int kind;
    /**
     * The screen or callback that events are forwarded to. Its runtime type must match the branch
     * that the called method or kind selects. A null target throws NullPointerException in every
     * method except onConfirm.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards to the target's own onConfirm(). A null target makes this a no-op.
     */
    @Override // OnConfirmListener
    public final void onConfirm() {
        OnConfirmListener callback = (OnConfirmListener) this.target;
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * Debounces child clicks in the scene list of the Fl71ControlActivity target by dropping any
     * click that comes within 200 ms of the last accepted one. Only an accepted click on the edit
     * icon opens the scene editor for the bean at position, but accepted clicks on other children
     * still reset lastClickTime.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Fl71ControlActivity fl71ControlActivity = (Fl71ControlActivity) this.target;
        int defaultIndex = Fl71ControlActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fl71ControlActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "itemView");
        long currentTimeMillis = System.currentTimeMillis();
        long interval = 200;
        // Example: a click accepted at 1000 ms, then one at 1150 ms, gives 150 < 200, so the
        // second is ignored and lastClickTime stays 1000. A click at 1250 ms is then 250 ms later
        // and is accepted.
        if (currentTimeMillis - fl71ControlActivity.lastClickTime >= interval) {
            fl71ControlActivity.lastClickTime = currentTimeMillis;
            BaseQuickAdapter sceneAdapter = fl71ControlActivity.sceneAdapter;
            // Throws NullPointerException if the scene adapter is not set yet. position indexes
            // straight into the adapter's data list, so it must lie inside that list.
            Intrinsics.checkNotNull(sceneAdapter);
            FlSceneBean flSceneBean = (FlSceneBean) sceneAdapter.getData().get(position);
            if (view.getId() == R.id.imv_edit) {
                fl71ControlActivity.editScene(true, flSceneBean);
            }
        }
    }

    /**
     * Restyles the add button of the target screen whenever the InputValidator reports the fields'
     * state; a report comes on every keystroke, not only when validity flips.
     */
    @Override // app.dialog.InputValidator.InputValidityListener
    public final void onValidityChanged(boolean valid) {
        Object obj = this.target;
        int currentKind = this.kind;
        switch (currentKind) {
            case 3:
                Hd51InformationAddActivity hd51InformationAddActivity = (Hd51InformationAddActivity) obj;
                int startIndex = Hd51InformationAddActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(hd51InformationAddActivity, "this$0");
                // The first callback only sets bleDeviceAdded and leaves the button as it is.
                // Later callbacks enable the button with black and white colours only when valid
                // and typeSelected both hold; otherwise the button gets the grey colours and is
                // disabled.
                if (!hd51InformationAddActivity.bleDeviceAdded) {
                    hd51InformationAddActivity.bleDeviceAdded = true;
                    break;
                } else if (valid && hd51InformationAddActivity.typeSelected) {
                    ((AddHdInformationBinding) hd51InformationAddActivity.getBinding()).actionButton.setBgData(ColorStateList.valueOf(hd51InformationAddActivity.getColor(R.color.black)));
                    ((AddHdInformationBinding) hd51InformationAddActivity.getBinding()).actionButton.setTextColor(ColorStateList.valueOf(hd51InformationAddActivity.getColor(R.color.white)));
                    ((AddHdInformationBinding) hd51InformationAddActivity.getBinding()).actionButton.setEnabled(true);
                    break;
                } else {
                    ((AddHdInformationBinding) hd51InformationAddActivity.getBinding()).actionButton.setBgData(ColorStateList.valueOf(hd51InformationAddActivity.getColor(R.color.color_14747480)));
                    ((AddHdInformationBinding) hd51InformationAddActivity.getBinding()).actionButton.setTextColor(ColorStateList.valueOf(hd51InformationAddActivity.getColor(R.color.color_BCBCBF)));
                    ((AddHdInformationBinding) hd51InformationAddActivity.getBinding()).actionButton.setEnabled(false);
                    break;
                }
            // Any kind other than 3 lands here, so the target must be a
            // Tb32InformationAddActivity.
            default:
                Tb32InformationAddActivity tb32InformationAddActivity = (Tb32InformationAddActivity) obj;
                int defaultValue = Tb32InformationAddActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tb32InformationAddActivity, "this$0");
                // Same first-call rule, using the adding flag. Unlike the HD51 branch, validity
                // alone decides the button state, with no extra selection required.
                if (!tb32InformationAddActivity.adding) {
                    tb32InformationAddActivity.adding = true;
                    break;
                } else if (valid) {
                    ((ActivityAddTb92InformationBinding) tb32InformationAddActivity.getBinding()).button.setBgData(ColorStateList.valueOf(tb32InformationAddActivity.getColor(R.color.black)));
                    ((ActivityAddTb92InformationBinding) tb32InformationAddActivity.getBinding()).button.setTextColor(ColorStateList.valueOf(tb32InformationAddActivity.getColor(R.color.white)));
                    ((ActivityAddTb92InformationBinding) tb32InformationAddActivity.getBinding()).button.setEnabled(true);
                    break;
                } else {
                    ((ActivityAddTb92InformationBinding) tb32InformationAddActivity.getBinding()).button.setBgData(ColorStateList.valueOf(tb32InformationAddActivity.getColor(R.color.color_14747480)));
                    ((ActivityAddTb92InformationBinding) tb32InformationAddActivity.getBinding()).button.setTextColor(ColorStateList.valueOf(tb32InformationAddActivity.getColor(R.color.color_BCBCBF)));
                    ((ActivityAddTb92InformationBinding) tb32InformationAddActivity.getBinding()).button.setEnabled(false);
                    break;
                }
        }
    }

    /**
     * Opens the tapped banner. It reads the BannerBean at position from the fragment's
     * deviceListAdapter, starts BannerDetailsActivity with the bean's URL and name, then posts
     * UrlTabRunnable with the same URL 200 ms later.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        int initialFlag = HomeFragment.initialFlag;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        BaseQuickAdapter bannerAdapter = homeFragment.deviceListAdapter;
        // An unset adapter throws UninitializedPropertyAccessException naming mAdapter; the same
        // check is repeated before the second read.
        if (bannerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        String bannerHttp = ((BannerBean) bannerAdapter.getData().get(position)).getBannerHttp();
        Context context = homeFragment.requireContext();
        BaseQuickAdapter bannerAdapter2 = homeFragment.deviceListAdapter;
        if (bannerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        String bannerName = ((BannerBean) bannerAdapter2.getData().get(position)).getBannerName();
        // A missing banner name becomes an empty string, while a missing URL fails the check below
        // with NullPointerException before anything is started.
        if (bannerName == null) {
            bannerName = "";
        }
        Intrinsics.checkNotNull(bannerHttp);
        BannerDetailsActivity.BannerLauncher.INSTANCE.start(context, bannerHttp, bannerName);
        // new Handler() binds to the calling thread's looper (the main thread for a click), so the
        // runnable runs there 200 ms after the activity start is requested.
        new Handler().postDelayed(new UrlTabRunnable(bannerHttp, homeFragment, 0), 200L);
    }

    /**
     * Mirrors each ruler value as plain decimal text in tvWaterIntake; for example, value 250
     * shows "250". The target's other state is not touched.
     */
    @Override // com.norvetix.framework.weights.HorizontalRulerView.OnValueChangeListener
    public final void onValueChange(HorizontalRulerView horizontalRulerView, int value) {
        Sc51WaterIntakeSetActivity sc51WaterIntakeSetActivity = (Sc51WaterIntakeSetActivity) this.target;
        int initialCode = Sc51WaterIntakeSetActivity.initialCode;
        Intrinsics.checkNotNullParameter(sc51WaterIntakeSetActivity, "this$0");
        Intrinsics.checkNotNullParameter(horizontalRulerView, "<anonymous parameter 0>");
        ((WaterIntakeSetBinding) sc51WaterIntakeSetActivity.getBinding()).tvWaterIntake.setText(String.valueOf(value));
    }

    /**
     * Uploads the avatar only when the launched activity returned RESULT_OK (-1); a cancel or any
     * other result code is ignored. obj must be an ActivityResult, otherwise the cast throws.
     */
    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        UserInfoActivity userInfoActivity = (UserInfoActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(userInfoActivity, "this$0");
        int resultCode = activityResult.getResultCode();
        if (resultCode == -1) {
            userInfoActivity.uploadAvatar();
        }
    }

    /**
     * Handles a LiveData emission. For kinds 2, 4, 5 and 8, a null value means the delete
     * succeeded and any non-null value means it failed. Every other kind runs the logout steps on
     * a SettingActivity target, whatever value was emitted.
     */
    @Override // Observer
    public final void onChanged(Object obj) {
        String deviceMac;
        String deviceMac2;
        String deviceMac3;
        String deviceMac4;
        String str = null;
        switch (this.kind) {
            case 2:
                Hd51DeviceSettingActivity hd51DeviceSettingActivity = (Hd51DeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(hd51DeviceSettingActivity, "this$0");
                // On failure, the screen shows a toast and returns, leaving the cache, the BLE
                // link and the screen as they were.
                if (obj != null) {
                    TipToaster.INSTANCE.showTipRes(R.string.main_delete_fail);
                    return;
                }
                // On success, the order is: toast, remove the device from DeviceCache by its MAC,
                // disconnect the BLE link for the same MAC, then call MainServiceProvider.openMain
                // with 0.
                TipToaster.INSTANCE.showTipRes(R.string.txt_device_delete);
                ArrayList<DeviceDetails> deviceList = DeviceCache.devices;
                DeviceDetails hd51Details = ((DeviceListViewModel) hd51DeviceSettingActivity.getViewModel()).stateLiveData.getValue();
                if (hd51Details == null) {
                    deviceMac = null;
                } else {
                    deviceMac = hd51Details.getDeviceMac();
                }
                // The MAC used for cache removal must be present. A missing device or MAC throws
                // NullPointerException here, after the success toast but before anything is
                // removed or disconnected.
                Intrinsics.checkNotNull(deviceMac);
                DeviceCache.removeByMac(deviceMac);
                BleHelper bleHelper = BleHelper.Holder.INSTANCE;
                // The device is read again for the disconnect. Here a missing device passes null
                // to disconnectByMac instead of throwing.
                DeviceDetails hd51Current = ((DeviceListViewModel) hd51DeviceSettingActivity.getViewModel()).stateLiveData.getValue();
                if (hd51Current != null) {
                    str = hd51Current.getDeviceMac();
                }
                bleHelper.getClass();
                BleHelper.disconnectByMac(str);
                MainServiceProvider.INSTANCE.getClass();
                MainServiceProvider.openMain(hd51DeviceSettingActivity, 0);
                return;
            case 4:
                // Same steps as the HD51 branch, but the device comes from the ScanViewModel's
                // stateEvent.
                Hd52DeviceSettingActivity hd52DeviceSettingActivity = (Hd52DeviceSettingActivity) this.target;
                int hd52Code = Hd52DeviceSettingActivity.defaultCode;
                Intrinsics.checkNotNullParameter(hd52DeviceSettingActivity, "this$0");
                if (obj != null) {
                    TipToaster.INSTANCE.showTipRes(R.string.main_delete_fail);
                    return;
                }
                TipToaster.INSTANCE.showTipRes(R.string.txt_device_delete);
                ArrayList<DeviceDetails> deviceList2 = DeviceCache.devices;
                DeviceDetails hd52Details = ((ScanViewModel) hd52DeviceSettingActivity.getViewModel()).stateEvent.getValue();
                if (hd52Details == null) {
                    deviceMac2 = null;
                } else {
                    deviceMac2 = hd52Details.getDeviceMac();
                }
                Intrinsics.checkNotNull(deviceMac2);
                DeviceCache.removeByMac(deviceMac2);
                BleHelper bleHelper2 = BleHelper.Holder.INSTANCE;
                DeviceDetails hd52Current = ((ScanViewModel) hd52DeviceSettingActivity.getViewModel()).stateEvent.getValue();
                if (hd52Current != null) {
                    str = hd52Current.getDeviceMac();
                }
                bleHelper2.getClass();
                BleHelper.disconnectByMac(str);
                MainServiceProvider.INSTANCE.getClass();
                MainServiceProvider.openMain(hd52DeviceSettingActivity, 0);
                return;
            case 5:
                // Same steps again, with the device taken from TbDeviceSettingViewModel's
                // deviceDetails.
                Pb51SettingActivity pb51SettingActivity = (Pb51SettingActivity) this.target;
                int pb51Code = Pb51SettingActivity.initialCode;
                Intrinsics.checkNotNullParameter(pb51SettingActivity, "this$0");
                if (obj != null) {
                    TipToaster.INSTANCE.showTipRes(R.string.main_delete_fail);
                    return;
                }
                TipToaster.INSTANCE.showTipRes(R.string.txt_device_delete);
                ArrayList<DeviceDetails> deviceList3 = DeviceCache.devices;
                DeviceDetails pb51Details = ((TbDeviceSettingViewModel) pb51SettingActivity.getViewModel()).deviceDetails.getValue();
                if (pb51Details == null) {
                    deviceMac3 = null;
                } else {
                    deviceMac3 = pb51Details.getDeviceMac();
                }
                Intrinsics.checkNotNull(deviceMac3);
                DeviceCache.removeByMac(deviceMac3);
                BleHelper bleHelper3 = BleHelper.Holder.INSTANCE;
                DeviceDetails pb51Current = ((TbDeviceSettingViewModel) pb51SettingActivity.getViewModel()).deviceDetails.getValue();
                if (pb51Current != null) {
                    str = pb51Current.getDeviceMac();
                }
                bleHelper3.getClass();
                BleHelper.disconnectByMac(str);
                MainServiceProvider.INSTANCE.getClass();
                MainServiceProvider.openMain(pb51SettingActivity, 0);
                return;
            default:
                // Logout path for any kind not listed, including those that appear after it in the
                // source. obj must be a Boolean or null, otherwise the cast throws
                // ClassCastException.
                SettingActivity settingActivity = (SettingActivity) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // The stored cookie string is overwritten with an empty string and user info is
                // cleared before the loading closes and finish() runs.
                MMKV.defaultMMKV().encode("http_cookies_info", "");
                UserServiceProvider.INSTANCE.getClass();
                UserServiceProvider.getUserService().clearUserInfo();
                settingActivity.dismissLoading();
                // finish() runs last, so the screen closes only after the stored cookie and user
                // info have already been cleared.
                settingActivity.finish();
                return;
            case 8:
                // Same delete steps, with the device taken from SettingViewModel's deviceInfo.
                TbDeviceSettingActivity tbDeviceSettingActivity = (TbDeviceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(tbDeviceSettingActivity, "this$0");
                if (obj != null) {
                    TipToaster.INSTANCE.showTipRes(R.string.main_delete_fail);
                    return;
                }
                TipToaster.INSTANCE.showTipRes(R.string.txt_device_delete);
                ArrayList<DeviceDetails> deviceList4 = DeviceCache.devices;
                DeviceDetails tbDetails = ((SettingViewModel) tbDeviceSettingActivity.getViewModel()).deviceInfo.getValue();
                if (tbDetails == null) {
                    deviceMac4 = null;
                } else {
                    deviceMac4 = tbDetails.getDeviceMac();
                }
                Intrinsics.checkNotNull(deviceMac4);
                DeviceCache.removeByMac(deviceMac4);
                BleHelper bleHelper4 = BleHelper.Holder.INSTANCE;
                DeviceDetails tbCurrent = ((SettingViewModel) tbDeviceSettingActivity.getViewModel()).deviceInfo.getValue();
                if (tbCurrent != null) {
                    str = tbCurrent.getDeviceMac();
                }
                bleHelper4.getClass();
                BleHelper.disconnectByMac(str);
                MainServiceProvider.INSTANCE.getClass();
                MainServiceProvider.openMain(tbDeviceSettingActivity, 0);
                return;
        }
    }
}
