/*
 * Runs as a coroutine body that splits the manager's firmwareData into numbered packets and stores
 * each built packet in the manager's packetMap. After that it resets commandType and sends a
 * follow-up command that depends on productCode. All shared state lives on the OtaUpgrader:
 * packetSize, firmwareData and commandType are read, and packetMap is rebuilt from empty. Packets
 * are built with the commandType in force when the run starts; it is set to 0 only after every
 * packet is stored.
 */
package app.ota.task;

import app.ble2.BleHelper;
import app.ble.DataCommandManager;
import app.log.LogUtil;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ota.OtaUpgrader;

import java.util.Arrays;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.norvetix.main.ota.DriverOtaManager$filePackaging$1", f = "DriverOtaManager.kt", l = {}, m = "invokeSuspend")
public final class FilePackagingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OtaUpgrader manager;

    public FilePackagingTask(OtaUpgrader driverOtaManager, Continuation<? super FilePackagingTask> continuation) {
        super(2, (Continuation) continuation);
        this.manager = driverOtaManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each coroutine start gets a fresh task bound to the same manager; the scope argument is
        // not used.
        return (Continuation<Unit>) (Continuation) new FilePackagingTask(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a new instance and runs its body at once, passing Unit as the resumed value.
        return ((FilePackagingTask) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, before packetMap or commandType is touched.
        ResultKt.throwOnFailure(result);
        // Clearing first keeps packets from an earlier image from lingering under numbers the new
        // image does not reach.
        this.manager.packetMap.clear();
        int offset = 0;
        int packetNumber = 0;
        OtaUpgrader current;
        // split the firmware into numbered packets
        while (true) {
            current = this.manager;
            byte[] firmware = current.firmwareData;
            // An empty firmware array skips the loop, leaving packetMap empty, but the steps after
            // the loop still run.
            if (offset >= firmware.length) {
                break;
            }
            // The last chunk is clipped to the array end. Example: 1000 bytes with packetSize 256
            // give slices 0-256, 256-512, 512-768 and 768-1000, numbered 1 to 4, and the last one
            // holds 232 bytes.
            int end = (int) Math.min((double) (current.packetSize + offset), (double) firmware.length);
            byte[] chunk = Arrays.copyOfRange(this.manager.firmwareData, offset, end);
            // Numbering starts at 1, so the first packet is stored under key 1.
            packetNumber++;
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Objects.requireNonNull(DataCommandManager.instance);
            byte[] packet = DataCommandManager.buildPacket(chunk.length, packetNumber, chunk, this.manager.commandType);
            this.manager.packetMap.put(packetNumber, packet);
            offset += this.manager.packetSize;
        }
        // current is the manager read on the last loop pass, the same object as this.manager.
        current.commandType = 0;
        // For product code FL71 the value goes through DataCommandManager.setPublicValue; every
        // other product gets a hand-built seven-byte frame sent straight to the connected device.
        if ("FL71".equals(current.productCode)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Objects.requireNonNull(DataCommandManager.instance);
            DataCommandManager.setPublicValue(0, current.mac);
        } else {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Objects.requireNonNull(DataCommandManager.instance);
            String macAddress = current.mac;
            BleHelper bleHelper = BleHelper.Holder.INSTANCE;
            BleDevice connectedDevice = BleHelper.getConnectedDevice(macAddress);
            new DataCommandManager();
            byte[] bArr = {(byte) 170, 48, (byte) 12288, 0, 0, 0, 0};
            // The last byte is filled after the other six are set, with a checksum computed over
            // the whole array while that slot still held 0.
            bArr[6] = (byte) DataCommandManager.checksum(bArr.length, bArr);
            LogUtil.logBytes(bArr, new StringBuilder("publicData: "), "LfDataCommandManager");
            // Sent through the shared BleHelper to the device found by MAC, with no callback.
            bleHelper.send(10, connectedDevice, bArr, null);
        }
        return Unit.INSTANCE;
    }
}
