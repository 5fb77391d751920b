/*
 * Loads one file of FileUpdateManager's list, chosen by index, into the manager's fileData and
 * works out how many chunks it needs. It then launches FilePackagingCoroutine on the IO dispatcher
 * to build the packets. Before reading, it resets the manager's chunk cursor and retry counter, so
 * a new file always starts from chunk 1. It is launched by startUpgrade for index 0, and by the
 * stop-status handler for each later index.
 */
package app.ble;

import android.content.Context;

import app.dialog.FileReader;
import app.log.LogUtil;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.norvetix.ble.manager.FileUpdateManager$handleFile$1", f = "FileUpdateManager.kt", l = {}, m = "invokeSuspend")
public final class HandleFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileUpdateManager manager;
    public final int index;

    public HandleFileCoroutine(FileUpdateManager fileUpdateManager, int index, Continuation<? super HandleFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.manager = fileUpdateManager;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleFileCoroutine(this.manager, this.index, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HandleFileCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Chunk numbers are 1-based, so the start status sends chunkMap entry 1 first.
        this.manager.currentChunk = 1;
        this.manager.retryCount = 0;
        // index must be within fileList. get throws for an index that is out of range.
        File file = this.manager.fileList.get(this.index);
        FileUpdateManager fileUpdateManager = this.manager;
        if (FileReader.instance == null) {
            synchronized (FileReader.class) {
                if (FileReader.instance == null) {
                    FileReader.instance = new FileReader();
                }
            }
        }
        FileReader fileReader = FileReader.instance;
        Context context = this.manager.context;
        String absolutePath = file.getAbsolutePath();
        fileReader.getClass();
        // Reads the whole file into memory at once.
        byte[] readFileBytes = FileReader.readFileBytes(absolutePath);
        Intrinsics.checkNotNullExpressionValue(readFileBytes, "getInstance().readBinFil\u2026ntext, file.absolutePath)");
        fileUpdateManager.fileData = readFileBytes;
        // The chunk count is rounded up, so a partial last chunk is still counted. For example,
        // 470 bytes gives 2 chunks and 471 bytes gives 3.
        this.manager.chunkCount = (int) Math.ceil((double) this.manager.fileData.length / this.manager.chunkSize);
        FileUpdateManager packagingManager = this.manager;
        // Packaging runs in a separate coroutine, so this one returns, and the log line runs,
        // before chunkMap is filled. chunkCount is already set at this point.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilePackagingCoroutine(packagingManager, null));
        // Logs the file's byte size and its chunk count.
        LogUtil.info(LogUtil.INSTANCE, "--文件size：" + this.manager.fileData.length + "--包数:" + this.manager.chunkCount, null, 14);
        return Unit.INSTANCE;
    }
}
