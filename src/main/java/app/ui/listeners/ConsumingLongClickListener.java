/*
 * Long-click listener that always returns true, so every long click is consumed and the view does
 * no further long-click handling.
 */
package app.ui.listeners;

import android.view.View;

import com.norvetix.main.MainActivity;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        int i = MainActivity.DEFAULT_INDEX;
        return true;
    }
}
