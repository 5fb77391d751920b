/*
 * Decodes a received device frame into typed values, choosing the decoder by a command code and,
 * for the status command, by device model. Payload fields are read at fixed byte offsets starting
 * at index 6. Each result is logged or stored, then sent to listeners in two passes: a broadcast
 * through BleDeviceListenerRegistry.notifyListeners, then a loop over the listener set kept for
 * the sending device's MAC address. Two reminder commands first update the shared DeviceCache for
 * that MAC. handleHs51 is the styler part of the status command and follows the same parse, log,
 * broadcast and per-MAC order.
 */
package app.ble.device;

import app.ble2.FrameEncoder;
import app.ble.BleDeviceListenerRegistry;
import app.ble.callback.BleStatusListener;
import app.binding4.JsonUtilsKt;
import cache.DeviceCache;
import app.coroutines.HexUtils;
import app.device.ApplianceSettings;
import app.device.DeviceParams;
import app.device.DryerStatus;
import app.device.StylerState;
import app.log.LogUtil;
import app.model.BrushingStatus;
import app.model.DeviceDetails;
import com.clj.fastble.data.BleDevice;
import kotlin.Unit;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.ArraysKt;

/**
 * Holds no per-call state: both methods are static and build fresh value objects for each frame,
 * so a decoded result is never carried over from one frame to the next.
 */
public final class CommandDispatcher {

    /**
     * Neither static method reads or writes this field.
     */
    public static volatile CommandDispatcher instance;


    /**
     * Each case checks the array length against the highest index it reads, then decodes, then
     * notifies. A switch on a null command throws NullPointerException. Unknown commands reach the
     * default case and do nothing. bleDevice must be non-null in every handled case, because its
     * MAC selects the per-MAC listener set.
     */
    public static void dispatch(String functionCode, String deviceModel, String command, byte[] data, final BleDevice bleDevice) {

        // Command codes are compared as strings, so "60d" and "609" are matched as text and are
        // never parsed as numbers here.
        switch (command) {
            case "104":
                // Indices 6 up to 27 are read, so 28 bytes is the minimum. A shorter frame is
                // dropped without notifying anyone.
                if (data.length < 28) return;
                // copyOfRange excludes its end index, so this takes 22 bytes (6 through 27) and
                // decodes them as UTF-8. Nothing trims the result, so any padding bytes in that
                // range stay in the version string.
                final String version = new String(kotlin.collections.ArraysKt.copyOfRange(data, 6, 28),
                        Charset.forName("UTF-8"));

                //回调给监听者
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                // The registry passes each listener as an untyped value, hence the cast. The
                // lambda returns Unit.INSTANCE because the callback is a Kotlin function type. The
                // requireNonNull just above throws NullPointerException before any listener is
                // reached if getInstance() returns null.
                BleDeviceListenerRegistry.notifyListeners(it -> {
                    BleStatusListener target = (BleStatusListener) it;
                    target.onDeviceInfo(bleDevice, new DeviceVersionData(version));
                    return Unit.INSTANCE;
                });
                // 按 MAC 精确推送
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                // The MAC string is the key into listenersByMac. A device with no registered set
                // gets a null lookup, and only the broadcast above reaches anyone.
                String mac4 = bleDevice.getMac();

                Set<BleStatusListener> set4 = BleDeviceListenerRegistry.listenersByMac.get(mac4);
                if (set4 != null) {
                    // Each per-MAC listener gets its own DeviceVersionData built from the same
                    // decoded string.
                    for (BleStatusListener listener : set4) {
                        listener.onDeviceInfo(bleDevice, new DeviceVersionData(version));
                    }
                }
                break;

            // Status frames. The payload layout depends on the model string. A model not listed
            // falls out of the inner switch, so nothing is decoded or sent.
            case "103":
                switch (deviceModel) {
                    // The styler layout is decoded in handleHs51. That method has its own
                    // try/catch, so a short frame is absorbed there and not here.
                    case "HS51":
                        handleHs51(bleDevice, functionCode, data);
                        break;
                    // This branch has no length check. It reads up to index 33, so it needs 34
                    // bytes. A shorter frame throws ArrayIndexOutOfBoundsException before any
                    // notification, and the catch below absorbs it.
                    case "HD52":
                        DryerStatus dryer = new DryerStatus();
                        try {
                            // Mode and code fields are stored as signed bytes. A raw 0xFF is
                            // stored as -1, not 255, which differs from the masked values in
                            // handleHs51.
                            dryer.setErrorCode(data[6]);
                            dryer.setPowerStatus(data[7]);
                            dryer.setPartsCode(data[8]);
                            dryer.setWorkMode(data[9]);
                            dryer.setWindTempMode(data[10]);//5
                            dryer.setWarmWindMode(data[11]);
                            dryer.setHotWindMode(data[12]);
                            dryer.setWindSpeedMode(data[13]);
                            dryer.setGear1SpeedMode(data[14]);
                            dryer.setGear2SpeedMode(data[15]);//10
                            dryer.setCycleHotWindMode(data[16]);
                            dryer.setCycleHotWindTime(data[17]);
                            dryer.setCycleColdWindMode(data[18]);
                            dryer.setCycleColdWindTime(data[19]);
                            // A switch counts as on only when the unsigned byte is exactly 1. For
                            // example, 0x02 and 0xFF both give false.
                            dryer.setRedLightSwitch((data[20] & 0XFF) == 1);//15
                            dryer.setDustCleanSwitch((data[21] & 0XFF) == 1);
                            dryer.setCloseTimer((data[22] & 0XFF) == 1);
                            dryer.setNourishSwitch((data[23] & 0XFF) == 1);
                            dryer.setDTofMode(data[24]);
                            dryer.setGyroscopeSwitch((data[25] & 0XFF) == 1);//20
                            // Each two-byte time field is combined by HexUtils.bytesToInt from the
                            // pair of adjacent bytes, 26/27 through 32/33.
                            dryer.setDustCleanSetTime(HexUtils.getInstance().bytesToInt(data[26], data[27]));
                            dryer.setDustCleanUseTime(HexUtils.getInstance().bytesToInt(data[28], data[29]));
                            dryer.setNourishSetTime(HexUtils.getInstance().bytesToInt(data[30], data[31]));
                            dryer.setNourishUseTime(HexUtils.getInstance().bytesToInt(data[32], data[33]));

                            // Logging comes before notification, so the logged JSON shows exactly
                            // the object that listeners receive.
                            LogUtil.info(LogUtil.INSTANCE, "hd52DeviceInfoBean: " + JsonUtilsKt.toJson2(dryer), null, 14);

                            //回调给监听者
                            Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                            // The broadcast is wrapped in StringCallbackLambda with the device,
                            // function code and decoded status. The per-MAC loop below calls
                            // onStringDetail directly with the same object.
                            BleDeviceListenerRegistry.notifyListeners(new StringCallbackLambda(bleDevice, functionCode, dryer));
                            // 按 MAC 精确推送
                            Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                            String mac6 = bleDevice.getMac();
                            // This lookup sits inside the try. A listener that throws stops the
                            // loop, so later listeners in the set are skipped, and the exception
                            // is printed.
                            Set<BleStatusListener> set6 = BleDeviceListenerRegistry.listenersByMac.get(mac6);
                            if (set6 != null) {
                                for (BleStatusListener listener : set6) {
                                    listener.onStringDetail(functionCode, dryer);
                                }
                            }

                        } catch (Exception e) {
                            // The exception is printed and the frame is dropped. dispatch returns
                            // normally to its caller.
                            e.printStackTrace();
                        }
                        break;

                    // The braces give this case its own scope for its locals. The break after the
                    // closing brace still ends the case.
                    case "HD71": {
                        // The highest index read is 56, so 57 bytes is the minimum. Unlike the
                        // HD52 branch there is no try/catch here. A NumberFormatException from the
                        // hex parsing below, or a listener's exception, propagates out of
                        // dispatch.
                        if (data.length < 57) break;
                        DeviceParams deviceParams = new DeviceParams();
                        // The name spans bytes 6 to 19, which is 14 bytes. Byte 20 is skipped
                        // before the MAC field.
                        deviceParams.setBleName(new String(kotlin.collections.ArraysKt.copyOfRange(data, 6, 20), Charset.forName("UTF-8")));
                        // Five bytes, 21 to 25, are decoded as UTF-8 text rather than formatted as
                        // hex.
                        deviceParams.setDeviceMac(new String(kotlin.collections.ArraysKt.copyOfRange(data, 21, 26), Charset.forName("UTF-8")));
                        // The boot name spans bytes 26 to 38, which is 13 bytes. The single-byte
                        // fields start at 39.
                        deviceParams.setBleBootName(new String(kotlin.collections.ArraysKt.copyOfRange(data, 26, 39), Charset.forName("UTF-8")));
                        // In this layout index 39 is the wind temperature mode. In HD51 that index
                        // holds the work mode, and every later field sits one byte further on.
                        deviceParams.setWindTempMode(data[39]);
                        deviceParams.setWindTemp(data[40]);
                        deviceParams.setWindSpeedGear(data[41]);
                        deviceParams.setWindSpeed(data[42]);
                        // Only exactly 1 enables the flag. Any other value reads as off.
                        deviceParams.setDustClean((data[43] & 0XFF) == 1);
                        StringBuilder sb44 = new StringBuilder();
                        // The builder is passed into appendEncoded, which works with the first
                        // byte, and toHex renders the second. The combined text is then parsed in
                        // base 16, so the first byte supplies the high digits. For example, if
                        // each byte becomes two hex digits, 0x01 and 0x2C give "012C", which is
                        // 300.
                        deviceParams.setDustCleanTime(Integer.parseInt(sb44.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[44], sb44).toHex(data[45])).toString(), 16));
                        StringBuilder sb46 = new StringBuilder();
                        deviceParams.setUserTime(Integer.parseInt(sb46.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[46], sb46).toHex(data[47])).toString(), 16));
                        deviceParams.setHallSwitch((data[48] & 0XFF) == 1);
                        StringBuilder sb49 = new StringBuilder();
                        deviceParams.setHallOnSettingTime(Integer.parseInt(sb49.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[49], sb49).toHex(data[50])).toString(), 16));
                        StringBuilder sb51 = new StringBuilder();
                        deviceParams.setHallOnRealTime(Integer.parseInt(sb51.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[51], sb51).toHex(data[52])).toString(), 16));
                        StringBuilder sb53 = new StringBuilder();
                        deviceParams.setHallOffSettingTime(Integer.parseInt(sb53.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[53], sb53).toHex(data[54])).toString(), 16));
                        StringBuilder sb55 = new StringBuilder();
                        deviceParams.setHallOffRealTime(Integer.parseInt(sb55.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[55], sb55).toHex(data[56])).toString(), 16));

                        LogUtil.info(LogUtil.INSTANCE, "电吹风-system info: " + JsonUtilsKt.toJson2(deviceParams), null, 14);

                        //回调给监听者
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        // The broadcast goes through DeviceCallbackLambda. The per-MAC loop calls
                        // onDeviceDetail with the same DeviceParams instance.
                        BleDeviceListenerRegistry.notifyListeners(new DeviceCallbackLambda(bleDevice, deviceParams));
                        // 按 MAC 精确推送
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        String mac2 = bleDevice.getMac();
                        Set<BleStatusListener> set2 = BleDeviceListenerRegistry.listenersByMac.get(mac2);
                        if (set2 != null) {
                            for (BleStatusListener listener : set2) {
                                listener.onDeviceDetail(bleDevice, deviceParams);
                            }
                        }
                    }
                    // HD71 and HD51 both stop at index 56 in their fixed part but differ in field
                    // order. Code that builds these frames must match the model.
                    break;

                    // Same 57-byte base as HD71, with an optional tail read from bytes 57 to 59.
                    case "HD51":
                        // As in HD71, there is no try/catch. A parsing or listener exception
                        // leaves dispatch.
                        if (data.length < 57) break;
                        ApplianceSettings applianceSettings = new ApplianceSettings();
                        applianceSettings.setBleName(new String(kotlin.collections.ArraysKt.copyOfRange(data, 6, 20), Charset.forName("UTF-8")));
                        applianceSettings.setDeviceMac(new String(kotlin.collections.ArraysKt.copyOfRange(data, 21, 26), Charset.forName("UTF-8")));
                        applianceSettings.setBleBootName(new String(kotlin.collections.ArraysKt.copyOfRange(data, 26, 39), Charset.forName("UTF-8")));
                        // The work mode occupies index 39. This shifts the wind temperature mode
                        // to 40 and the later fields accordingly.
                        applianceSettings.setWorkMode(data[39]);
                        applianceSettings.setWindTempMode(data[40]);
                        applianceSettings.setWindTemp(data[41]);
                        applianceSettings.setWindSpeedGear(data[42]);
                        applianceSettings.setWindSpeed(data[43]);
                        applianceSettings.setHotWindTemp(data[44]);
                        applianceSettings.setHotWindTime(data[45]);
                        applianceSettings.setColdWindTemp(data[46]);
                        applianceSettings.setColdWindTime(data[47]);
                        // The child lock and auto-power-off flags are set only by the value 1.
                        applianceSettings.setChildLock((data[48] & 0XFF) == 1);
                        applianceSettings.setAutoPowerOff((data[49] & 0XFF) == 1);
                        StringBuilder sbWord50 = new StringBuilder();
                        // The auto-off time is built from the pair 50/51, decoded the same way as
                        // the other hex-built counters.
                        applianceSettings.setAutoPowerOffTime(Integer.parseInt(sbWord50.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[50], sbWord50).toHex(data[51])).toString(), 16));
                        applianceSettings.setDustClean((data[52] & 0XFF) == 1);
                        StringBuilder sbWord53 = new StringBuilder();
                        applianceSettings.setDustCleanTime(Integer.parseInt(sbWord53.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[53], sbWord53).toHex(data[54])).toString(), 16));
                        StringBuilder sbWord55 = new StringBuilder();
                        applianceSettings.setUserTime(Integer.parseInt(sbWord55.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[55], sbWord55).toHex(data[56])).toString(), 16));
                        // The extra nourish fields need both a byte-5 value above 51 and at least
                        // 60 bytes. data[5] is a signed byte, so raw values 0x80 to 0xFF are
                        // negative and fail the test. For example, byte 5 = 52 with 60 bytes reads
                        // 57 to 59; byte 5 = 51 leaves the nourish fields unset.
                        if (data[5] > 51 && data.length >= 60) {
                            applianceSettings.setNourishSwitch((data[57] & 0XFF) == 1);
                            StringBuilder sbWord58 = new StringBuilder();
                            applianceSettings.setNourishTime(Integer.parseInt(sbWord58.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[58], sbWord58).toHex(data[59])).toString(), 16));
                        }

                        LogUtil.info(LogUtil.INSTANCE, "电吹风-system info: " + JsonUtilsKt.toJson2(applianceSettings), null, 14);
                        //回调给监听者
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        // The broadcast is wrapped in DeviceRequestLambda. The per-MAC loop calls
                        // onDeviceResult with the same settings object.
                        BleDeviceListenerRegistry.notifyListeners(new DeviceRequestLambda(bleDevice, applianceSettings));
                        // 按 MAC 精确推送
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        String mac3 = bleDevice.getMac();
                        Set<BleStatusListener> set3 = BleDeviceListenerRegistry.listenersByMac.get(mac3);
                        if (set3 != null) {
                            for (BleStatusListener listener : set3) {
                                listener.onDeviceResult(bleDevice, applianceSettings);
                            }
                        }

                        break;
                }
                break;


            // The check requires at least 9 bytes, although only indices 6 and 7 are read.
            case "601":
                if (data.length <= 8) break;
                // The values are copied into final locals so the broadcast lambda can capture
                // them. Both pass through as signed bytes.
                final byte recordType601 = data[6];
                final byte value601 = data[7];
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                // onIntPairAlt receives the same two bytes in the broadcast and in the per-MAC
                // loop.
                BleDeviceListenerRegistry.notifyListeners(it -> {
                    BleStatusListener target = (BleStatusListener) it;
                    target.onIntPairAlt(recordType601, value601);
                    return Unit.INSTANCE;
                });
                // 按 MAC 精确推送
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                String mac601 = bleDevice.getMac();
                Set<BleStatusListener> set601 = BleDeviceListenerRegistry.listenersByMac.get(mac601);
                if (set601 != null) {
                    for (BleStatusListener listener : set601) {
                        listener.onIntPairAlt(recordType601, value601);
                    }
                }

                break;

            // Nourish reminder. It updates the cache before telling listeners, so a listener that
            // reads DeviceCache during its callback already sees the new values.
            case "60d":
                // Indices 6 and 7 form one counter, so 8 bytes is the minimum.
                if (data.length < 8) break;
                StringBuilder sb60d = new StringBuilder();
                // The same two-byte hex construction as the HD71 timers. The text is kept as a
                // string and parsed in base 16 at each use.
                final String totalFoam = sb60d.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[6], sb60d).toHex(data[7]))
                        .toString();

                // 更新缓存中的提示状态
                ArrayList<DeviceDetails> deviceList60d = DeviceCache.deviceList;
                // This raises the nourish reminder flag for this MAC on every such frame, whatever
                // the counter value.
                DeviceCache.setShowNourishRemind(bleDevice.getMac(), true);

                // 更新全局变量
                BrushingStatus status60d = (BrushingStatus) DeviceCache.brushingStatusByMac.get(bleDevice.getMac());
                // The first frame for a MAC creates the status object. Later frames update the one
                // already cached.
                if (status60d == null) {
                    status60d = new BrushingStatus();
                }
                // For example, bytes 0x00 and 0x0A, rendered as "000A", store 10.
                status60d.setNourishRemindTime(Integer.parseInt(totalFoam, 16));
                // The put is needed for a newly created status. For an existing one it stores the
                // same instance again.
                DeviceCache.brushingStatusByMac.put(bleDevice.getMac(), status60d);

                // 回调给监听者
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                // Listeners get the parsed integer, not the hex text. A string that is not valid
                // hex throws NumberFormatException here and stops dispatch.
                BleDeviceListenerRegistry.notifyListeners(it -> {
                    BleStatusListener target = (BleStatusListener) it;
                    target.onIntResult(Integer.parseInt(totalFoam, 16));
                    return Unit.INSTANCE;
                });
                // 按 MAC 精确推送
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                String mac60d = bleDevice.getMac();
                Set<BleStatusListener> set60d = BleDeviceListenerRegistry.listenersByMac.get(mac60d);
                if (set60d != null) {
                    for (BleStatusListener listener : set60d) {
                        listener.onIntResult(Integer.parseInt(totalFoam, 16));
                    }
                }

                break;

            // Same length rule and byte positions as command 601, but listeners are told through
            // onPairUpdate.
            case "602":
                if (data.length <= 8) break;
                final byte recordType602 = data[6];
                final byte value602 = data[7];
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                BleDeviceListenerRegistry.notifyListeners(it -> {
                    BleStatusListener target = (BleStatusListener) it;
                    target.onPairUpdate(recordType602, value602);
                    return Unit.INSTANCE;
                });
                // 按 MAC 精确推送
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                String mac602 = bleDevice.getMac();
                Set<BleStatusListener> set602 = BleDeviceListenerRegistry.listenersByMac.get(mac602);
                if (set602 != null) {
                    for (BleStatusListener listener : set602) {
                        listener.onPairUpdate(recordType602, value602);
                    }
                }

                break;

            // Command 604 is handled only together with function code "10". Calling equals on the
            // literal lets a null functionCode simply fail the test.
            case "604":
                if (!"10".equals(functionCode)) break;
                // Only index 6 is read, so 7 bytes suffice.
                if (data.length < 7) break;
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                BleDeviceListenerRegistry.notifyListeners(it -> {
                    BleStatusListener target = (BleStatusListener) it;
                    // The signed byte is compared with 1, so only the value 1 yields true. The
                    // lambda can capture data because the parameter is never reassigned.
                    target.onBooleanResult(data[6] == 1);
                    return Unit.INSTANCE;
                });
                // 按 MAC 精确推送
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                String mac604 = bleDevice.getMac();
                Set<BleStatusListener> set604 = BleDeviceListenerRegistry.listenersByMac.get(mac604);
                if (set604 != null) {
                    for (BleStatusListener listener : set604) {
                        listener.onBooleanResult(data[6] == 1);
                    }
                }
                break;
            // The sub-mode at index 6 selects how many of the following bytes are read.
            case "109":
                // At least 9 bytes are needed, which already covers data[7] for modes 1 and 2.
                if (data.length <= 8) break;
                final byte mode109 = data[6];


                // The byte switch uses signed values. Cases 0 to 3 are decoded, and any other
                // sub-mode is ignored.
                switch (mode109) {
                    case 0:
                        // Mode 0 reads indices 7 to 10, so it needs 11 bytes. The break here
                        // leaves only the inner switch, and the outer break then ends the command.
                        if (data.length < 11) break;
                        final byte motorTime = data[7];
                        final byte brushHead = data[8];
                        final byte brushHeadTime = data[9];
                        final byte restTime = data[10];
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        BleDeviceListenerRegistry.notifyListeners(it -> {
                            BleStatusListener target = (BleStatusListener) it;
                            target.onQuadResult(motorTime, brushHead, brushHeadTime, restTime);
                            return Unit.INSTANCE;
                        });
                        // 按 MAC 精确推送
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        String mac1090 = bleDevice.getMac();
                        Set<BleStatusListener> set1090 = BleDeviceListenerRegistry.listenersByMac.get(mac1090);
                        if (set1090 != null) {
                            for (BleStatusListener listener : set1090) {
                                listener.onQuadResult(motorTime, brushHead, brushHeadTime, restTime);
                            }
                        }
                        break;
                    // Modes 1 and 2 differ only in the mode value sent. The byte at index 7 is
                    // forwarded as-is.
                    case 1:
                        final byte motorTime1 = data[7];
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        BleDeviceListenerRegistry.notifyListeners(it -> {
                            BleStatusListener target = (BleStatusListener) it;
                            // The mode byte is passed first so that one onIntPair callback can
                            // tell mode 1 from mode 2.
                            target.onIntPair(mode109, motorTime1);
                            return Unit.INSTANCE;
                        });
                        // 按 MAC 精确推送
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        String mac1091 = bleDevice.getMac();
                        Set<BleStatusListener> set1091 = BleDeviceListenerRegistry.listenersByMac.get(mac1091);
                        if (set1091 != null) {
                            for (BleStatusListener listener : set1091) {
                                listener.onIntPair(mode109, motorTime1);
                            }
                        }
                        break;
                    case 2:
                        final byte motorTime2 = data[7];
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        BleDeviceListenerRegistry.notifyListeners(it -> {
                            BleStatusListener target = (BleStatusListener) it;
                            target.onIntPair(mode109, motorTime2);
                            return Unit.INSTANCE;
                        });
                        // 按 MAC 精确推送
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        String mac1092 = bleDevice.getMac();
                        Set<BleStatusListener> set1092 = BleDeviceListenerRegistry.listenersByMac.get(mac1092);
                        if (set1092 != null) {
                            for (BleStatusListener listener : set1092) {
                                listener.onIntPair(mode109, motorTime2);
                            }
                        }
                        break;
                    // Mode 3 adds a fifth byte at index 11 to the mode-0 fields.
                    case 3:
                        // Indices 7 to 11 are read, so 12 bytes is the minimum.
                        if (data.length < 12) break;
                        final byte motorTime3 = data[7];
                        final byte brushHead3 = data[8];
                        final byte brushHeadTime3 = data[9];
                        final byte restTime3 = data[10];
                        final byte goodSleep = data[11];
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        BleDeviceListenerRegistry.notifyListeners(it -> {
                            BleStatusListener target = (BleStatusListener) it;
                            target.onRangeUpdate(motorTime3, brushHead3, brushHeadTime3, restTime3, goodSleep);
                            return Unit.INSTANCE;
                        });
                        // 按 MAC 精确推送
                        Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                        String mac10903 = bleDevice.getMac();
                        Set<BleStatusListener> set10903 = BleDeviceListenerRegistry.listenersByMac.get(mac10903);
                        if (set10903 != null) {
                            for (BleStatusListener listener : set10903) {
                                listener.onRangeUpdate(motorTime3, brushHead3, brushHeadTime3, restTime3, goodSleep);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;

            // Dust-clean reminder. It follows the same cache-then-notify order as 60d, but with
            // the dust flag and field.
            case "609":
                // Indices 6 and 7 hold the counter, so 8 bytes is the minimum.
                if (data.length < 8) break;
                StringBuilder sb = new StringBuilder();
                final String remainingBubbles = sb.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[6], sb).toHex(data[7]))
                        .toString();

                // 更新缓存中的提示状态
                ArrayList<DeviceDetails> deviceList609 = DeviceCache.deviceList;
                // This raises the dust reminder flag for this MAC on every such frame, as 60d does
                // for nourish.
                DeviceCache.setShowDustRemind(bleDevice.getMac(), true);

                // 更新全局变量
                BrushingStatus status609 = (BrushingStatus) DeviceCache.brushingStatusByMac.get(bleDevice.getMac());
                // The status object is created on the first frame for a MAC and shared with the
                // 60d branch, which writes its nourish field.
                if (status609 == null) status609 = new BrushingStatus();
                // The hex text is parsed in base 16. For example, "0100" gives 256.
                status609.setDustRemindTime(Integer.parseInt(remainingBubbles, 16));
                // Storing the object again under the same MAC key keeps a newly created status in
                // the cache.
                DeviceCache.brushingStatusByMac.put(bleDevice.getMac(), status609);

                // 回调给监听者
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                BleDeviceListenerRegistry.notifyListeners(it -> {
                    BleStatusListener target = (BleStatusListener) it;
                    target.onStatusCode(Integer.parseInt(remainingBubbles, 16));
                    return Unit.INSTANCE;
                });
                // 按 MAC 精确推送
                Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
                String mac609 = bleDevice.getMac();
                Set<BleStatusListener> set609 = BleDeviceListenerRegistry.listenersByMac.get(mac609);
                if (set609 != null) {
                    for (BleStatusListener listener : set609) {
                        listener.onStatusCode(Integer.parseInt(remainingBubbles, 16));
                    }
                }

                break;

            // Unrecognised commands are ignored without logging.
            default:

                break;

        }

    }

    /**
     * Decodes the HS51 styler status frame and notifies listeners. It reads indices 6 to 39, so it
     * needs 40 bytes. Any exception, from a short frame or from a listener, is caught and printed,
     * and the rest of the notification is abandoned. The function code is passed through to
     * listeners unchanged.
     */
    public static void handleHs51(BleDevice bleDevice, String functionCode, byte[] data) {
        // A new state object is built on each call, so fields are never carried over from an
        // earlier frame.
        StylerState stylerState = new StylerState();
        try {
            // The frame's field order here is inferred (shared fields in the HD52 order, then the
            // styler's own curling, styling, straightening and cooling groups).
            // Every byte is masked to 0..255 before it is stored. This differs from the HD52
            // branch, which stores signed bytes.
            stylerState.setErrorCode((data[6] & 0XFF));
            // Masking turns a negative byte into its unsigned value. For example, 0xF0 becomes 240
            // instead of -16.
            stylerState.setPowerStatus((data[7] & 0XFF));
            stylerState.setPartsCode((data[8] & 0XFF));
            stylerState.setWorkMode((data[9] & 0XFF));
            stylerState.setWindTempMode((data[10] & 0XFF));//5
            stylerState.setWarmWindMode((data[11] & 0XFF));
            stylerState.setHotWindMode((data[12] & 0XFF));
            stylerState.setMildWindMode((data[13] & 0XFF));
            stylerState.setWindSpeedMode((data[14] & 0XFF));
            stylerState.setGear1SpeedMode((data[15] & 0XFF));//10
            stylerState.setGear2SpeedMode((data[16] & 0XFF));
            stylerState.setGear3SpeedMode((data[17] & 0XFF));
            stylerState.setCurlingType((data[18] & 0XFF));
            stylerState.setCurlingMode((data[19] & 0XFF));
            stylerState.setCurlingTempMode((data[20] & 0XFF));//15
            stylerState.setCurlingSpeedMode((data[21] & 0XFF));
            stylerState.setCurlingTime((data[22] & 0XFF));
            stylerState.setCurlingStage((data[23] & 0XFF));
            stylerState.setCurlingStageRemainTime((data[24] & 0XFF));
            stylerState.setReleasingTime((data[25] & 0XFF));//20
            stylerState.setStylingTempMode((data[26] & 0XFF));
            stylerState.setStylingSpeedMode((data[27] & 0XFF));
            stylerState.setStylingTime((data[28] & 0XFF));
            stylerState.setStraightenState((data[29] & 0XFF));
            stylerState.setStraightenTempMode((data[30] & 0XFF));//25
            stylerState.setStraightenTemp((data[31] & 0XFF));
            stylerState.setCoolingSpeedMode((data[32] & 0XFF));
            stylerState.setCoolingTime((data[33] & 0XFF));
            // The dust-clean switch and the gyroscope switch read true only when the byte is
            // exactly 1.
            stylerState.setDustCleanSwitch((data[34] & 0XFF) == 1);//29
            // The time pairs 35/36 and 37/38 are combined by HexUtils.bytesToInt, as in the HD52
            // branch, not through the hex-string route.
            stylerState.setDustCleanSetTime(HexUtils.getInstance().bytesToInt(data[35], data[36]));
            stylerState.setDustCleanUseTime(HexUtils.getInstance().bytesToInt(data[37], data[38]));//31
            stylerState.setGyroscopeSwitch((data[39] & 0XFF) == 1);//32
            LogUtil.info(LogUtil.INSTANCE, "hs51DeviceInfoBean: " + JsonUtilsKt.toJson2(stylerState), null, 14);

            //回调给监听者
            Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
            // The broadcast goes through StringConfigCallbackLambda. The per-MAC loop below calls
            // onStringResult with the same state and function code.
            BleDeviceListenerRegistry.notifyListeners(new StringConfigCallbackLambda(bleDevice, functionCode, stylerState));
            // 按 MAC 精确推送
            Objects.requireNonNull(BleDeviceListenerRegistry.getInstance());
            String mac5 = bleDevice.getMac();

            Set<BleStatusListener> set5 = BleDeviceListenerRegistry.listenersByMac.get(mac5);
            if (set5 != null) {
                for (BleStatusListener listener : set5) {
                    // The loop runs inside the try, so a throwing listener stops delivery to the
                    // rest of the set.
                    listener.onStringResult(functionCode, stylerState);
                }
            }

        } catch (Exception e) {
            // The exception is printed only. The caller, dispatch, carries on as if the frame were
            // handled.
            e.printStackTrace();
        }
    }
}
