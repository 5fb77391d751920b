/*
 * Decodes notification frames from a BLE device, picked by the tag string, and hands the result to
 * listeners kept in ConnectionListenerRegistry. Tag "104" yields a version string wrapped in
 * DeviceVersionData, tag "103" fills a LightConfig from fixed byte offsets, and tag "311" yields
 * either a single on/off state or a list of FlTimerBean entries. Each branch first runs every
 * listener through forEachListener and then calls the listeners stored in listenersByMac under the
 * device's MAC. Frames below a branch's minimum length and unknown tags end the call with no
 * callback.
 */
package app.ble.device;

import android.util.Log;
import app.ble.ConnectionListenerRegistry;
import app.ble.callback.BleNotifyListener;
import app.binding4.JsonUtilsKt;
import app.ble2.FrameEncoder;
import app.coroutines.HexUtils;
import app.device.LightConfig;
import app.log.LogUtil;
import app.model.FlTimerBean;
import com.clj.fastble.data.BleDevice;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BleFrameParser {
    public static volatile BleFrameParser instance;

    /**
     * Static entry point: the caller supplies the tag that selects the frame layout, the raw frame
     * bytes and the device they came from. functionCode and data are checked for null on entry,
     * tag must be non-null because switching on a null String throws NullPointerException, and
     * device must be non-null on any path that reaches the MAC lookup. functionCode is forwarded
     * to listeners only in the "103" branch.
     */
    public static void parseFrame(final String functionCode, String flag, String tag, final byte[] data, final BleDevice device) {
        Intrinsics.checkNotNullParameter(functionCode, "functionCode");
        Intrinsics.checkNotNullParameter(data, "data");
        // Only the three tags below are handled; any other tag reaches default and returns.
        switch (tag) {
            case "104":
                if (data.length < 28) {
                    return;
                } else {
                    // Byte 5 holds the version length and the text starts at byte 6, so with
                    // data[5] = 5 the bytes 6 through 10 are decoded as UTF-8. The range ends at 6
                    // + data[5], so that byte must not point past the end of the frame.
                    final String bleVersion = new String(kotlin.collections.ArraysKt.copyOfRange(data, 6, data[5] + 6), Charset.forName("UTF-8"));
                    ConnectionListenerRegistry.INSTANCE.getClass();
                    Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
                    // Each listener gets its own new DeviceVersionData built from the same string;
                    // device must be non-null when the callback runs.
                    final class VersionCallback extends Lambda implements Function1 {
                        public VersionCallback() {
                            super(1);
                        }

                        @Override
                        public final Object invoke(Object obj) {
                            BleNotifyListener it = (BleNotifyListener) obj;
                            Intrinsics.checkNotNullParameter(it, "it");
                            Intrinsics.checkNotNull(device);
                            it.onNotifyData(new DeviceVersionData(bleVersion));
                            return Unit.INSTANCE;
                        }
                    }
                    // Global pass over every registered listener comes first; the MAC-keyed pass
                    // below follows, so a listener registered both ways is called twice.
                    ConnectionListenerRegistry.forEachListener(new VersionCallback());
                    Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
                    String mac = device.getMac();
                    Intrinsics.checkNotNullExpressionValue(mac, "device!!.mac");
                    // The device's MAC string is the key into listenersByMac; if no set is stored
                    // for it, only the global pass has run.
                    Set listeners = (Set) ConnectionListenerRegistry.listenersByMac.get(mac);
                    if (listeners != null) {
                        Iterator listenerIterator = listeners.iterator();
                        while (listenerIterator.hasNext()) {
                            ((BleNotifyListener) listenerIterator.next()).onNotifyData(new DeviceVersionData(bleVersion));
                        }
                        return;
                    }
                    return;
                }
            case "103":
                // Byte 48 is the last fixed offset read below, so 49 is the shortest frame that
                // keeps every index in range.
                if (data.length < 49) {
                    return;
                }
                final LightConfig lightConfig = new LightConfig();
                // Name comes from bytes 6 to 19, fourteen bytes with the end excluded; zero
                // padding bytes become NUL characters in the string.
                byte[] nameBytes = kotlin.collections.ArraysKt.copyOfRange(data, 6, 20);
                Charset charsetUTF8 = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(charsetUTF8, "forName(\"UTF-8\")");
                lightConfig.setBleName(new String(nameBytes, charsetUTF8));
                // MAC text is read from bytes 21 to 25 as UTF-8.
                byte[] macBytes = kotlin.collections.ArraysKt.copyOfRange(data, 21, 26);
                Charset charsetUTF82 = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(charsetUTF82, "forName(\"UTF-8\")");
                lightConfig.setDeviceMac(new String(macBytes, charsetUTF82));
                boolean z = false;
                // Switch fields are true only for byte value 1; 0 or any other value gives false.
                lightConfig.setMainSwitch(data[27] == 1);
                lightConfig.setUpperSwitch(data[28] == 1);
                // Brightness bytes are passed as signed values, unlike the fields masked with 255
                // below, so a byte 0x90 arrives as -112.
                lightConfig.setUpperBrightness(data[29]);
                lightConfig.setLowerSwitch(data[30] == 1);
                lightConfig.setLowerBrightness(data[31]);
                // Two bytes rendered as hex digits, then parsed as one hex number
                StringBuilder sb = new StringBuilder();
                // With data[32] = 0x12 and data[33] = 0x34, and each byte rendered as two hex
                // digits, the text is "1234", which parses to 4660. Integer.parseInt throws
                // NumberFormatException if the text is not valid hex.
                String lightColorHex = sb.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[32], sb).toHex(data[33])).toString();
                kotlin.text.CharsKt.checkRadix(16);
                lightConfig.setLightColor(Integer.parseInt(lightColorHex, 16));
                lightConfig.setRadarSwitch(data[34] == 1);
                // Masking with 255 reads the byte as unsigned, so 0xC8 gives 200 rather than -56.
                lightConfig.setRadarDistance(data[35] & 255);
                StringBuilder sb2 = new StringBuilder();
                // Radar time is built the same way as the color, from bytes 36 and 37.
                String radarTimeHex = sb2.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[36], sb2).toHex(data[37])).toString();
                kotlin.text.CharsKt.checkRadix(16);
                lightConfig.setRadarTime(Integer.parseInt(radarTimeHex, 16));
                lightConfig.setBrightnessAdaptive(data[38] == 1);
                lightConfig.setFollowSunlight(data[39] == 1);
                lightConfig.setNightLight(data[40] == 1);
                // Schedule window: start hour and minute at bytes 41 and 42, end hour and minute
                // at 43 and 44, each unsigned 0 to 255.
                lightConfig.setStartHour(data[41] & 255);
                lightConfig.setStartMinute(data[42] & 255);
                lightConfig.setEndHour(data[43] & 255);
                lightConfig.setEndMinute(data[44] & 255);
                lightConfig.setDelayOff(data[45] == 1);
                lightConfig.setDelayTime(data[46] & 255);
                lightConfig.setSceneMode(data[47] & 255);
                // z stays false unless byte 48 is exactly 1, matching the rule for the other
                // switch fields.
                if (data[48] == 1) {
                    z = true;
                }
                lightConfig.setBuzzerSwitch(z);
                LogUtil.info(LogUtil.INSTANCE, "fl system info: " + JsonUtilsKt.toJson2(lightConfig), null, 14);
                ConnectionListenerRegistry.INSTANCE.getClass();
                Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
                // Every global listener receives the same LightConfig instance along with device
                // and functionCode; since LightConfig has setters, a change made by one listener
                // is seen by the others.
                final class SysInfoCallback extends Lambda implements Function1 {
                    public SysInfoCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        BleNotifyListener it = (BleNotifyListener) obj;
                        Intrinsics.checkNotNullParameter(it, "it");
                        LightConfig config = lightConfig;
                        it.onNotifyResult(device, functionCode, config);
                        return Unit.INSTANCE;
                    }
                }
                ConnectionListenerRegistry.forEachListener(new SysInfoCallback());
                Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
                String mac2 = device.getMac();
                Intrinsics.checkNotNullExpressionValue(mac2, "device!!.mac");
                // MAC-keyed pass delivers that same LightConfig instance again.
                Set listeners2 = (Set) ConnectionListenerRegistry.listenersByMac.get(mac2);
                if (listeners2 != null) {
                    Iterator sysInfoIterator = listeners2.iterator();
                    while (sysInfoIterator.hasNext()) {
                        ((BleNotifyListener) sysInfoIterator.next()).onNotifyResult(device, functionCode, lightConfig);
                    }
                    return;
                }
                return;
            case "311":
                // An 8-byte frame is read as a status reply: byte 6 equal to 0 is reported as true
                // and any other value as false. Every other length is read as a timer list.
                if (data.length == 8) {
                    ConnectionListenerRegistry.INSTANCE.getClass();
                    Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
                    final class TimerStatusCallback extends Lambda implements Function1 {
                        public TimerStatusCallback(BleDevice bleDevice) {
                            super(1);
                        }

                        @Override
                        public final Object invoke(Object obj) {
                            BleNotifyListener it = (BleNotifyListener) obj;
                            Intrinsics.checkNotNullParameter(it, "it");
                            // data is captured from the enclosing call, so byte 6 is read again on
                            // every invocation.
                            it.onNotifyState(data[6] == 0);
                            return Unit.INSTANCE;
                        }
                    }
                    ConnectionListenerRegistry.forEachListener(new TimerStatusCallback(device));
                    Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
                    String mac3 = device.getMac();
                    Intrinsics.checkNotNullExpressionValue(mac3, "device!!.mac");
                    Set listeners3 = (Set) ConnectionListenerRegistry.listenersByMac.get(mac3);
                    if (listeners3 != null) {
                        Iterator stateIterator = listeners3.iterator();
                        while (stateIterator.hasNext()) {
                            ((BleNotifyListener) stateIterator.next()).onNotifyState(data[6] == 0);
                        }
                        return;
                    }
                    return;
                } else {
                    // Each timer entry takes 8 bytes starting at offset 7; an id of 0 marks an empty slot
                    final ArrayList timers = new ArrayList();
                    // The count is the smaller of byte 6 and the number of whole 8-byte entries
                    // after offset 7. For a 31-byte frame with data[6] = 5, (31 - 7) / 8 = 3
                    // entries are read. The last index touched, 8i + 6, stays at most length - 1.
                    // A negative byte 6 makes the count negative and skips the loop.
                    int i = data.length > 6 ? Math.min(data[6], (data.length - 7) / 8) : 0;
                    for (int cs = 0; cs < i; cs++) {
                        if (data[(cs * 8) + 7] != 0) {
                            // Entry k starts at byte 7 + 8k; its second byte becomes true only
                            // when it equals 1, and the six bytes after that are passed raw. For k
                            // = 1 the entry spans bytes 15 to 22.
                            timers.add(new FlTimerBean(data[(cs * 8) + 7], data[(cs * 8) + 8] == 1, data[(cs * 8) + 9], data[(cs * 8) + 10], data[(cs * 8) + 11], data[(cs * 8) + 12], data[(cs * 8) + 13], data[(cs * 8) + 14]));
                        }
                    }
                    // Timers are logged as JSON under the Android log tag "fl_timer" before
                    // listeners are called.
                    Log.i("fl_timer", "timer: " + JsonUtilsKt.toJson2(timers));
                    ConnectionListenerRegistry.INSTANCE.getClass();
                    Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
                    final class TimerListCallback extends Lambda implements Function1 {
                        public TimerListCallback(BleDevice bleDevice) {
                            super(1);
                        }

                        @Override
                        public final Object invoke(Object obj) {
                            BleNotifyListener it = (BleNotifyListener) obj;
                            Intrinsics.checkNotNullParameter(it, "it");
                            // The same list instance goes to every listener, and an empty list is
                            // still delivered when no entry has a nonzero id.
                            it.onNotifyList(timers);
                            return Unit.INSTANCE;
                        }
                    }
                    ConnectionListenerRegistry.forEachListener(new TimerListCallback(device));
                    Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
                    String mac4 = device.getMac();
                    Intrinsics.checkNotNullExpressionValue(mac4, "device!!.mac");
                    // MAC-keyed pass delivers that same list again to listeners stored for this
                    // device.
                    Set listeners4 = (Set) ConnectionListenerRegistry.listenersByMac.get(mac4);
                    if (listeners4 != null) {
                        Iterator timerIterator = listeners4.iterator();
                        while (timerIterator.hasNext()) {
                            ((BleNotifyListener) timerIterator.next()).onNotifyList(timers);
                        }
                        return;
                    }
                    return;
                }
            default:
                return;
        }
    }
}
