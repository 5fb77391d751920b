/*
 * Builds fixed-layout command frames, ends each with an XOR checksum byte, and sends them to a
 * connected device through the BleHelper singleton.
 */
package app.ble;

import app.ble2.BleHelper;
import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import kotlin.jvm.functions.Function2;

public final class UpgradeCommands {
    public static volatile UpgradeCommands instance;

    public static void sendStart(String address) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(address);
        byte[] command = {(byte) 170, 72, (byte) 2054, 0, 0, 0, 0};
        // The checksum slot is still 0 when the XOR is computed, so after it is filled the XOR of
        // all seven bytes is 0.
        command[6] = (byte) checksum(7, command);
        bleHelper.send(1, connectedDevice, command, null);
    }

    public static void sendUpgradeCommand(int value, String macAddress, Function2 callback) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(macAddress);
        // With no connected device, the callback gets null and SEND_FAILURE, and nothing is sent.
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        // Only the low 8 bits of value go into the frame.
        byte[] command = {(byte) 170, 1, (byte) 265, 0, 0, 1, (byte) value, 0};
        command[7] = (byte) checksum(8, command);
        bleHelper.send(1, connectedDevice, command, callback);
    }

    // XOR of the first length bytes
    public static char checksum(int length, byte[] bytes) {
        char sum = 0;
        for (int i = 0; i < length; i++) {
            // Each byte is sign-extended before the XOR, but the caller's cast back to byte keeps
            // only the low 8 bits. For example, 0x01 XOR 0x03 XOR 0x00 gives 0x02.
            sum = (char) (sum ^ bytes[i]);
        }
        return sum;
    }
}
