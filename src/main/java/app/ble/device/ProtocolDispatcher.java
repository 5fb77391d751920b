/*
 * Decodes BLE device packets by command word and passes each decoded result to data listeners.
 * dispatch is the entry point: it checks that the data segment is long enough for the command,
 * then hands it to a parser that reads fixed byte offsets into a model object (version text,
 * ChargerState, BatteryInfo or TypeCPortState). Each parser reports through BleListenerRegistry in
 * two rounds: first through notifyBleData, then directly to the listener set stored under the
 * device's MAC. Multi-byte fields are read as unsigned big-endian values through readUint16BE and
 * readUint32BE.
 */
package app.ble.device;

import app.ble.BleListenerRegistry;
import app.ble.callback.BleDataListener;
import app.binding4.JsonUtilsKt;
import app.device.BatteryInfo;
import app.device.ChargerState;
import app.device.TypeCPortState;
import app.log.LogUtil;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.ArraysKt;

/**
 * BLE 设备数据包统一入口分发器。
 * <p>
 * 根据命令字分发到具体解析逻辑，
 * 并通过 {@link BleListenerRegistry} 将解析结果通知业务层。
 */
public final class ProtocolDispatcher {

    public static volatile ProtocolDispatcher instance;

    /**
     * commandWord is matched exactly against lowercase strings, so a value such as "80B" or "0104"
     * falls through to default and is ignored, and a null commandWord makes the switch throw
     * NullPointerException. Each length check is the minimum that covers the highest byte index
     * the matching parser reads, so a shorter packet is dropped without any notification.
     */
    public static void dispatch(String functionCode, String source, String commandWord, byte[] dataSegment, final BleDevice device) {
        switch (commandWord) {
            // ==================== 设备版本信息 (0x104) ====================
            case "104":
                if (dataSegment.length >= 28) {
                    // 第 5 字节为字符串长度，内容从第 6 字节开始
                    int textLength = dataSegment[5];
                    // The length byte is signed, so a value of 0x80 or more arrives negative and
                    // is rejected here. The second test keeps the copy inside the array. For
                    // example, a length byte of 10 in a 28-byte segment copies indexes 6 to 15,
                    // because copyOfRange excludes its end index.
                    if (textLength >= 0 && 6 + textLength <= dataSegment.length) {
                        byte[] text = kotlin.collections.ArraysKt.copyOfRange(dataSegment, 6, (6 + textLength));
                        Charset charset = Charset.forName("UTF-8");
                        String versionText = new String(text, charset);
                        parseDeviceVersion(versionText, device);
                    }
                }
                break;

            // ==================== 系统信息 (0x103) ====================
            case "103":
                // Thirty-seven bytes cover the last field that parseSystemInfo reads, which is the
                // 16-bit value at indexes 35 and 36.
                if (dataSegment.length >= 37) {
                    parseSystemInfo(dataSegment, device, functionCode);
                }
                break;

            // ==================== 完成命令 (0x107) ====================
            case "107":
                // This command carries no parsed payload. Each listener, first through
                // notifyBleData and then in the set registered under the device MAC, only receives
                // onDataDone.
                if (dataSegment.length >= 7) {
                    // 通知完成状态
                    Objects.requireNonNull(BleListenerRegistry.getInstance());
                    BleListenerRegistry.notifyBleData(obj -> {
                        BleDataListener listener = (BleDataListener) obj;
                        byte status = dataSegment[6];
                        listener.onDataDone();
                        return Unit.INSTANCE;
                    });
                    Objects.requireNonNull(BleListenerRegistry.getInstance());
                    String deviceMac = device.getMac();
                    // When no set is registered for this MAC, only the notifyBleData round above
                    // runs.
                    Set listeners = (Set) BleListenerRegistry.listeners.get(deviceMac);
                    if (listeners != null) {
                        Iterator iterator = listeners.iterator();
                        while (iterator.hasNext()) {
                            BleDataListener element = (BleDataListener) iterator.next();
                            byte status = dataSegment[6];
                            element.onDataDone();
                        }
                    }
                }
                break;

            // ==================== 0x109 ====================
            case "109":
                if (dataSegment.length < 9) {
                    functionCode.equals("10");
                }
                break;

            // ==================== 电池数据 (0x806) ====================
            case "806":
                // Thirty-two bytes cover the six-byte code at indexes 26 to 31 that
                // parseBatteryInfo copies.
                if (dataSegment.length >= 32) {
                    parseBatteryInfo(dataSegment, device);
                }
                break;

            // ==================== Type-C 端口状态 (0x80B) ====================
            case "80b":
                // Sixteen bytes cover the last port field, at index 15.
                if (dataSegment.length >= 16) {
                    parseTBSC21PortState(dataSegment, device);
                }
                break;

            // An unknown command word is ignored without notifying anyone.
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ //
    //  各协议字解析实现
    // ------------------------------------------------------------------ //

    /**
     * 设备版本信息通知（命令字 0x104）
     * <p>
     * 将数据包中解码出的字符串通过 {@link BleListenerRegistry} 通知所有监听器。
     *
     * @param versionString 从数据包中解码出的字符串
     */
    private static void parseDeviceVersion(final String versionString, final BleDevice device) {
        // getInstance is checked before each notification round. If it returns null, a
        // NullPointerException stops the dispatch before any listener in that round is called.
        Objects.requireNonNull(BleListenerRegistry.getInstance());
        BleListenerRegistry.notifyBleData(obj -> {
            BleDataListener listener = (BleDataListener) obj;
            Objects.requireNonNull(device);
            listener.onDataReceived(new DeviceVersionData(versionString));
            return Unit.INSTANCE;
        });
        Objects.requireNonNull(BleListenerRegistry.getInstance());
        String deviceMac = device.getMac();
        Set listeners = (Set) BleListenerRegistry.listeners.get(deviceMac);
        if (listeners != null) {
            Iterator iterator = listeners.iterator();

            // A fresh DeviceVersionData is built for each listener, so listeners never share one
            // version object.
            while (iterator.hasNext()) {

                ((BleDataListener) iterator.next()).onDataReceived(new DeviceVersionData(versionString));
            }
        }

    }

    /**
     * 系统信息解析（命令字 0x103）
     * <p>
     * 解析 PB51 系统信息，包含充电状态和 Type-C 端口信息。
     *
     */
    private static void parseSystemInfo(byte[] dataArray, final BleDevice device, final String functionCode) {
        // One ChargerState is filled, and the same instance goes to every listener in both rounds,
        // so a change one listener makes through its setters is visible to later listeners.
        final ChargerState state = new ChargerState();
        // Single-byte fields are masked with 0xFF so they land in 0..255 rather than going
        // negative. For example, byte 0xC8 gives 200, not -56.
        state.setChargingMode(dataArray[6] & 0xFF);
        state.setBatteryLevel(dataArray[7] & 0xFF);
        state.setChargingStatus(dataArray[8] & 0xFF);
        state.setTypeC1Status(dataArray[9] & 0xFF);
        state.setTypeC1Protocol(dataArray[10] & 0xFF);
        // Power, voltage and current for each port are two-byte big-endian values, which is why
        // the offsets step by 2 from index 11 and again from index 19.
        state.setTypeC1Power(readUint16BE(11, dataArray));
        state.setTypeC1Voltage(readUint16BE(13, dataArray));
        state.setTypeC1Current(readUint16BE(15, dataArray));
        state.setTypeC2Status(dataArray[17] & 0xFF);
        state.setTypeC2Protocol(dataArray[18] & 0xFF);
        state.setTypeC2Power(readUint16BE(19, dataArray));
        state.setTypeC2Voltage(readUint16BE(21, dataArray));
        state.setTypeC2Current(readUint16BE(23, dataArray));
        // A switch flag is true only when its byte is exactly 1. The values 0, 2 and 0xFF all read
        // as false.
        state.setWirelessChargingSwitch(dataArray[25] == 1);
        state.setWirelessChargingStatus(dataArray[26] & 0xFF);
        state.setSimultaneousChargingSwitch(dataArray[27] == 1);
        state.setBatteryHealth(dataArray[28] & 0xFF);
        state.setFontStyle(dataArray[29] & 0xFF);
        state.setDirectionSensingSwitch(dataArray[30] == 1);
        state.setDoubleClickMode(dataArray[31] & 0xFF);
        state.setBatteryDisplayFormat(dataArray[32] & 0xFF);
        state.setEstimatedFullChargeTime(readUint16BE(33, dataArray));
        state.setEstimatedDischargeTime(readUint16BE(35, dataArray));

        LogUtil.info(LogUtil.INSTANCE, "pb51 system info: " + JsonUtilsKt.toJson2(state), null, 14);
        Objects.requireNonNull(BleListenerRegistry.getInstance());
        BleListenerRegistry.notifyBleData(obj -> {
            BleDataListener listener = (BleDataListener) obj;

            // The caller's functionCode is passed through unchanged alongside the state.
            listener.onDataResult(functionCode, (state));
            return Unit.INSTANCE;
        });
        Objects.requireNonNull(BleListenerRegistry.getInstance());
        String deviceMac = device.getMac();
        Set listeners = (Set) BleListenerRegistry.listeners.get(deviceMac);
        if (listeners != null) {
            Iterator iterator = listeners.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                ((BleDataListener) iterator.next()).onDataResult(functionCode, state);
            }
        }
    }

    /**
     * Decodes the battery detail packet (command 0x806). It reads health at index 6, five 16-bit
     * fields from index 7 to 16, two 32-bit totals from 17 to 24, the model at 25 and a six-byte
     * code at 26 to 31. The single BatteryInfo is then passed to every listener through
     * onDataDetail.
     */
    private static void parseBatteryInfo(byte[] dataArray, final BleDevice device) {
        final BatteryInfo info = new BatteryInfo();
        info.setBatteryHealth(dataArray[6] & 0xFF);
        info.setBatteryVoltage(readUint16BE(7, dataArray));
        info.setBatteryCurrent(readUint16BE(9, dataArray));
        info.setBatteryPower(readUint16BE(11, dataArray));
        info.setBatteryTemperature(readUint16BE(13, dataArray));
        info.setCycleCount(readUint16BE(15, dataArray));
        // The cumulative totals use readUint32BE, which returns a long, so counts above 2^31-1
        // stay positive.
        info.setCumulativeDischarge(readUint32BE(17, dataArray));
        info.setCumulativeDischargeDuration(readUint32BE(21, dataArray));
        info.setBatteryModel(dataArray[25] & 0xFF);
        // Exactly six bytes, indexes 26 to 31, are decoded as UTF-8. Any zero bytes in that range
        // are kept as characters in the resulting code string.
        byte[] board = kotlin.collections.ArraysKt.copyOfRange(dataArray, 26, 32);
        Charset charset = Charset.forName("UTF-8");
        info.setBatteryCode(new String(board, charset));
        Objects.requireNonNull(BleListenerRegistry.getInstance());
        BleListenerRegistry.notifyBleData(obj -> {
            BleDataListener listener = (BleDataListener) obj;

            listener.onDataDetail(info);
            return Unit.INSTANCE;
        });
        Objects.requireNonNull(BleListenerRegistry.getInstance());
        String deviceMac = device.getMac();
        Set listeners = (Set) BleListenerRegistry.listeners.get(deviceMac);
        if (listeners != null) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {

                ((BleDataListener) iterator.next()).onDataDetail(info);
            }
        }
    }

    /**
     * Type-C 端口状态解析（命令字 0x80B）
     * <p>
     * 解析第 6~15 字节的两个 Type-C 口状态，
     * 并通过 {@link BleListenerRegistry} 通知所有监听器。
     *
     */
    private static void parseTBSC21PortState(byte[] data, final BleDevice device) {
        // Every port field is a single unsigned byte: indexes 6 to 10 belong to the first port and
        // 11 to 15 to the second. This includes the power values, so they can be at most 255.
        final TypeCPortState state = new TypeCPortState();
        state.setTypeC1OutputProtocol(data[6] & 0xFF);
        state.setTypeC1InputProtocol(data[7] & 0xFF);
        state.setTypeC1PortMode(data[8] & 0xFF);
        state.setTypeC1OutputPower(data[9] & 0xFF);
        state.setTypeC1InputPower(data[10] & 0xFF);
        state.setTypeC2OutputProtocol(data[11] & 0xFF);
        state.setTypeC2InputProtocol(data[12] & 0xFF);
        state.setTypeC2PortMode(data[13] & 0xFF);
        state.setTypeC2OutputPower(data[14] & 0xFF);
        state.setTypeC2InputPower(data[15] & 0xFF);

        Objects.requireNonNull(BleListenerRegistry.getInstance());
        BleListenerRegistry.notifyBleData(obj -> {
            BleDataListener listener = (BleDataListener) obj;
            listener.onDataPacket(state);
            return Unit.INSTANCE;
        });
        Objects.requireNonNull(BleListenerRegistry.getInstance());
        String deviceMac = device.getMac();
        Set listeners = (Set) BleListenerRegistry.listeners.get(deviceMac);
        if (listeners != null) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                ((BleDataListener) iter.next()).onDataPacket(state);
            }
        }
    }


    // ------------------------------------------------------------------ //
    //  工具方法
    // ------------------------------------------------------------------ //

    /** 按大端序读取无符号 16 位整数 */
    public static int readUint16BE(int offset, byte[] data) {
        // There is no bounds check, so offset+1 must lie inside data or an
        // ArrayIndexOutOfBoundsException is thrown. For example, bytes 0x01 and 0x2C give (1 << 8)
        // | 44 = 300.
        int b0 = data[offset] & 0xFF;
        int b1 = data[offset + 1] & 0xFF;
        return (b0 << 8) | b1;
    }

    /** 按大端序读取无符号 32 位整数 */
    public static long readUint32BE(int offset, byte[] data) {
        // Each byte is widened to long before shifting, so a first byte of 0x80 or more does not
        // make the result negative. For example, 0xFF 0x00 0x00 0x00 gives 4278190080. offset+3
        // must lie inside data.
        long b0 = data[offset] & 0xFFL;
        long b1 = data[offset + 1] & 0xFFL;
        long b2 = data[offset + 2] & 0xFFL;
        long b3 = data[offset + 3] & 0xFFL;
        return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
    }

}
