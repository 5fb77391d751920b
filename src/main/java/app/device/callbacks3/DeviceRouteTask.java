/*
 * Runs once a connected device's model data is known and sends the user on from the connecting
 * screen to the add-device form that matches the model. The outer switch picks a product family
 * from modelType, and the inner switches pick a model from modelId. Several branches write the
 * model code to MMKV under device_model_id before launching the form with type 1, an empty device
 * id and the MAC. Families 2, 3 and 4 first sync the time to the device. Every path ends by
 * toasting success and finishing the connecting screen exactly once, even when no form matches.
 */
package app.device.callbacks3;

import android.content.Intent;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.connect.ConnectingActivity;
import com.norvetix.main.device.fl.Fl71InformationAddActivity;
import com.norvetix.main.device.hd.hd51.Hd51InformationAddActivity;
import com.norvetix.main.device.hd.hd52.Hd52InformationAddActivity;
import com.norvetix.main.device.hd.hd71.Hd71InformationAddActivity;
import com.norvetix.main.device.mm.MM61InformationAddActivity;
import com.norvetix.main.device.pb.Pb51InformationAddActivity;
import com.norvetix.main.device.tb.tb32.Tb32InformationAddActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity;
import com.norvetix.main.device.tb.tb92.Tb92InformationAddActivity;
import com.norvetix.main.device.tb.tc51.Tc51InformationAddActivity;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import app.ble.device.DeviceModelData;
import app.device.callbacks4.DeviceEditActivity;
import app.toast.TipToaster;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DeviceRouteTask implements Runnable {
    public final DeviceModelData modelData;
    public final ConnectingActivity activity;
    public final BleDevice device;
    /**
     * Shared box for a product code. The HD51 branch writes into it, so anyone holding the same
     * reference sees the new value.
     */
    public final Ref.ObjectRef productCode;

    public DeviceRouteTask(DeviceModelData deviceModelData, ConnectingActivity connectingActivity, BleDevice bleDevice, Ref.ObjectRef productCode) {
        this.modelData = deviceModelData;
        this.activity = connectingActivity;
        this.device = bleDevice;
        this.productCode = productCode;
    }

    @Override
    public final void run() {
        DeviceModelData deviceModelData = this.modelData;
        Intrinsics.checkNotNullParameter(deviceModelData, "$devicesModelData");
        ConnectingActivity connectingActivity = this.activity;
        Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
        BleDevice bleDevice = this.device;
        Intrinsics.checkNotNullParameter(bleDevice, "$device");
        Ref.ObjectRef productCodeRef = this.productCode;
        Intrinsics.checkNotNullParameter(productCodeRef, "$productCode");
        // modelType must be non-null, since its hashCode is read before any comparison.
        String modelType = deviceModelData.modelType;
        // For a one-character string, the hash equals the character code, so "2" gives 50, "3" 51,
        // "4" 52, "6" 54 and "8" 56. Each case then rechecks with equals because other strings can
        // share those hashes.
        int typeHash = modelType.hashCode();
        // modelId is switched on only in the "2" and "6" families, where a null value would throw.
        String modelId = deviceModelData.modelId;
        switch (typeHash) {
            case 50: {
                if (!modelType.equals("2")) {
                    break;
                }
                // The time sync is requested before the form opens. Families 6 and 8 skip it.
                connectingActivity.syncTimeToDevice(bleDevice);
                switch (modelId) {
                    case "06": {
                        MMKV.defaultMMKV().encode("device_model_id", "TB32A");
                        int defaultValue = Tb32InformationAddActivity.DEFAULT_VALUE;
                        String mac = bleDevice.getMac();
                        Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                        Tb32InformationAddActivity.EditActivityLauncher.start(connectingActivity, "", "TB32A", 1, mac);
                        TipToaster.INSTANCE.showTipRes(R.string.device_connect_success);
                        connectingActivity.finish();
                        // Returning skips the shared toast and finish at the end, so each of these
                        // early-return branches does both itself.
                        return;
                    }
                    case "51": {
                        MMKV.defaultMMKV().encode("device_model_id", "TC51");
                        String mac = bleDevice.getMac();
                        Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                        Tc51InformationAddActivity.Launcher.start(connectingActivity, "", "TC51", 1, mac);
                        TipToaster.INSTANCE.showTipRes(R.string.device_connect_success);
                        connectingActivity.finish();
                        return;
                    }
                    case "92": {
                        MMKV.defaultMMKV().encode("device_model_id", "TB92");
                        int defaultFlag = Tb92InformationAddActivity.DEFAULT_FLAG;
                        String mac = bleDevice.getMac();
                        Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                        Tb92InformationAddActivity.Launcher.start(connectingActivity, "", "TB92", 1, mac);
                        TipToaster.INSTANCE.showTipRes(R.string.device_connect_success);
                        connectingActivity.finish();
                        return;
                    }
                    // These four ids leave the inner switch and share the generic Tb form below.
                    case "T91S":
                        break;
                    case "TB31":
                        break;
                    case "TB32":
                        break;
                    case "TB51":
                        break;
                    // An unknown id in this family opens no form but still reports success and
                    // closes the screen.
                    default:
                        TipToaster.INSTANCE.showTipRes(R.string.device_connect_success);
                        connectingActivity.finish();
                        return;
                }
                int defaultIndex = TbInformationAddActivity.DEFAULT_INDEX;
                // The raw modelId becomes the product code. The MAC comes from the activity's mac
                // field rather than from the BLE device, unlike every other branch.
                TbInformationAddActivity.Navigator.start(connectingActivity, "", modelId, 1, connectingActivity.mac);
                break;
            }
            case 51: {
                if (!modelType.equals("3")) {
                    break;
                }
                connectingActivity.syncTimeToDevice(bleDevice);
                int indexDefault = Fl71InformationAddActivity.INDEX_DEFAULT;
                String mac = bleDevice.getMac();
                Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                // This family has a single form and stores nothing under device_model_id.
                Fl71InformationAddActivity.IntentLauncher.start(connectingActivity, "", "FL71", 1, mac);
                break;
            }
            case 52: {
                if (!modelType.equals("4")) {
                    break;
                }
                connectingActivity.syncTimeToDevice(bleDevice);
                int initialValue = MM61InformationAddActivity.INITIAL_VALUE;
                String mac = bleDevice.getMac();
                Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                MM61InformationAddActivity.Launcher.start(connectingActivity, "", "MM61", 1, mac);
                break;
            }
            case 54: {
                if (!modelType.equals("6")) {
                    break;
                }
                switch (modelId) {
                    case "03": {
                        MMKV.defaultMMKV().encode("device_model_id", "HD52");
                        String mac = bleDevice.getMac();
                        Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                        // The HD52 launcher takes the type first and a trailing empty string, an
                        // argument order that differs from the other forms.
                        Hd52InformationAddActivity.Companion.start(connectingActivity, 1, "", "HD52", mac, "");
                        break;
                    }
                    case "04": {
                        MMKV.defaultMMKV().encode("device_model_id", "HS51");
                        int defaultFlag = DeviceEditActivity.DEFAULT_FLAG;
                        String mac = bleDevice.getMac();
                        Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                        DeviceEditActivity.Companion.launch(connectingActivity, "", "HS51", 1, mac);
                        break;
                    }
                    // Both the numeric id and its HD-prefixed name reach the same form, as with 71
                    // and HD71 below.
                    case "51":
                    case "HD51": {
                        MMKV.defaultMMKV().encode("device_model_id", "HD51");
                        // Only this branch records the product code in the shared box.
                        productCodeRef.element = "HD51";
                        int startIndex = Hd51InformationAddActivity.START_INDEX;
                        String mac = bleDevice.getMac();
                        Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                        Hd51InformationAddActivity.Hd51InformationAddLauncher.start(connectingActivity, "", "HD51", 1, mac);
                        break;
                    }
                    case "71":
                    case "HD71": {
                        MMKV.defaultMMKV().encode("device_model_id", "HD71");
                        int defaultMode = Hd71InformationAddActivity.DEFAULT_MODE;
                        String mac = bleDevice.getMac();
                        Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                        Hd71InformationAddActivity.IntentLauncher.start(connectingActivity, "", "HD71", 1, mac);
                        break;
                    }
                    // An unmatched id opens nothing but still falls through to the success toast.
                    default:
                        break;
                }
                break;
            }
            case 56: {
                if (!modelType.equals("8")) {
                    break;
                }
                int maxNameLength = Pb51InformationAddActivity.MAX_NAME_LENGTH_UNUSED;
                String mac = bleDevice.getMac();
                Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                // The PB51 form is opened with an explicit Intent, carrying as extras the same
                // four values the other branches pass to their launchers.
                Intent intent = new Intent(connectingActivity, Pb51InformationAddActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("deviceId", "");
                intent.putExtra("productCode", "PB51");
                intent.putExtra("mac", mac);
                connectingActivity.startActivity(intent);
                break;
            }
            // An unrecognised modelType opens no form.
            default:
                break;
        }
        // Reached by every path that did not return early, so each run toasts and finishes exactly
        // once.
        TipToaster.INSTANCE.showTipRes(R.string.device_connect_success);
        // Finishing after startActivity leaves the new form on top and drops the connecting screen
        // from the back stack.
        connectingActivity.finish();
    }
}
