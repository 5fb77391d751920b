/*
 * Parses BLE notification frames from one device and passes the decoded values to listeners, keyed
 * by the device's MAC. Every frame is first logged and handed to BleHelper.onDataReceived. The
 * model derived from the device name then picks one of two paths. T91 frames are switched on their
 * command byte. Frames from any other model go through BleHelper.parseCommand and a string command
 * code, then to a model-specific dispatcher singleton. Afterwards the scheduled handler runnable
 * and the pending-connect entry for the MAC are dropped from BleHelper's shared maps, and the
 * notify-setup callbacks report success or failure to the BleConnectListener stored for that MAC.
 */
package app.ble2;

import android.os.Handler;

import app.ble.BleReadListenerRegistry;
import app.ble.ListenerRegistry;
import app.ble.callback.BleConnectListener;
import app.ble.callback.BleGattListener;
import app.ble.callback.BleReadListener;
import app.ble.device.BleFrameParser;
import app.ble.device.CommandDispatcher;
import app.ble.device.ConnectedAction;
import app.ble.device.DescriptorAction;
import app.ble.device.DeviceHolder;
import app.ble.device.DeviceInfoAction;
import app.ble.device.DeviceIntAction;
import app.ble.device.DeviceModelData;
import app.ble.device.DeviceStartAction;
import app.ble.device.FlagCheckAction;
import app.ble.device.FlagOffAction;
import app.ble.device.FlagOnAction;
import app.ble.device.FrameDispatcher;
import app.ble.device.InfoAction;
import app.ble.device.IntAction;
import app.ble.device.ListSliceAction;
import app.ble.device.ListSliceAltAction;
import app.ble.device.NotifyDispatcher;
import app.ble.device.PayloadAction;
import app.ble.device.ProtocolDispatcher;
import app.ble.device.ResetAction;
import cache.DeviceCache;
import app.coroutines.HexUtils;
import app.device.DeviceClockState;
import app.device.DeviceStatus;
import app.binding4.JsonUtilsKt;
import app.log.LogUtil;
import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Ref;
import kotlin.collections.ArraysKt;
import com.clj.fastble.exception.BleException;

/**
 * Overrides the three fastble notify callbacks for one device. Setup success or failure goes to
 * the stored connect listener, and each notification payload goes to onCharacteristicChanged.
 */
public final class BleNotifyCallback extends com.clj.fastble.callback.BleNotifyCallback {
    /**
     * Its getName() selects the parsing path, and its getMac() is the key for every listener,
     * cache and BleHelper map lookup made here.
     */
    public final BleDevice device;
    /**
     * Supplies onDataReceived and the handlerByMac, runnableByMac and pendingConnects maps that
     * are cleared after each frame. It also holds the deviceCallbacks map read by the notify-setup
     * callbacks.
     */
    public final BleHelper manager;

    public BleNotifyCallback(BleDevice device, BleHelper manager) {
        this.device = device;
        this.manager = manager;
    }

    /**
     * Returns true when the length is non-negative and the frame holds 4 header bytes plus that
     * many payload bytes. For example, a length of 6 needs data.length of at least 10. The length
     * comes from a signed byte, so a header byte of 0x90 reads as -112 and is rejected here
     * instead of producing a bad slice.
     */
    private static boolean hasPayload(byte[] data, int length) {
        return length >= 0 && data.length >= length + 4;
    }

    @Override
    public final void onCharacteristicChanged(byte[] data) {
        // The hex text is only used for the log line; all parsing below works on the raw bytes.
        String hexText = com.clj.fastble.utils.ByteUtils.toHexString(data);
        LogUtil companion = LogUtil.INSTANCE;
        LogUtil.info(companion, "notify:" + hexText, null, 14);
        // BleHelper receives the raw bytes before any parsing, so this call happens for every
        // frame, including frames from unnamed devices and frames with unknown commands.
        manager.onDataReceived(device, data);
        BleHelper bleHelper = manager;
        // This local shadows the field but holds the same reference; the cleanup at the end reads
        // its MAC.
        BleDevice device = this.device;
        String deviceName = device.getName();
        // Without a name no model can be derived, so the frame is neither parsed nor dispatched
        // and only the cleanup after this block runs.
        if (deviceName != null) {
            // The match is exact, so only "T91" takes the command-byte path. A model such as
            // "T91S" goes through the parseCommand branch below.
            String deviceModel = BleHelper.getDeviceModel(deviceName);
            if ("T91".equals(deviceModel)) {
                // Double-checked lazy creation of the shared DeviceHolder under the class lock, so
                // concurrent notifications build at most one instance.
                if (DeviceHolder.instance == null) {
                    synchronized (DeviceHolder.class) {
                        if (DeviceHolder.instance == null) {
                            DeviceHolder.instance = new DeviceHolder();
                        }
                    }
                }
                // T91 frames: data[1] is the command, data[3] the payload length
                byte payloadLength = data.length > 3 ? data[3] : 0;
                // Frames of three bytes or fewer get command 0 and length 0, and command 0 falls
                // to default, so they are ignored. Both values are signed bytes.
                byte command = data.length > 3 ? data[1] : 0;
                // Commands 2, 7, 20 and any value without a case are ignored. Each handled case
                // builds an action object for its command and passes it to forEachListener. It
                // then calls a command-specific method on every BleReadListener stored under the
                // device MAC. If the MAC has no entry, only the forEachListener step happens.
                switch (command) {
                    // Raw payload. With payloadLength 3 the frame needs at least 7 bytes, and
                    // listeners get data[4], data[5] and data[6] as a List of Byte.
                    case 1:
                        // The payload slice is indexed from 4 to payloadLength + 4, and hasPayload keeps that
                        // inside the array.
                        if (data.length > 5 && hasPayload(data, payloadLength)) {
                            BleReadListenerRegistry registry = BleReadListenerRegistry.INSTANCE;
                            // The action receives the length, the device and the whole frame; only
                            // the MAC listeners below receive the sliced payload.
                            ListSliceAction listSliceAction = new ListSliceAction(payloadLength, device, data);
                            registry.getClass();
                            registry.forEachListener(listSliceAction);
                            String strA = device.getMac();
                            Set set = (Set) registry.listenersByKey.get(strA);
                            if (set != null) {
                                Iterator it = set.iterator();
                                while (it.hasNext()) {
                                    ((BleReadListener) it.next()).onReadRaw(device, kotlin.collections.ArraysKt.toList(data).subList(4, payloadLength + 4));
                                }
                            }
                            break;
                        }
                        break;
                    case 2:
                    case 20:
                        break;
                    // Needs six payload bytes, so with payloadLength 6 the frame must hold at
                    // least 10 bytes. Each byte goes to ResetAction as a separate argument, while
                    // the MAC listeners only get onReadStart with no data.
                    case 3:
                        if (payloadLength < 6 || !hasPayload(data, payloadLength)) {
                            break;
                        }
                        List<Byte> subList = kotlin.collections.ArraysKt.toList(data).subList(4, payloadLength + 4);
                        byte bByteValue = subList.get(0).byteValue();
                        byte bByteValue2 = subList.get(1).byteValue();
                        byte bByteValue3 = subList.get(2).byteValue();
                        byte bByteValue4 = subList.get(3).byteValue();
                        byte bByteValue5 = subList.get(4).byteValue();
                        byte bByteValue6 = subList.get(5).byteValue();
                        BleReadListenerRegistry registry2 = BleReadListenerRegistry.INSTANCE;
                        ResetAction resetAction = new ResetAction(device, bByteValue, bByteValue2, bByteValue3, bByteValue4, bByteValue5, bByteValue6);
                        registry2.getClass();
                        registry2.forEachListener(resetAction);
                        String strA2 = device.getMac();
                        Set set2 = (Set) registry2.listenersByKey.get(strA2);
                        if (set2 != null) {
                            Iterator it2 = set2.iterator();
                            while (it2.hasNext()) {
                                ((BleReadListener) it2.next()).onReadStart();
                            }
                            break;
                        }
                        break;
                    // Carries no payload and has no length check, so a 4-byte frame with command 4
                    // is enough to trigger onReadEnd.
                    case 4:
                        BleReadListenerRegistry registry3 = BleReadListenerRegistry.INSTANCE;
                        DeviceStartAction deviceStartAction = new DeviceStartAction(device);
                        registry3.getClass();
                        registry3.forEachListener(deviceStartAction);
                        String strA3 = device.getMac();
                        Set set3 = (Set) registry3.listenersByKey.get(strA3);
                        if (set3 != null) {
                            Iterator it3 = set3.iterator();
                            while (it3.hasNext()) {
                                ((BleReadListener) it3.next()).onReadEnd();
                            }
                            break;
                        }
                        break;
                    // data[4] is the only byte read. A value of 0 sets the flag true and any other
                    // value sets it false. The BooleanRef carries the flag into FlagCheckAction,
                    // and the MAC listeners get onReadCancel without it.
                    case 5:
                        if (data.length < 5) {
                            break;
                        }
                        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
                        booleanRef.element = data[4] == 0;
                        BleReadListenerRegistry registry4 = BleReadListenerRegistry.INSTANCE;
                        FlagCheckAction flagCheckAction = new FlagCheckAction(device, booleanRef);
                        registry4.getClass();
                        registry4.forEachListener(flagCheckAction);
                        String strA4 = device.getMac();
                        Iterable listeners = registry4.getListeners(strA4);
                        if (listeners != null) {
                            Iterator it4 = listeners.iterator();
                            while (it4.hasNext()) {
                                ((BleReadListener) it4.next()).onReadCancel();
                            }
                            break;
                        }
                        break;
                    // Like command 4, no payload is read. ConnectedAction gets only the device,
                    // and the MAC listeners get onReadIdle.
                    case 6:
                        BleReadListenerRegistry registry5 = BleReadListenerRegistry.INSTANCE;
                        ConnectedAction connectedAction = new ConnectedAction(device);
                        registry5.getClass();
                        registry5.forEachListener(connectedAction);
                        String strA5 = device.getMac();
                        Set set4 = (Set) registry5.listenersByKey.get(strA5);
                        if (set4 != null) {
                            Iterator it5 = set4.iterator();
                            while (it5.hasNext()) {
                                ((BleReadListener) it5.next()).onReadIdle();
                            }
                            break;
                        }
                        break;
                    case 7:
                        break;
                    // Requires data[4] to exist, yet only PayloadAction receives the frame; the
                    // MAC listeners get onReadReset with no arguments.
                    case 8:
                        if (data.length < 5) {
                            break;
                        }
                        BleReadListenerRegistry registry6 = BleReadListenerRegistry.INSTANCE;
                        PayloadAction payloadAction = new PayloadAction(device, data);
                        registry6.getClass();
                        registry6.forEachListener(payloadAction);
                        String strA6 = device.getMac();
                        Iterable listeners2 = registry6.getListeners(strA6);
                        if (listeners2 != null) {
                            Iterator it6 = listeners2.iterator();
                            while (it6.hasNext()) {
                                byte value = data[4];
                                ((BleReadListener) it6.next()).onReadReset();
                            }
                            break;
                        }
                        break;
                    // Builds a DeviceClockState from the payload plus the phone's current date and
                    // time. It is reported together with payload[0] as a separate unsigned value.
                    case 9:
                        // There are two layouts. A 13-byte frame reads payload indices 0..7, so it
                        // needs payloadLength ≥ 8. Any longer frame reads indices 0..11, so it needs payloadLength ≥ 12
                        // and, through hasPayload, at least 16 bytes.
                        if (data.length > 12 && hasPayload(data, payloadLength) && payloadLength >= (data.length != 13 ? 12 : 8)) {
                            List<Byte> subList2 = kotlin.collections.ArraysKt.toList(data).subList(4, payloadLength + 4);
                            DeviceClockState deviceClockState = new DeviceClockState();
                            // Masking with 255 turns the signed byte into 0..255, so byte -56
                            // (0xC8) becomes 200. The other single-byte fields below are masked
                            // the same way.
                            deviceClockState.setHistoryLabel(subList2.get(1).byteValue() & 255);
                            // The date fields come from the local Calendar, not from the frame.
                            // get(1) is YEAR, get(2) is the zero-based MONTH (hence the + 1),
                            // get(5) is DAY_OF_MONTH, get(11) is HOUR_OF_DAY and get(12) is
                            // MINUTE.
                            Calendar calendar = Calendar.getInstance();
                            deviceClockState.setYear(calendar.get(1));
                            deviceClockState.setMonth(calendar.get(2) + 1);
                            deviceClockState.setDay(calendar.get(5));
                            deviceClockState.setHour(calendar.get(11));
                            deviceClockState.setMinute(calendar.get(12));
                            deviceClockState.setMode(subList2.get(2).byteValue() & 255);
                            // A mode byte of 0xFF (-1 as a signed byte) still sets mode 255 first,
                            // and then invalidate() is called on the state.
                            if (subList2.get(2).byteValue() == -1) {
                                deviceClockState.invalidate();
                            }
                            deviceClockState.setAngle(subList2.get(3).byteValue() & 255);
                            deviceClockState.setAmplit(subList2.get(4).byteValue() & 255);
                            deviceClockState.setSpeed(subList2.get(5).byteValue() & 255);
                            // The two layouts place the time fields differently. Long frames carry
                            // settingTime in payload[6..7], realTime in payload[8..9], then power
                            // and shake. 13-byte frames carry only realTime in payload[6..7] and
                            // set settingTime, power and shake to zero.
                            if (data.length != 13) {
                                // Each two-byte time is combined into one int by
                                // ByteUtils.BytesInt.
                                deviceClockState.setSettingTime(com.clj.fastble.utils.ByteUtils.BytesInt(new byte[]{subList2.get(6).byteValue(), subList2.get(7).byteValue()}));
                                deviceClockState.setRealTime(com.clj.fastble.utils.ByteUtils.BytesInt(new byte[]{subList2.get(8).byteValue(), subList2.get(9).byteValue()}));
                                deviceClockState.setPower(subList2.get(10).byteValue() & 255);
                                deviceClockState.setShake(subList2.get(11).byteValue() & 255);
                            } else {
                                deviceClockState.setRealTime(com.clj.fastble.utils.ByteUtils.BytesInt(new byte[]{subList2.get(6).byteValue(), subList2.get(7).byteValue()}));
                                deviceClockState.setSettingTime(0);
                                deviceClockState.setPower(0);
                                deviceClockState.setShake(0);
                            }
                            // payload[0] is not stored in the state; it travels beside it to
                            // DeviceInfoAction and onReadDetail.
                            int iByteValue = subList2.get(0).byteValue() & 255;
                            LogUtil.info(companion, "historyBean: " + JsonUtilsKt.toJson2(deviceClockState), null, 14);
                            BleReadListenerRegistry registry7 = BleReadListenerRegistry.INSTANCE;
                            DeviceInfoAction deviceInfoAction = new DeviceInfoAction(device, iByteValue, deviceClockState);
                            registry7.getClass();
                            registry7.forEachListener(deviceInfoAction);
                            String strA7 = device.getMac();
                            Iterable listeners3 = registry7.getListeners(strA7);
                            if (listeners3 != null) {
                                Iterator it7 = listeners3.iterator();
                                while (it7.hasNext()) {
                                    ((BleReadListener) it7.next()).onReadDetail(device, iByteValue, deviceClockState);
                                }
                                break;
                            }
                        }
                        break;
                    // Both layouts decode a DeviceStatus with a mode, a two-byte time, one-byte
                    // flags where only exactly 1 means true, and wind models built from angle,
                    // amplitude and speed triples.
                    case 10:
                        // The short layout (payloadLength == 15) needs 4 header bytes plus 15 payload bytes,
                        // which is 19. Any other payloadLength takes the long layout, which reads payload
                        // indices up to 20 and so needs at least 4 + 21 = 25 bytes. This check
                        // does not use hasPayload, so payloadLength itself is never compared to the frame
                        // length here.
                        if (data.length < (payloadLength == 15 ? 19 : 25)) {
                            break;
                        }
                        // Short layout. payload[0] is the mode, three triples at payload[1..9]
                        // form the wind models, the flags sit at 10..12 and the time at 13..14.
                        if (payloadLength == 15) {
                            List<Byte> list = kotlin.collections.ArraysKt.toList(data).subList(4, 19);
                            byte bByteValue7 = list.get(13).byteValue();
                            byte bByteValue8 = list.get(14).byteValue();
                            int iB3 = com.clj.fastble.utils.ByteUtils.BytesInt(new byte[]{bByteValue7, bByteValue8});
                            DeviceStatus deviceStatus = new DeviceStatus();
                            deviceStatus.setMode(list.get(0).byteValue());
                            deviceStatus.setTime(iB3);
                            // Only a byte of exactly 1 counts as true; 0, 2 or -1 all give false.
                            deviceStatus.setAirPlane(list.get(10).byteValue() == 1);
                            deviceStatus.setLeavel(list.get(11).byteValue());
                            deviceStatus.setShake(list.get(12).byteValue() == 1);
                            ArrayList arrayList = new ArrayList();
                            DeviceStatus.WindModel windModel = new DeviceStatus.WindModel();
                            windModel.setModelName("一挡");
                            windModel.setAngle(list.get(1).byteValue());
                            windModel.setAmplit(list.get(2).byteValue());
                            windModel.setSpeed(list.get(3).byteValue());
                            DeviceStatus.WindModel windModel2 = new DeviceStatus.WindModel();
                            windModel2.setModelName("二挡");
                            windModel2.setAngle(list.get(4).byteValue());
                            windModel2.setAmplit(list.get(5).byteValue());
                            windModel2.setSpeed(list.get(6).byteValue());
                            DeviceStatus.WindModel windModel3 = new DeviceStatus.WindModel();
                            windModel3.setModelName("三挡");
                            windModel3.setAngle(list.get(7).byteValue());
                            windModel3.setAmplit(list.get(8).byteValue());
                            windModel3.setSpeed(list.get(9).byteValue());
                            // The list order follows the triples in the payload, first to third.
                            arrayList.add(windModel);
                            arrayList.add(windModel2);
                            arrayList.add(windModel3);
                            deviceStatus.setModelList(arrayList);
                            // A new Gson is built for each frame only to log the status.
                            LogUtil.info(companion, "system info:" + new Gson().toJson(deviceStatus), null, 14);
                            BleReadListenerRegistry registry8 = BleReadListenerRegistry.INSTANCE;
                            InfoAction infoAction = new InfoAction(device, deviceStatus);
                            registry8.getClass();
                            registry8.forEachListener(infoAction);
                            String strA8 = device.getMac();
                            Iterable listeners4 = registry8.getListeners(strA8);
                            if (listeners4 != null) {
                                Iterator it8 = listeners4.iterator();
                                while (it8.hasNext()) {
                                    ((BleReadListener) it8.next()).onReadResult(device, deviceStatus);
                                }
                                break;
                            }
                        } else {
                            // The long layout ignores payloadLength and slices by frame length.
                            // Frames of 27 bytes or more give 23 entries, including charging state
                            // and constant power; frames of 25 or 26 bytes give 21. Bytes after
                            // index 26 are never read.
                            List<Byte> subList3 = data.length >= 27 ? kotlin.collections.ArraysKt.toList(data).subList(4, 27) : kotlin.collections.ArraysKt.toList(data).subList(4, 25);
                            byte bByteValue9 = subList3.get(16).byteValue();
                            byte bByteValue10 = subList3.get(17).byteValue();
                            int iB4 = com.clj.fastble.utils.ByteUtils.BytesInt(new byte[]{bByteValue9, bByteValue10});
                            DeviceStatus deviceStatus2 = new DeviceStatus();
                            deviceStatus2.setMode(subList3.get(0).byteValue());
                            deviceStatus2.setTime(iB4);
                            deviceStatus2.setAirPlane(subList3.get(13).byteValue() == 1);
                            deviceStatus2.setLeavel(subList3.get(14).byteValue());
                            deviceStatus2.setShake(subList3.get(15).byteValue() == 1);
                            // These three flags exist only in the long layout, at payload[18..20],
                            // just after the time at 16..17.
                            deviceStatus2.setHighFre(subList3.get(18).byteValue() == 1);
                            deviceStatus2.setPowerOn(subList3.get(19).byteValue() == 1);
                            deviceStatus2.setEmergencyPower(subList3.get(20).byteValue() == 1);
                            // When the two extra bytes are absent, constantPower defaults to true
                            // and chargingState keeps whatever value a new DeviceStatus starts
                            // with.
                            if (data.length >= 27) {
                                deviceStatus2.setChargingState(subList3.get(21).byteValue());
                                deviceStatus2.setConstantPower(subList3.get(22).byteValue() == 1);
                            } else {
                                deviceStatus2.setConstantPower(true);
                            }
                            ArrayList arrayList2 = new ArrayList();
                            DeviceStatus.WindModel windModel4 = new DeviceStatus.WindModel();
                            windModel4.setModelName("一挡");
                            windModel4.setAngle(subList3.get(1).byteValue());
                            windModel4.setAmplit(subList3.get(2).byteValue());
                            windModel4.setSpeed(subList3.get(3).byteValue());
                            DeviceStatus.WindModel windModel5 = new DeviceStatus.WindModel();
                            windModel5.setModelName("二挡");
                            windModel5.setAngle(subList3.get(4).byteValue());
                            windModel5.setAmplit(subList3.get(5).byteValue());
                            windModel5.setSpeed(subList3.get(6).byteValue());
                            DeviceStatus.WindModel windModel6 = new DeviceStatus.WindModel();
                            windModel6.setModelName("三挡");
                            windModel6.setAngle(subList3.get(7).byteValue());
                            windModel6.setAmplit(subList3.get(8).byteValue());
                            windModel6.setSpeed(subList3.get(9).byteValue());
                            // The fourth triple at payload[10..12] exists only in the long layout.
                            // This is why its flags and time sit three indices higher than in the
                            // short layout.
                            DeviceStatus.WindModel windModel7 = new DeviceStatus.WindModel();
                            windModel7.setModelName("高频");
                            windModel7.setAngle(subList3.get(10).byteValue());
                            windModel7.setAmplit(subList3.get(11).byteValue());
                            windModel7.setSpeed(subList3.get(12).byteValue());
                            arrayList2.add(windModel4);
                            arrayList2.add(windModel5);
                            arrayList2.add(windModel6);
                            arrayList2.add(windModel7);
                            deviceStatus2.setModelList(arrayList2);
                            LogUtil.info(companion, "system info:" + new Gson().toJson(deviceStatus2), null, 14);
                            BleReadListenerRegistry registry9 = BleReadListenerRegistry.INSTANCE;
                            // The short and long layouts use different action classes, but the MAC
                            // listeners get the same onReadResult call for both.
                            DescriptorAction descriptorAction = new DescriptorAction(device, deviceStatus2);
                            registry9.getClass();
                            registry9.forEachListener(descriptorAction);
                            String strA9 = device.getMac();
                            Iterable listeners5 = registry9.getListeners(strA9);
                            if (listeners5 != null) {
                                Iterator it9 = listeners5.iterator();
                                while (it9.hasNext()) {
                                    ((BleReadListener) it9.next()).onReadResult(device, deviceStatus2);
                                }
                                break;
                            }
                        }
                        break;
                    // Same slice as command 1, but without the data.length > 5 test. It is sent
                    // through ListSliceAltAction and onReadBytes.
                    case 16:
                        // There is no minimum payload here, so payloadLength = 0 gives listeners an empty
                        // list.
                        if (!hasPayload(data, payloadLength)) {
                            break;
                        }
                        BleReadListenerRegistry registry10 = BleReadListenerRegistry.INSTANCE;
                        ListSliceAltAction listSliceAltAction = new ListSliceAltAction(payloadLength, device, data);
                        registry10.getClass();
                        registry10.forEachListener(listSliceAltAction);
                        String strA10 = device.getMac();
                        Set set5 = (Set) registry10.listenersByKey.get(strA10);
                        if (set5 != null) {
                            Iterator it10 = set5.iterator();
                            while (it10.hasNext()) {
                                ((BleReadListener) it10.next()).onReadBytes(device, kotlin.collections.ArraysKt.toList(data).subList(4, payloadLength + 4));
                            }
                        }
                        break;
                    // Commands 13 and 14 mirror command 5: data[4] == 0 yields a true flag for the
                    // action object. The MAC listeners get onReadFinish here and onReadAbort in
                    // case 14, without the flag.
                    case 13:
                        if (data.length < 5) {
                            break;
                        }
                        Ref.BooleanRef booleanRef2 = new Ref.BooleanRef();
                        booleanRef2.element = data[4] == 0;
                        BleReadListenerRegistry registry11 = BleReadListenerRegistry.INSTANCE;
                        FlagOnAction flagOnAction = new FlagOnAction(device, booleanRef2);
                        registry11.getClass();
                        registry11.forEachListener(flagOnAction);
                        String strA11 = device.getMac();
                        Iterable listeners6 = registry11.getListeners(strA11);
                        if (listeners6 != null) {
                            Iterator it11 = listeners6.iterator();
                            while (it11.hasNext()) {
                                ((BleReadListener) it11.next()).onReadFinish();
                            }
                            break;
                        }
                        break;
                    case 14:
                        if (data.length < 5) {
                            break;
                        }
                        Ref.BooleanRef booleanRef3 = new Ref.BooleanRef();
                        booleanRef3.element = data[4] == 0;
                        BleReadListenerRegistry registry12 = BleReadListenerRegistry.INSTANCE;
                        FlagOffAction flagOffAction = new FlagOffAction(device, booleanRef3);
                        registry12.getClass();
                        registry12.forEachListener(flagOffAction);
                        String strA12 = device.getMac();
                        Iterable listeners7 = registry12.getListeners(strA12);
                        if (listeners7 != null) {
                            Iterator it12 = listeners7.iterator();
                            while (it12.hasNext()) {
                                ((BleReadListener) it12.next()).onReadAbort();
                            }
                            break;
                        }
                        break;
                    // data[4] goes to IntAction and onReadCode as a signed byte, so 0xFF arrives
                    // as -1.
                    case 15:
                        if (data.length < 5) {
                            break;
                        }
                        byte code = data[4];
                        BleReadListenerRegistry registry13 = BleReadListenerRegistry.INSTANCE;
                        IntAction intAction = new IntAction(device, code);
                        registry13.getClass();
                        registry13.forEachListener(intAction);
                        String strA13 = device.getMac();
                        Iterable listeners8 = registry13.getListeners(strA13);
                        if (listeners8 != null) {
                            Iterator it13 = listeners8.iterator();
                            while (it13.hasNext()) {
                                ((BleReadListener) it13.next()).onReadCode(code);
                            }
                            break;
                        }
                        break;
                    // No listener is notified. data[4] is only stored in DeviceCache under the
                    // MAC, the same call made for command code "3005" on the other path.
                    case 17:
                        if (data.length < 5) {
                            break;
                        }
                        String strA14 = device.getMac();
                        DeviceCache.setValueByMac(data[4], strA14);
                        break;
                    // data[4] is passed on as a signed progress value, so values above 127 arrive
                    // negative, for example 0x80 as -128.
                    case 23:
                        if (data.length < 5) {
                            break;
                        }
                        byte progress = data[4];
                        BleReadListenerRegistry registry15 = BleReadListenerRegistry.INSTANCE;
                        DeviceIntAction deviceIntAction = new DeviceIntAction(device, progress);
                        registry15.getClass();
                        registry15.forEachListener(deviceIntAction);
                        String strA15 = device.getMac();
                        Iterable listeners9 = registry15.getListeners(strA15);
                        if (listeners9 != null) {
                            Iterator it14 = listeners9.iterator();
                            while (it14.hasNext()) {
                                ((BleReadListener) it14.next()).onReadProgress(device, progress);
                            }
                            break;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // The frame must parse into a command code and a function code. When parseCommand
                // returns null, nothing in this branch runs, including the model dispatch.
                ListenerRegistry listenerRegistry = ListenerRegistry.INSTANCE;
                BleHelper.ParsedCommand parsedCommandParseCommand = BleHelper.parseCommand(data);
                if (parsedCommandParseCommand != null) {
                    String cmdCode = parsedCommandParseCommand.cmdCode;
                    String functionCode = parsedCommandParseCommand.functionCode;
                    // The hash cases only pre-select; each one re-checks cmdCode with equals
                    // because different strings can share a hash code. Codes that match no case
                    // still reach the model dispatch below.
                    switch (cmdCode.hashCode()) {
                        case 48627:
                            if (!cmdCode.equals("102")) {
                                break;
                            }
                            // Accepts 9 bytes, or 11 and more. A 10-byte frame is rejected because
                            // the long form reads four characters from data[7] to data[10].
                            if (data.length != 9 && data.length < 11) {
                                break;
                            }
                            // The ObjectRef holds the DeviceModelData, so the same object reaches
                            // both NotifyConnectedAction and onGattResult.
                            Ref.ObjectRef itemDataHolder = new Ref.ObjectRef();
                            if (data.length == 9) {
                                // Both forms keep data[6] as signed decimal text, so 0xFF becomes
                                // "-1". The 9-byte form turns data[7] into hex text with HexUtils;
                                // the longer form casts data[7..10] to chars, so 0x41 becomes 'A'.
                                itemDataHolder.element = new DeviceModelData(String.valueOf(data[6]), HexUtils.getInstance().toHex(data[7]));
                            } else {
                                itemDataHolder.element = new DeviceModelData(String.valueOf(data[6]), "" + ((char) data[7]) + ((char) data[8]) + ((char) data[9]) + ((char) data[10]));
                            }
                            ListenerRegistry listenerRegistry2 = ListenerRegistry.INSTANCE;
                            listenerRegistry2.getClass();
                            NotifyConnectedAction notifyConnectedAction = new NotifyConnectedAction(device, itemDataHolder);
                            listenerRegistry2.forEachListener(notifyConnectedAction);
                            String strA16 = device.getMac();
                            Set set6 = (Set) listenerRegistry2.listenersByMac.get(strA16);
                            if (set6 != null) {
                                Iterator it15 = set6.iterator();
                                while (it15.hasNext()) {
                                    ((BleGattListener) it15.next()).onGattResult(device, (DeviceModelData) itemDataHolder.element);
                                }
                                break;
                            }
                            break;
                        case 49640:
                            // Disconnects only when data[6] is 0. Any other value, or a frame of 6
                            // bytes or fewer, is ignored, and no listener is told either way.
                            if (cmdCode.equals("20f") && data.length > 6 && data[6] == 0) {
                                BleHelper.disconnectDevice(device);
                                break;
                            }
                            break;
                        case 1567005:
                            if (!cmdCode.equals("3000")) {
                                break;
                            }
                            // Codes "3000", "3001" and "3003" each need data[6]. Each hands the
                            // whole frame to its action object and data[6] to the MAC listeners
                            // through onGattStatus, onGattState or onGattCode.
                            if (data.length < 7) {
                                break;
                            }
                            SetByteAction setByteAction = new SetByteAction(device, data);
                            listenerRegistry.getClass();
                            listenerRegistry.forEachListener(setByteAction);
                            String strA17 = device.getMac();
                            Set set7 = (Set) listenerRegistry.listenersByMac.get(strA17);
                            if (set7 != null) {
                                Iterator it16 = set7.iterator();
                                while (it16.hasNext()) {
                                    ((BleGattListener) it16.next()).onGattStatus(data[6]);
                                }
                                break;
                            }
                            break;
                        case 1567006:
                            if (!cmdCode.equals("3001")) {
                                break;
                            }
                            if (data.length < 7) {
                                break;
                            }
                            WriteByteAction writeByteAction = new WriteByteAction(device, data);
                            listenerRegistry.getClass();
                            listenerRegistry.forEachListener(writeByteAction);
                            String strA18 = device.getMac();
                            Set set8 = (Set) listenerRegistry.listenersByMac.get(strA18);
                            if (set8 != null) {
                                Iterator it17 = set8.iterator();
                                while (it17.hasNext()) {
                                    ((BleGattListener) it17.next()).onGattState(device, data[6]);
                                }
                                break;
                            }
                            break;
                        case 1567007:
                            if (!cmdCode.equals("3002")) {
                                break;
                            }
                            // Reads data[6] to data[8]: the first two bytes build the index and
                            // the third is passed to onGattChange.
                            if (data.length < 9) {
                                break;
                            }
                            // data[6] and data[7] form a hex number
                            StringBuilder sb = new StringBuilder();
                            String string = sb.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[6], sb).toHex(data[7])).toString();
                            // parseInt reads the built string as base 16. A string it cannot parse
                            // throws NumberFormatException, which leaves this callback before the
                            // model dispatch and the cleanup.
                            int index = Integer.parseInt(string, 16);
                            WriteIndexedFrameAction writeIndexedFrameAction = new WriteIndexedFrameAction(device, index, data);
                            listenerRegistry.getClass();
                            listenerRegistry.forEachListener(writeIndexedFrameAction);
                            String strA19 = device.getMac();
                            Set set9 = (Set) listenerRegistry.listenersByMac.get(strA19);
                            if (set9 != null) {
                                Iterator it18 = set9.iterator();
                                while (it18.hasNext()) {
                                    ((BleGattListener) it18.next()).onGattChange(device, index, data[8]);
                                }
                                break;
                            }
                            break;
                        case 1567008:
                            if (!cmdCode.equals("3003")) {
                                break;
                            }
                            if (data.length < 7) {
                                break;
                            }
                            WriteCommandAction writeCommandAction = new WriteCommandAction(device, data);
                            listenerRegistry.getClass();
                            listenerRegistry.forEachListener(writeCommandAction);
                            String strA20 = device.getMac();
                            Set set10 = (Set) listenerRegistry.listenersByMac.get(strA20);
                            if (set10 != null) {
                                Iterator it19 = set10.iterator();
                                while (it19.hasNext()) {
                                    ((BleGattListener) it19.next()).onGattCode(data[6]);
                                }
                                break;
                            }
                            break;
                        case 1567010:
                            if (!cmdCode.equals("3005")) {
                                break;
                            }
                            // FL71 frames also carry two flag bytes at data[7] and data[8], so
                            // they need 9 bytes; other models need 7.
                            if (data.length < ("FL71".equals(deviceModel) ? 9 : 7)) {
                                break;
                            }
                            String strA21 = device.getMac();
                            // The cache is written before any listener is called, and before the
                            // FL71 parser below runs for the same frame.
                            DeviceCache.setValueByMac(data[6], strA21);
                            if ("FL71".equals(deviceModel)) {
                                String strA22 = device.getMac();
                                // Each flag counts as set only when its byte is exactly 1.
                                DeviceCache.setFirstFlagByMac(strA22, data[7] == 1);
                                String strA23 = device.getMac();
                                DeviceCache.setSecondFlagByMac(strA23, data[8] == 1);
                            }
                            // The functionCode from parseCommand goes to both the action and
                            // onGattError, alongside data[6].
                            WriteFrameAction writeFrameAction = new WriteFrameAction(device, functionCode, data);
                            listenerRegistry.getClass();
                            listenerRegistry.forEachListener(writeFrameAction);
                            String strA24 = device.getMac();
                            Set set11 = (Set) listenerRegistry.listenersByMac.get(strA24);
                            if (set11 != null) {
                                Iterator it20 = set11.iterator();
                                while (it20.hasNext()) {
                                    ((BleGattListener) it20.next()).onGattError(device, data[6], functionCode);
                                }
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                    // Every parsed non-T91 frame reaches this point, whether or not its command
                    // code matched a case above.
                    LogUtil.debug(companion, "BleHelpUtilsNotify: 设备型号-----" + deviceModel, null, 14);
                    // A null deviceModel would throw NullPointerException at this String switch.
                    // Models without a case get no further handling.
                    switch (deviceModel) {
                        case "FL71":
                            // Each dispatcher is a lazily created singleton under the same
                            // double-checked lock as DeviceHolder. It is then called through a
                            // static method with the function code, model, command code, frame and
                            // device.
                            if (BleFrameParser.instance == null) {
                                synchronized (BleFrameParser.class) {
                                    if (BleFrameParser.instance == null) {
                                        BleFrameParser.instance = new BleFrameParser();
                                    }
                                }
                            }
                            BleFrameParser.parseFrame(functionCode, deviceModel, cmdCode, data, device);
                            break;
                        // These four models share CommandDispatcher, and the model string is
                        // passed along with each call.
                        case "HD51":
                        case "HD52":
                        case "HD71":
                        case "HS51":
                            if (CommandDispatcher.instance == null) {
                                synchronized (CommandDispatcher.class) {
                                    if (CommandDispatcher.instance == null) {
                                        CommandDispatcher.instance = new CommandDispatcher();
                                    }
                                }
                            }
                            CommandDispatcher.dispatch(functionCode, deviceModel, cmdCode, data, device);
                            break;
                        case "MM61":
                            if (NotifyDispatcher.instance == null) {
                                synchronized (NotifyDispatcher.class) {
                                    if (NotifyDispatcher.instance == null) {
                                        NotifyDispatcher.instance = new NotifyDispatcher();
                                    }
                                }
                            }
                            NotifyDispatcher.dispatch(functionCode, deviceModel, cmdCode, data, device);
                            break;
                        case "PB51":
                            if (ProtocolDispatcher.instance == null) {
                                synchronized (ProtocolDispatcher.class) {
                                    if (ProtocolDispatcher.instance == null) {
                                        ProtocolDispatcher.instance = new ProtocolDispatcher();
                                    }
                                }
                            }
                            ProtocolDispatcher.dispatch(functionCode, deviceModel, cmdCode, data, device);
                            break;
                        // "T91S" lands here and not on the command-byte path, because that path
                        // needs the model to be exactly "T91".
                        case "T91S":
                        case "TB31":
                        case "TB32":
                        case "TB51":
                        case "TB92":
                        case "TC51":
                        case "TB32A":
                        case "TC51_BASE":
                            if (FrameDispatcher.instance == null) {
                                synchronized (FrameDispatcher.class) {
                                    if (FrameDispatcher.instance == null) {
                                        FrameDispatcher.instance = new FrameDispatcher();
                                    }
                                }
                            }
                            FrameDispatcher.dispatchFrame(functionCode, deviceModel, cmdCode, data, device);
                            break;
                    }
                }
            }
        }
        // Drop the pending callback scheduled for this device
        String mac = device.getMac();
        // Runs after every notification, parsed or not; a null MAC skips it.
        if (mac != null) {
            Handler handler = (Handler) bleHelper.handlerByMac.get(mac);
            Runnable runnable = (Runnable) bleHelper.runnableByMac.get(mac);
            // The handler and runnable entries are removed only as a pair. If either is missing,
            // neither map is touched, but pendingConnects is still cleared below.
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
                bleHelper.handlerByMac.remove(mac);
                bleHelper.runnableByMac.remove(mac);
            }
            bleHelper.pendingConnects.remove(mac);
        }
    }

    @Override
    public final void onNotifyFailure(com.clj.fastble.exception.BleException exception) {
        LogUtil.info(LogUtil.INSTANCE, "onNotifyFailure:" + exception.getDescription(), null, 14);
        BleDevice bleDevice = this.device;
        String mac = bleDevice.getMac();
        if (mac != null) {
            // Reports failure to the connect listener stored for this MAC. Unlike onNotifySuccess,
            // this leaves the deviceCallbacks entry in place.
            BleConnectListener bleConnectListener = (BleConnectListener) this.manager.deviceCallbacks.get(mac);
            if (bleConnectListener != null) {
                bleConnectListener.onConnectResult(bleDevice, false);
            }
        }
    }

    @Override
    public final void onNotifySuccess() {
        BleDevice bleDevice = this.device;
        LogUtil companion = LogUtil.INSTANCE;
        LogUtil.info(companion, "onNotifySuccess:" + bleDevice.getMac(), null, 14);
        String mac = bleDevice.getMac();
        ListenerRegistry listenerRegistry = ListenerRegistry.INSTANCE;
        listenerRegistry.getClass();
        if (ListenerRegistry.getInstance() != null) {
            // NotifySuccessAction calls onGattDevice on each listener object it is invoked with;
            // the MAC-keyed listeners below are then called directly as well.
            listenerRegistry.forEachListener(new NotifySuccessAction(bleDevice));
        }
        // With a null MAC only the step above happens, and no connect result is reported.
        if (mac != null) {
            if (ListenerRegistry.getInstance() != null) {
                Set set = (Set) listenerRegistry.listenersByMac.get(mac);
                if (set != null) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ((BleGattListener) it.next()).onGattDevice(bleDevice);
                    }
                }
            }
            BleHelper bleHelper = this.manager;
            BleConnectListener bleConnectListener = (BleConnectListener) bleHelper.deviceCallbacks.get(mac);
            if (bleConnectListener != null) {
                bleConnectListener.onConnectResult(bleDevice, true);
            }
            // Removing the entry means a later success for the same MAC finds no connect listener
            // unless one is stored again.
            bleHelper.deviceCallbacks.remove(mac);
        }
    }
}
