package app.binding4;

import android.os.SystemClock;
import android.view.View;

import com.zalberex.norvetix.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickListener implements View.OnClickListener {
    public final long minIntervalMillis;
    public final Function1 block;

    public ThrottledClickListener(long minIntervalMillis, Function1 block) {
        this.minIntervalMillis = minIntervalMillis;
        this.block = block;
    }

    @Override
    public final void onClick(View view) {
        Function1 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$block");
        long uptimeMillis = SystemClock.uptimeMillis();
        // The last accepted time lives on the view's tag, so the throttle is per view. A missing
        // tag or a non-Long tag means no click yet.
        Object tag = view.getTag(R.id.click_time_stamp);
        Long lastClickTime = tag instanceof Long ? (Long) tag : null;
        // Ignore clicks that arrive within the minimum interval of the last accepted one; the first
        // click of a view always passes (whatever the uptime is).
        if (lastClickTime == null || uptimeMillis - lastClickTime.longValue() > this.minIntervalMillis) {
            // The time is stamped before the block runs. With 200 ms and a last click at 1000, a
            // click at 1200 is dropped and 1201 passes.
            view.setTag(R.id.click_time_stamp, Long.valueOf(uptimeMillis));
            block.invoke(view);
        }
    }
}
