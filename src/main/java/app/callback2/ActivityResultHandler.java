/*
 * Activity result callback that casts the delivered object to an ActivityResult and then takes no
 * further action with the result.
 */
package app.callback2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norvetix.main.ui.home.HomeFragment;

/**
 * 不处理返回结果的 Activity 结果回调。
 */
public final class ActivityResultHandler implements ActivityResultCallback {

    public final void onActivityResult(Object obj) {
        // The cast throws ClassCastException if the callback is registered for a contract that
        // delivers anything other than an ActivityResult.
        ActivityResult activityResult = (ActivityResult) obj;
        int i = HomeFragment.initialFlag;
        activityResult.getClass();
    }
}
