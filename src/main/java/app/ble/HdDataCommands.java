/*
 * Builds fixed-layout command frames for a connected BLE device and passes them to BleHelper for
 * sending. Each method looks up the device by MAC and fills the start byte, a group byte, a
 * command byte, two zero bytes, the payload length and the payload. It then XORs the array into
 * its last byte with checksum, logs the bytes, and calls send with a numeric send id. Methods that
 * take a callback check the lookup first and report SEND_FAILURE with a null device when nothing
 * is connected. The others hand the lookup result to send with a null callback.
 */
package app.ble;

import app.log.LogUtil;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import kotlin.jvm.functions.Function2;

/**
 * Frame layout: 0xAA, group, command, 0, 0, payload length, payload, XOR checksum.
 */
public final class HdDataCommands {

    public static volatile HdDataCommands instance;

    /**
     * Sends command 0x05 of group 0x06 with a one-byte on/off payload under send id 58. Without a
     * callback, the caller gets no result.
     */
    public static void sendModeOn58(String mac, boolean on) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);

        byte[] packet = new byte[8];
        int length = 8;
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        // The (byte) cast keeps only the low 8 bits, so 0x0605 stores 0x05. The dropped high byte
        // equals the group byte above, and every command below is encoded the same way.
        packet[2] = (byte) 0x0605;
        packet[3] = 0;

        packet[4] = (byte) 0;
        // A payload length of 1, plus six header bytes and one checksum byte, gives the 8-byte
        // array.
        packet[5] = (byte) 1;

        packet[6] = on ? (byte) 0x01 : (byte) 0x00;

        // packet[7] is still zero when the XOR runs, so including it changes nothing. With on =
        // true, the bytes AA 06 05 00 00 01 01 give 0xA9.
        char result = (char) checksum(length, packet);
        packet[7] = (byte) result;

        // The full frame, checksum included, is logged before it is sent.
        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(58, device, packet, null);
    }

    /**
     * Same frame as sendModeOn58, but with command 0x04 and send id 57; the callback is handed to
     * send.
     */
    public static void sendModeOn57(String mac, Function2 callback, boolean on) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);
        // With no connected device, the callback gets (null, SEND_FAILURE), and no frame is built
        // or sent.
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return;
        }
        byte[] packet = new byte[8];
        int length = 8;
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x0604;
        packet[3] = 0;

        packet[4] = (byte) 0;
        packet[5] = (byte) 1;

        packet[6] = on ? (byte) 0x01 : (byte) 0x00;

        char result = (char) checksum(length, packet);
        packet[7] = (byte) result;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(57, device, packet, callback);
    }

    /**
     * Sends five caller bytes as command 0x03 under send id 56. Each int keeps only its low 8
     * bits, so 300 (0x12C) goes out as 0x2C.
     */
    public static void sendFiveBytes56(int b0, int b1, int b2, int b3, int b4,
                                       String mac,
                                       Function2 callback) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return;
        }
        byte[] packet = new byte[12];
        int length = 12;
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x0603;
        packet[3] = 0;

        packet[4] = (byte) 0;
        // Must equal the five payload bytes at indices 6 to 10: 6 header bytes + 5 payload bytes +
        // 1 checksum byte make 12.
        packet[5] = (byte) 5;

        packet[6] = (byte) b0;
        packet[7] = (byte) b1;
        packet[8] = (byte) b2;
        packet[9] = (byte) b3;
        packet[10] = (byte) b4;

        // packet[11] is still zero here, so XORing all 12 bytes gives the same result as XORing
        // the first 11.
        char result = (char) checksum(length, packet);
        packet[11] = (byte) result;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(56, device, packet, callback);
    }

    /**
     * On/off frame with command 0x07, sent under id 60 with no callback.
     */
    public static void sendModeOn60(String mac, boolean on) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);

        byte[] packet = new byte[8];
        int length = 8;
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x0607;
        packet[3] = 0;

        packet[4] = (byte) 0;
        packet[5] = (byte) 1;

        packet[6] = on ? (byte) 0x01 : (byte) 0x00;

        char result = (char) checksum(length, packet);
        packet[7] = (byte) result;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(60, device, packet, null);
    }

    /**
     * Only the first two bytes returned by com.clj.fastble.utils.ByteUtils.int2Bytes(value) are sent. Command 0x08,
     * send id 61, 9-byte frame.
     */
    public static void sendWordPayload61(int value, String mac,
                                         Function2 callback) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return;
        }
        // Six header bytes, a two-byte payload and the checksum make 9, which is why packet[5] is
        // 2.
        int packetSize = 9;
        byte[] packet = new byte[packetSize];
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x0608;
        packet[3] = 0;

        packet[4] = (byte) 0;
        packet[5] = (byte) 2;

        byte[] wordBytes = com.clj.fastble.utils.ByteUtils.int2Bytes(value);
        packet[6] = wordBytes[0];
        packet[7] = wordBytes[1];

        // Same checksum pattern: the trailing zero byte at index 8 is included but does not change
        // the XOR.
        char result = (char) checksum(packetSize, packet);
        packet[8] = (byte) result;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(61, device, packet, callback);
    }

    /**
     * On/off frame with command 0x0E, sent under id 62 with no callback.
     */
    public static void sendModeOn62(String mac, boolean on) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);

        byte[] packet = new byte[8];
        int length = 8;
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x060E;
        packet[3] = 0;

        packet[4] = (byte) 0;
        packet[5] = (byte) 1;

        packet[6] = on ? (byte) 0x01 : (byte) 0x00;

        char result = (char) checksum(length, packet);
        packet[7] = (byte) result;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(62, device, packet, null);
    }

    /**
     * On/off frame with command 0x0B. It is sent under id 60, the same send id as sendModeOn60.
     */
    public static void sendModeOn60Alt(String mac, boolean on) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);

        byte[] packet = new byte[8];
        int length = 8;
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x060B;
        packet[3] = 0;

        packet[4] = (byte) 0;
        packet[5] = (byte) 1;

        packet[6] = on ? (byte) 0x01 : (byte) 0x00;

        char result = (char) checksum(length, packet);
        packet[7] = (byte) result;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(60, device, packet, null);
    }

    /**
     * Same two-byte word layout as sendWordPayload61, but with command 0x06 and send id 59.
     */
    public static void sendWordPayload59(int value, String mac,
                                         Function2 callback) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return;
        }
        int packetSize = 9;
        byte[] packet = new byte[packetSize];
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x0606;
        packet[3] = 0;

        packet[4] = (byte) 0;
        packet[5] = (byte) 2;

        byte[] wordBytes = com.clj.fastble.utils.ByteUtils.int2Bytes(value);
        packet[6] = wordBytes[0];
        packet[7] = wordBytes[1];

        char result = (char) checksum(packetSize, packet);
        packet[8] = (byte) result;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(59, device, packet, callback);
    }

    /**
     * Sends two caller bytes, each cut to its low 8 bits, as command 0x02 under send id 52.
     */
    public static void sendTwoBytes52(int b0, int b1,
                                      String mac,
                                      Function2 callback) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return;
        }
        int packetSize = 9;
        byte[] packet = new byte[packetSize];
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x0602;
        packet[3] = 0;

        packet[4] = (byte) 0;
        packet[5] = (byte) 2;

        packet[6] = (byte) b0;
        packet[7] = (byte) b1;

        char result = (char) checksum(packetSize, packet);
        packet[8] = (byte) result;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(52, device, packet, callback);
    }

    /**
     * Same as sendTwoBytes52, except for command 0x01 and send id 51.
     */
    public static void sendTwoBytes51(int b0, int b1,
                                      String mac,
                                      Function2 callback) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return;
        }
        int packetSize = 9;
        byte[] packet = new byte[packetSize];
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x0601;
        packet[3] = 0;

        packet[4] = (byte) 0;
        packet[5] = (byte) 2;

        packet[6] = (byte) b0;
        packet[7] = (byte) b1;

        char result = (char) checksum(packetSize, packet);
        packet[8] = (byte) result;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(51, device, packet, callback);
    }

    /**
     * Like sendQuery1, and unlike the other callback senders, this method tolerates a null
     * callback on the failure path. The callback is still passed to send as is.
     */
    public static void sendOneByte53(int value,
                                     String mac,
                                     Function2 callback) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);
        if (device == null) {
            if (callback != null) {
                callback.invoke(device, SendStatus.SEND_FAILURE);
            }
            return;
        }
        int packetSize = 8;
        byte[] packet = new byte[packetSize];
        packet[0] = (byte) 0xAA;
        // Uses group 0x01 instead of 0x06. Command 0x0109 is stored as 0x09, so the frame is AA 01
        // 09 00 00 01 value checksum.
        packet[1] = (byte) 0x01;

        packet[2] = (byte) 0x0109;
        packet[3] = 0;

        packet[4] = (byte) 0;
        packet[5] = (byte) 1;

        packet[6] = (byte) value;

        char result = (char) checksum(packetSize, packet);
        packet[7] = (byte) result;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(53, device, packet, callback);
    }

    /**
     * Command 0x1E query with no payload: a length byte of 0 gives a 7-byte frame, sent under id
     * 1.
     */
    public static void sendQuery1(String mac,
                                  Function2 callback) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);
        if (device == null) {
            if (callback != null) {
                callback.invoke(device, SendStatus.SEND_FAILURE);
            }
            return;
        }
        int packetSize = 7;
        byte[] packet = new byte[packetSize];
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x061E;
        packet[3] = 0;

        packet[4] = (byte) 0;
        packet[5] = (byte) 0;

        // The XOR of AA 06 1E 00 00 00 00 is 0xB2, which is stored in the last byte.
        char checksum = (char) checksum(packetSize, packet);
        packet[6] = (byte) checksum;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(1, device, packet, callback);
    }

    /**
     * Command 0x1D with a one-byte flag, also sent under id 1, but without a callback.
     */
    public static void sendFlagQuery1(String mac, boolean flag) {
        BleHelper mgr = BleHelper.SingletonHolder.INSTANCE;
        BleDevice device = BleHelper.getConnectedDevice(mac);

        byte[] packet = new byte[8];
        int length = 8;
        packet[0] = (byte) 0xAA;
        packet[1] = (byte) 0x06;

        packet[2] = (byte) 0x061D;
        packet[3] = 0;

        packet[4] = (byte) 0;
        packet[5] = (byte) 1;

        packet[6] = flag ? (byte) 0x01 : (byte) 0x00;

        char result = (char) checksum(length, packet);
        packet[7] = (byte) result;

        LogUtil.logBytes(packet, new StringBuilder("HdData: "), "LfDataCommandManager");

        mgr.send(1, device, packet, null);
    }

    /**
     * XOR of the first {@code length} bytes of {@code data}.
     */
    public static char checksum(int length, byte[] data) {
        int start = 0;
        // length must not exceed data.length, or the loop throws ArrayIndexOutOfBoundsException. A
        // length of 0 returns 0.
        int end = length;
        char chk = 0;
        for (int i = start; i < end; i++) {
            // Each byte is sign-extended before the XOR, so 0xAA also sets the high bits of the
            // char. Callers cast back to byte, which leaves the plain 8-bit XOR.
            chk = (char) (chk ^ data[i]);
        }
        return chk;
    }
}
