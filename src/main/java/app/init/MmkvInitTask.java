/*
 * Startup task that initializes MMKV storage under the Application's files. It depends on
 * AppContextInitTask for the Application. It lowers MMKV logging to errors only and logs the root
 * directory it gets back.
 */
package app.init;

import android.app.Application;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import kotlin.jvm.internal.Intrinsics;

import app.log.LogUtil;

import startup.ListItem;

import executors.ExecutorHolder;

import app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class MmkvInitTask extends ListItem {
    @Override // startup.ListItem
    public final List<Class<? extends ListItem>> getDependencies() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(AppContextInitTask.class);
        return arrayList;
    }

    @Override // startup.ListItem
    public final ExecutorService getExecutor() {
        // Returns the shared ExecutorHolder executor for the startup framework. The local variable
        // is never used.
        ExecutorService executorService = ExecutorHolder.executor;
        return ExecutorHolder.executor;
    }

    @Override // startup.ListItem
    public final boolean runOnMainThread() {
        // The task asks to run on the main thread even though it also supplies an executor.
        return true;
    }

    @Override
    public final void run() {
        Application application = AppContextHolder.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        // MMKV.initialize returns the storage root directory, and this path is what gets logged
        // below.
        String rootDir = MMKV.initialize(application);
        Intrinsics.checkNotNullExpressionValue(rootDir, "initialize(NorveTixAppHelper.getApplication())");
        MMKV.setLogLevel(MMKVLogLevel.LevelError);
        LogUtil.debug(LogUtil.INSTANCE, "mmkv root: ".concat(rootDir), "MMKV", 10);
    }
}
