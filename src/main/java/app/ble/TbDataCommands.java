/*
 * Builds fixed-layout command frames for a connected toothbrush and hands each one to the shared
 * BleHelper to send. Every builder takes the same steps: look up the connected BleDevice by MAC,
 * and fill a new byte array with 0xAA in byte 0, a group byte in byte 1, a code byte in byte 2,
 * the payload length in byte 5 and the payload from byte 6. It then writes the XOR of the earlier
 * bytes into the last slot, logs the frame, and calls send with a fixed number and the optional
 * callback. Builders that take a callback report SEND_FAILURE to it and stop when no device is
 * connected for the MAC; the others build and send regardless. The named methods in the middle
 * only forward to a builder.
 */
package app.ble;

import kotlin.Unit;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.log.LogUtil;
import com.clj.fastble.data.BleDevice;
import kotlin.jvm.functions.Function2;

// Builds toothbrush data command frames (0xAA header, XOR checksum last) and sends them over BLE.
public final class TbDataCommands {
    /**
     * Written only by SingletonHolder.getInstance; volatile so that the double-checked lazy
     * creation there makes a fully built object visible to other threads.
     */
    public volatile static TbDataCommands instance;

    /**
     * Puts mode byte i in byte 6 and the first two bytes that int2Bytes returns for i2 in bytes
     * 7-8, giving a 10-byte frame with the checksum in byte 9. The callback must be non-null,
     * because it is invoked without a check when no device is connected.
     */
    public static void sendWordWithCallback(int i, int i2, String mac, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        // With no connection for this MAC, the callback receives a null device and SEND_FAILURE,
        // and nothing is built, logged or sent.
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        // Creates the shared instance on the first call through any builder.
        SingletonHolder.getInstance();
        byte[] bArr = new byte[10];
        // -86 is the signed form of 0xAA, the header byte every frame here starts with; bytes 3
        // and 4 are never written and stay zero.
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 512;
        // Byte 5 counts the payload bytes that follow from byte 6: one mode byte plus two word
        // bytes, so 3.
        bArr[5] = 3;
        bArr[6] = (byte) i;
        byte[] bytes = com.clj.fastble.utils.ByteUtils.int2Bytes(i2);
        bArr[7] = bytes[0];
        bArr[8] = bytes[1];
        // Slot 9 is still zero when the checksum runs over all 10 bytes, so including it leaves
        // the XOR of bytes 0 to 8 unchanged.
        bArr[9] = (byte) xorChecksum(10, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        // The frame is logged after the checksum is written, so the logged bytes match what goes
        // to send.
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        // The callback is passed on to send with the frame; 28 is the fixed first argument this
        // builder uses.
        hVar.send(28, connectedDevice, bArr, callback);
    }

    /**
     * Packs a two-byte value for i into bytes 6-7 and the five single bytes i2, i10, i11, i12, i13
     * into bytes 8-12, so byte 5 is 7 and the frame is 14 bytes long. There is no callback and no
     * connection check, so the looked-up device goes to send as found.
     */
    public static void sendWordAndFiveBytesCommand22(int i, int i2, int i10, int i11, int i12, int i13, String mac) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        SingletonHolder.getInstance();
        byte[] bArr = new byte[14];
        bArr[0] = -86;
        bArr[1] = 1;
        bArr[2] = (byte) 261;
        bArr[5] = 7;
        // getSignedBytesFor2 is called with true; only the first two entries of its result are
        // copied into the frame.
        byte[] bytes = com.clj.fastble.utils.ByteUtils.getSignedBytesFor2(i, true);
        bArr[6] = bytes[0];
        bArr[7] = bytes[1];
        // Each int is narrowed to its low eight bits, so values above 255 wrap: 300 is stored as
        // 44.
        bArr[8] = (byte) i2;
        bArr[9] = (byte) i10;
        bArr[10] = (byte) i11;
        bArr[11] = (byte) i12;
        bArr[12] = (byte) i13;
        bArr[13] = (byte) xorChecksum(14, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(22, connectedDevice, bArr, null);
    }

    // XOR of the first i bytes of the frame
    public static char xorChecksum(int i, byte[] bArr) {
        // Zero is the XOR identity, so i = 0 returns 0 without reading the array; an i larger than
        // the array throws ArrayIndexOutOfBoundsException.
        char c10 = 0;
        for (int i10 = 0; i10 < i; i10++) {
            // Each byte is sign-extended to int before the XOR, so the char picks up high bits:
            // 0xAA alone gives 0xFFAA. Callers cast the result back to byte, which keeps only the
            // low eight bits, the plain byte XOR. For example, 0xAA then 0x02 leaves 0xFFA8,
            // stored as 0xA8.
            c10 = (char) (bArr[i10] ^ c10);
        }
        return c10;
    }

    /**
     * The flag goes in byte 6 and the value in byte 7. setByteAndFlagCommand36 uses the reverse
     * order.
     */
    // The names the TC51 screens (com/norvetix/main/device/tb/tc51, app/toothbrush/control3) call,
    // each the builder above or below that sends the same command word.

    /** Base power-bank mode, command 0x2BD. */
    public static void setPowerBankMode(int mode, String mac, Function2 callback) {
        // Forwards to setByteWithCallback1: an 8-byte frame with the mode in byte 6, sent with
        // argument 1. The callback must be non-null, because a missing device invokes it
        // unchecked.
        setByteWithCallback1(mode, mac, callback);
    }

    /** Clock sync, command 0x105: the year as a word, then month, day, hour, minute, second. */
    public static void sendSixBytes(int year, int month, int day, int hour, int minute, int second, String mac) {
        // Forwards to sendWordAndFiveBytesCommand22: the year goes through getSignedBytesFor2 into
        // bytes 6-7, and the other five fields are narrowed to single bytes in bytes 8-12, with no
        // callback or connection check.
        sendWordAndFiveBytesCommand22(year, month, day, hour, minute, second, mac);
    }

    /** Age-group parameter (the age, 0 = off), command 0x223. */
    public static void setAgeMode(int age, String mac, Function2 callback) {
        // Forwards to setByteWithCallback36: the age is narrowed to one byte in byte 6 of an
        // 8-byte frame; the callback must be non-null.
        setByteWithCallback36(age, mac, callback);
    }

    /** Brushing time of one mode, command 0x200: the mode byte, then the time as a word. */
    public static void setAgeSetting(int mode, int time, String mac, Function2 callback) {
        // Forwards to sendWordWithCallback: the mode goes in byte 6, then the two bytes that
        // int2Bytes gives for the time go in bytes 7-8.
        sendWordWithCallback(mode, time, mac, callback);
    }

    /** Mode switch, command 0x109 with the mode byte alone. */
    public static void switchMode(int mode, String mac, Function2 callback) {
        // Forwards to setByteWithCallback, one of the builders that accepts a null callback.
        setByteWithCallback(mode, mac, callback);
    }

    /** Mode parameters, command 0x109 with the mode and its three values. */
    public static void setModeParams(int mode, int vibration, int angle, int speed, String mac, Function2 callback) {
        // Forwards to sendFourBytesWithCallback: mode, vibration, angle and speed are each
        // narrowed to one byte in bytes 6-9 of an 11-byte frame.
        sendFourBytesWithCallback(mode, vibration, angle, speed, mac, callback);
    }

    /** Mode query, command 0x109 read. */
    public static void queryModeParams(String mac) {
        // Forwards to queryStatusNoCallback: a 7-byte frame with no payload, sent without a
        // connection check.
        queryStatusNoCallback(mac);
    }

    /** Short press does not count while on, command 0x21D. */
    public static void setSwitchState(int state, String mac, Function2 callback) {
        // Forwards to setByteCommand36: the state is narrowed to one byte in byte 6; the callback
        // must be non-null.
        setByteCommand36(state, mac, callback);
    }

    /** Sleep protection switch, command 0x213. */
    public static void sendSleepReminder(String mac, Function2 callback, boolean on) {
        // Forwards to setFlagCommand36e, which stores on as 1 and off as 0 in byte 6; the callback
        // must be non-null.
        setFlagCommand36e(mac, callback, on);
    }

    /** Brush-head use counted by the handle, command 0x21C. */
    public static void sendBrushHeadReminder(String mac, Function2 callback, boolean on) {
        // Forwards to setFlagCommand36b, with the same flag byte and callback rule as the other
        // boolean setters.
        setFlagCommand36b(mac, callback, on);
    }

    /** Fade-in gear switch, command 0x211. */
    public static void sendHabitReminder(String mac, Function2 callback, boolean on) {
        // Forwards to setFlagCommand36, which sends with argument 36 like the other 36-series flag
        // builders.
        setFlagCommand36(mac, callback, on);
    }

    /** Pressure device switch, command 0x210. */
    public static void setSwitch(String mac, Function2 callback, boolean on) {
        // Forwards to setFlagCommand36d; only the code byte in byte 2 tells its frame apart from
        // the neighbouring flag setters.
        setFlagCommand36d(mac, callback, on);
    }

    /** Area (partition) brushing switch, command 0x20E. */
    public static void setReportMsg(String mac, Function2 callback, boolean on) {
        // Forwards to setFlagCommand37, the one flag builder that sends with argument 37.
        setFlagCommand37(mac, callback, on);
    }

    /**
     * Alias of xorChecksum; length is how many leading bytes of frame are folded into the result.
     */
    public static char checksum(int length, byte[] frame) {
        return xorChecksum(length, frame);
    }

    /**
     * A second alias with the same result as xorChecksum and checksum.
     */
    public static char xor(int length, byte[] frame) {
        return xorChecksum(length, frame);
    }

    /**
     * Stores the flag as 1 or 0 in byte 6 and i, narrowed, in byte 7: two payload bytes in a
     * 9-byte frame with the checksum in byte 8. There is no callback and no connection check, so
     * the caller does not see the outcome.
     */
    public static void setByteAndFlagNoCallback(int i, String mac, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        SingletonHolder.getInstance();
        byte[] bArr = new byte[9];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 532;
        bArr[5] = 2;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) i;
        bArr[8] = (byte) xorChecksum(9, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, null);
    }

    /**
     * Query frame: 7 bytes with byte 5 left at 0, so there is no payload and the checksum sits
     * right after the header in byte 6.
     */
    public static void queryStatusNoCallback(String mac) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        SingletonHolder.getInstance();
        byte[] bArr = new byte[7];
        bArr[0] = -86;
        bArr[1] = 65;
        bArr[2] = (byte) 265;
        bArr[6] = (byte) xorChecksum(7, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(24, connectedDevice, bArr, null);
    }

    /**
     * Same 7-byte query shape as queryStatusNoCallback, but with a different code byte and send
     * argument 25. Here a null callback is allowed; it is skipped when no device is connected.
     */
    public static void queryStatusWithCallback(String mac, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            if (callback != null) {
                callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[7];
        bArr[0] = -86;
        bArr[1] = 65;
        bArr[2] = (byte) 267;
        bArr[6] = (byte) xorChecksum(7, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(25, connectedDevice, bArr, callback);
    }

    /**
     * Query with group byte 66 instead of 65; like the other builders without a callback, it sends
     * without checking the connection.
     */
    public static void queryStatus(String mac) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        SingletonHolder.getInstance();
        byte[] bArr = new byte[7];
        bArr[0] = -86;
        bArr[1] = 66;
        bArr[2] = (byte) 694;
        bArr[6] = (byte) xorChecksum(7, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(1, connectedDevice, bArr, null);
    }

    /**
     * One-byte flag payload, 1 for on and 0 for off, in an 8-byte frame; nothing reports back to
     * the caller.
     */
    public static void setFlag(String mac, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 703;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(1, connectedDevice, bArr, null);
    }

    /**
     * Single-byte setter in group 1: i is narrowed into byte 6 of an 8-byte frame. The callback
     * may be null; it is then skipped when no device is connected and passed to send as null.
     */
    public static void setByteWithCallback(int i, String mac, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            if (callback != null) {
                callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 1;
        bArr[2] = (byte) 265;
        bArr[5] = 1;
        bArr[6] = (byte) i;
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(24, connectedDevice, bArr, callback);
    }

    /**
     * Group-2 single-byte setter sent with argument 1. Unlike setByteWithCallback, this one needs
     * a non-null callback.
     */
    public static void setByteWithCallback1(int i, String mac, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 701;
        bArr[5] = 1;
        bArr[6] = (byte) i;
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(1, connectedDevice, bArr, callback);
    }

    /**
     * Same single-byte shape as setByteWithCallback1, with a different code byte and send argument
     * 36.
     */
    public static void setByteWithCallback36(int i, String mac, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 547;
        bArr[5] = 1;
        bArr[6] = (byte) i;
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    /**
     * Boolean setter sent with argument 37; on maps to 1 and off to 0 in byte 6, and the callback
     * must be non-null.
     */
    public static void setFlagCommand37(String mac, Function2 callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 526;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(37, connectedDevice, bArr, callback);
    }

    /**
     * Boolean setter in group 1 with send argument 26; the callback must be non-null.
     */
    public static void setFlagWithCallback(String mac, Function2 callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 1;
        bArr[2] = (byte) 268;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(26, connectedDevice, bArr, callback);
    }

    /**
     * Same frame shape as setFlag, but failures go to the given callback, and only when it is
     * non-null.
     */
    public static void setFlagWithListener(String mac, Function2<? super BleDevice, ? super SendStatus, Unit> callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            if (callback != null) {
                callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 692;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        // The callback, null or not, is passed on to send unchanged.
        hVar.send(1, connectedDevice, bArr, callback);
    }

    /**
     * Two-byte payload in a 9-byte frame with the checksum in byte 8. The callback must be
     * non-null, because it is invoked unchecked when no device is connected.
     */
    public static void setValueAndFlag(int i, String mac, Function2 callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[9];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 520;
        bArr[5] = 2;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) i;
        bArr[8] = (byte) xorChecksum(9, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    /**
     * Four-byte payload: fixed 2 and 0 in bytes 6-7, then the two bytes that int2Bytes gives for i
     * in bytes 8-9, with the checksum in byte 10. There is no connection check or callback.
     */
    public static void setWordNoCallback(int i, String mac) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        SingletonHolder.getInstance();
        byte[] bArr = new byte[11];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 524;
        bArr[5] = 4;
        bArr[6] = 2;
        bArr[7] = 0;
        byte[] bytes = com.clj.fastble.utils.ByteUtils.int2Bytes(i);
        bArr[8] = bytes[0];
        bArr[9] = bytes[1];
        bArr[10] = (byte) xorChecksum(11, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(1, connectedDevice, bArr, null);
    }

    /**
     * Single-byte setter in group 1, sent with argument 36 and no callback or connection check.
     */
    public static void setByteNoCallback(int i, String mac) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 1;
        bArr[2] = (byte) 267;
        bArr[5] = 1;
        bArr[6] = (byte) i;
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, null);
    }

    /**
     * Boolean setter with send argument 31; the callback must be non-null.
     */
    public static void setFlagCommand31(String mac, Function2 callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 515;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(31, connectedDevice, bArr, callback);
    }

    /**
     * Failure is reported to the callback only when it is non-null. The same callback
     * is handed to send.
     */
    public static void setFlagCommand30(String mac, Function2<? super BleDevice, ? super SendStatus, Unit> callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            if (callback != null) {
                callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 514;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(30, connectedDevice, bArr, callback);
    }

    /**
     * Four-byte payload: the flag in byte 6, the two bytes from int2Bytes(i) in bytes 7-8, and a
     * fixed zero in byte 9, so the frame is 11 bytes with the checksum in byte 10.
     */
    public static void setFlagAndWordWithCallback(String mac, boolean on, int i, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[11];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 519;
        bArr[5] = 4;
        bArr[6] = (byte) (on ? 1 : 0);
        byte[] bytes = com.clj.fastble.utils.ByteUtils.int2Bytes(i);
        bArr[7] = bytes[0];
        bArr[8] = bytes[1];
        byte b10 = (byte) 0;
        bArr[9] = b10;
        bArr[10] = (byte) xorChecksum(11, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    /**
     * Same layout as setFlagAndWordWithCallback, except that byte 9 carries i2 narrowed to one
     * byte instead of a fixed zero.
     */
    public static void setFlagWordByteCommand(String mac, boolean on, int i, int i2, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[11];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 523;
        bArr[5] = 4;
        bArr[6] = (byte) (on ? 1 : 0);
        byte[] bytes = com.clj.fastble.utils.ByteUtils.int2Bytes(i);
        bArr[7] = bytes[0];
        bArr[8] = bytes[1];
        bArr[9] = (byte) i2;
        bArr[10] = (byte) xorChecksum(11, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    /**
     * Four-byte payload of i, i2, i10 and i11, each narrowed to one byte in bytes 6-9. The frame
     * bytes and send argument 24 match sendFourBytesWithCallback exactly.
     */
    public static void sendFourBytesCommand24(int i, int i2, int i10, int i11, String mac, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[11];
        bArr[0] = -86;
        bArr[1] = 1;
        bArr[2] = (byte) 265;
        bArr[5] = 4;
        bArr[6] = (byte) i;
        bArr[7] = (byte) i2;
        bArr[8] = (byte) i10;
        bArr[9] = (byte) i11;
        bArr[10] = (byte) xorChecksum(11, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(24, connectedDevice, bArr, callback);
    }

    /**
     * Callback must be non-null; a missing device invokes it unchecked before any frame is built.
     */
    public static void sendFourBytesWithCallback(int i, int i2, int i10, int i11, String mac, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[11];
        bArr[0] = -86;
        bArr[1] = 1;
        bArr[2] = (byte) 265;
        bArr[5] = 4;
        bArr[6] = (byte) i;
        bArr[7] = (byte) i2;
        bArr[8] = (byte) i10;
        bArr[9] = (byte) i11;
        bArr[10] = (byte) xorChecksum(11, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(24, connectedDevice, bArr, callback);
    }

    /**
     * Single-byte setter with send argument 29; the callback must be non-null.
     */
    public static void setByteCommand29(int i, String mac, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 513;
        bArr[5] = 1;
        bArr[6] = (byte) i;
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(29, connectedDevice, bArr, callback);
    }

    /**
     * The flag builders from 36 to 36f share this shape: 8 bytes, the flag as 1 or 0 in byte 6,
     * and send argument 36. They differ only in the code byte in byte 2.
     */
    public static void setFlagCommand36(String mac, Function2 callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 529;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    public static void setFlagCommand36b(String mac, Function2 callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 540;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    public static void setFlagCommand36c(String mac, Function2 callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 519;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    public static void setFlagCommand36d(String mac, Function2 callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 528;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    public static void setFlagCommand36e(String mac, Function2 callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 531;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    public static void setFlagCommand36f(String mac, Function2 callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 530;
        bArr[5] = 1;
        bArr[6] = (byte) (on ? 1 : 0);
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    /**
     * Group byte 1 is 0 here, unlike in every other builder. The one-byte payload goes in byte 6,
     * and a null callback is accepted.
     */
    public static void setByteCommand34(int i, String mac, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            if (callback != null) {
                callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            }
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        byte b10 = (byte) 0;
        bArr[0] = -86;
        bArr[1] = b10;
        bArr[2] = b10;
        bArr[5] = 1;
        bArr[6] = (byte) i;
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(34, connectedDevice, bArr, callback);
    }

    /**
     * Two-byte payload in a 9-byte frame with the checksum in byte 8; the callback must be
     * non-null.
     */
    public static void setByteAndFlagCommand36(int i, String mac, Function2 callback, boolean on) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[9];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 535;
        bArr[5] = 2;
        bArr[6] = (byte) i;
        bArr[7] = (byte) (on ? 1 : 0);
        bArr[8] = (byte) xorChecksum(9, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    /**
     * Single-byte setter sent with argument 36; a state above 255 wraps when narrowed into byte 6.
     */
    public static void setByteCommand36(int i, String mac, Function2 callback) {
        BleHelper hVar = BleHelper.SingletonHolder.INSTANCE;
        BleDevice connectedDevice = BleHelper.getConnectedDevice(mac);
        if (connectedDevice == null) {
            callback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        SingletonHolder.getInstance();
        byte[] bArr = new byte[8];
        bArr[0] = -86;
        bArr[1] = 2;
        bArr[2] = (byte) 541;
        bArr[5] = 1;
        bArr[6] = (byte) i;
        bArr[7] = (byte) xorChecksum(8, bArr);
        String logInfo1 = "TbDataCommandManager + tbData---";
        UpgradeLogHelper.appendLog(bArr, new StringBuilder(logInfo1), LogUtil.INSTANCE, null, null, 14);
        hVar.send(36, connectedDevice, bArr, callback);
    }

    /**
     * Lazy holder for the one shared instance; every builder that gets past its connection check
     * calls getInstance before filling its frame.
     */
    public static final class SingletonHolder {
        public static TbDataCommands getInstance() {
            // The first, unsynchronized check skips locking once the instance exists. The second
            // check, under the class lock, stops two threads that both saw null from each creating
            // an instance.
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                }
            }
            return TbDataCommands.instance;
        }
    }
}
