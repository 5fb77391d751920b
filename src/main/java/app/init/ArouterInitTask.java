/*
 * Startup task that initializes ARouter with the Application held in AppContextHolder.
 */
package app.init;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

import app.context.AppContextHolder;

import startup.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class ArouterInitTask extends ListItem {
    @Override // startup.ListItem
    public final List<Class<? extends ListItem>> getDependencies() {
        // Listing AppContextInitTask makes the startup graph run it first, so
        // AppContextHolder.application is filled before run reads it.
        ArrayList arrayList = new ArrayList();
        arrayList.add(AppContextInitTask.class);
        return arrayList;
    }

    @Override
    public final void run() {
        Application application = AppContextHolder.application;
        // If the holder was never filled, this throws instead of passing null to ARouter.
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        // One-time router setup: route table, main handler and interceptor service.
        ARouter.init(application);
    }
}
