/*
 * Wraps one FrBleOTASDK instance to upgrade a single BLE device from a firmware file. initSdk
 * resolves the MAC through BleManager's adapter and builds the SDK around bleCallback.
 * startUpgrade, which needs initSdk to have succeeded, passes the file path to the SDK, and the
 * SDK's state changes are then forwarded to stateListener. Both entry points print and swallow any
 * exception instead of propagating it. One shared instance comes from provider.
 */
package com.norvetix.main.ota;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import com.freqchip.ota.FRBleCallBack;
import com.freqchip.ota.FrBleOTASDK;
import com.zalberex.norvetix.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import app.toast.TipToaster;
import com.clj.fastble.BleManager;

public final class FrOtaManager {

    /**
     * Created lazily by FrOtaManagerProvider under its lock.
     */
    @SuppressLint("StaticFieldLeak")
    public static FrOtaManager instance;
    public FrBleOTASDK frBleOTASDK;

    public FrOtaStateListener stateListener;

    /**
     * An empty mac builds the SDK with a null device. If anything throws, the exception is printed
     * and frBleOTASDK keeps its previous value.
     */
    public final void initSdk(BleOtaActivity bleOtaActivity, String mac) {
        Intrinsics.checkNotNullParameter(bleOtaActivity, "context");
        Intrinsics.checkNotNullParameter(mac, "mac");
        try {
            BluetoothDevice bluetoothDevice = null;
            Log.d("BleHelpUtils", "----getfrkDeviceInfo--".concat(mac));
            if (!TextUtils.isEmpty(mac)) {
                bluetoothDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac);
            }
            this.frBleOTASDK = new FrBleOTASDK(bleOtaActivity, bluetoothDevice, this.bleCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void startUpgrade(BleOtaActivity bleOtaActivity, File file) {
        try {
            // A null file throws here and lands in the catch below; a file that does not exist
            // shows the file_null tip instead.
            Intrinsics.checkNotNull(file);
            Intrinsics.checkNotNullExpressionValue(file.getName(), "appFile!!.name");
            if (file.exists()) {
                FrBleOTASDK sdk = this.frBleOTASDK;
                if (sdk == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("frBleOTASDK");
                    throw null;
                }
                sdk.FrBleOTAUpate(file.getPath());
                StringBuilder builder = new StringBuilder("----start--");
                FrBleOTASDK startedSdk = this.frBleOTASDK;
                if (startedSdk != null) {
                    builder.append(startedSdk);
                    Log.d("dev_user", builder.toString());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("frBleOTASDK");
                throw null;
            }
            TipToaster.INSTANCE.showTipRes(R.string.file_null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built at construction, so it exists before initSdk hands it to the SDK. Connect, disconnect
     * and UUID-error events are ignored; only state changes reach the caller.
     */
    public final FRBleCallBack bleCallback = new FRBleCallBack() {
        @Override
        public final void onBleOtaConnect() {
        }

        @Override
        public final void onBleOtaReady() {
            Log.d("dev_user", "----onBleOtaReady--");
        }

        @Override
        public final void onBleOtaDisConnect() {
        }

        @Override
        public final void onBleOtaUUIDError() {
        }

        @Override
        public final void onBleOtaStateChange(int state, int value) {
            FrOtaStateListener frOtaStateListener = FrOtaManager.this.stateListener;
            if (frOtaStateListener != null) {
                Intrinsics.checkNotNull(frOtaStateListener);
                frOtaStateListener.onBleOtaStateChange(state, value);
            }
        }
    };

    public static final FrOtaManagerProvider provider = new FrOtaManagerProvider();

    public static final class FrOtaManagerProvider {
        /**
         * Synchronized on the provider, so concurrent first calls still create only one manager.
         */
        public final synchronized FrOtaManager getInstance() {
            if (instance == null) {
                instance = new FrOtaManager();
            }
            return instance;
        }
    }

    public interface FrOtaStateListener {
        void onBleOtaStateChange(int state, int value);
    }
}
