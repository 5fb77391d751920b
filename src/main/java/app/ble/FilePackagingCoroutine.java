/*
 * Splits the current file's bytes into chunks of chunkSize bytes and numbers them from 1. Each
 * chunk becomes a packet built by DataCommandManager, and the packets are stored in the manager's
 * chunkMap, where the upgrade listener later reads them by chunk number. It runs as a coroutine
 * that HandleFileCoroutine launches after it has loaded fileData. It shares chunkMap, fileData and
 * sequence with FileUpdateManager, and once packaging is done it resets sequence and passes the
 * file name to DataCommandManager.
 */
package app.ble;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norvetix.ble.manager.FileUpdateManager$filePackaging$1", f = "FileUpdateManager.kt", l = {}, m = "invokeSuspend")
public final class FilePackagingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileUpdateManager manager;

    public FilePackagingCoroutine(FileUpdateManager fileUpdateManager, Continuation<? super FilePackagingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.manager = fileUpdateManager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FilePackagingCoroutine(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FilePackagingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Clearing the map drops the packets of the previous file, so a shorter file cannot leave
        // stale high-numbered chunks behind.
        this.manager.chunkMap.clear();
        int chunkIndex = 0;
        // Split the file into chunkSize pieces and build one numbered packet per piece
        for (int offset = 0; offset < this.manager.fileData.length; offset += this.manager.chunkSize) {
            // The last chunk is cut short at the file end. For example, a 500-byte file with
            // chunkSize 235 gives the ranges 0–235, 235–470 and 470–500, which become chunks 1, 2
            // and 3, the last one being 30 bytes.
            int end = (int) Math.min((double) (this.manager.chunkSize + offset), (double) this.manager.fileData.length);
            byte[] copyOfRange = Arrays.copyOfRange(this.manager.fileData, offset, end);
            chunkIndex++;
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            // The packet takes the real piece length, the 1-based chunk number, the bytes and the
            // manager's current sequence value.
            byte[] buildPacket = DataCommandManager.buildPacket(copyOfRange.length, chunkIndex, copyOfRange, this.manager.sequence);
            Integer num = new Integer(chunkIndex);
            this.manager.chunkMap.put(num, buildPacket);
            int batchPosition = chunkIndex % 100;
        }
        // Sequence is reset only after every packet has been built, so all chunks of this file
        // share the same sequence value.
        this.manager.sequence = 0;
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        // This runs after chunkMap is fully filled.
        DataCommandManager.setPublicValue(1, this.manager.fileName);
        return Unit.INSTANCE;
    }
}
