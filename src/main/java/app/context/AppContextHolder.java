package app.context;

import android.app.Application;
import android.content.Context;

/**
 * The app-wide Application holder (one class for the 13 package names the code used for it).
 * AppContextInitTask sets {@link #application}; the Application sets {@link #context}. Each is read
 * directly (static fields, so Kotlin sees them as non-null platform types); {@link #getContext()}
 * gives whichever is set, the context first.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    /** The Application (set by AppContextInitTask). */
    public static Application application;

    /** The application context (set by the Application in onCreate). */
    public static Context context;

    /** Debug switches (HTTP logging, WebView debugging). */
    public static boolean debugEnabled;

    /** The application context, or the Application when no context was set. */
    public static Context getContext() {
        return context != null ? context : application;
    }

    /** The Application: {@link #application}, else the Application behind {@link #context}. */
    public static Application getApp() {
        if (application != null) {
            return application;
        }
        Context c = context;
        if (c instanceof Application) {
            return (Application) c;
        }
        if (c != null && c.getApplicationContext() instanceof Application) {
            return (Application) c.getApplicationContext();
        }
        throw new IllegalStateException("AppContextHolder: no Application yet");
    }

    /** Sets both from any context of the app. */
    public static void init(Context any) {
        Context app = any.getApplicationContext() != null ? any.getApplicationContext() : any;
        context = app;
        if (app instanceof Application) {
            application = (Application) app;
        }
    }
}
