/*
 * Sends numbered commands to the BLE device connected for a link id through the BleHelper
 * singleton. When no device is connected or the mode is not recognised, failure is reported
 * through the callback as SEND_FAILURE. Each method resolves the device first, then picks a
 * payload and calls send with its own command code.
 */
package app.ble;

import kotlin.Unit;
import com.clj.fastble.data.BleDevice;

import app.ble2.BleHelper;
import app.ble2.SendStatus;
import kotlin.jvm.functions.Function2;

public final class BleCommandSender {

    public static volatile BleCommandSender instance;

    /**
     * Only modes 0, 1 and 3 select a payload; any other mode, 2 included, reports failure and
     * sends nothing. A null listener means failures go unreported.
     */
    public static void sendCommand(int mode, String linkTaskId, Function2 listener){
        BleDevice bleDevice = BleHelper.SingletonHolder.INSTANCE.getConnectedDevice(linkTaskId);

        if (bleDevice == null){
            if (listener != null){
                listener.invoke(bleDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        byte[] data ;
        switch (mode){
            case 0:
                data = new byte[]{};
                break;
            case 1:
                data = new byte[]{};
                break;
            case 3:
                data = new byte[]{};
                break;
            default:
                if (listener != null){
                    listener.invoke(bleDevice, SendStatus.SEND_FAILURE);
                }
                return;
        }
        BleHelper.SingletonHolder.INSTANCE.send(13, bleDevice, data, listener);
    }

    public static void sendQuery(String linkTag){
        BleDevice bleDevice = BleHelper.SingletonHolder.INSTANCE.getConnectedDevice(linkTag);
        // No callback is passed and the device is not checked here, so the outcome of this query
        // never reaches the caller.
        BleHelper.SingletonHolder.INSTANCE.send(5, bleDevice, new byte[]{}, null);
    }

    public static void sendStatusRequest(String linkTaskId, Function2<? super BleDevice, ? super SendStatus, Unit> callback){
        BleHelper ble = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = ble.getConnectedDevice(linkTaskId);
        if (device == null){
            if (callback != null){
                callback.invoke(device, SendStatus.SEND_FAILURE);
            }
            return;
        }
        ble.send(1, device, new byte[]{}, callback);
    }

    public static void sendFlagged(String linkTag, Function2 listener, boolean isValid){
        BleHelper ble = BleHelper.SingletonHolder.INSTANCE;
        BleDevice bleDevice = ble.getConnectedDevice(linkTag);
        // On this path the listener is invoked without a null check, so callers must always pass
        // one.
        if (bleDevice == null){
            listener.invoke(bleDevice, SendStatus.SEND_FAILURE);
            return;
        }
        byte[] data;
        if (isValid){
            data = new byte[(byte) 0x00];
        }else{
            data = new byte[(byte) 0x00];
        }
        ble.send(0x10, bleDevice, data, listener);
    }
}
