/*
 * Long-click listener that always returns false, so the long click is never consumed.
 */
package app.devicelist;

import android.view.View;

public final class EmptyLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return false;
    }
}
