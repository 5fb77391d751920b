/*
 * Touch listener that returns true, marking every touch as handled, when built with false, and
 * returns false, letting touches reach the view's normal handling, when built with true.
 */
package app.delay;

import android.view.MotionEvent;
import android.view.View;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

public final class TouchBlockListener implements View.OnTouchListener {
    private final boolean enabled;

    public TouchBlockListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultZero = Hd71ControlsActivity.DEFAULT_ZERO;
        return !this.enabled;
    }
}
