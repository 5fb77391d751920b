/*
 * Builds frames of group 0x03 and sends them to a connected BLE device, using the same layout as
 * DataCommandManager. Each frame holds 0xAA, the group byte, a command byte, a header byte, two
 * bytes whose low one equals the payload length, the payload, and an XOR checksum of every earlier
 * byte. Every method first looks up the device by address; when none is connected, it reports
 * SEND_FAILURE to the callback and sends nothing. Otherwise the frame is logged and passed, with a
 * numeric tag and the callback, to BleHelper.send. Some methods test the callback for null before
 * that failure report and some do not.
 */
package app.ble;

import app.log.LogUtil;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import kotlin.jvm.functions.Function2;

public final class VmDataCommandManager {
    public static volatile VmDataCommandManager instance;

    public static void sendVmValue(int value, String mDeviceAddress, final Function2 resultCallback) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        // No null test on resultCallback: it must be non-null whenever the device may be missing.
        if (bleDevice == null) {
            resultCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            return;
        }
        byte[] packet = new byte[8];
        packet[0] = (byte) 170;
        packet[1] = 3;
        // (byte) 787 keeps the low byte, 0x13.
        packet[2] = (byte) 787;
        packet[3] = 0;
        packet[4] = 0;
        packet[5] = 1;
        // Only value's low 8 bits go out, so 256 is sent as 0.
        packet[6] = (byte) value;
        // The checksum byte is still 0 when all 8 bytes are XORed; for AA 03 13 00 00 01 05 the
        // checksum is 0xBE.
        packet[7] = (byte) checksum(8, packet);
        LogUtil.logBytes(packet, new StringBuilder("VmData: "), "LfDataCommandManager");
        bleHelper.send(49, bleDevice, packet, resultCallback);
    }

    public static void sendVmFlag(String mDeviceAddress, final Function2 resultCallback, boolean enabled) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        if (bleDevice == null) {
            resultCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            return;
        }
        byte[] packet = new byte[8];
        packet[0] = (byte) 170;
        packet[1] = 3;
        // (byte) 780 is 0x0C; the payload is 1 when enabled and 0 otherwise.
        packet[2] = (byte) 780;
        packet[3] = 0;
        packet[5] = 1;
        packet[6] = enabled ? (byte) 1 : (byte) 0;
        packet[7] = (byte) checksum(8, packet);
        LogUtil.logBytes(packet, new StringBuilder("VmData: "), "LfDataCommandManager");
        bleHelper.send(48, bleDevice, packet, resultCallback);
    }

    public static void sendVmWord(int value, String mDeviceAddress, final Function2 resultCallback) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        if (bleDevice == null) {
            // Here a null callback is allowed, and the failure then goes unreported.
            if (resultCallback != null) {
                resultCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        byte[] packet = new byte[9];
        packet[0] = (byte) 170;
        packet[1] = 3;
        // (byte) 773 is 0x05; packet[5] = 2 matches the two payload bytes.
        packet[2] = (byte) 773;
        packet[3] = 0;
        packet[4] = 0;
        packet[5] = 2;
        // Only the first two bytes returned by int2Bytes are placed in the frame.
        byte[] wordBytes = com.clj.fastble.utils.ByteUtils.int2Bytes(value);
        packet[6] = wordBytes[0];
        packet[7] = wordBytes[1];
        packet[8] = (byte) checksum(9, packet);
        LogUtil.logBytes(packet, new StringBuilder("VmData: "), "LfDataCommandManager");
        bleHelper.send(42, bleDevice, packet, resultCallback);
    }

    public static void sendVmByte(int value, String mDeviceAddress, final Function2 resultCallback) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        if (bleDevice == null) {
            if (resultCallback != null) {
                resultCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        byte[] packet = new byte[8];
        packet[0] = (byte) 170;
        packet[1] = 3;
        // (byte) 772 is 0x04; this frame is sent under tag 41, like sendVmByteB.
        packet[2] = (byte) 772;
        packet[3] = 0;
        packet[5] = 1;
        packet[6] = (byte) value;
        packet[7] = (byte) checksum(8, packet);
        LogUtil.logBytes(packet, new StringBuilder("VmData: "), "LfDataCommandManager");
        bleHelper.send(41, bleDevice, packet, resultCallback);
    }

    public static void sendVmFlagA(String mDeviceAddress, final Function2 resultCallback, boolean enabled) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        if (bleDevice == null) {
            if (resultCallback != null) {
                resultCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        byte[] packet = new byte[8];
        packet[0] = (byte) 170;
        packet[1] = 3;
        // (byte) 771 is 0x03; this frame shares send tag 40 with sendVmFlagC.
        packet[2] = (byte) 771;
        packet[3] = 0;
        packet[5] = 1;
        packet[6] = enabled ? (byte) 1 : (byte) 0;
        packet[7] = (byte) checksum(8, packet);
        LogUtil.logBytes(packet, new StringBuilder("VmData: "), "LfDataCommandManager");
        bleHelper.send(40, bleDevice, packet, resultCallback);
    }

    public static void sendVmFourBytes(int first, int second, int third, int fourth, String mDeviceAddress, final Function2 resultCallback, boolean enabled) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        if (bleDevice == null) {
            resultCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            return;
        }
        byte[] packet = new byte[12];
        packet[0] = (byte) 170;
        packet[1] = 3;
        // (byte) 783 is 0x0F; packet[5] = 5 matches the enabled flag plus four values at 6..10,
        // each cut to 8 bits.
        packet[2] = (byte) 783;
        packet[3] = 0;
        packet[4] = 0;
        packet[5] = 5;
        packet[6] = enabled ? (byte) 1 : (byte) 0;
        packet[7] = (byte) first;
        packet[8] = (byte) second;
        packet[9] = (byte) third;
        packet[10] = (byte) fourth;
        packet[11] = (byte) checksum(12, packet);
        LogUtil.logBytes(packet, new StringBuilder("VmData: "), "LfDataCommandManager");
        // Uses send tag 49, the same tag as sendVmValue.
        bleHelper.send(49, bleDevice, packet, resultCallback);
    }

    public static void sendVmFlagB(String mDeviceAddress, final Function2 resultCallback, boolean enabled) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        if (bleDevice == null) {
            resultCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            return;
        }
        byte[] packet = new byte[8];
        packet[0] = (byte) 170;
        packet[1] = 3;
        // (byte) 776 is 0x08.
        packet[2] = (byte) 776;
        packet[3] = 0;
        packet[5] = 1;
        packet[6] = enabled ? (byte) 1 : (byte) 0;
        packet[7] = (byte) checksum(8, packet);
        LogUtil.logBytes(packet, new StringBuilder("VmData: "), "LfDataCommandManager");
        bleHelper.send(45, bleDevice, packet, resultCallback);
    }

    public static void sendVmByteB(int value, String mDeviceAddress, final Function2 resultCallback) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        if (bleDevice == null) {
            if (resultCallback != null) {
                resultCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        byte[] packet = new byte[8];
        packet[0] = (byte) 170;
        packet[1] = 3;
        // (byte) 770 is 0x02.
        packet[2] = (byte) 770;
        packet[3] = 0;
        packet[5] = 1;
        packet[6] = (byte) value;
        packet[7] = (byte) checksum(8, packet);
        LogUtil.logBytes(packet, new StringBuilder("VmData: "), "LfDataCommandManager");
        bleHelper.send(41, bleDevice, packet, resultCallback);
    }

    public static void sendVmFlagC(String mDeviceAddress, final Function2 resultCallback, boolean enabled) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        if (bleDevice == null) {
            if (resultCallback != null) {
                resultCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        byte[] packet = new byte[8];
        packet[0] = (byte) 170;
        packet[1] = 3;
        // (byte) 769 is 0x01.
        packet[2] = (byte) 769;
        packet[3] = 0;
        packet[5] = 1;
        packet[6] = enabled ? (byte) 1 : (byte) 0;
        packet[7] = (byte) checksum(8, packet);
        LogUtil.logBytes(packet, new StringBuilder("VmData: "), "LfDataCommandManager");
        bleHelper.send(40, bleDevice, packet, resultCallback);
    }

    // XOR of the first length bytes
    public static char checksum(int length, byte[] data) {
        // Bytes sign-extend into the char before the XOR (0xAA alone leaves 0xFFAA); callers keep
        // only the low 8 bits through their (byte) cast. length must be at most data.length.
        char c = '\0';
        for (int index = 0; index < length; index++) {
            c ^= data[index];
        }
        return c;
    }
}
