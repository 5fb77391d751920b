/*
 * Shows the naming screen for an MM61 device, either adding it (type 1) or editing it (any other
 * type). Typing is filtered down to letters, digits and ideographs, and capped at a width of 20.
 * The finish button is debounced for 3 seconds. In add mode the screen asks the connected BLE
 * device for its public data; in edit mode it loads the stored details by deviceId. A connection
 * listener is registered under the intent's mac extra and removed again in onDestroy; while this
 * screen is on top it copies the reported version into the view model. View-model results decide
 * the next step: a new device opens the control screen, a rename result shows a tip, and loaded
 * details prefill the form.
 */
package com.norvetix.main.device.mm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.ble.ConnectionListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.callback2.Fl71CallbackAdapter;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.AddMmInformationBinding;
import app.click.DeviceClickListener;
import app.click.DispatchingClickListener;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ActivityStartObserver;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.ui.listeners.FunctionObserver;

import kotlin.Unit;

import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import device.mm61.viewmodel.ClearVersionAction;
import device.mm61.viewmodel.DeviceDetailsTask;
import device.mm61.viewmodel.DeviceViewModel;

import cache.DeviceCache;

import java.util.ArrayList;
import java.util.Objects;

import app.log.LogUtil;
import kotlin.jvm.functions.Function1;
import com.blankj.utilcode.util.ClickUtils;

/**
 * 添加设备
 */
public final class MM61InformationAddActivity extends BaseMvvmActivity<AddMmInformationBinding, DeviceViewModel> {
    /** Read by the settings screen before it opens this one; it selects nothing. */
    public static final int CLASS_INIT = 0;
    //类型,添加=1，编辑=2
    public int type = 1;

    //蓝牙设备
    public BleDevice device;

    /**
     * Holds the last bleVersion reported by deviceListener; the same value is pushed to
     * versionField.
     */
    public String deviceName;

    //产品代号
    public String productCode = "";

    public static final int INITIAL_VALUE = 0;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void initData(Bundle savedInstanceState) {
        // The same extra is read again in onDestroy, so the listener is removed under the key it
        // was added with.
        String address = getIntent().getStringExtra("mac");
        // Stays null if no device with this address is connected; onBackPressed and initListeners
        // then skip their device work.
        device = BleHelper.getConnectedDevice(address);
        // The address is shown in serialField before the null check below, so it may briefly be
        // set to null.
        getViewModel().serialField.set(address);
        Objects.requireNonNull(ConnectionListenerRegistry.getInstance());
        // Throws when the intent has no mac extra, and the listener is then never registered.
        Objects.requireNonNull(address);
        // Registered under the raw address, and removed in onDestroy under the same address.
        ConnectionListenerRegistry.addListener(address, deviceListener);

        // Falls back to add mode when the type extra is missing.
        type = getIntent().getIntExtra("type", 1);
        // Throws if the launching intent has no productCode.
        productCode = Objects.requireNonNull(getIntent().getStringExtra("productCode"));

        //点击返回
        getBinding().titleBar.getLlBackLayer().setOnClickListener(new DispatchingClickListener(19,
                this));
        // Rebuilds the text so it keeps only letters, digits and ideographs and fits a width of
        // 20. Each ideograph counts 2 and every other kept code point counts 1.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //监听输入
                if (editable != null) {
                    //输入的内容
                    String input = editable.toString();
                    if (input != null) {
                        //过滤掉某些字符的值，比如表情
                        StringBuilder builder = new StringBuilder();
                        // Steps through the text by code point rather than by char, so surrogate
                        // pairs such as emoji are tested and dropped as a whole.
                        int index = 0;
                        while (index < input.length()) {
                            int codePoint = input.codePointAt(index);
                            // 只保留数字、字母和文字
                            if (Character.isDigit(codePoint) || Character.isLetter(codePoint)
                                    || Character.isIdeographic(codePoint)
                                    || Character.getType(codePoint) == Character.OTHER_LETTER) {
                                builder.append(Character.toChars(codePoint));
                            }
                            index += Character.charCount(codePoint);
                        }
                        String filteredInput = builder.toString();
                        // The enabled state follows the raw text. When the text is then replaced,
                        // this callback runs again and recomputes it from the filtered text.
                        getBinding().label.setEnabled(input.length() > 0);
                        //判断是否输入特殊符号,过滤掉对应的特殊符号
                        if (filteredInput.equals(input)) {
                            // 汉字按2计算宽度，其他字符按1计算
                            int width = 0;
                            int codePoint;
                            for (int i = 0; i < filteredInput.length(); i += Character.charCount(codePoint)) {
                                codePoint = filteredInput.codePointAt(i);
                                width += Character.isIdeographic(codePoint) ? 2 : 1;
                            }
                            if (width <= 20) {
                                return;
                            }
                        }
                        //截取显示20个字节的内容
                        int width = 0;
                        int codePoint;
                        // Cuts before the first code point that pushes the width over 20. Example:
                        // ten ideographs give a width of 20; an eleventh makes 22 at index 10, so
                        // the text is cut to its first 10 chars.
                        for (int i = 0; i < filteredInput.length(); i += Character.charCount(codePoint)) {
                            codePoint = filteredInput.codePointAt(i);
                            width += Character.isIdeographic(codePoint) ? 2 : 1;
                            if (width > 20) {
                                filteredInput = filteredInput.substring(0, i);
                                break;
                            }
                        }
                        // Replaces the text only when it changed. setText runs this watcher again,
                        // and that second pass finds the text clean and returns early.
                        if (!filteredInput.equals(input)) {
                            getBinding().searchInput.setText(filteredInput);
                            // 光标移动到末尾
                            getBinding().searchInput.setSelection(filteredInput.length());
                        }
                    }
                }
            }
        };
        getBinding().searchInput.addTextChangedListener(watcher);
        // 默认完成按钮禁用，直到用户输入内容
        getBinding().label.setEnabled(false);
        // Add mode labels the button add_complete; any other type labels it default_save.
        if (type == 1) {
            getBinding().label.setText(getString(R.string.add_complete));
        } else {
            getBinding().label.setText(getString(R.string.default_save));
        }
        //点击完成
        ClickUtils.applySingleDebouncing(getBinding().label, 3000L,
                new DeviceClickListener(this, 9));

        //输入框获取焦点
        getBinding().searchInput.requestFocus();
    }

    @Override
    public final void initListeners() {
        // Add mode sends a query only when initData found a connected device. Edit mode loads
        // details only when a deviceId extra is present.
        if (type == 1) {
            if (device != null) {
                // The shared command manager is created lazily with double-checked locking.
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Objects.requireNonNull(DataCommandManager.instance);
                BleDevice bleDevice = device;
                DataCommandManager.queryPublicDataWithCallback(bleDevice != null ? bleDevice.getMac() : null, null);
                LogUtil.info(LogUtil.INSTANCE, "添加---" + device, null, 14);
            }
        } else {
            // Edit mode without a deviceId loads nothing, so the name field starts empty.
            if (getIntent().getStringExtra("deviceId") != null) {
                String deviceId = getIntent().getStringExtra("deviceId");
                DeviceViewModel viewModel = getViewModel();
                Objects.requireNonNull(deviceId);
                viewModel.launchUI(new ClearVersionAction(viewModel), new DeviceDetailsTask(viewModel, deviceId, null));
            }
        }
        // A non-null device means the add succeeded. It goes to the front of the device cache, the
        // control screen opens with it, the typed name is saved under user_name, and this screen
        // finishes.
        getViewModel().deviceLiveData.observe(this, new FunctionObserver(new Function1() {
            public final Object invoke(Object obj) {
                final DeviceDetails deviceDetails = (DeviceDetails) obj;
                if (deviceDetails != null) {
                    ArrayList<DeviceDetails> cachedDevices = DeviceCache.devices;
                    // When the cache list is null, the device is simply not cached and navigation
                    // still happens.
                    if (cachedDevices != null) {
                        cachedDevices.add(0, deviceDetails);
                    }
                    //跳转控制界面
                    Intent intent = new Intent(MM61InformationAddActivity.this, MM61ControlActivity.class);
                    intent.putExtra("deviceDetails", deviceDetails);
                    startActivity(intent);
                    String user_name = String.valueOf(getBinding().searchInput.getText());
                    MMKV.defaultMMKV().encode("user_name", user_name);
                    finish();
                }
                return Unit.INSTANCE;
            }
        }, 10));
        //判断是否命名成功
        getViewModel().booleanLiveData.observe(this, new ActivityStartObserver(new Function1() {
            public final Object invoke(Object obj) {
                final Boolean isSuccess = (Boolean) obj;
                // A null value is ignored. On failure the screen stays open; on success the name
                // is saved and the screen closes.
                if (Objects.equals(isSuccess, Boolean.FALSE)) {
                    //名称编辑失败
                    TipToaster.INSTANCE.showTipRes(R.string.device_name_edit_failed);
                } else if (Objects.equals(isSuccess, Boolean.TRUE)) {
                    //名称编辑成功
                    TipToaster.INSTANCE.showTipRes(R.string.device_name_edit_success);
                    String user_name = String.valueOf(getBinding().searchInput.getText());
                    MMKV.defaultMMKV().encode("user_name", user_name);
                    finish();
                }
                return Unit.INSTANCE;
            }
        }, 8));
        // Prefills the edit form from the loaded details: the name goes into the field with the
        // cursor at its end. Pattern 1 selects the first tab and pattern 2 the second; any other
        // pattern leaves the tab unchanged.
        getViewModel().deleteLiveData.observe(this, new ActivityLaunchObserver(new Function1() {
            public final Object invoke(Object obj) {
                DeviceDetails deviceDetails = (DeviceDetails) obj;
                getBinding().searchInput.setText(deviceDetails != null ? deviceDetails.getDeviceName() : null);
                String name = deviceDetails != null ? deviceDetails.getDeviceName() : null;
                getBinding().searchInput.setSelection(name != null ? name.length() : 0);
                Integer i = deviceDetails != null ? deviceDetails.getPattern() : null;
                if (i != null && i == 1) {
                    DslTabLayout dslTabLayout = getBinding().tabLayout;
                    dslTabLayout.setCurrentItem(0, true, false);
                } else if (i != null && i == 2) {
                    DslTabLayout dslTabLayout2 = getBinding().tabLayout;
                    dslTabLayout2.setCurrentItem(1, true, false);
                }
                return Unit.INSTANCE;
            }
        }, 8));
    }

    @Override
    public final void onBackPressed() {
        // Only add mode with a connected device clears the cached MAC and disconnects; edit mode
        // just goes back.
        if (type == 1) {
            //设备未添加的时候点击返回需要断开蓝牙
            if (device != null) {
                //取消缓存
                DeviceCache.deviceMac = null;
                BleHelper.disconnectDevice(device);
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Uses the mac extra rather than the device, so the listener is removed even when no
        // device was connected.
        super.onDestroy();
        String address = getIntent().getStringExtra("mac");
        // With no mac, initData threw before adding the listener, so there is nothing to remove.
        if (address == null) {
            return;
        }
        Objects.requireNonNull(ConnectionListenerRegistry.getInstance());
        ConnectionListenerRegistry.removeListener(address, deviceListener);
    }


    /**
     * A single instance per activity, used both for adding and for removing the registration.
     */
    public final Fl71CallbackAdapter deviceListener = new Fl71CallbackAdapter() {
        @Override
        public final void onNotifyData(final DeviceVersionData info) {
            final Activity topActivity = ActivityUtils.getTopActivity();
            // Ignores reports while another screen is on top, so a background instance leaves its
            // fields unchanged.
            if (!Objects.equals(topActivity, MM61InformationAddActivity.this)) return;
            deviceName = info.bleVersion;
            getViewModel().versionField.set(deviceName);
        }
    };

    /**
     * Builds the intent with the extras this screen reads. Both mac and productCode must be
     * non-null, or initData throws.
     */
    public static final class Launcher {
        // Start {@link MM61InformationAddActivity} for adding or editing a device.
        public static void start(BindingActivity context,String deviceId,String productCode,int type,String mac) {
            // Create an intent to launch MM61InformationAddActivity
            Intent intent = new Intent(context, MM61InformationAddActivity.class);

            // Add any extras needed for the activity
            intent.putExtra("type",type);
            // Read only in edit mode, where it selects which details to load.
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("productCode",productCode);
            intent.putExtra("mac",mac);

            // Start the activity
            context.startActivity(intent);
        }
    }

}
