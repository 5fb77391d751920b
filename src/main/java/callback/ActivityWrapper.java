/*
 * Mirrors the activity lifecycle into ActivityStack's static activity list, which the callbacks
 * reach directly through the class. An activity is in the list from its creation until its
 * destruction, whatever its visibility.
 */
package callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util2.ActivityStack;

/** Keeps ActivityStack's list of live activities: added when created, removed when destroyed. */
public final class ActivityWrapper implements Application.ActivityLifecycleCallbacks {
    private final ActivityStack stack;

    public ActivityWrapper(ActivityStack stack) {
        this.stack = stack;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for each activity created once these callbacks are registered with the Application,
        // so a re-created activity is added again as a new entry.
        ActivityStack.activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing on destroy rather than on stop keeps stopped activities, such as those behind
        // another screen, in the list.
        ActivityStack.activities.remove(activity);
    }

    /**
     * Start, resume, pause, stop and save-state do nothing: the list tracks only whether an
     * activity exists.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
