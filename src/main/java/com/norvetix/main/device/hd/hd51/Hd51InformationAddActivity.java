/*
 * Provides the form for naming a hair-care device and choosing its tab and type option, used both
 * to add a new device and to edit an existing one. The `type` extra picks the flow. With type 1
 * (add), a connected device is looked up by MAC and its public data is requested. Otherwise
 * existing details are loaded by device id. initData wires the inputs and the button's enabled
 * state. initListeners then starts loading and observes three view-model results: a new device
 * (opens the controls screen), a save result, and loaded details (which fill the form). A per-MAC
 * Bluetooth listener added in initData is removed in onDestroy.
 */
package com.norvetix.main.device.hd.hd51;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.AddHdInformationBinding;
import app.binding4.ViewExtensionsKt;
import app.ble.BleDeviceListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.callback2.HdCallbackAdapter;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.badge.BlockClickWrapper;
import cache.DeviceCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.click.DispatchClickListener;
import app.device.callbacks3.ForwardingObserver;
import app.device.fl71.LiveDataObserver;
import app.dialog.ActionDispatcher;
import app.dialog.InputValidator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.ui.listeners.FunctionObserver;
import app.viewmodel3.ClearPageAction;
import app.viewmodel3.DeviceInfoViewModel;
import app.viewmodel3.DevicesDetailsJob;

import com.angcyo.tablayout.DslTabLayout;
import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.ArrayList;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class Hd51InformationAddActivity extends BaseMvvmActivity<AddHdInformationBinding, DeviceInfoViewModel> {

    /**
     * Flow selector read from the `type` extra, defaulting to 1. A value of 1 means adding a
     * device: back disconnects it, the button says "add complete" and data is queried. Any other
     * value means editing by device id.
     */
    public int type = 1;

    /**
     * Set from the required `productCode` extra in initData.
     */
    public String productCode = "";

    /**
     * Becomes true once any type option is chosen, by the user or by loaded details. A tab change
     * only enables the button when this is true.
     */
    public boolean typeSelected;

    /**
     * The connected device for the `mac` extra, looked up once in initData; null when that MAC is
     * not connected.
     */
    public BleDevice bleDevice;

    /**
     * Set when the add flow finds a connected device and sends its data query.
     */
    public boolean bleDeviceAdded;

    /**
     * Applied together with a 20-character length filter to the name field.
     */
    public final Hd51NameInputFilter nameFilter = new Hd51NameInputFilter();

    /**
     * Registered for the `mac` extra in initData and removed in onDestroy. When device info
     * arrives, it stores the firmware version in the view model.
     */
    public final HdCallbackAdapter bleConnectCallback = new HdCallbackAdapter() {
        @Override
        public final void onDeviceInfo(BleDevice device, DeviceVersionData deviceVersionData) {
            Activity activity = ActivityUtils.getTopActivity();
            BaseMvvmActivity baseMvvmActivity = Hd51InformationAddActivity.this;
            // only the activity in the foreground takes the version
            if (!Intrinsics.areEqual(activity, baseMvvmActivity)) {
                return;
            }
            ((DeviceInfoViewModel) baseMvvmActivity.getViewModel()).firmwareVersion.set(deviceVersionData.bleVersion);
        }
    };

    public static final int START_INDEX = 0;

    /**
     * Returns all four type options to their unselected look: unselected state, grey text and
     * hidden tick. The click handlers call this before selectType, because selectType only
     * highlights and never clears, so this keeps a single option highlighted.
     */
    public final void resetTypeSelection() {
        ((AddHdInformationBinding) getBinding()).layoutFirst.setSelected(false);
        ((AddHdInformationBinding) getBinding()).textFirst.setTextColor(getColor(R.color.color_3C3C43));
        ((AddHdInformationBinding) getBinding()).imageFirst.setVisibility(View.GONE);
        ((AddHdInformationBinding) getBinding()).layoutSecond.setSelected(false);
        ((AddHdInformationBinding) getBinding()).textSecond.setTextColor(getColor(R.color.color_3C3C43));
        ((AddHdInformationBinding) getBinding()).imageSecond.setVisibility(View.GONE);
        ((AddHdInformationBinding) getBinding()).layoutThird.setSelected(false);
        ((AddHdInformationBinding) getBinding()).textThird.setTextColor(getColor(R.color.color_3C3C43));
        ((AddHdInformationBinding) getBinding()).imageThird.setVisibility(View.GONE);
        ((AddHdInformationBinding) getBinding()).layoutFourth.setSelected(false);
        ((AddHdInformationBinding) getBinding()).textFourth.setTextColor(getColor(R.color.color_3C3C43));
        ((AddHdInformationBinding) getBinding()).imageFourth.setVisibility(View.GONE);
    }

    /**
     * Highlights the option matching num (1 to 4) and stores num in the view model. A null or
     * out-of-range value highlights nothing but is still stored and still sets typeSelected. For
     * example, selectType(3, true) with the name "Luna" turns the third option black with its
     * tick, and enables the button.
     */
    public final void selectType(Integer num, boolean updateButton) {
        if (num == null || num.intValue() != 1) {
            if (num == null || num.intValue() != 2) {
                if (num == null || num.intValue() != 3) {
                    if (num != null && num.intValue() == 4) {
                        ((AddHdInformationBinding) getBinding()).layoutFourth.setSelected(true);
                        ((AddHdInformationBinding) getBinding()).textFourth.setTextColor(getColor(R.color.black));
                        ((AddHdInformationBinding) getBinding()).imageFourth.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((AddHdInformationBinding) getBinding()).layoutThird.setSelected(true);
                    ((AddHdInformationBinding) getBinding()).textThird.setTextColor(getColor(R.color.black));
                    ((AddHdInformationBinding) getBinding()).imageThird.setVisibility(View.VISIBLE);
                }
            } else {
                ((AddHdInformationBinding) getBinding()).layoutSecond.setSelected(true);
                ((AddHdInformationBinding) getBinding()).textSecond.setTextColor(getColor(R.color.black));
                ((AddHdInformationBinding) getBinding()).imageSecond.setVisibility(View.VISIBLE);
            }
        } else {
            ((AddHdInformationBinding) getBinding()).layoutFirst.setSelected(true);
            ((AddHdInformationBinding) getBinding()).textFirst.setTextColor(getColor(R.color.black));
            ((AddHdInformationBinding) getBinding()).imageFirst.setVisibility(View.VISIBLE);
        }
        ((DeviceInfoViewModel) getViewModel()).deviceVersionType.set(num);
        typeSelected = true;
        // The button is only ever enabled here, never disabled, and only when the caller asks for
        // it and the name is non-empty. Loaded details pass false, so filling the form alone does
        // not enable it.
        if (updateButton && !TextUtils.isEmpty(((AddHdInformationBinding) getBinding()).inputEdit.getText())) {
            ((AddHdInformationBinding) getBinding()).actionButton.setBgData(ColorStateList.valueOf(getColor(R.color.black)));
            ((AddHdInformationBinding) getBinding()).actionButton.setTextColor(ColorStateList.valueOf(getColor(R.color.white)));
            ((AddHdInformationBinding) getBinding()).actionButton.setEnabled(true);
        }
    }

    @Override
    public final void onBackPressed() {
        BleDevice bleDevice;
        // Only the add flow with a connected device disconnects it and clears the cached device
        // name, so backing out of adding leaves no open connection. The edit flow keeps its
        // connection.
        if (type == 1 && (bleDevice = this.bleDevice) != null) {
            DeviceCache.deviceName = null;
            BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
            bleHelper.getClass();
            BleHelper.disconnectDevice(bleDevice);
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Releases the validator bound to this button in initData.
        InputValidator.releaseFor(((AddHdInformationBinding) getBinding()).actionButton);
        BleDeviceListenerRegistry registry = BleDeviceListenerRegistry.INSTANCE;
        registry.getClass();
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        // Uses the same `mac` extra as the registration in initData, so the matching listener is
        // removed.
        String mac = getIntent().getStringExtra("mac");
        BleDeviceListenerRegistry.removeListenerForMac(mac, this.bleConnectCallback);
        super.onDestroy();
    }

    @Override
    public final void initListeners() {
        // Add flow: the data query is sent only when initData found a connected device for the
        // MAC; with no device, nothing is queried.
        if (type == 1) {
            if (this.bleDevice != null) {
                bleDeviceAdded = true;
                // Lazy double-checked creation of the shared command manager, the same pattern the
                // other screens use.
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                BleDevice bleDevice = this.bleDevice;
                // The second argument is null, so no reply callback is attached here.
                DataCommandManager.queryPublicDataWithCallback(bleDevice != null ? bleDevice.getMac() : null, null);
                LogUtil.debug(LogUtil.INSTANCE, "nora 添加---" + this.bleDevice, null, 14);
            }
        } else if (getIntent().getStringExtra("deviceId") != null) {
            String stringExtra = getIntent().getStringExtra("deviceId");
            DeviceInfoViewModel viewModel = (DeviceInfoViewModel) getViewModel();
            Intrinsics.checkNotNull(stringExtra);
            viewModel.launchUI(new ClearPageAction(viewModel), new DevicesDetailsJob(viewModel, stringExtra));
        }
        // The observers are tied to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        LiveData liveData = ((DeviceInfoViewModel) getViewModel()).primaryResult;

        final class Hd51ControlsOpenCallback extends Lambda implements Function1 {
            public Hd51ControlsOpenCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                DeviceDetails deviceDetails = (DeviceDetails) obj;
                // A null value is ignored. Non-null details are put at the front of the cached
                // device list, opened in the controls screen, and the typed name is saved under
                // `user_name`. This screen then finishes so back does not return to the form.
                if (deviceDetails != null) {
                    ArrayList<DeviceDetails> devices = DeviceCache.devices;
                    if (devices != null) {
                        // Index 0 puts the new device first; if the cache list is null, the insert
                        // is skipped but navigation still happens.
                        devices.add(0, deviceDetails);
                    }
                    int index = Hd51ControlsActivity.DEFAULT_INDEX;
                    Hd51InformationAddActivity activity = Hd51InformationAddActivity.this;
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intent intent = new Intent(activity, Hd51ControlsActivity.class);
                    intent.putExtra("deviceDetails", deviceDetails);
                    activity.startActivity(intent);
                    String s = String.valueOf(((AddHdInformationBinding) activity.getBinding()).inputEdit.getText());
                    MMKV defaultMMKV = MMKV.defaultMMKV();
                    defaultMMKV.encode("user_name", s);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        Hd51ControlsOpenCallback openCallback = new Hd51ControlsOpenCallback();
        liveData.observe(this, new ForwardingObserver(openCallback, 4));
        LiveData tertiaryLiveData = ((DeviceInfoViewModel) getViewModel()).tertiaryResult;

        final class Hd51SaveResultCallback extends Lambda implements Function1 {
            public Hd51SaveResultCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // A non-null value shows the edit-error tip and keeps the form open. A null value
                // shows the success tip, saves the typed name under `user_name` and closes the
                // screen.
                if ((DeviceDetails) obj != null) {

                    TipToaster.INSTANCE.showTipRes(R.string.device_info_edit_error);
                } else {
                    TipToaster.INSTANCE.showTipRes(R.string.device_info_edit_success);
                    Hd51InformationAddActivity activity = Hd51InformationAddActivity.this;
                    String s = String.valueOf(((AddHdInformationBinding) activity.getBinding()).inputEdit.getText());
                    MMKV defaultMMKV = MMKV.defaultMMKV();
                    defaultMMKV.encode("user_name", s);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        Hd51SaveResultCallback saveCallback = new Hd51SaveResultCallback();
        tertiaryLiveData.observe(this, new LiveDataObserver(saveCallback, 2));
        LiveData secondaryLiveData = ((DeviceInfoViewModel) getViewModel()).secondaryResult;

        final class Hd51InfoLoadCallback extends Lambda implements Function1 {
            public Hd51InfoLoadCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Fills the form from loaded details: the name, then the tab from gender (1
                // selects tab 0, 2 selects tab 1, anything else leaves the tab as is), then the
                // type option from hair length. Null details clear the name and select no option.
                DeviceDetails deviceDetails = (DeviceDetails) obj;
                Hd51InformationAddActivity activity = Hd51InformationAddActivity.this;
                ((AddHdInformationBinding) activity.getBinding()).inputEdit.setText(deviceDetails != null ? deviceDetails.getDeviceName() : null);
                Integer num = deviceDetails != null ? deviceDetails.getGender() : null;
                if (num != null && num.intValue() == 1) {
                    DslTabLayout tabLayout = ((AddHdInformationBinding) activity.getBinding()).tabLayout;
                    Intrinsics.checkNotNullExpressionValue(tabLayout, "mBinding.dslTabLayout");
                    tabLayout.setCurrentItem(0, true, false);
                } else if (num != null && num.intValue() == 2) {
                    DslTabLayout tabLayout = ((AddHdInformationBinding) activity.getBinding()).tabLayout;
                    Intrinsics.checkNotNullExpressionValue(tabLayout, "mBinding.dslTabLayout");
                    tabLayout.setCurrentItem(1, true, false);
                }
                // Passes false so loaded data does not enable the button by itself; the user still
                // has to change something.
                activity.selectType(deviceDetails != null ? deviceDetails.getHairLength() : null, false);
                activity.typeSelected = true;
                return Unit.INSTANCE;
            }
        }
        Hd51InfoLoadCallback loadCallback = new Hd51InfoLoadCallback();
        secondaryLiveData.observe(this, new FunctionObserver(loadCallback, 4));
    }

    @Override
    public final void initData(Bundle bundle) {
        String stringExtra = getIntent().getStringExtra("mac");

        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        // Null when no connection exists for this MAC, which turns off the add flow's disconnect
        // on back and its data query.
        this.bleDevice = BleHelper.getConnectedDevice(stringExtra);
        ((DeviceInfoViewModel) getViewModel()).deviceSerial.set(stringExtra);
        BleDeviceListenerRegistry registry = BleDeviceListenerRegistry.INSTANCE;
        registry.getClass();
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        // A missing `mac` extra throws here, before the listener is registered.
        Intrinsics.checkNotNull(stringExtra);
        BleDeviceListenerRegistry.addListenerForMac(stringExtra, this.bleConnectCallback);
        type = getIntent().getIntExtra("type", 1);
        String stringExtra2 = getIntent().getStringExtra("productCode");
        // The `productCode` extra is required; the screen throws if it is missing.
        Intrinsics.checkNotNull(stringExtra2);
        productCode = stringExtra2;
        ((AddHdInformationBinding) getBinding()).titleBar.getLlBackLayer().setOnClickListener(new DispatchClickListener(10, this));
        ((AddHdInformationBinding) getBinding()).inputEdit.setFilters(new InputFilter[]{this.nameFilter, new InputFilter.LengthFilter(20)});
        // create() sets up the shared InputValidator.instance that the next lines read, so it must
        // run first. The button is bound before the listener is set and the field is watched.
        InputValidator.create().button = ((AddHdInformationBinding) getBinding()).actionButton;
        InputValidator validator = InputValidator.instance;
        validator.listener = new ActionDispatcher(3, this);
        validator.watch(((AddHdInformationBinding) getBinding()).inputEdit);
        DslTabLayout tabLayout = ((AddHdInformationBinding) getBinding()).tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "mBinding.dslTabLayout");

        final class Hd51TabChangeCallback extends Lambda<Unit> implements Function4<Integer, Integer, Boolean, Boolean, Unit> {
            public Hd51TabChangeCallback() {
                super(4);
            }

            @Override
            public final Unit invoke(Integer previous, Integer selected, Boolean reselected, Boolean fromUser) {
                ((Number) previous).intValue();
                int selectedIndex = ((Number) selected).intValue();
                ((Boolean) reselected).booleanValue();
                boolean byUser = (Boolean) fromUser;
                Hd51InformationAddActivity activity = Hd51InformationAddActivity.this;
                // The button is enabled only for a tab change made by the user while the name is
                // non-empty and a type is already chosen. It is never disabled here.
                if (byUser && !TextUtils.isEmpty(((AddHdInformationBinding) activity.getBinding()).inputEdit.getText()) && activity.typeSelected) {
                    ((AddHdInformationBinding) activity.getBinding()).actionButton.setBgData(ColorStateList.valueOf(activity.getColor(R.color.black)));
                    ((AddHdInformationBinding) activity.getBinding()).actionButton.setTextColor(ColorStateList.valueOf(activity.getColor(R.color.white)));
                    ((AddHdInformationBinding) activity.getBinding()).actionButton.setEnabled(true);
                }
                // Tab 0 stores device type 1 and tab 1 stores 2; any other index leaves the stored
                // value unchanged.
                if (selectedIndex != 0) {
                    if (selectedIndex == 1) {
                        ((DeviceInfoViewModel) activity.getViewModel()).deviceType.set(2);
                    }
                } else {
                    ((DeviceInfoViewModel) activity.getViewModel()).deviceType.set(1);
                }
                return Unit.INSTANCE;
            }
        }
        tabLayout.observeIndexChange(new Hd51TabChangeCallback());
        RelativeLayout firstLayout = ((AddHdInformationBinding) getBinding()).layoutFirst;

        final class Hd51OneModeClickHandler extends Lambda implements Function1 {
            public Hd51OneModeClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((RelativeLayout) obj, "it");
                Hd51InformationAddActivity activity = Hd51InformationAddActivity.this;
                // Reset first, then select with updateButton true, so a click both moves the
                // highlight and may enable the button.
                activity.resetTypeSelection();
                activity.selectType(1, true);
                return Unit.INSTANCE;
            }
        }
        Hd51OneModeClickHandler oneMode = new Hd51OneModeClickHandler();
        ViewExtensionsKt.bindClick(firstLayout, oneMode);
        RelativeLayout secondLayout = ((AddHdInformationBinding) getBinding()).layoutSecond;

        final class Hd51TwoModeClickHandler extends Lambda implements Function1 {
            public Hd51TwoModeClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((RelativeLayout) obj, "it");
                Hd51InformationAddActivity activity = Hd51InformationAddActivity.this;
                activity.resetTypeSelection();
                activity.selectType(2, true);
                return Unit.INSTANCE;
            }
        }
        Hd51TwoModeClickHandler twoMode = new Hd51TwoModeClickHandler();
        ViewExtensionsKt.bindClick(secondLayout, twoMode);
        RelativeLayout thirdLayout = ((AddHdInformationBinding) getBinding()).layoutThird;

        final class Hd51ThreeModeClickHandler extends Lambda implements Function1 {
            public Hd51ThreeModeClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((RelativeLayout) obj, "it");
                Hd51InformationAddActivity activity = Hd51InformationAddActivity.this;
                activity.resetTypeSelection();
                activity.selectType(3, true);
                return Unit.INSTANCE;
            }
        }
        Hd51ThreeModeClickHandler threeMode = new Hd51ThreeModeClickHandler();
        ViewExtensionsKt.bindClick(thirdLayout, threeMode);
        RelativeLayout fourthLayout = ((AddHdInformationBinding) getBinding()).layoutFourth;

        final class Hd51FourModeClickHandler extends Lambda implements Function1 {
            public Hd51FourModeClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((RelativeLayout) obj, "it");
                Hd51InformationAddActivity activity = Hd51InformationAddActivity.this;
                activity.resetTypeSelection();
                activity.selectType(4, true);
                return Unit.INSTANCE;
            }
        }
        Hd51FourModeClickHandler fourMode = new Hd51FourModeClickHandler();
        ViewExtensionsKt.bindClick(fourthLayout, fourMode);
        ((AddHdInformationBinding) getBinding()).actionButton.setEnabled(false);
        // The label follows the flow: "add complete" when adding, "save" when editing.
        if (type == 1) {
            String label = getString(R.string.add_complete);
            ((AddHdInformationBinding) getBinding()).actionButton.setText(label);
        } else {
            String label = getString(R.string.save);
            ((AddHdInformationBinding) getBinding()).actionButton.setText(label);
        }
        BlockClickWrapper blockClick = new BlockClickWrapper(10, this);
        // Single debouncing with a 3000 ms window: after one click is handled, further clicks
        // within the next three seconds are ignored.
        ClickUtils.applySingleDebouncing(((AddHdInformationBinding) getBinding()).actionButton, 3000L, blockClick);
    }

    public static final class Hd51InformationAddLauncher {

        /**
         * initData requires `mac` and `productCode` to be non-null. `deviceId` is only used when
         * type is not 1, and may be null when adding.
         */
        public static void start(BindingActivity context, String deviceId, String productCode, int type, String mac) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, Hd51InformationAddActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("productCode", productCode);
            intent.putExtra("mac", mac);
            context.startActivity(intent);
        }

    }

}
