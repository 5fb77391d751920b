/*
 * Decodes an incoming device frame by its category string and delivers the decoded value to
 * BleWriteListener callbacks. For each handled category, dispatch checks the frame length (and for
 * some categories that functionCode is "10"), reads fields from fixed byte offsets, wraps the
 * listener call in a local Function1 class given to EventListenerRegistry.notifyListeners, then
 * repeats that call on each listener in EventListenerRegistry.listenersByMac for the device's MAC.
 * Frames that are too short, carry an unhandled category or fail the functionCode check end the
 * call without notifying.
 */
package app.ble.device;

import app.ble2.FrameEncoder;
import app.coroutines.HexUtils;
import app.ble.EventListenerRegistry;
import app.ble.callback.BleWriteListener;
import app.device.LampState;
import app.log.LogUtil;
import app.binding4.JsonUtilsKt;
import com.clj.fastble.data.BleDevice;
import java.nio.charset.Charset;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;
import kotlin.text.CharsKt;

public final class NotifyDispatcher {
    /**
     * Static singleton slot; volatile makes a write from one thread visible to readers on other
     * threads.
     */
    public static volatile NotifyDispatcher instance;

    /**
     * Every case returns, so a frame reaches at most one branch. The functionCode check applies
     * only in "108", "402" and "408". device must not be null, because every branch calls
     * device.getMac().
     */
    public static void dispatch(final String functionCode, String code, String category, final byte[] data, final BleDevice device) {
        // Switching on a String calls category.hashCode(), so a null category throws
        // NullPointerException before any case runs.
        switch (category) {
            case "103":
                // The highest offset read below is data[39], so 40 bytes is the least that avoids
                // ArrayIndexOutOfBoundsException.
                if (data.length < 40) {
                    return;
                }
                // A new LampState is filled field by field from fixed offsets between 6 and 39.
                final LampState state = new LampState();
                // copyOfRange's end is exclusive: bytes 6 to 17, twelve in all, decoded as UTF-8;
                // malformed sequences become replacement characters rather than throwing.
                byte[] bytes = kotlin.collections.ArraysKt.copyOfRange(data, 6, 18);
                state.setBleName(new String(bytes, Charset.forName("UTF-8")));
                // Bytes 19 to 23, five in all, form the MAC text; offsets 18 and 24 are not read.
                byte[] bytes2 = kotlin.collections.ArraysKt.copyOfRange(data, 19, 24);
                state.setDeviceMac(new String(bytes2, Charset.forName("UTF-8")));
                // Each switch field is true only for a byte of exactly 1; 0, 2 or any other value
                // gives false.
                state.setMainSwitch(data[25] == 1);
                state.setSceneMode(data[26]);
                state.setUpperSwitch(data[27] == 1);
                state.setUpperBrightness(data[28]);
                // Two bytes are joined as hex digits and read back as one number
                StringBuilder colorHex = new StringBuilder();
                String colorText = colorHex.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[29], colorHex).toHex(data[30])).toString();
                // checkRadix throws only for a radix outside 2..36, so 16 always passes.
                kotlin.text.CharsKt.checkRadix(16);
                // Radix-16 parsing turns text such as "1234" into 4660; empty or non-hex text
                // throws NumberFormatException and ends dispatch before any listener is told.
                state.setLightColor(Integer.parseInt(colorText, 16));
                state.setLowerSwitch(data[31] == 1);
                state.setLowerBrightness(data[32]);
                state.setRadarSwitch(data[33] == 1);
                state.setRadarDistance(data[34]);
                // Same two-byte hex join as the colour, using bytes 35 and 36 for the radar time.
                StringBuilder radarHex = new StringBuilder();
                String radarText = radarHex.append(FrameEncoder.appendEncoded(HexUtils.getInstance(), data[35], radarHex).toHex(data[36])).toString();
                kotlin.text.CharsKt.checkRadix(16);
                state.setRadarTime(Integer.parseInt(radarText, 16));
                state.setBuzzerSwitch(data[37] == 1);
                state.setChargingState(data[38]);
                state.setPowerLevel(data[39]);
                // The decoded state is logged as JSON before any listener is called.
                LogUtil.info(LogUtil.INSTANCE, "mm61 system info: ".concat(JsonUtilsKt.toJson2(state)), null, 14);
                // Throws NullPointerException when the registry singleton is missing, so nothing
                // is delivered; each branch opens with this guard.
                Intrinsics.checkNotNull(EventListenerRegistry.getInstance());
                // The local class captures device, functionCode and state, which is why they are
                // final; its invoke casts the argument to BleWriteListener and forwards all three
                // to onWriteResult.
                final class NotifySystemInfo extends Lambda implements Function1 {
                    public NotifySystemInfo() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        BleWriteListener listener = (BleWriteListener) o;
                        listener.onWriteResult(device, functionCode, state);
                        return Unit.INSTANCE;
                    }
                }
                // Broadcast first, then the per-key set is called directly. When device.getMac() has no
                // entry, only the broadcast happens.
                EventListenerRegistry.notifyListeners(new NotifySystemInfo());
                EventListenerRegistry eventListenerRegistry7 = EventListenerRegistry.getInstance();
                Intrinsics.checkNotNull(eventListenerRegistry7);
                String mac = device.getMac();
                // listenersByMac is read as a static field keyed by the MAC string; the instance
                // fetched above is only null-checked.
                Set<? extends BleWriteListener> listeners7 = EventListenerRegistry.listenersByMac.get(mac);
                if (listeners7 != null) {
                    for (BleWriteListener listener : listeners7) {
                        listener.onWriteResult(device, functionCode, state);
                    }
                    return;
                }
                return;
            case "104":
                // data[5] is taken as the text length; a negative byte (0x80 to 0xFF) is rejected,
                // and the 28-byte minimum is checked apart from that length.
                if (data.length < 28 || data[5] < 0) {
                    return;
                }
                // The end is capped at data.length: data[5] = 10 gives bytes 6 to 15, data[5] =
                // 100 on a 30-byte frame gives bytes 6 to 29, and data[5] = 0 gives an empty
                // string.
                byte[] bytes3 = kotlin.collections.ArraysKt.copyOfRange(data, 6, Math.min(data[5] + 6, data.length));
                final String text = new String(bytes3, Charset.forName("UTF-8"));
                Intrinsics.checkNotNull(EventListenerRegistry.getInstance());
                final class NotifyText extends Lambda implements Function1 {
                    public NotifyText() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        BleWriteListener listener = (BleWriteListener) o;
                        Intrinsics.checkNotNull(device);
                        // A fresh DeviceVersionData is built per call, here and in the loop below,
                        // so no two listeners receive the same object.
                        listener.onWriteData(new DeviceVersionData(text));
                        return Unit.INSTANCE;
                    }
                }
                EventListenerRegistry.notifyListeners(new NotifyText());
                EventListenerRegistry eventListenerRegistry4 = EventListenerRegistry.getInstance();
                Intrinsics.checkNotNull(eventListenerRegistry4);
                String mac2 = device.getMac();
                Set<? extends BleWriteListener> listeners4 = EventListenerRegistry.listenersByMac.get(mac2);
                if (listeners4 != null) {
                    for (BleWriteListener listener2 : listeners4) {
                        listener2.onWriteData(new DeviceVersionData(text));
                    }
                    return;
                }
                return;
            // Any other category returns without notifying; its position among the cases has no
            // effect because every case returns.
            default:
                return;
            case "107":
                // Only data[6] is read, so 7 bytes is the minimum.
                if (data.length < 7) {
                    return;
                }
                Intrinsics.checkNotNull(EventListenerRegistry.getInstance());
                final class NotifyByteStatus extends Lambda implements Function1 {
                    public NotifyByteStatus() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        BleWriteListener listener = (BleWriteListener) o;
                        // data[6] is read from the captured array when invoke runs, not copied
                        // when dispatch starts.
                        byte status = data[6];
                        listener.onWriteProgress(device, status);
                        return Unit.INSTANCE;
                    }
                }
                EventListenerRegistry.notifyListeners(new NotifyByteStatus());
                EventListenerRegistry eventListenerRegistry3 = EventListenerRegistry.getInstance();
                Intrinsics.checkNotNull(eventListenerRegistry3);
                String mac3 = device.getMac();
                Set<? extends BleWriteListener> listeners3 = EventListenerRegistry.listenersByMac.get(mac3);
                if (listeners3 != null) {
                    for (BleWriteListener listener3 : listeners3) {
                        listener3.onWriteProgress(device, data[6]);
                    }
                    return;
                }
                return;
            case "108":
                // areEqual is null-safe, so a null functionCode is just unequal to "10" and the
                // frame is dropped.
                if (!Intrinsics.areEqual(functionCode, "10")) {
                    return;
                }
                if (data.length < 9) {
                    return;
                }
                // Bytes 6, 7 and 8 become the three flags, each true only for exactly 1; the
                // 9-byte check above covers data[8].
                boolean firstFlag = data[6] == 1;
                boolean secondFlag = data[7] == 1;
                boolean thirdFlag = data[8] == 1;
                Intrinsics.checkNotNull(EventListenerRegistry.getInstance());
                final class NotifyFlags extends Lambda implements Function1 {
                    public NotifyFlags(BleDevice device) {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        BleWriteListener listener = (BleWriteListener) o;
                        listener.onWriteFlags(firstFlag, secondFlag, thirdFlag);
                        return Unit.INSTANCE;
                    }
                }
                // The flags are computed once before notifying, so both delivery paths see the
                // same three values.
                EventListenerRegistry.notifyListeners(new NotifyFlags(device));
                EventListenerRegistry eventListenerRegistry2 = EventListenerRegistry.getInstance();
                Intrinsics.checkNotNull(eventListenerRegistry2);
                String mac4 = device.getMac();
                Set<? extends BleWriteListener> listeners2 = EventListenerRegistry.listenersByMac.get(mac4);
                if (listeners2 != null) {
                    for (BleWriteListener listener4 : listeners2) {
                        listener4.onWriteFlags(firstFlag, secondFlag, thirdFlag);
                    }
                    return;
                }
                return;
            case "402":
                if (!Intrinsics.areEqual(functionCode, "10")) {
                    return;
                }
                if (data.length < 7) {
                    return;
                }
                // The byte is read once and captured; widening to int keeps the sign, so 0xFF
                // arrives as -1 and 0x7F as 127.
                final byte writeCode = data[6];
                Intrinsics.checkNotNull(EventListenerRegistry.getInstance());
                final class NotifyByteValue extends Lambda implements Function1 {
                    public NotifyByteValue(BleDevice device) {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        BleWriteListener listener = (BleWriteListener) o;
                        listener.onWriteCode((int) writeCode);
                        return Unit.INSTANCE;
                    }
                }
                EventListenerRegistry.notifyListeners(new NotifyByteValue(device));
                EventListenerRegistry eventListenerRegistry5 = EventListenerRegistry.getInstance();
                Intrinsics.checkNotNull(eventListenerRegistry5);
                String mac5 = device.getMac();
                Set<? extends BleWriteListener> listeners5 = EventListenerRegistry.listenersByMac.get(mac5);
                if (listeners5 != null) {
                    for (BleWriteListener listener5 : listeners5) {
                        // The byte widens to int exactly as in the wrapper, so both paths report
                        // the same code.
                        listener5.onWriteCode(writeCode);
                    }
                    return;
                }
                return;
            // 404 and 406 read no frame bytes and skip both the length and functionCode checks, so
            // any frame with these categories notifies.
            case "404":
                Intrinsics.checkNotNull(EventListenerRegistry.getInstance());
                final class NotifyClear extends Lambda implements Function1 {
                    public NotifyClear(BleDevice device) {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        BleWriteListener listener = (BleWriteListener) o;
                        listener.onWriteStart();
                        return Unit.INSTANCE;
                    }
                }
                EventListenerRegistry.notifyListeners(new NotifyClear(device));
                EventListenerRegistry eventListenerRegistry6 = EventListenerRegistry.getInstance();
                Intrinsics.checkNotNull(eventListenerRegistry6);
                String mac6 = device.getMac();
                Set<? extends BleWriteListener> listeners6 = EventListenerRegistry.listenersByMac.get(mac6);
                if (listeners6 != null) {
                    for (BleWriteListener listener6 : listeners6) {
                        listener6.onWriteStart();
                    }
                    return;
                }
                return;
            case "406":
                Intrinsics.checkNotNull(EventListenerRegistry.getInstance());
                final class NotifyStop extends Lambda implements Function1 {
                    public NotifyStop(BleDevice device) {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        BleWriteListener listener = (BleWriteListener) o;
                        listener.onWriteEnd();
                        return Unit.INSTANCE;
                    }
                }
                EventListenerRegistry.notifyListeners(new NotifyStop(device));
                EventListenerRegistry eventListenerRegistry8 = EventListenerRegistry.getInstance();
                Intrinsics.checkNotNull(eventListenerRegistry8);
                String mac7 = device.getMac();
                Set<? extends BleWriteListener> listeners8 = EventListenerRegistry.listenersByMac.get(mac7);
                if (listeners8 != null) {
                    for (BleWriteListener listener7 : listeners8) {
                        listener7.onWriteEnd();
                    }
                    return;
                }
                return;
            case "408":
                if (!Intrinsics.areEqual(functionCode, "10")) {
                    return;
                }
                if (data.length < 7) {
                    return;
                }
                Intrinsics.checkNotNull(EventListenerRegistry.getInstance());
                final class NotifyBoolValue extends Lambda implements Function1 {
                    public NotifyBoolValue(BleDevice device) {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        BleWriteListener listener = (BleWriteListener) o;
                        // True only when data[6] is 1, matching the direct loop below.
                        listener.onWriteState(data[6] == 1);
                        return Unit.INSTANCE;
                    }
                }
                EventListenerRegistry.notifyListeners(new NotifyBoolValue(device));
                EventListenerRegistry eventListenerRegistry = EventListenerRegistry.getInstance();
                Intrinsics.checkNotNull(eventListenerRegistry);
                String mac8 = device.getMac();
                Set<? extends BleWriteListener> listeners = EventListenerRegistry.listenersByMac.get(mac8);
                if (listeners != null) {
                    for (BleWriteListener listener8 : listeners) {
                        listener8.onWriteState(data[6] == 1);
                    }
                    return;
                }
                return;
        }
    }
}
