/*
 * Keeps a process-wide list of activities and resolves the Activity behind any Context. Nothing
 * here adds to or clears the list, so callers keep it current. Lookups compare exact runtime
 * classes, so a subclass instance never matches its parent class.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStack {

    public static final ArrayList<Activity> activities = new ArrayList<>();

    /**
     * Unwraps nested ContextWrapper layers by recursing on getBaseContext until it reaches an
     * Activity; a chain that ends in a context that is neither returns null.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "context.baseContext");
            return getActivity(baseContext);
        } else {
            return null;
        }
    }

    public static boolean isActivityGone(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Activity activity = getActivity(context);
        // A context with no underlying Activity counts as gone, just like a destroyed or finishing
        // one.
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public static void finishActivity(Class<?> clz) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            Class<?> cls = activity.getClass();
            if (Intrinsics.areEqual(cls, clz)) {
                // Removing through the iterator avoids a ConcurrentModificationException, and the
                // return means only the first matching activity is removed and finished.
                iterator.remove();
                activity.finish();
                return;
            }
        }
    }

    public static boolean isActivityExist(Class<?> clz) {
        return containsActivity(clz);
    }

    public static boolean containsActivity(Class<?> clz) {
        for (Activity activity : activities) {
            Class<?> cls = activity.getClass();
            if (Intrinsics.areEqual(cls, clz)) {
                return true;
            }
        }
        return false;
    }
}
