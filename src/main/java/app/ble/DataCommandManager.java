/*
 * Builds fixed-layout command frames and sends them to a connected BLE device through BleHelper.
 * Every frame starts with 0xAA, a group byte and a command byte, carries any payload, and ends
 * with an XOR checksum of all earlier bytes from checksum. queryPublicDataWithCallback, setFlag
 * and queryFlag report SEND_FAILURE themselves when no device is connected at the address. The
 * other senders pass the lookup result, null or not, straight to BleHelper.send with a numeric
 * tag. sendUpdateLength, buildPacket and sendBytesCheck build the frames of a chunked transfer:
 * chunk count and total length, one indexed chunk, and an XOR of the whole binary.
 */
package app.ble;

import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.log.LogUtil;
import com.clj.fastble.data.BleDevice;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DataCommandManager {
    public static volatile DataCommandManager instance = null;

    /**
     * Lazily creates the one DataCommandManager under a class lock; the second null test stops two
     * racing threads from each creating one.
     */
    public static final class Companion {
        public static DataCommandManager getInstance() {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            return DataCommandManager.instance;
        }
    }

    public static void queryDeviceInfo(String mDeviceAddress) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        // No early return here: if no device is connected at this address, the null result goes on
        // to send.
        BleDevice connectedBleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        // Makes sure the singleton exists; getInstance never returns null, so this check does not
        // throw.
        Intrinsics.checkNotNull(Companion.getInstance());
        byte[] packet = new byte[7];
        // (byte) 170 is 0xAA and (byte) 259 keeps the low byte, 3; bytes 4 and 5 stay 0 from array
        // initialization.
        packet[0] = (byte) 170;
        packet[1] = 65;
        packet[2] = (byte) 259;
        packet[3] = 0;
        // The checksum byte is still 0 when checksum XORs all 7 bytes, so it does not change the
        // result; for AA 41 03 00 00 00 the checksum is 0xE8.
        packet[6] = (byte) checksum(7, packet);
        LogUtil logUtil = LogUtil.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("LfDataCommandManager---deviceInfo----: ");
        UpgradeLogHelper.appendLog(packet, sb, logUtil, null, null, 14);
        bleHelper.send(3, connectedBleDevice, packet, null);
    }

    public static void queryPublicDataWithCallback(String mDeviceAddress, final Function2<? super BleDevice, ? super SendStatus, Unit> callback) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        // When no device is connected, the failure goes straight to the callback if there is one,
        // and nothing is sent.
        if (bleDevice == null) {
            if (callback != null) {
                callback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        Intrinsics.checkNotNull(Companion.getInstance());
        byte[] packet = new byte[7];
        packet[0] = (byte) 170;
        packet[1] = 65;
        // (byte) 260 truncates to 0x04, so this frame differs from queryDeviceInfo's only in this
        // byte and the checksum.
        packet[2] = (byte) 260;
        packet[3] = 0;
        packet[6] = (byte) checksum(7, packet);
        LogUtil.logBytes(packet, new StringBuilder("-----publicData: "), "LfDataCommandManager");
        bleHelper.send(4, bleDevice, packet, callback);
    }

    public static void queryPublicData(String mDeviceAddress) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice connectedBleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        Intrinsics.checkNotNull(Companion.getInstance());
        byte[] packet = new byte[7];
        packet[0] = (byte) 170;
        packet[1] = 65;
        // (byte) 258 truncates to 0x02; otherwise the frame matches queryDeviceInfo's.
        packet[2] = (byte) 258;
        packet[3] = 0;
        packet[6] = (byte) checksum(7, packet);
        LogUtil logUtil = LogUtil.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("LfDataCommandManagerpublicData: ");
        UpgradeLogHelper.appendLog(packet, sb, logUtil, null, null, 14);
        bleHelper.send(2, connectedBleDevice, packet, null);
    }

    public static void resetDevice(String mDeviceAddress) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice connectedBleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        new DataCommandManager();
        byte[] packet = new byte[7];
        packet[0] = (byte) 170;
        packet[1] = 112;
        // (byte) 12293 keeps the low byte 0x05; the three following bytes are zero and there is no
        // payload.
        packet[2] = (byte) 12293;
        packet[3] = 0;
        packet[4] = 0;
        packet[5] = 0;
        packet[6] = (byte) checksum(7, packet);
        bleHelper.send(13, connectedBleDevice, packet, null);
    }

    /** The same factory-reset frame, with the send result going to callback (HD52 settings). */
    public static void resetDevice(String mDeviceAddress, Function2<? super BleDevice, ? super SendStatus, Unit> callback) {
        // This overload does not check for a missing device itself; the lookup result, null or
        // not, and the callback both go to send.
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedBleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        byte[] packet = new byte[7];
        packet[0] = (byte) 170;
        packet[1] = 112;
        packet[2] = (byte) 12293;
        packet[3] = 0;
        packet[4] = 0;
        packet[5] = 0;
        packet[6] = (byte) checksum(7, packet);
        bleHelper.send(13, connectedBleDevice, packet, callback);
    }

    /** HD52 work mode (1 byte, frame AA 01 09, the mode the device reports back in 109). */
    public static void sendMode(int mode, String mDeviceAddress, Function2 callback) {
        HdDataCommands.sendOneByte53(mode, mDeviceAddress, callback);
    }

    /** HD52 wind speed: speed gear and the step within it (frame AA 06 01, as the HD51 speed gear). */
    public static void sendCycle(int gear, int speed, String mDeviceAddress, Function2 callback) {
        HdDataCommands.sendTwoBytes51(gear, speed, mDeviceAddress, callback);
    }

    /** HD52 wind temperature: temperature mode and warm-wind level, 255 = unchanged (frame AA 06 02). */
    public static void sendLevel(int tempMode, int warmLevel, String mDeviceAddress, Function2 callback) {
        HdDataCommands.sendTwoBytes52(tempMode, warmLevel, mDeviceAddress, callback);
    }

    /** HD52 cycle: work mode, hot-wind mode and time, cold-wind mode and time (frame AA 06 03). */
    public static void sendCycleParams(int mode, int hotMode, int hotTime, int coldMode, int coldTime,
                                       String mDeviceAddress, Function2 callback) {
        HdDataCommands.sendFiveBytes56(mode, hotMode, hotTime, coldMode, coldTime, mDeviceAddress, callback);
    }

    public static void setPublicValue(int value, String mDeviceAddress) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice connectedBleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        new DataCommandManager();
        byte[] packet = new byte[8];
        packet[0] = (byte) 170;
        packet[1] = 48;
        // (byte) 12288 is 0x00; packet[5] = 1 matches the single payload byte at index 6, and
        // packet[4] stays 0.
        packet[2] = (byte) 12288;
        packet[3] = 0;
        packet[5] = 1;
        // Only the low 8 bits of value are sent, so 300 goes out as 44.
        packet[6] = (byte) value;
        packet[7] = (byte) checksum(8, packet);
        LogUtil.logBytes(packet, new StringBuilder("publicData: "), "LfDataCommandManager");
        bleHelper.send(10, connectedBleDevice, packet, null);
    }

    public static void sendUpdateLength(int headerByte, byte[] updateSumLength, int packetSize, String mDeviceAddress) {
        Intrinsics.checkNotNullParameter(updateSumLength, "updateSumLength");
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice connectedBleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        new DataCommandManager();
        byte[] packet = new byte[13];
        packet[0] = (byte) 170;
        packet[1] = 48;
        // (byte) 12289 is 0x01; packet[3] carries headerByte's low 8 bits, and packet[5] = 6
        // matches the six payload bytes at 6..11.
        packet[2] = (byte) 12289;
        packet[3] = (byte) headerByte;
        packet[4] = 0;
        packet[5] = 6;
        // The number of chunks is rounded up and written in two bytes: a 1000-byte image with
        // packetSize 128 gives ceil(7.8125) = 8. packetSize must be positive for this to be a
        // chunk count.
        byte[] countBytes = com.clj.fastble.utils.ByteUtils.getSignedBytesFor2((int) Math.ceil((double) updateSumLength.length / packetSize), true);
        // Widened to long before shifting; for 1000 bytes the four length bytes are 00 00 03 E8.
        long length = updateSumLength.length;
        // total length, big-endian
        byte[] lengthBytes = {(byte) (int) ((length >> 24) & 255), (byte) (int) ((length >> 16) & 255),
                (byte) (int) ((length >> 8) & 255), (byte) (int) (length & 255)};
        // copyOf pads the 2 count bytes with zeros up to 6, and the length then fills positions
        // 2..5, so packet[6..11] holds count (2 bytes) followed by length (4 bytes).
        byte[] bytes = Arrays.copyOf(countBytes, 6);
        System.arraycopy(lengthBytes, 0, bytes, 2, 4);
        System.arraycopy(bytes, 0, packet, 6, 6);
        // The XOR runs over all 13 bytes while packet[12] is still 0.
        packet[12] = (byte) checksum(13, packet);
        LogUtil.logBytes(packet, new StringBuilder("publicData: "), "LfDataCommandManager");
        bleHelper.send(11, connectedBleDevice, packet, null);
    }

    public static void sendBytesCheck(int headerByte, byte[] bytesBin, String mDeviceAddress) {
        Intrinsics.checkNotNullParameter(bytesBin, "bytesBin");
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice connectedBleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        new DataCommandManager();
        byte[] packet = new byte[8];
        packet[0] = (byte) 170;
        packet[1] = 48;
        // (byte) 12291 is 0x03.
        packet[2] = (byte) 12291;
        packet[3] = (byte) headerByte;
        packet[4] = 0;
        packet[5] = 1;
        // XOR of every byte of the binary, so an empty array gives 0. Sign extension of negative
        // bytes only sets bits that the (byte) cast below drops.
        int length = bytesBin.length;
        int xor = 0;
        for (int index = 0; index < length; index++) {
            xor ^= bytesBin[index];
        }
        packet[6] = (byte) xor;
        packet[7] = (byte) checksum(8, packet);
        BleHelper.SingletonHolder.INSTANCE.send(12, connectedBleDevice, packet, null);
    }

    public static void setFlag(String mDeviceAddress, final Function2 resultCallback, boolean enabled) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        // resultCallback is invoked without a null test, so callers must pass one whenever the
        // device may be missing.
        if (bleDevice == null) {
            resultCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            return;
        }
        new DataCommandManager();
        byte[] packet = new byte[8];
        packet[0] = (byte) 170;
        packet[1] = 1;
        // (byte) 264 is 0x08; the single payload byte is 1 when enabled and 0 otherwise.
        packet[2] = (byte) 264;
        packet[3] = 0;
        packet[5] = 1;
        packet[6] = enabled ? (byte) 1 : (byte) 0;
        packet[7] = (byte) checksum(8, packet);
        LogUtil.logBytes(packet, new StringBuilder("publicData: "), "LfDataCommandManager");
        bleHelper.send(9, bleDevice, packet, resultCallback);
    }

    public static void queryFlag(String mDeviceAddress, final Function2 resultCallback) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        bleHelper.getClass();
        BleDevice bleDevice = BleHelper.getConnectedDevice(mDeviceAddress);
        // Same no-device path as setFlag: resultCallback must be non-null here.
        if (bleDevice == null) {
            resultCallback.invoke(bleDevice, SendStatus.SEND_FAILURE);
            return;
        }
        new DataCommandManager();
        byte[] packet = new byte[7];
        packet[0] = (byte) 170;
        packet[1] = 1;
        // (byte) 256 is 0x00, so the command byte and packet[3..5] are all zero.
        packet[2] = (byte) 256;
        packet[3] = 0;
        packet[6] = (byte) checksum(7, packet);
        LogUtil logUtil = LogUtil.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("LfDataCommandManagerpublicData: ");
        UpgradeLogHelper.appendLog(packet, sb, logUtil, null, null, 14);
        bleHelper.send(1, bleDevice, packet, resultCallback);
    }

    /**
     * Frame for one data chunk: 8 header bytes, then the data, then a checksum, so the length is
     * data.length + 9 (13 for 4 data bytes).
     */
    public static byte[] buildPacket(int dataLength, int packetIndex, byte[] data, int headerByte) {
        int length = data.length + 8 + 1;
        byte[] packet = new byte[length];
        packet[0] = (byte) 170;
        packet[1] = 48;
        packet[2] = (byte) 12290;
        packet[3] = (byte) headerByte;
        // Bytes 4 and 5 hold dataLength + 2, which counts the two index bytes plus the data when
        // dataLength equals data.length.
        byte[] lengthBytes = com.clj.fastble.utils.ByteUtils.getSignedBytesFor2(dataLength + 2, true);
        packet[4] = lengthBytes[0];
        packet[5] = lengthBytes[1];
        // packetIndex goes into two bytes at positions 6 and 7, just before the data.
        byte[] indexBytes = com.clj.fastble.utils.ByteUtils.getSignedBytesFor2(packetIndex, true);
        packet[6] = indexBytes[0];
        packet[7] = indexBytes[1];
        System.arraycopy(data, 0, packet, 8, data.length);
        // The checksum runs over the whole frame while its last byte is still 0.
        packet[data.length + 8] = (byte) checksum(length, packet);
        LogUtil.logBytes(packet, new StringBuilder("publicData: "), "LfDataCommandManager");
        return packet;
    }

    // XOR of the first length bytes
    public static char checksum(int length, byte[] data) {
        // Each byte sign-extends before the XOR, so c can carry 0xFF in its high byte (0xAA alone
        // gives 0xFFAA); callers cast to byte, which keeps only the low 8 bits. length must not
        // exceed data.length.
        char c = '\0';
        for (int index = 0; index < length; index++) {
            c ^= data[index];
        }
        return c;
    }
}
