/*
 * Names a power bank and either registers it or renames it, depending on the intent's type.
 * initData reads the extras, filters the name field as it is typed, and wires the back and confirm
 * buttons. initListeners starts the matching request: a public-data query for a new device, or a
 * details load for a stored one. It then observes three view-model outputs: the added device opens
 * its control screen, a rename result shows a tip, and loaded details prefill the field. Back
 * presses during an add disconnect the device.
 */
package com.norvetix.main.device.pb;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ClickUtils;
import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import java.util.Objects;

import app.badge.BlockClickWrapper;
import app.base2.BaseMvvmActivity;
import app.binding2.AddPbInformationBinding;
import app.ble.DataCommandManager;
import app.ble2.BleHelper;
import app.click.DispatchingClickListener;
import app.device.callbacks3.ActivityStartObserver;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.ui.listeners.FunctionObserver;
import cache.DeviceCache;
import device.viewmodel.DeviceDetailsContinuation;
import device.viewmodel.InformationAddViewModel;
import device.viewmodel.InformationErrorBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PB51 information screen: names a newly connected power bank and adds it to the account (type 1,
 * opened by DeviceRouteTask with the extras type, deviceId, productCode and mac), or renames a
 * stored one (type 2, with its deviceId). The confirm button is DispatchingClickListener case 21,
 * the back button BlockClickWrapper case 18.
 */
public final class Pb51InformationAddActivity extends BaseMvvmActivity<AddPbInformationBinding, InformationAddViewModel> {
    /** Read by the observers' dispatch cases; names are limited to 20 width units below. */
    public static final int MAX_NAME_LENGTH_UNUSED = 0;

    /** 1 adds a new device, 2 renames a stored one. */
    public int type = 1;

    /** The connected device (type 1). */
    public BleDevice device;

    public String productCode = "";

    @Override
    public final void initData(Bundle savedInstanceState) {
        String mac = getIntent().getStringExtra("mac");
        // Null when the mac is not connected; initListeners then skips the query and onBackPressed
        // skips the disconnect.
        device = BleHelper.getConnectedDevice(mac);
        type = getIntent().getIntExtra("type", 1);
        String code = getIntent().getStringExtra("productCode");
        // A missing extra becomes an empty string, so productCode is never null.
        productCode = code != null ? code : "";
        getBinding().titleBar.getLlBackLayer().setOnClickListener(new BlockClickWrapper(18, this));
        // Letters, digits and ideographs only, at most 20 width units (an ideograph counts 2).
        getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                String input = editable.toString();
                StringBuilder builder = new StringBuilder();
                int width = 0;
                // Walks by code point so a surrogate pair is kept or dropped whole. Example:
                // "ab中-" gives a=1, b=2, 中=4, and "-" is skipped, leaving "ab中".
                for (int i = 0; i < input.length(); ) {
                    int codePoint = input.codePointAt(i);
                    i += Character.charCount(codePoint);
                    if (!Character.isLetterOrDigit(codePoint) && !Character.isIdeographic(codePoint)) {
                        continue;
                    }
                    width += Character.isIdeographic(codePoint) ? 2 : 1;
                    if (width > 20) {
                        // Stops at the first character that overflows, so later characters are
                        // dropped even if they are narrow. Ten ideographs reach 20, and an
                        // eleventh reaches 22 and ends the loop.
                        break;
                    }
                    builder.appendCodePoint(codePoint);
                }
                String filtered = builder.toString();
                // Confirm is enabled only while at least one character survives the filter.
                getBinding().tvConfirm.setEnabled(filtered.length() > 0);
                // setText fires this watcher again, but the second pass finds the text already
                // filtered and returns without another setText, which prevents an endless loop.
                if (!filtered.equals(input)) {
                    getBinding().editText.setText(filtered);
                    getBinding().editText.setSelection(filtered.length());
                }
            }
        });
        // Starts disabled. In rename mode the prefilled name passes through the watcher, which
        // enables the button.
        getBinding().tvConfirm.setEnabled(false);
        getBinding().tvConfirm.setText(getString(type == 1 ? R.string.add_complete : R.string.default_save));
        // Taps within 3000 ms of the last accepted tap are ignored, so the confirm action is not
        // sent twice.
        ClickUtils.applySingleDebouncing(getBinding().tvConfirm, 3000L, new DispatchingClickListener(21, this));
        getBinding().editText.requestFocus();
    }

    @Override
    public final void initListeners() {
        if (type == 1) {
            // A new device is asked for its public data (number, version) before it is added.
            if (device != null) {
                // Creates the shared DataCommandManager lazily under a class lock before its
                // static query is used.
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                DataCommandManager.queryPublicData(device.getMac());
            }
        } else {
            String deviceId = getIntent().getStringExtra("deviceId");
            if (deviceId != null) {
                InformationAddViewModel viewModel = getViewModel();
                // Runs the details request for the stored deviceId, with InformationErrorBlock
                // handling failures. Nothing is requested when the extra is missing.
                viewModel.launchUI(new InformationErrorBlock(viewModel), new DeviceDetailsContinuation(viewModel, deviceId, null));
            }
        }
        // Added: the device opens on its control screen.
        getViewModel().deviceLiveData.observe(this, new FunctionObserver(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object obj) {
                DeviceDetails details = (DeviceDetails) obj;
                if (details != null) {
                    // Inserted at index 0 so the new device heads the cached list.
                    DeviceCache.devices.add(0, details);
                    Intent intent = new Intent(Pb51InformationAddActivity.this, Pb51ControlActivity.class);
                    intent.putExtra("deviceDetails", details);
                    startActivity(intent);
                    // Stores the typed name under "user_name" before the screen finishes.
                    MMKV.defaultMMKV().encode("user_name", String.valueOf(getBinding().editText.getText()));
                    finish();
                }
                return Unit.INSTANCE;
            }
        }, 11));
        // Renamed.
        getViewModel().booleanLiveData.observe(this, new ActivityStartObserver(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object obj) {
                // Objects.equals tolerates a null value, and null shows no tip at all.
                if (Objects.equals(obj, Boolean.TRUE)) {
                    TipToaster.INSTANCE.showTipRes(R.string.device_name_edit_success);
                    MMKV.defaultMMKV().encode("user_name", String.valueOf(getBinding().editText.getText()));
                    finish();
                } else if (Objects.equals(obj, Boolean.FALSE)) {
                    TipToaster.INSTANCE.showTipRes(R.string.device_name_edit_failed);
                }
                return Unit.INSTANCE;
            }
        }, 10));
        // Renaming: the stored name is shown for editing.
        getViewModel().detailsLiveData.observe(this, details -> {
            String name = details != null ? details.getDeviceName() : null;
            // Setting the text runs the watcher, which filters the stored name and enables
            // confirm.
            getBinding().editText.setText(name);
            // Places the cursor after the name, or at 0 when there is none.
            getBinding().editText.setSelection(name != null ? name.length() : 0);
        });
    }

    @Override
    public final void onBackPressed() {
        // Leaving an unfinished add drops the connection.
        if (type == 1 && device != null) {
            BleHelper.disconnectDevice(device);
        }
        super.onBackPressed();
    }
}
