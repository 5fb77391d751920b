/*
 * Startup task that runs on the main thread. It stores the Application in AppContextHolder,
 * initializes ContextUtils with it and sets debugEnabled to false. Other tasks list it as a
 * dependency so the application is set before they read it.
 */
package app.init;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import startup.ListItem;

import app.context.AppContextHolder;

public final class AppContextInitTask extends ListItem {
    public final Application application;

    public AppContextInitTask(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override // startup.ListItem
    public final boolean runOnMainThread() {
        return true;
    }

    @Override
    public final void run() {
        Application application = this.application;
        Intrinsics.checkNotNullParameter(application, "application");
        AppContextHolder.application = application;
        com.norvetix.framework.utils.ContextUtils.init(application);
        // The debug flag is set to false every time this task runs.
        AppContextHolder.debugEnabled = false;
    }
}
