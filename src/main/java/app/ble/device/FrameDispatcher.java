/*
 * Decodes BLE notification frames into device settings, mode, history, binding, identity and event
 * objects, and hands each result to registered listeners. dispatchFrame picks a branch from the
 * command string and, for some commands, from the model string; several branches pass the frame on
 * to a model-specific parser further down. Fields are read by fixed position: byte 5 serves as the
 * payload length where a branch checks it, payload fields start at byte 6, and two-byte values are
 * built by joining hex text and parsing it in base 16. Each result goes out in two passes: first
 * through BleListenerRegistry2.notifyListeners, then to the set stored in
 * BleListenerRegistry2.listenersByMac under the device MAC. Some parsers also write to DeviceCache
 * or post an acknowledgement of a history label back to the device.
 */
package app.ble.device;

import app.ble2.FrameEncoder;
import android.icu.util.TimeZone;
import android.os.Handler;
import android.os.Looper;

import app.ble.BleListenerRegistry2;
import cache.DeviceCache;
import app.ble.callback.BleEventListener;
import com.clj.fastble.data.BleDevice;
import app.coroutines.HexUtils;
import app.device.BindInfo;
import app.device.BrushSettings;
import app.device.ModeDataSet;
import app.device.ExtendedBrushSettings;
import app.device.DeviceClockState;
import app.device.DeviceSettings;
import app.device.Tc51DeviceSettings;
import app.device.ModeSettings;
import app.device.UserModeData;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;
import app.binding4.JsonUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.log.LogUtil;
import app.model.DeviceDetails;
import app.model.DeviceStatus;
import app.model.Tc51FestivalBean;
import app.model.ToothbrushState;
import app.ble.TbDataCommands;

/**
 * Holds only static members, so callers use dispatchFrame and the handlers directly; no
 * per-instance state takes part in decoding.
 */
public final class FrameDispatcher {
    /**
     * Declared volatile, so a write to this static from one thread is visible to reads on other
     * threads without extra locking.
     */
    public static volatile FrameDispatcher instance;

    public FrameDispatcher() {
    }

    /**
     * Entry point for one received frame. command selects the decoder, model picks between layouts
     * where they differ, functionCode filters a few commands and is passed through to some
     * listeners, and device supplies the MAC used for the second listener pass. Most branches read
     * frameData[6] or later without checking the length first, so they expect a frame of at least
     * seven bytes. Any command without a matching case is ignored.
     */
    public static void dispatchFrame(final String functionCode, String model, String command, final byte[] frameData, final BleDevice device) {
        // This is the standard form of a switch on strings: each case label is the String.hashCode
        // of a command, and the equals check inside guards against another string with the same
        // hash. For example, "103" hashes to 49·961 + 48·31 + 51 = 48628, which matches the second
        // case.
        switch (command.hashCode()) {
            case 48: {
                if (!command.equals("0")) {
                    return;
                }
                // Kotlin's Intrinsics.checkNotNull throws a NullPointerException if the registry
                // instance is missing, so nothing is delivered unless the registry has been
                // created.
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                // First pass: the function is handed to notifyListeners, which applies it to the
                // listeners that the registry broadcasts to. Here the listener receives the single
                // payload byte at index 6.
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        listener.onEventIndex(frameData[6]);
                        return Unit.INSTANCE;
                    }
                });
                // Second pass, repeated in every notifying branch: the registry is checked again,
                // then the listeners registered under this device's MAC are called directly.
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                // A MAC with no entry gives null, and the null check below skips the second pass
                // in that case rather than failing.
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventIndex(frameData[6]);
                    }
                }
                return;
            }
            // Command "103" carries a full settings snapshot. Its byte layout depends on the
            // model, so the model string picks the parser.
            case 48628: {
                if (!command.equals("103")) {
                    return;
                }
                // Only these four model strings get a dedicated parser. Every other model,
                // including "TB31", falls through to handleSystemInfo.
                switch (model) {
                    case "TB32A":
                        handleTb32Info(device, functionCode, frameData);
                        return;
                    case "TB92":
                        handleTb92Info(device, functionCode, frameData);
                        return;
                    case "TC51":
                        handleTc51Info(device, functionCode, frameData);
                        return;
                    case "TC51_BASE":
                        handleBaseInfo(device, functionCode, frameData);
                        return;
                    default:
                        break;
                }
                // Reached by any model not listed above. The generic parser reads up to index 34,
                // so a shorter frame throws inside it, gets caught there, and no listener is
                // called.
                handleSystemInfo(device, frameData);
                return;
            }
            // Command "104" carries a UTF-8 version string whose byte count is taken from byte 5.
            case 48629: {
                if (!command.equals("104")) {
                    return;
                }
                // Frames shorter than 28 bytes are dropped without any notification.
                if (frameData.length < 28) {
                    return;
                }
                // Copies from index 6 up to, but not including, 6 plus the length byte. For
                // example, with byte 5 = 8, bytes 6 to 13 become the version text. Kotlin's
                // copyOfRange throws if that end index is past the end of the frame.
                byte[] versionBytes = kotlin.collections.ArraysKt.copyOfRange(frameData, 6, frameData[5] + 6);
                Charset charset = Charset.forName("UTF-8");
                final String version = new String(versionBytes, charset);
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        Intrinsics.checkNotNull(device);
                        // A new DeviceVersionData wraps the same decoded string for each listener
                        // call, in both passes.
                        listener.onEventMessage(device, functionCode, new DeviceVersionData(version));
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventMessage(device, functionCode, new DeviceVersionData(version));
                    }
                }
                return;
            }
            // Command "106" forwards the raw byte at index 6 as a slot value. The byte keeps its
            // sign, so 0xFF arrives as -1.
            case 48631: {
                if (!command.equals("106")) {
                    return;
                }
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        listener.onEventSlot(frameData[6]);
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventSlot(frameData[6]);
                    }
                }
                return;
            }
            // Command "107" reports progress from byte 6. It is the only single-byte event here
            // that checks the length first.
            case 48632: {
                if (!command.equals("107")) {
                    return;
                }
                // A frame of fewer than seven bytes has no index 6, so it is ignored instead of
                // throwing.
                if (frameData.length < 7) {
                    return;
                }
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        // The byte is passed as a signed value, so device values from 0x80 upward
                        // reach the listener as negative numbers.
                        byte progress = frameData[6];
                        listener.onEventProgress(device, progress);
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventProgress(device, frameData[6]);
                    }
                }
                return;
            }
            // Command "108" forwards byte 6 as a code value without any length check.
            case 48633: {
                if (!command.equals("108")) {
                    return;
                }
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        listener.onEventCode(frameData[6]);
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventCode(frameData[6]);
                    }
                }
                return;
            }
            // Command "109" is handled in two forms: a short frame of under 9 bytes carries a
            // count, and a longer frame carries mode data for the model.
            case 48634: {
                if (!command.equals("109")) {
                    return;
                }
                if (frameData.length < 9) {
                    // The short form is only delivered when the function code is "10". Short
                    // frames with any other function code are dropped.
                    if (Intrinsics.areEqual(functionCode, "10")) {
                        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                        BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                            @Override
                            public Unit invoke(BleEventListener listener) {
                                byte count = frameData[6];
                                listener.onEventCount(device, count);
                                return Unit.INSTANCE;
                            }
                        });
                        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                        String mac = device.getMac();
                        Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                        if (listeners != null) {
                            for (BleEventListener listener : listeners) {
                                listener.onEventCount(device, frameData[6]);
                            }
                        }
                    }
                    return;
                }
                // Long "109" frames: TB92 and TB32A share handleTb92Modes, and TC51 uses
                // handleModeData. Any other model gets no notification. The case numbers are
                // String.hashCode values of the model names, for example "TB92" gives 2567687.
                switch (model.hashCode()) {
                    case 2567687:
                        if (!model.equals("TB92")) {
                            break;
                        } else {
                            handleTb92Modes(device, frameData);
                            break;
                        }
                    case 2568523:
                        if (!model.equals("TC51")) {
                            break;
                        } else {
                            handleModeData(device, frameData);
                            break;
                        }
                    case 79592596:
                        if (!model.equals("TB32A")) {
                            break;
                        } else {
                            handleTb92Modes(device, frameData);
                            break;
                        }
                    default:
                        break;
                }
                // Neither mode parser catches exceptions, so an index error from a frame that is
                // too short leaves this method through this branch.
                return;
            }
            // Command "10b" carries one history record together with a record count.
            case 48675: {
                if (!command.equals("10b")) {
                    return;
                }
                // TB92, TB32A and TC51 use their own history layouts and return early. Only other
                // models reach the generic DeviceClockState parse below.
                switch (model.hashCode()) {
                    case 2567687:
                        if (!model.equals("TB92")) {
                            break;
                        } else {
                            handleTb92History(device, frameData);
                            return;
                        }
                    case 2568523:
                        if (!model.equals("TC51")) {
                            break;
                        } else {
                            handleTc51History(device, frameData);
                            return;
                        }
                    case 79592596:
                        if (!model.equals("TB32A")) {
                            break;
                        } else {
                            handleTb92History(device, frameData);
                            return;
                        }
                    default:
                        break;
                }
                // Masking with 0xff reads the count as unsigned. A byte of 0x80 gives 128, not
                // -128, so the record is still parsed.
                final int count = frameData[6] & 0xff;
                // For a count of zero, this generic path sends nothing at all. The TB92 and TC51
                // history parsers send an empty record instead.
                if (count > 0) {
                    final DeviceClockState history = new DeviceClockState();
                    history.setHistoryLabel(frameData[7]);
                    // A byte value of -1 is 0xFF. The record is marked invalid when both year
                    // bytes are 0xFF or the mode byte at index 14 is 0xFF.
                    if ((frameData[8] == -1 && frameData[9] == -1) || frameData[14] == -1) {
                        history.invalidate();
                    }
                    // A valid flag of 0 means the record's own timestamp is not used and the
                    // phone's current local time is used instead.
                    if (history.getValid() == 0) {
                        // Calendar field numbers 1, 2, 5, 11 and 12 are YEAR, MONTH, DAY_OF_MONTH,
                        // HOUR_OF_DAY and MINUTE. MONTH counts from zero, so 1 is added to it.
                        Calendar calendar = Calendar.getInstance();
                        history.setYear(calendar.get(1));
                        history.setMonth(calendar.get(2) + 1);
                        history.setDay(calendar.get(5));
                        history.setHour(calendar.get(11));
                        history.setMinute(calendar.get(12));
                    } else {
                        StringBuilder yearBuilder = new StringBuilder();
                        // The year is built by appending the hex text of bytes 8 and 9 to one
                        // builder and parsing the result in base 16. If each byte gives two hex
                        // digits, bytes 0x01 and 0x2C give "012C", which is 300.
                        String yearHex = yearBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[8], yearBuilder).toHex(frameData[9])).toString();
                        history.setYear(Integer.parseInt(yearHex, 16));
                        history.setMonth(frameData[10] & 0xff);
                        history.setDay(frameData[11] & 0xff);
                        history.setHour(frameData[12] & 0xff);
                        history.setMinute(frameData[13] & 0xff);
                    }
                    // The mode and the motion bytes are read whether or not the timestamp was
                    // replaced. A mode byte of 0xFF is still stored, as 255.
                    history.setMode(frameData[14] & 0xff);
                    history.setAngle(frameData[15] & 0xff);
                    history.setAmplit(frameData[16] & 0xff);
                    history.setSpeed(frameData[17] & 0xff);
                    // The set time (bytes 18–19) and the real time (bytes 20–21) are two-byte
                    // values built the same way as the year.
                    StringBuilder settingTimeBuilder = new StringBuilder();
                    String settingTimeHex = settingTimeBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[18], settingTimeBuilder).toHex(frameData[19])).toString();
                    history.setSettingTime(Integer.parseInt(settingTimeHex, 16));
                    StringBuilder realTimeBuilder = new StringBuilder();
                    String realTimeHex = realTimeBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[20], realTimeBuilder).toHex(frameData[21])).toString();
                    history.setRealTime(Integer.parseInt(realTimeHex, 16));
                    // The parse reads up to index 23, so this path needs a frame of at least 24
                    // bytes.
                    history.setPower(frameData[22] & 0xff);
                    history.setShake(frameData[23] & 0xff);
                    // The record is logged as JSON before either listener pass, so the log shows
                    // exactly what listeners receive.
                    LogUtil.info(LogUtil.INSTANCE, "historyBean: ".concat(JsonUtilsKt.toJson2(history)), null, 14);
                    Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                    // Both passes deliver the same history object and the unsigned count taken
                    // from byte 6.
                    BleListenerRegistry2.notifyListeners((Function1<BleEventListener, Unit>) listener -> {
                listener.onEventAlert(device, count, history);
                return Unit.INSTANCE;
            });
                    Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                    String mac = device.getMac();
                    Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                    if (listeners != null) {
                        for (BleEventListener listener : listeners) {
                            listener.onEventAlert(device, count, history);
                        }
                    }
                }
                return;
            }
            // Command "10d" builds an identifier from the six bytes at indexes 6 to 11.
            case 48677: {
                if (!command.equals("10d")) {
                    return;
                }
                StringBuilder snBuilder = new StringBuilder();
                // The nested appendEncoded calls feed bytes 6 to 10 into snBuilder in order, and
                // toHex of byte 11 is appended last. The hex text is kept as a string and is never
                // parsed as a number, so its leading zeros are preserved.
                final String sn = snBuilder.append(FrameEncoder.appendEncoded(FrameEncoder.appendEncoded(FrameEncoder.appendEncoded(FrameEncoder.appendEncoded(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[6], snBuilder),
                        frameData[7], snBuilder), frameData[8], snBuilder), frameData[9], snBuilder), frameData[10], snBuilder).toHex(frameData[11])).toString();
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        Intrinsics.checkNotNull(device);
                        // Each listener call wraps the same string in a new DeviceSnData.
                        listener.onEventBuffer(device, new DeviceSnData(sn));
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventBuffer(device, new DeviceSnData(sn));
                    }
                }
                return;
            }
            // Command "206" forwards byte 6 as a mark value without a length check.
            case 49592: {
                if (!command.equals("206")) {
                    return;
                }
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        listener.onEventMark(frameData[6]);
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventMark(frameData[6]);
                    }
                }
                return;
            }
            // Command "218" describes a binding: a state byte, two six-byte MAC addresses and a
            // 13-byte name.
            case 49625: {
                if (!command.equals("218")) {
                    return;
                }
                final BindInfo bindInfo = new BindInfo();
                bindInfo.setBindState(frameData[6]);
                // The six address bytes are stored least significant first, so the loop reads them
                // from index 12 down to 7. Bytes 01 02 03 04 05 06 at indexes 7–12 become
                // "06:05:04:03:02:01". %02X writes each byte as two uppercase hex digits.
                bindInfo.setBrushUseMac(String.format("%02X", frameData[12] & 0xff) + ":"
                        + String.format("%02X", frameData[11] & 0xff) + ":"
                        + String.format("%02X", frameData[10] & 0xff) + ":"
                        + String.format("%02X", frameData[9] & 0xff) + ":"
                        + String.format("%02X", frameData[8] & 0xff) + ":"
                        + String.format("%02X", frameData[7] & 0xff));
                // The second address uses the same reversed order over indexes 18 down to 13.
                bindInfo.setAppUseMac(String.format("%02X", frameData[18] & 0xff) + ":"
                        + String.format("%02X", frameData[17] & 0xff) + ":"
                        + String.format("%02X", frameData[16] & 0xff) + ":"
                        + String.format("%02X", frameData[15] & 0xff) + ":"
                        + String.format("%02X", frameData[14] & 0xff) + ":"
                        + String.format("%02X", frameData[13] & 0xff));
                Charset charset = Charset.forName("UTF-8");
                // Indexes 19 to 31 are decoded as UTF-8, because the end index 32 is exclusive.
                // The frame must be at least 32 bytes long, and any padding bytes inside that
                // range stay in the decoded name.
                bindInfo.setBaseBleName(new String(kotlin.collections.ArraysKt.copyOfRange(frameData, 19, 32), charset));
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        listener.onEventPacket(bindInfo);
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventPacket(bindInfo);
                    }
                }
                return;
            }
            // Command "20d" carries a two-byte id, a state byte and a two-byte range value.
            case 49638: {
                if (!command.equals("20d")) {
                    return;
                }
                StringBuilder idBuilder = new StringBuilder();
                // The id comes from bytes 6 and 7, and the range from bytes 9 and 10, both built
                // as joined hex text parsed in base 16.
                String idHex = idBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[6], idBuilder).toHex(frameData[7])).toString();
                final int deviceId = Integer.parseInt(idHex, 16);
                final byte state = frameData[8];
                StringBuilder rangeBuilder = new StringBuilder();
                String rangeHex = rangeBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[9], rangeBuilder).toHex(frameData[10])).toString();
                final int rangeValue = Integer.parseInt(rangeHex, 16);
                ArrayList<DeviceDetails> cachedDevices = DeviceCache.devices;
                String deviceMac = device.getMac();
                // The cache is updated with the new id before any listener runs, so listeners
                // reading DeviceCache already see the id from this frame.
                DeviceCache.updateDeviceId(deviceId, deviceMac);
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        // In both passes the state reaches the listener as a signed int, so 0xFF
                        // arrives as -1.
                        listener.onEventRange(device, deviceId, (int) state, rangeValue);
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventRange(device, deviceId, state, rangeValue);
                    }
                }
                return;
            }
            // Command "223" carries user mode data. Byte 5 is compared as a signed value, so a
            // length of 0 or 1, or any length byte from 0x80 up, drops the frame.
            case 49651: {
                if (!command.equals("223") || frameData[5] <= 1) {
                    return;
                }
                // Layout: age at 6, mode index at 7, then three triples at 8–10, 11–13 and 14–16.
                // Each triple is in amplitude, angle, speed order, unlike the angle-first order
                // that handleTb92Modes uses.
                final UserModeData userModeData = new UserModeData();
                userModeData.setAge(frameData[6]);
                userModeData.setModeIndex(frameData[7]);
                UserModeData.MotionParams softGlobalData = new UserModeData.MotionParams();
                softGlobalData.setAmplit(frameData[8]);
                softGlobalData.setAngle(frameData[9]);
                softGlobalData.setSpeed(frameData[10]);
                userModeData.setSoftGlobalData(softGlobalData);
                UserModeData.MotionParams gumCareGlobalData = new UserModeData.MotionParams();
                gumCareGlobalData.setAmplit(frameData[11]);
                gumCareGlobalData.setAngle(frameData[12]);
                gumCareGlobalData.setSpeed(frameData[13]);
                userModeData.setGumCareGlobalData(gumCareGlobalData);
                UserModeData.MotionParams powerfulGlobalData = new UserModeData.MotionParams();
                powerfulGlobalData.setAmplit(frameData[14]);
                powerfulGlobalData.setAngle(frameData[15]);
                powerfulGlobalData.setSpeed(frameData[16]);
                userModeData.setPowerfulGlobalData(powerfulGlobalData);
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        listener.onEventInfo(userModeData);
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventInfo(userModeData);
                    }
                }
                return;
            }
            // Command "2b2" is only delivered when the function code is "10". Frames with any
            // other function code are dropped.
            case 51138: {
                if (!command.equals("2b2") || !Intrinsics.areEqual(functionCode, "10")) {
                    return;
                }
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        listener.onEventStep(frameData[6]);
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventStep(frameData[6]);
                    }
                }
                return;
            }
            // Command "2b3" forwards byte 6 as a tick value, whatever the function code.
            case 51139: {
                if (!command.equals("2b3")) {
                    return;
                }
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        listener.onEventTick(frameData[6]);
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventTick(frameData[6]);
                    }
                }
                return;
            }
            // Command "2b6" carries a list of festival entries, packed one after another in the
            // payload.
            case 51142: {
                if (!command.equals("2b6")) {
                    return;
                }
                // each festival entry takes 7 bytes
                int entryCount = frameData[5] / 7;
                // Integer division drops any trailing partial entry. A length of 14 gives two
                // entries, 13 gives one, and under 7 gives none. A length byte from 0x80 up is
                // negative and also returns here.
                if (entryCount < 1) {
                    return;
                }
                try {
                    final ArrayList<Tc51FestivalBean> festivals = new ArrayList<>();
                    // Entry n starts at 6 + 7n: id, a two-byte value, two unsigned parameters and
                    // two flags. With two entries, the fields are at 6–12 and 13–19.
                    for (int index = 0; index < entryCount; index++) {
                        int offset = index * 7;
                        byte festivalId = frameData[offset + 6];
                        String valueHex = HexUtils.getInstance().toHex(frameData[offset + 7]) + HexUtils.getInstance().toHex(frameData[offset + 8]);
                        int value = Integer.parseInt(valueHex, 16);
                        int firstParam = frameData[offset + 9] & 0xff;
                        int secondParam = frameData[offset + 10] & 0xff;
                        // A flag is true only when its byte is exactly 1. Any other value,
                        // including 0xFF, reads as false.
                        boolean firstFlag = frameData[offset + 11] == 1;
                        boolean secondFlag = frameData[offset + 12] == 1;
                        // The entry is marked by whether its id is 0. The name is left empty and
                        // the remaining arguments are fixed for every entry.
                        festivals.add(new Tc51FestivalBean(festivalId, "", value, firstParam, secondParam, firstFlag, secondFlag, festivalId == 0, true, null, 512));
                    }
                    Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                    BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                        @Override
                        public Unit invoke(BleEventListener listener) {
                            listener.onEventList(festivals);
                            return Unit.INSTANCE;
                        }
                    });
                    Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                    String mac = device.getMac();
                    Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                    if (listeners != null) {
                        for (BleEventListener listener : listeners) {
                            listener.onEventList(festivals);
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Command "2bd" reports a boolean from byte 6 that is true only for the value 1.
            case 51188: {
                if (!command.equals("2bd")) {
                    return;
                }
                // Frames with function code "11" are dropped. Every other function code is
                // delivered.
                if (Intrinsics.areEqual(functionCode, "11")) {
                    return;
                }
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                    @Override
                    public Unit invoke(BleEventListener listener) {
                        listener.onEventFlag(frameData[6] == 1);
                        return Unit.INSTANCE;
                    }
                });
                Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
                String mac = device.getMac();
                Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
                if (listeners != null) {
                    for (BleEventListener listener : listeners) {
                        listener.onEventFlag(frameData[6] == 1);
                    }
                }
                return;
            }
            // Commands that match no case fall out of the switch with no effect.
            default:
                break;
        }
    }

    /**
     * Generic settings parser for models without their own layout. It fills an
     * app.device.DeviceStatus, written out in full because app.model.DeviceStatus is also
     * imported. The fields run from index 6 to 34, so it needs a frame of at least 35 bytes.
     */
    public static void handleSystemInfo(BleDevice device, byte[] frameData) {
        try {
            // Everything is parsed inside one try block, so any index or parse error is printed
            // and the frame produces no notification at all.
            app.device.DeviceStatus brushSettings = new app.device.DeviceStatus();
            brushSettings.setMode(frameData[6]);
            // Four level entries are built: first gear, second gear, third gear and high
            // frequency. Each takes amplitude, angle and time from a run of three bytes starting
            // at index 7, 10, 13 or 16, and a two-byte speed from index 22, 24, 26 or 28.
            ArrayList<app.device.DeviceStatus.WindModel> modelList = new ArrayList<>();
            app.device.DeviceStatus.WindModel windModel = new app.device.DeviceStatus.WindModel();
            windModel.setModelName("一挡");
            windModel.setAmplit(frameData[7]);
            windModel.setAngle(frameData[8]);
            windModel.setNewTime(frameData[9]);
            // If each byte gives two hex digits, speed bytes 0x01 and 0x2C become "012C", which is
            // 300.
            String speed1 = HexUtils.getInstance().toHex(frameData[22]) + HexUtils.getInstance().toHex(frameData[23]);
            windModel.setSpeed(Integer.parseInt(speed1, 16));
            app.device.DeviceStatus.WindModel windModel2 = new app.device.DeviceStatus.WindModel();
            windModel2.setModelName("二挡");
            windModel2.setAmplit(frameData[10]);
            windModel2.setAngle(frameData[11]);
            windModel2.setNewTime(frameData[12]);
            String speed2 = HexUtils.getInstance().toHex(frameData[24]) + HexUtils.getInstance().toHex(frameData[25]);
            windModel2.setSpeed(Integer.parseInt(speed2, 16));
            app.device.DeviceStatus.WindModel windModel3 = new app.device.DeviceStatus.WindModel();
            windModel3.setModelName("三挡");
            windModel3.setAmplit(frameData[13]);
            windModel3.setAngle(frameData[14]);
            windModel3.setNewTime(frameData[15]);
            String speed3 = HexUtils.getInstance().toHex(frameData[26]) + HexUtils.getInstance().toHex(frameData[27]);
            windModel3.setSpeed(Integer.parseInt(speed3, 16));
            app.device.DeviceStatus.WindModel windModel4 = new app.device.DeviceStatus.WindModel();
            windModel4.setModelName("高频");
            windModel4.setAmplit(frameData[16]);
            windModel4.setAngle(frameData[17]);
            windModel4.setNewTime(frameData[18]);
            String speed4 = HexUtils.getInstance().toHex(frameData[28]) + HexUtils.getInstance().toHex(frameData[29]);
            windModel4.setSpeed(Integer.parseInt(speed4, 16));
            modelList.add(windModel);
            modelList.add(windModel2);
            modelList.add(windModel3);
            modelList.add(windModel4);
            brushSettings.setModelList(modelList);
            // Flags at 19, 21 and 30–32, and at 34, are true only for the value 1. The level byte
            // at 20 and the charging byte at 33 are stored raw.
            brushSettings.setShake(frameData[19] == 1);
            brushSettings.setLeavel(frameData[20]);
            brushSettings.setPowerOn(frameData[21] == 1);
            brushSettings.setHighFre(frameData[30] == 1);
            brushSettings.setEmergencyPower(frameData[31] == 1);
            brushSettings.setConstantPower(frameData[32] == 1);
            brushSettings.setChargingState(frameData[33]);
            brushSettings.setAirPlane(frameData[34] == 1);
            // The JSON log is written before the listeners are notified, so it holds the exact
            // object they get.
            LogUtil.info(LogUtil.INSTANCE, "牙刷-system info: ".concat(JsonUtilsKt.toJson2(brushSettings)), null, 14);
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            BleListenerRegistry2.notifyListeners((Function1<BleEventListener, Unit>) listener -> {
                listener.onEventResult(device, brushSettings);
                return Unit.INSTANCE;
            });
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            String mac = device.getMac();
            Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
            if (listeners != null) {
                for (BleEventListener listener : listeners) {
                    listener.onEventResult(device, brushSettings);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settings parser for TB32A frames. The result goes to onEventLabel together with
     * functionCode. The guard only rejects frames under 8 bytes, while reads outside the inner try
     * reach index 37, so frames of 8 to 37 bytes throw and are caught without any notification.
     */
    public static void handleTb32Info(BleDevice device, String functionCode, byte[] frameData) {
        if (frameData.length < 8) {
            return;
        }
        try {
            BrushSettings tb32Settings = new BrushSettings();
            tb32Settings.setMode(frameData[6]);
            tb32Settings.setAirPlane(frameData[7] == 1);
            tb32Settings.setLevel(frameData[8]);
            tb32Settings.setShake(frameData[9] == 1);
            // Four two-byte time values at indexes 10–11, 12–13, 14–15 and 16–17 go into the list
            // in that order.
            ArrayList<Integer> timeList = new ArrayList<>();
            String time1 = HexUtils.getInstance().toHex(frameData[10]) + HexUtils.getInstance().toHex(frameData[11]);
            String time2 = HexUtils.getInstance().toHex(frameData[12]) + HexUtils.getInstance().toHex(frameData[13]);
            String time3 = HexUtils.getInstance().toHex(frameData[14]) + HexUtils.getInstance().toHex(frameData[15]);
            String time4 = HexUtils.getInstance().toHex(frameData[16]) + HexUtils.getInstance().toHex(frameData[17]);
            timeList.add(Integer.valueOf(Integer.parseInt(time1, 16)));
            timeList.add(Integer.valueOf(Integer.parseInt(time2, 16)));
            timeList.add(Integer.valueOf(Integer.parseInt(time3, 16)));
            timeList.add(Integer.valueOf(Integer.parseInt(time4, 16)));
            tb32Settings.setTimeList(timeList);
            tb32Settings.setHighFre(frameData[18] == 1);
            tb32Settings.setPowerState(frameData[19]);
            // A power state of 0 resets the cached device id for this MAC to 0. This runs while
            // the frame is still being parsed, so the cache changes even if a later read throws.
            if (tb32Settings.getPowerState() == 0) {
                ArrayList<DeviceDetails> cachedDevices = DeviceCache.devices;
                String mac = device.getMac();
                DeviceCache.updateDeviceId(0, mac);
            }
            tb32Settings.setChargingState(frameData[20]);
            tb32Settings.setPowerCompensation(frameData[21] == 1);
            ArrayList<DeviceDetails> cachedDevices = DeviceCache.devices;
            String deviceMac = device.getMac();
            // The power-compensation flag from byte 21 is written to the cache for this MAC. Like
            // the id reset above, this happens before the rest of the frame is checked.
            DeviceCache.updateDeviceMode(deviceMac, tb32Settings.getPowerCompensation());
            tb32Settings.setPressureOpen(frameData[22] == 1);
            tb32Settings.setSoftSwitch(frameData[23] == 1);
            tb32Settings.setToothProtectionSwitch(frameData[24] == 1);
            tb32Settings.setPowerfulSwitch(frameData[25] == 1);
            String lastRealTime = HexUtils.getInstance().toHex(frameData[26]) + HexUtils.getInstance().toHex(frameData[27]);
            tb32Settings.setLastRealTime(Integer.parseInt(lastRealTime, 16));
            String lastSetTime = HexUtils.getInstance().toHex(frameData[28]) + HexUtils.getInstance().toHex(frameData[29]);
            tb32Settings.setLastSetTime(Integer.parseInt(lastSetTime, 16));
            tb32Settings.setFadeIn(frameData[30] == 1);
            tb32Settings.setSpin(frameData[31] == 1);
            tb32Settings.setPressureReminder(frameData[32] == 1);
            String overpressureValue = HexUtils.getInstance().toHex(frameData[33]) + HexUtils.getInstance().toHex(frameData[34]);
            tb32Settings.setOverpressureValue(Integer.parseInt(overpressureValue, 16));
            tb32Settings.setReminderType(frameData[35]);
            tb32Settings.setSleepProtect(frameData[36] == 1);
            tb32Settings.setAreaSwitch(frameData[37] == 1);
            // Bytes 38–41 are optional. A frame that ends inside this range still gets notified,
            // keeping the fields set before the read that failed.
            try {
                tb32Settings.setWakeupSwitch(frameData[38] == 1);
                tb32Settings.setWakeupCount(frameData[39]);
                tb32Settings.setKnapsackSwitch(frameData[40] == 1);
                tb32Settings.setKnapsackTime(frameData[41]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.info(LogUtil.INSTANCE, "牙刷-system info: ".concat(JsonUtilsKt.toJson2(tb32Settings)), null, 14);
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            BleListenerRegistry2.notifyListeners((Function1<BleEventListener, Unit>) listener -> {
                listener.onEventLabel(functionCode, tb32Settings);
                return Unit.INSTANCE;
            });
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            String mac = device.getMac();
            Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
            if (listeners != null) {
                for (BleEventListener listener : listeners) {
                    listener.onEventLabel(functionCode, tb32Settings);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * History parser shared by TB92 and TB32A. It delivers one record through onEventDetail and,
     * when the count is non-zero, acknowledges the record's label back to the device. There is no
     * try block, so a frame shorter than 36 bytes throws out to dispatchFrame.
     */
    public static void handleTb92History(final BleDevice device, byte[] frameData) {
        // count is the unsigned value of byte 6 and controls both the branch and the count passed
        // to listeners.
        final int count = frameData[6] & 0xff;
        if (count > 0) {
            final DeviceStatus deviceStatus = new DeviceStatus();
            // The total size gets the raw signed byte, unlike count. A byte of 200 gives count 200
            // but reaches setTotalSize as -56.
            deviceStatus.setTotalSize(frameData[6]);
            deviceStatus.setHistoryLabel(frameData[7]);
            // Two-byte fields are the year (8–9), the set duration (22–23), the brushing duration
            // (24–25), the side duration (30–31) and the front duration (33–34), each built by
            // joining hex text and parsing it in base 16.
            StringBuilder yearBuilder = new StringBuilder();
            String yearHex = yearBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[8], yearBuilder).toHex(frameData[9])).toString();
            deviceStatus.setYear(Integer.parseInt(yearHex, 16));
            deviceStatus.setMonth(frameData[10] & 0xff);
            deviceStatus.setDay(frameData[11] & 0xff);
            deviceStatus.setHour(frameData[12] & 0xff);
            deviceStatus.setMinute(frameData[13] & 0xff);
            deviceStatus.setBatteryLevel(frameData[14] & 0xff);
            deviceStatus.setMode(frameData[15] & 0xff);
            deviceStatus.setSideVibrationAngle(frameData[16] & 0xff);
            deviceStatus.setSideSwingAmplitude(frameData[17] & 0xff);
            deviceStatus.setSideSwingSpeed(frameData[18] & 0xff);
            deviceStatus.setFrontVibrationAngle(frameData[19] & 0xff);
            deviceStatus.setFrontSwingAmplitude(frameData[20] & 0xff);
            deviceStatus.setFrontSwingSpeed(frameData[21] & 0xff);
            StringBuilder setDurationBuilder = new StringBuilder();
            String setDurationHex = setDurationBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[22], setDurationBuilder).toHex(frameData[23])).toString();
            deviceStatus.setSetDuration(Integer.parseInt(setDurationHex, 16));
            StringBuilder brushingDurationBuilder = new StringBuilder();
            String brushingDurationHex = brushingDurationBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[24], brushingDurationBuilder).toHex(frameData[25])).toString();
            deviceStatus.setBrushingDuration(Integer.parseInt(brushingDurationHex, 16));
            deviceStatus.setReminded(frameData[26] & 0xff);
            deviceStatus.setAdjusted(frameData[27] & 0xff);
            deviceStatus.setOverpressure(frameData[28] & 0xff);
            deviceStatus.setSideOverpressureTimes(frameData[29] & 0xff);
            StringBuilder sideDurationBuilder = new StringBuilder();
            String sideDurationHex = sideDurationBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[30], sideDurationBuilder).toHex(frameData[31])).toString();
            deviceStatus.setSideOverpressureDuration(Integer.parseInt(sideDurationHex, 16));
            deviceStatus.setFrontOverpressureTimes(frameData[32] & 0xff);
            StringBuilder frontDurationBuilder = new StringBuilder();
            String frontDurationHex = frontDurationBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[33], frontDurationBuilder).toHex(frameData[34])).toString();
            deviceStatus.setFrontOverpressureDuration(Integer.parseInt(frontDurationHex, 16));
            deviceStatus.setCompensated(frameData[35] & 0xff);
            // The record gets the phone's default time-zone id from the ICU TimeZone class, not a
            // zone sent by the device.
            String timeZoneId = TimeZone.getDefault().getID();
            deviceStatus.setTimezone(timeZoneId);
            LogUtil.info(LogUtil.INSTANCE, "tb92HistoryBleBean: ".concat(JsonUtilsKt.toJson2(deviceStatus)), null, 14);
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                @Override
                public Unit invoke(BleEventListener listener) {
                    listener.onEventDetail(device, count, deviceStatus);
                    return Unit.INSTANCE;
                }
            });
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            String mac = device.getMac();
            Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
            if (listeners != null) {
                for (BleEventListener listener : listeners) {
                    listener.onEventDetail(device, count, deviceStatus);
                }
            }
            // The history label is acknowledged on the main looper 10 ms later, after both
            // listener passes have finished. Nothing is acknowledged for an empty history.
            new Handler(Looper.getMainLooper()).postDelayed(() -> TbDataCommands.setByteNoCallback(deviceStatus.getHistoryLabel(), device.getMac()), 10L);
        } else {
            // An empty history still notifies both passes, with count 0 and a blank DeviceStatus,
            // so listeners can tell that no records are left.
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                @Override
                public Unit invoke(BleEventListener listener) {
                    // The first pass builds a new blank object for each listener. The second pass
                    // does the same inside its loop.
                    DeviceStatus emptyStatus = new DeviceStatus();
                    listener.onEventDetail(device, 0, emptyStatus);
                    return Unit.INSTANCE;
                }
            });
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            String mac = device.getMac();
            Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
            if (listeners != null) {
                for (BleEventListener listener : listeners) {
                    listener.onEventDetail(device, 0, new DeviceStatus());
                }
            }
        }
    }

    /**
     * Mode parser shared by TB92 and TB32A for long "109" frames. The result goes to
     * onEventSummary. There is no try block, so an index error propagates to dispatchFrame's
     * caller.
     */
    public static void handleTb92Modes(final BleDevice device, byte[] frameData) {
        final ModeDataSet modeData = new ModeDataSet();
        // The length byte is masked to 0–255 and selects between the two layouts below.
        int length = frameData[5] & 0xff;
        // A payload length of exactly 19 selects the short layout: mode index, age, then five
        // angle/amplitude/speed triples with switch bytes at 17 and 21. It reads up to index 24,
        // so the frame must be at least 25 bytes long.
        if (length == 19) {
            modeData.setModeIndex(frameData[6]);
            modeData.setAge(frameData[7]);
            ModeDataSet.MotionParams softData = new ModeDataSet.MotionParams();
            softData.setAngle(frameData[8]);
            softData.setAmplit(frameData[9]);
            softData.setSpeed(frameData[10]);
            modeData.setSoftGlobalData(softData);
            ModeDataSet.MotionParams gumCareData = new ModeDataSet.MotionParams();
            gumCareData.setAngle(frameData[11]);
            gumCareData.setAmplit(frameData[12]);
            gumCareData.setSpeed(frameData[13]);
            modeData.setGumCareGlobalData(gumCareData);
            ModeDataSet.MotionParams powerfulData = new ModeDataSet.MotionParams();
            powerfulData.setAngle(frameData[14]);
            powerfulData.setAmplit(frameData[15]);
            powerfulData.setSpeed(frameData[16]);
            modeData.setPowerfulGlobalData(powerfulData);
            modeData.setOrthodonticsSwitch(frameData[17] == 1);
            ModeDataSet.MotionParams orthodonticsData = new ModeDataSet.MotionParams();
            orthodonticsData.setAngle(frameData[18]);
            orthodonticsData.setAmplit(frameData[19]);
            orthodonticsData.setSpeed(frameData[20]);
            modeData.setOrthodonticsData(orthodonticsData);
            modeData.setInterdentalSwitch(frameData[21] == 1);
            ModeDataSet.MotionParams interdentalData = new ModeDataSet.MotionParams();
            interdentalData.setAngle(frameData[22]);
            interdentalData.setAmplit(frameData[23]);
            interdentalData.setSpeed(frameData[24]);
            modeData.setInterdentalData(interdentalData);
        } else {
            // Any other length selects the long layout, which reads up to index 49 and needs at
            // least 50 bytes. Bytes 12, 16, 20, 25, 29, 33, 38, 42 and 46 sit between triples and
            // are never read.
            modeData.setModeIndex(frameData[6]);
            modeData.setHighFreSwitch(frameData[7] == 1);
            ModeDataSet.MotionParams highFreData = new ModeDataSet.MotionParams();
            highFreData.setAngle(frameData[8]);
            highFreData.setAmplit(frameData[9]);
            highFreData.setSpeed(frameData[10]);
            modeData.setHighFreData(highFreData);
            // Switch bytes at 11, 24 and 37 each start a group of three triples, stored as global,
            // side and occlusal data. The triple stored as side data comes before the one stored
            // as occlusal data in the frame.
            modeData.setSoftSwitch(frameData[11] == 1);
            ModeDataSet.MotionParams softData = new ModeDataSet.MotionParams();
            softData.setAngle(frameData[13]);
            softData.setAmplit(frameData[14]);
            softData.setSpeed(frameData[15]);
            modeData.setSoftGlobalData(softData);
            ModeDataSet.MotionParams softData3 = new ModeDataSet.MotionParams();
            softData3.setAngle(frameData[17]);
            softData3.setAmplit(frameData[18]);
            softData3.setSpeed(frameData[19]);
            modeData.setSoftSideData(softData3);
            ModeDataSet.MotionParams softData2 = new ModeDataSet.MotionParams();
            softData2.setAngle(frameData[21]);
            softData2.setAmplit(frameData[22]);
            softData2.setSpeed(frameData[23]);
            modeData.setSoftOcclusalData(softData2);
            modeData.setGumCareSwitch(frameData[24] == 1);
            ModeDataSet.MotionParams gumCareData = new ModeDataSet.MotionParams();
            gumCareData.setAngle(frameData[26]);
            gumCareData.setAmplit(frameData[27]);
            gumCareData.setSpeed(frameData[28]);
            modeData.setGumCareGlobalData(gumCareData);
            ModeDataSet.MotionParams gumCareData3 = new ModeDataSet.MotionParams();
            gumCareData3.setAngle(frameData[30]);
            gumCareData3.setAmplit(frameData[31]);
            gumCareData3.setSpeed(frameData[32]);
            modeData.setGumCareSideData(gumCareData3);
            ModeDataSet.MotionParams gumCareData2 = new ModeDataSet.MotionParams();
            gumCareData2.setAngle(frameData[34]);
            gumCareData2.setAmplit(frameData[35]);
            gumCareData2.setSpeed(frameData[36]);
            modeData.setGumCareOcclusalData(gumCareData2);
            modeData.setPowerfulSwitch(frameData[37] == 1);
            ModeDataSet.MotionParams powerfulData = new ModeDataSet.MotionParams();
            powerfulData.setAngle(frameData[39]);
            powerfulData.setAmplit(frameData[40]);
            powerfulData.setSpeed(frameData[41]);
            modeData.setPowerfulGlobalData(powerfulData);
            ModeDataSet.MotionParams powerfulData3 = new ModeDataSet.MotionParams();
            powerfulData3.setAngle(frameData[43]);
            powerfulData3.setAmplit(frameData[44]);
            powerfulData3.setSpeed(frameData[45]);
            modeData.setPowerfulSideData(powerfulData3);
            ModeDataSet.MotionParams powerfulData2 = new ModeDataSet.MotionParams();
            powerfulData2.setAngle(frameData[47]);
            powerfulData2.setAmplit(frameData[48]);
            powerfulData2.setSpeed(frameData[49]);
            modeData.setPowerfulOcclusalData(powerfulData2);
        }
        // Fields that the chosen layout does not fill keep whatever ModeDataSet starts with, and
        // the log and listeners see them that way.
        LogUtil.info(LogUtil.INSTANCE, "ModeDataSet: ".concat(JsonUtilsKt.toJson2(modeData)), null, 14);
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
            @Override
            public Unit invoke(BleEventListener listener) {
                listener.onEventSummary(device, modeData);
                return Unit.INSTANCE;
            }
        });
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        String mac = device.getMac();
        Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
        if (listeners != null) {
            for (BleEventListener listener : listeners) {
                listener.onEventSummary(device, modeData);
            }
        }
    }

    /**
     * TB92 settings use the same byte positions as handleTb32Info, except in these places. Byte 18
     * is fade-in and byte 30 is high frequency, the reverse of TB32. Byte 23 is the soft switch
     * and byte 32 is the pressure reminder.
     */
    public static void handleTb92Info(BleDevice device, String functionCode, byte[] frameData) {
        // The guard only rejects frames under 8 bytes. Reads outside the inner try reach index 37,
        // so a shorter frame is caught by the outer catch and nothing is notified.
        if (frameData.length < 8) {
            return;
        }
        // The length byte is read before the try and masked inside it. It only decides whether the
        // optional bytes 42–44 are read.
        byte lengthByte = frameData[5];
        try {
            int length = lengthByte & 0xff;
            ExtendedBrushSettings tb92Settings = new ExtendedBrushSettings();
            tb92Settings.setMode(frameData[6]);
            tb92Settings.setAirPlane(frameData[7] == 1);
            tb92Settings.setLevel(frameData[8]);
            tb92Settings.setShake(frameData[9] == 1);
            ArrayList<Integer> timeList = new ArrayList<>();
            String time1 = HexUtils.getInstance().toHex(frameData[10]) + HexUtils.getInstance().toHex(frameData[11]);
            String time2 = HexUtils.getInstance().toHex(frameData[12]) + HexUtils.getInstance().toHex(frameData[13]);
            String time3 = HexUtils.getInstance().toHex(frameData[14]) + HexUtils.getInstance().toHex(frameData[15]);
            String time4 = HexUtils.getInstance().toHex(frameData[16]) + HexUtils.getInstance().toHex(frameData[17]);
            timeList.add(Integer.valueOf(Integer.parseInt(time1, 16)));
            timeList.add(Integer.valueOf(Integer.parseInt(time2, 16)));
            timeList.add(Integer.valueOf(Integer.parseInt(time3, 16)));
            timeList.add(Integer.valueOf(Integer.parseInt(time4, 16)));
            tb92Settings.setTimeList(timeList);
            tb92Settings.setFadeIn(frameData[18] == 1);
            tb92Settings.setPowerState(frameData[19]);
            // As in handleTb32Info, a power state of 0 resets the cached device id to 0, and the
            // compensation flag is cached before the remaining fields are checked.
            if (tb92Settings.getPowerState() == 0) {
                ArrayList<DeviceDetails> cachedDevices = DeviceCache.devices;
                String mac = device.getMac();
                DeviceCache.updateDeviceId(0, mac);
            }
            tb92Settings.setChargingState(frameData[20]);
            tb92Settings.setPowerCompensation(frameData[21] == 1);
            ArrayList<DeviceDetails> cachedDevices = DeviceCache.devices;
            String deviceMac = device.getMac();
            DeviceCache.updateDeviceMode(deviceMac, tb92Settings.getPowerCompensation());
            tb92Settings.setPressureOpen(frameData[22] == 1);
            tb92Settings.setSoftSwitch(frameData[23] == 1);
            tb92Settings.setToothProtectionSwitch(frameData[24] == 1);
            tb92Settings.setPowerfulSwitch(frameData[25] == 1);
            String lastRealTime = HexUtils.getInstance().toHex(frameData[26]) + HexUtils.getInstance().toHex(frameData[27]);
            tb92Settings.setLastRealTime(Integer.parseInt(lastRealTime, 16));
            String lastSetTime = HexUtils.getInstance().toHex(frameData[28]) + HexUtils.getInstance().toHex(frameData[29]);
            tb92Settings.setLastSetTime(Integer.parseInt(lastSetTime, 16));
            tb92Settings.setHighFre(frameData[30] == 1);
            tb92Settings.setSpin(frameData[31] == 1);
            tb92Settings.setPressureReminder(frameData[32] == 1);
            String overpressureValue = HexUtils.getInstance().toHex(frameData[33]) + HexUtils.getInstance().toHex(frameData[34]);
            tb92Settings.setOverpressureValue(Integer.parseInt(overpressureValue, 16));
            tb92Settings.setReminderType(frameData[35]);
            tb92Settings.setSleepProtect(frameData[36] == 1);
            tb92Settings.setAreaSwitch(frameData[37] == 1);
            try {
                tb92Settings.setWakeupSwitch(frameData[38] == 1);
                tb92Settings.setWakeupCount(frameData[39]);
                tb92Settings.setKnapsackSwitch(frameData[40] == 1);
                tb92Settings.setKnapsackTime(frameData[41]);
                // A payload length above 36, for example 39, adds frequency type, orthodontics and
                // interdental bytes. This is inside the inner try, so a frame that is shorter than
                // its length claims still gets notified.
                if (length > 36) {
                    tb92Settings.setFrequencyType(frameData[42]);
                    tb92Settings.setOrthodonticsSwitch(frameData[43] == 1);
                    tb92Settings.setInterdentalSwitch(frameData[44] == 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.info(LogUtil.INSTANCE, "牙刷-system info: ".concat(JsonUtilsKt.toJson2(tb92Settings)), null, 14);
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            BleListenerRegistry2.notifyListeners((Function1<BleEventListener, Unit>) listener -> {
                // The result goes to onEventNamed with functionCode, which keeps TB92 settings
                // apart from the TB32A onEventLabel callback.
                listener.onEventNamed(device, functionCode, tb92Settings);
                return Unit.INSTANCE;
            });
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            String mac = device.getMac();
            Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
            if (listeners != null) {
                for (BleEventListener listener : listeners) {
                    listener.onEventNamed(device, functionCode, tb92Settings);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settings parser for the TC51_BASE model. It reads 21 single-byte fields from index 6 to 26
     * and delivers them through onEventText with functionCode.
     */
    public static void handleBaseInfo(BleDevice device, String functionCode, byte[] frameData) {
        // Frames of 8 to 26 bytes pass this guard but fail at a later index. The catch below
        // prints the error and no listener is called.
        if (frameData.length < 8) {
            return;
        }
        try {
            DeviceSettings deviceSettings = new DeviceSettings();
            deviceSettings.setVolume(frameData[6]);
            deviceSettings.setBrightness(frameData[7]);
            deviceSettings.setChargingState(frameData[8]);
            deviceSettings.setWallpaperId(frameData[9]);
            deviceSettings.setBrushRemindType(frameData[10]);
            deviceSettings.setBrushVoiceType(frameData[11]);
            deviceSettings.setBrushVoiceId(frameData[12]);
            deviceSettings.setLevel(frameData[13]);
            // Only bytes 14, 15 and 16 become booleans, each true only for 1. The other fields are
            // stored as raw signed bytes.
            deviceSettings.setTeachVoiceSwitch(frameData[14] == 1);
            deviceSettings.setPowerBankMode(frameData[15] == 1);
            deviceSettings.setWallpaperAutoChange(frameData[16] == 1);
            deviceSettings.setTimbre(frameData[17]);
            deviceSettings.setAgeGroup(frameData[18]);
            deviceSettings.setWakeupType(frameData[19]);
            deviceSettings.setResetDefaultRemindType(frameData[20]);
            deviceSettings.setPartitionType(frameData[21]);
            deviceSettings.setPartitionId(frameData[22]);
            deviceSettings.setCountdownType(frameData[23]);
            deviceSettings.setCountdownId(frameData[24]);
            deviceSettings.setInterestType(frameData[25]);
            deviceSettings.setInterestId(frameData[26]);
            LogUtil.info(LogUtil.INSTANCE, "base-system info: ".concat(JsonUtilsKt.toJson2(deviceSettings)), null, 14);
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            BleListenerRegistry2.notifyListeners((Function1<BleEventListener, Unit>) listener -> {
                listener.onEventText(device, functionCode, deviceSettings);
                return Unit.INSTANCE;
            });
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            String mac = device.getMac();
            Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
            if (listeners != null) {
                for (BleEventListener listener : listeners) {
                    listener.onEventText(device, functionCode, deviceSettings);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TC51 mode parser for long "109" frames. It reads a mode index at 6, then four triples in
     * amplitude, angle, speed order at 7–9, 10–12, 13–15 and 16–18. The caller only guarantees 9
     * bytes and there is no try block here, so frames of 9 to 18 bytes throw to dispatchFrame's
     * caller.
     */
    public static void handleModeData(BleDevice device, byte[] frameData) {
        final ModeSettings modeSettings = new ModeSettings();
        modeSettings.setModeIndex(frameData[6]);
        ModeSettings.ModeParams softGlobalData = new ModeSettings.ModeParams();
        softGlobalData.setAmplit(frameData[7]);
        softGlobalData.setAngle(frameData[8]);
        softGlobalData.setSpeed(frameData[9]);
        modeSettings.setSoftGlobalData(softGlobalData);
        ModeSettings.ModeParams gumCareGlobalData = new ModeSettings.ModeParams();
        gumCareGlobalData.setAmplit(frameData[10]);
        gumCareGlobalData.setAngle(frameData[11]);
        gumCareGlobalData.setSpeed(frameData[12]);
        modeSettings.setGumCareGlobalData(gumCareGlobalData);
        ModeSettings.ModeParams powerfulGlobalData = new ModeSettings.ModeParams();
        powerfulGlobalData.setAmplit(frameData[13]);
        powerfulGlobalData.setAngle(frameData[14]);
        powerfulGlobalData.setSpeed(frameData[15]);
        modeSettings.setPowerfulGlobalData(powerfulGlobalData);
        ModeSettings.ModeParams customData = new ModeSettings.ModeParams();
        customData.setAmplit(frameData[16]);
        customData.setAngle(frameData[17]);
        customData.setSpeed(frameData[18]);
        modeSettings.setCustomData(customData);
        LogUtil.info(LogUtil.INSTANCE, "modeData: ".concat(JsonUtilsKt.toJson2(modeSettings)), null, 14);
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
            @Override
            public Unit invoke(BleEventListener listener) {
                listener.onEventStatus(modeSettings);
                return Unit.INSTANCE;
            }
        });
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        String mac = device.getMac();
        Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
        if (listeners != null) {
            for (BleEventListener listener : listeners) {
                listener.onEventStatus(modeSettings);
            }
        }
    }

    /**
     * Settings parser for TC51. The result goes to onEventRecord. Unlike the TB32A and TB92
     * parsers, it does not touch DeviceCache.
     */
    public static void handleTc51Info(BleDevice device, String functionCode, byte[] frameData) {
        // Reads outside the inner try reach index 34, so frames of 8 to 34 bytes are caught by the
        // outer catch and nothing is notified.
        if (frameData.length < 8) {
            return;
        }
        try {
            Tc51DeviceSettings deviceSettings2 = new Tc51DeviceSettings();
            deviceSettings2.setMode(frameData[6]);
            deviceSettings2.setAirPlane(frameData[7] == 1);
            deviceSettings2.setLevel(frameData[8]);
            deviceSettings2.setLowFreqValue(frameData[9]);
            ArrayList<Integer> timeList = new ArrayList<>();
            String time1 = HexUtils.getInstance().toHex(frameData[10]) + HexUtils.getInstance().toHex(frameData[11]);
            String time2 = HexUtils.getInstance().toHex(frameData[12]) + HexUtils.getInstance().toHex(frameData[13]);
            String time3 = HexUtils.getInstance().toHex(frameData[14]) + HexUtils.getInstance().toHex(frameData[15]);
            String time4 = HexUtils.getInstance().toHex(frameData[16]) + HexUtils.getInstance().toHex(frameData[17]);
            timeList.add(Integer.valueOf(Integer.parseInt(time1, 16)));
            timeList.add(Integer.valueOf(Integer.parseInt(time2, 16)));
            timeList.add(Integer.valueOf(Integer.parseInt(time3, 16)));
            timeList.add(Integer.valueOf(Integer.parseInt(time4, 16)));
            deviceSettings2.setTimeList(timeList);
            deviceSettings2.setLowFreq(frameData[18] == 1);
            deviceSettings2.setPowerState(frameData[19]);
            deviceSettings2.setChargingState(frameData[20]);
            deviceSettings2.setChildLock(frameData[21] == 1);
            deviceSettings2.setPressureOpen(frameData[22] == 1);
            deviceSettings2.setMode4Switch(frameData[23] == 1);
            // Bytes 24–25 hold a remaining-uses count here, where the TB parsers read two switch
            // bytes at the same positions.
            String remainingUsesCount = HexUtils.getInstance().toHex(frameData[24]) + HexUtils.getInstance().toHex(frameData[25]);
            deviceSettings2.setRemainingUsesCount(Integer.parseInt(remainingUsesCount, 16));
            String lastRealTime = HexUtils.getInstance().toHex(frameData[26]) + HexUtils.getInstance().toHex(frameData[27]);
            deviceSettings2.setLastRealTime(Integer.parseInt(lastRealTime, 16));
            String lastSetTime = HexUtils.getInstance().toHex(frameData[28]) + HexUtils.getInstance().toHex(frameData[29]);
            deviceSettings2.setLastSetTime(Integer.parseInt(lastSetTime, 16));
            deviceSettings2.setFadeIn(frameData[30] == 1);
            deviceSettings2.setSpin(frameData[31] == 1);
            deviceSettings2.setOverPressureReminder(frameData[32] == 1);
            String overpressureValue = HexUtils.getInstance().toHex(frameData[33]) + HexUtils.getInstance().toHex(frameData[34]);
            deviceSettings2.setOverpressureValue(Integer.parseInt(overpressureValue, 16));
            // Bytes 35–48 are optional. A frame that ends inside this range is still delivered,
            // with the fields read before the failure filled in.
            try {
                // The body colour is one byte decoded as UTF-8, so 0x41 becomes "A". A byte of
                // 0xFF maps to "F", and other bytes from 0x80 up decode to the replacement
                // character.
                deviceSettings2.setBodyColor(frameData[35] == -1 ? "F" : new String(new byte[]{frameData[35]}, Charset.forName("UTF-8")));
                deviceSettings2.setSleepProtect(frameData[36] == 1);
                deviceSettings2.setLowPressureReminder(frameData[37] == 1);
                String lowPressureValue = HexUtils.getInstance().toHex(frameData[38]) + HexUtils.getInstance().toHex(frameData[39]);
                deviceSettings2.setLowPressureValue(Integer.parseInt(lowPressureValue, 16));
                String headTotalCount = HexUtils.getInstance().toHex(frameData[40]) + HexUtils.getInstance().toHex(frameData[41]);
                deviceSettings2.setHeadTotalCount(Integer.parseInt(headTotalCount, 16));
                deviceSettings2.setShake(frameData[42] == 1);
                // The age group is 1 only when the byte is 1. Any other value, including 0, gives
                // 2.
                deviceSettings2.setAgeGroup(frameData[43] == 1 ? 1 : 2);
                deviceSettings2.setHeadUseCountReset(frameData[44] == 1);
                deviceSettings2.setLowPressureRecord(frameData[45] == 1);
                deviceSettings2.setDizzinessSwitch(frameData[46] == 1);
                deviceSettings2.setHighFreq(frameData[47] == 1);
                // The age is masked to read as unsigned, 0–255, while most other fields here are
                // passed as signed bytes.
                deviceSettings2.setAge(frameData[48] & 0xff);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.info(LogUtil.INSTANCE, "牙刷-system info: ".concat(JsonUtilsKt.toJson2(deviceSettings2)), null, 14);
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            BleListenerRegistry2.notifyListeners((Function1<BleEventListener, Unit>) listener -> {
                listener.onEventRecord(device, functionCode, deviceSettings2);
                return Unit.INSTANCE;
            });
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            String mac = device.getMac();
            Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
            if (listeners != null) {
                for (BleEventListener listener : listeners) {
                    listener.onEventRecord(device, functionCode, deviceSettings2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TC51 history parser. It has the same structure as handleTb92History, but with a single set
     * of motion bytes and added pressure, consumption and display fields. There is no try block,
     * so a frame shorter than 42 bytes throws to dispatchFrame.
     */
    public static void handleTc51History(final BleDevice device, byte[] frameData) {
        final int count = frameData[6] & 0xff;
        if (count > 0) {
            final ToothbrushState toothbrushState = new ToothbrushState();
            // As with TB92, the total size takes the signed byte while count is masked, so the two
            // differ for counts above 127.
            toothbrushState.setTotalSize(frameData[6]);
            toothbrushState.setHistoryLabel(frameData[7]);
            StringBuilder yearBuilder = new StringBuilder();
            String yearHex = yearBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[8], yearBuilder).toHex(frameData[9])).toString();
            toothbrushState.setYear(Integer.parseInt(yearHex, 16));
            toothbrushState.setMonth(frameData[10] & 0xff);
            toothbrushState.setDay(frameData[11] & 0xff);
            toothbrushState.setHour(frameData[12] & 0xff);
            toothbrushState.setMinute(frameData[13] & 0xff);
            toothbrushState.setBatteryLevel(frameData[14] & 0xff);
            toothbrushState.setMode(frameData[15] & 0xff);
            toothbrushState.setVibrationAngle(frameData[16] & 0xff);
            toothbrushState.setSwingAmplitude(frameData[17] & 0xff);
            toothbrushState.setSwingSpeed(frameData[18] & 0xff);
            // Set duration (19–20) and brushing duration (21–22) are two-byte values built by
            // joining hex text. Bytes 23 and 24 are not read.
            StringBuilder setDurationBuilder = new StringBuilder();
            String setDurationHex = setDurationBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[19], setDurationBuilder).toHex(frameData[20])).toString();
            toothbrushState.setSetDuration(Integer.parseInt(setDurationHex, 16));
            StringBuilder brushingDurationBuilder = new StringBuilder();
            String brushingDurationHex = brushingDurationBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[21], brushingDurationBuilder).toHex(frameData[22])).toString();
            toothbrushState.setBrushingDuration(Integer.parseInt(brushingDurationHex, 16));
            // Over-pressure and under-pressure groups each have a flag byte, a times byte and a
            // two-byte duration: 25–28 and 29–32.
            toothbrushState.setOverPressure(frameData[25] & 0xff);
            toothbrushState.setOverPressureTimes(frameData[26] & 0xff);
            StringBuilder overDurationBuilder = new StringBuilder();
            String overDurationHex = overDurationBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[27], overDurationBuilder).toHex(frameData[28])).toString();
            toothbrushState.setOverPressureDuration(Integer.parseInt(overDurationHex, 16));
            toothbrushState.setUnderPressure(frameData[29] & 0xff);
            toothbrushState.setUnderPressureTimes(frameData[30] & 0xff);
            StringBuilder underDurationBuilder = new StringBuilder();
            String underDurationHex = underDurationBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[31], underDurationBuilder).toHex(frameData[32])).toString();
            toothbrushState.setUnderPressureDuration(Integer.parseInt(underDurationHex, 16));
            // Age group, a two-byte consumption count at 34–35, and display and disconnection
            // counters at 36–41 are all read as unsigned values.
            toothbrushState.setAgeGroup(frameData[33] & 0xff);
            StringBuilder consumeTimesBuilder = new StringBuilder();
            String consumeTimesHex = consumeTimesBuilder.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), frameData[34], consumeTimesBuilder).toHex(frameData[35])).toString();
            toothbrushState.setConsumeTimes(Integer.parseInt(consumeTimesHex, 16));
            toothbrushState.setSensitiveMode(frameData[36] & 0xff);
            toothbrushState.setWallpaperId(frameData[37] & 0xff);
            toothbrushState.setShowTypeId(frameData[38] & 0xff);
            toothbrushState.setThemeId(frameData[39] & 0xff);
            toothbrushState.setBrushingDisconnectedTimes(frameData[40] & 0xff);
            toothbrushState.setOtherDisconnectedTimes(frameData[41] & 0xff);
            // As with TB92, the time zone recorded is the phone's current default, taken when the
            // frame is parsed.
            String timeZoneId = TimeZone.getDefault().getID();
            toothbrushState.setTimezone(timeZoneId);
            LogUtil.info(LogUtil.INSTANCE, "tc51HistoryBleBean: ".concat(JsonUtilsKt.toJson2(toothbrushState)), null, 14);
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                @Override
                public Unit invoke(BleEventListener listener) {
                    listener.onEventData(device, count, toothbrushState);
                    return Unit.INSTANCE;
                }
            });
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            String mac = device.getMac();
            Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
            if (listeners != null) {
                for (BleEventListener listener : listeners) {
                    listener.onEventData(device, count, toothbrushState);
                }
            }
            // The history label is acknowledged on the main looper 10 ms after both listener
            // passes. Empty histories post nothing.
            new Handler(Looper.getMainLooper()).postDelayed(() -> TbDataCommands.setByteNoCallback(toothbrushState.getHistoryLabel(), device.getMac()), 10L);
        } else {
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            BleListenerRegistry2.notifyListeners(new Function1<BleEventListener, Unit>() {
                @Override
                public Unit invoke(BleEventListener listener) {
                    // A zero count still reaches every listener, with count 0 and a new blank
                    // ToothbrushState, and no acknowledgement is posted.
                    ToothbrushState emptyState = new ToothbrushState();
                    listener.onEventData(device, 0, emptyState);
                    return Unit.INSTANCE;
                }
            });
            Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
            String mac = device.getMac();
            Set<BleEventListener> listeners = BleListenerRegistry2.listenersByMac.get(mac);
            if (listeners != null) {
                for (BleEventListener listener : listeners) {
                    listener.onEventData(device, 0, new ToothbrushState());
                }
            }
        }
    }
}
