/*
 * Sends a list of files to a BLE device, one file at a time and one chunk at a time, and reports
 * progress and the final result through UpgradeCallback. startUpgrade registers upgradeListener
 * and launches HandleFileCoroutine, which loads the file and starts packaging. The device's
 * callbacks then drive the exchange: a request status sends the length, a start status sends the
 * current chunk, and each chunk acknowledgement sends the next one until the last, after which the
 * file info is sent. A stop status moves on to the next file or finishes. The fields are shared,
 * mutable state read and written by those callbacks, by the coroutines and by the 3.5-second
 * timeout chain, which checkTimeout runs.
 */
package app.ble;

import android.annotation.SuppressLint;
import android.content.Context;

import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble2.BleHelper;
import app.log.LogUtil;
import com.clj.fastble.data.BleDevice;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.collections.CollectionsKt;

public final class FileUpdateManager {

    @SuppressLint({"StaticFieldLeak"})
    public static volatile FileUpdateManager instance;
    public UpgradeCallback callback;
    public Context context;
    public final int chunkSize;
    public int chunkCount;
    public byte[] fileData;

    public List<? extends File> fileList;
    public int sequence;
    public int currentChunk;
    /**
     * This indexes fileList. It is reset to 0 by startUpgrade and advanced only by a successful
     * stop status.
     */
    public volatile int fileIndex;
    /**
     * Most callbacks act only while this is true. Any failure path clears it before reporting
     * onResult(false).
     */
    public boolean upgrading;

    public CompletableJob job;

    /**
     * Maps each 1-based chunk number to its built packet, as filled by FilePackagingCoroutine and
     * read by the listener when it sends.
     */
    public final HashMap<Integer, byte[]> chunkMap;

    public final DevicesModelCallbackAdapter upgradeListener;

    public final CoroutineScope scope;

    public String fileName = "";
    /**
     * Counts the timer expiries since the last progress. The request status and every matching
     * chunk acknowledgement reset it to 0, and checkTimeout gives up once it reaches 3.
     */
    public volatile int retryCount = 0;

    public FileUpdateManager() {
        Reflection.getOrCreateKotlinClass(FileUpdateManager.class).getSimpleName();
        this.fileList = CollectionsKt.emptyList();
        this.chunkSize = 235;
        this.fileData = new byte[0];
        CompletableJob newJob = this.job = JobKt.Job(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Timers are launched in this scope. Because it carries job, a call to cancelChildren(job)
        // stops every pending timer without cancelling the scope itself.
        this.scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(newJob));
        this.chunkMap = new HashMap<>();
        this.upgradeListener = new DevicesModelCallbackAdapter() {
            @Override
            public void onGattDevice(BleDevice bleDevice) {
            }

            // Handles the start status. A non-zero status fails the upgrade, and zero marks it as
            // upgrading and sends the packet for currentChunk, which HandleFileCoroutine has set
            // to 1.
            @Override
            public void onGattState(BleDevice device, int status) {
                LogUtil.info(LogUtil.INSTANCE, "onUpgradeStart: " + status, null, 14);
                FileUpdateManager fileUpdateManager = FileUpdateManager.this;
                if (status != 0) {
                    fileUpdateManager.upgrading = false;
                    UpgradeCallback upgradeCallback = fileUpdateManager.callback;
                    if (upgradeCallback != null) {
                        upgradeCallback.onResult(false);
                    }
                    return;
                }
                fileUpdateManager.upgrading = true;
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                Object chunk = fileUpdateManager.chunkMap.get(fileUpdateManager.currentChunk);
                // Precondition: packaging must already have stored this chunk. If it has not,
                // checkNotNull throws.
                Intrinsics.checkNotNull(chunk);
                bleHelper.send(0, device, (byte[]) chunk, null);
            }

            // Handles the stop status for a file. It is ignored unless an upgrade is running. Zero
            // counts the file as done, and any other value fails the whole upgrade and stops the
            // timers.
            @Override
            public void onGattCode(int status) {
                LogUtil.info(LogUtil.INSTANCE, "onUpgradeStop: " + status, null, 14);
                FileUpdateManager fileUpdateManager = FileUpdateManager.this;
                if (fileUpdateManager.upgrading) {
                    if (status == 0) {
                        fileUpdateManager.fileIndex++;
                        // For example, with 3 files, the third success raises fileIndex to 3,
                        // which equals the list size, so success is reported. Otherwise the next
                        // file is loaded.
                        if (FileUpdateManager.this.fileIndex == FileUpdateManager.this.fileList.size()) {
                            UpgradeCallback upgradeCallback = FileUpdateManager.this.callback;
                            if (upgradeCallback != null) {
                                upgradeCallback.onResult(true);
                            }
                            FileUpdateManager.this.upgrading = false;
                            JobKt.cancelChildren(FileUpdateManager.this.job, (CancellationException) null);
                            return;
                        }
                        // Continue with the next file
                        FileUpdateManager fileUpdateManager2 = FileUpdateManager.this;
                        int index = fileUpdateManager2.fileIndex;
                        // Loading the next file resets currentChunk and retryCount and repackages
                        // chunkMap in HandleFileCoroutine.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleFileCoroutine(fileUpdateManager2, index, null));
                        return;
                    }
                    UpgradeCallback upgradeCallback2 = fileUpdateManager.callback;
                    if (upgradeCallback2 != null) {
                        upgradeCallback2.onResult(false);
                    }
                    FileUpdateManager.this.upgrading = false;
                    JobKt.cancelChildren(FileUpdateManager.this.job, (CancellationException) null);
                }
            }

            // Handles the request status. Zero starts the timeout chain and then sends the length
            // message for fileData, split by chunkSize.
            @Override
            public void onGattStatus(int status) {
                LogUtil.info(LogUtil.INSTANCE, "onUpgradeRequest: " + status, null, 14);
                if (status != 0) {
                    FileUpdateManager.this.upgrading = false;
                    UpgradeCallback upgradeCallback = FileUpdateManager.this.callback;
                    if (upgradeCallback != null) {
                        upgradeCallback.onResult(false);
                    }
                    return;
                }
                FileUpdateManager.this.retryCount = 0;
                CoroutineScope coroutineScope = FileUpdateManager.this.scope;
                RetryAction retryAction = new RetryAction(FileUpdateManager.this);
                Intrinsics.checkNotNullParameter(coroutineScope, "scope");
                // After 3.5 s the timer calls checkTimeout through RetryAction, which reschedules
                // itself until the counter runs out or job's children are cancelled.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TimerCoroutineKt.runTimer(3500L, retryAction, continuation));
                FileUpdateManager fileUpdateManager = FileUpdateManager.this;
                if (DataCommandManager.instance == null) {
                    synchronized (DataCommandManager.class) {
                        if (DataCommandManager.instance == null) {
                            DataCommandManager.instance = new DataCommandManager();
                        }
                    }
                }
                Intrinsics.checkNotNull(DataCommandManager.instance);
                DataCommandManager.sendUpdateLength(fileUpdateManager.sequence, fileUpdateManager.fileData, fileUpdateManager.chunkSize, fileUpdateManager.fileName);
            }

            // Handles a per-chunk acknowledgement. chunkNum is the 1-based number the device
            // reports, and state is its result for that chunk.
            @Override
            public void onGattChange(BleDevice bleDevice, int chunkNum, int state) {
                LogUtil.info(LogUtil.INSTANCE, "---state:" + state + "----chunkNum: " + chunkNum, null, 14);
                FileUpdateManager fileUpdateManager = FileUpdateManager.this;
                if (fileUpdateManager.upgrading) {
                    // Only an acknowledgement for the chunk that was just sent counts; a duplicate
                    // or late one is ignored.
                    if (chunkNum != fileUpdateManager.currentChunk) {
                        return;
                    }
                    fileUpdateManager.retryCount = 0;
                    FileUpdateManager fileUpdateManager2 = FileUpdateManager.this;
                    int total = fileUpdateManager2.chunkCount;
                    // For every chunk except the last, a non-zero state fails the upgrade. The
                    // last chunk skips this check and goes straight to sendFileInfo.
                    if (chunkNum != total) {
                        if (state != 0) {
                            fileUpdateManager2.upgrading = false;
                            UpgradeCallback upgradeCallback = fileUpdateManager2.callback;
                            if (upgradeCallback != null) {
                                upgradeCallback.onResult(false);
                            }
                            return;
                        }
                        // Integer percentage of chunks acknowledged: with 3 chunks, acknowledging
                        // chunk 1 gives 33 and chunk 2 gives 66. The final chunk reports no
                        // progress here.
                        int progress = (chunkNum * 100) / total;
                        UpgradeCallback upgradeCallback2 = fileUpdateManager2.callback;
                        if (upgradeCallback2 != null) {
                            upgradeCallback2.onProgress(progress);
                        }
                        FileUpdateManager fileUpdateManager3 = FileUpdateManager.this;
                        int nextChunk = chunkNum + 1;
                        fileUpdateManager3.currentChunk = nextChunk;
                        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                        Object chunk = fileUpdateManager3.chunkMap.get(nextChunk);
                        Intrinsics.checkNotNull(chunk);
                        bleHelper.send(0, bleDevice, (byte[]) chunk, null);
                        return;
                    }
                    // Last chunk acknowledged
                    fileUpdateManager2.sendFileInfo();
                    // This stops the timeout chain. upgrading stays true, so the stop status that
                    // follows is still handled.
                    JobKt.cancelChildren(FileUpdateManager.this.job, (CancellationException) null);
                }
            }
        };
    }

    // Re-checks every 3.5 s; after three attempts the upgrade is aborted
    public final void checkTimeout() {
        // Worked trace after a request status sets the counter to 0: the first three expiries each
        // schedule another timer and raise the counter to 1, 2 and 3. The fourth expiry aborts,
        // which is about 14 s after the request if no acknowledgement resets the counter.
        if (this.retryCount < 3) {
            CoroutineScope coroutineScope = this.scope;
            final class RetryCheck extends Lambda implements Function0 {
                public RetryCheck() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    FileUpdateManager.this.checkTimeout();
                    return Unit.INSTANCE;
                }
            }
            RetryCheck retryAction = new RetryCheck();
            Intrinsics.checkNotNullParameter(coroutineScope, "scope");
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TimerCoroutineKt.runTimer(3500L, retryAction, continuation));
        } else if (this.retryCount >= 3) {
            // When nothing is upgrading any more, the chain ends here: no new timer is scheduled
            // and the counter is not raised.
            if (!this.upgrading) {
                return;
            }
            this.retryCount = 0;
            sendFileInfo();
            this.upgrading = false;
            UpgradeCallback upgradeCallback = this.callback;
            if (upgradeCallback != null) {
                upgradeCallback.onResult(false);
            }
        }
        // This runs after both the reschedule and the abort. After the abort it leaves the counter
        // at 1.
        this.retryCount++;
    }

    /**
     * Sends the check message for the current fileData, sequence and file name through the
     * DataCommandManager singleton, which is created here on first use.
     */
    public final void sendFileInfo() {
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        DataCommandManager.sendBytesCheck(this.sequence, this.fileData, this.fileName);
    }

    /**
     * Drops the callback and unregisters the listener, so later device events reach neither.
     */
    public final void recycle() {
        this.callback = null;
        if (ListenerRegistry.getInstance() != null) {
            ListenerRegistry.removeGlobalListener(this.upgradeListener);
        }
    }

    public final void startUpgrade(Context context, List fileNames, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileNames, "fileNames");
        this.context = context;
        this.fileList = fileNames;
        this.fileName = fileName;
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        // The listener is removed before it is added again, so that calling startUpgrade again
        // does not register the same listener twice.
        ListenerRegistry.removeGlobalListener(this.upgradeListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        ListenerRegistry.addGlobalListener(this.upgradeListener);
        // Each run stops the timers of the previous run, and the file index restarts at 0.
        JobKt.cancelChildren(this.job, (CancellationException) null);
        this.fileIndex = 0;
        int index = this.fileIndex;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleFileCoroutine(this, index, null));
        // This flag is set after the load coroutine has been launched on the IO dispatcher, so
        // that coroutine may already be running when the flag becomes true.
        this.upgrading = true;
    }

    public interface UpgradeCallback {
        void onProgress(int progress);

        void onResult(boolean success);
    }
}
