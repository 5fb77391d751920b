/*
 * Runs a deferred scroll step chosen by kind. Kind 0 casts the host to DeviceCategoryActivity,
 * scrolls its right-hand list to the stored position and offset, and then posts an ActionRunnable
 * to that list so it runs after this call. Any other kind only casts the host to
 * Hd52ControlsActivity and checks it for null. The host's concrete class must match the kind, or
 * the cast throws.
 */
package app.device.callbacks3;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.BaseMvvmActivity;
import app.binding2.ActivityDeviceCategoryBinding;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.ActionRunnable;

import com.norvetix.main.connect.DeviceCategoryActivity;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;

public final class ScrollPositionRunnable implements Runnable {

    public final int kind;
    public final BaseMvvmActivity host;
    /**
     * Adapter position to scroll the right list to; used only by kind 0.
     */
    public final int scrollPosition;
    /**
     * Pixel offset from the list's start edge to the target item's start edge; used only by kind
     * 0.
     */
    public final int scrollOffset;

    /**
     * The host is stored uncast; the cast to the concrete activity happens in run.
     */
    public ScrollPositionRunnable(BaseMvvmActivity host, int scrollPosition, int scrollOffset, int kind) {
        this.kind = kind;
        this.host = host;
        this.scrollPosition = scrollPosition;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BaseMvvmActivity host = this.host;
        switch (kind) {
            case 0: {
                // Throws ClassCastException if kind 0 was paired with a host that is not a
                // DeviceCategoryActivity.
                DeviceCategoryActivity activity = (DeviceCategoryActivity) host;
                int i = DeviceCategoryActivity.initialPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LinearLayoutManager linearLayoutManager = activity.rightLayoutManager;
                // Throws if the right layout manager was never assigned, so no scroll or post
                // happens.
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rightLayoutManager");
                    throw null;
                }
                linearLayoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);

                ActivityDeviceCategoryBinding binding = activity.getBinding();
                final int order = 3;
                ActionRunnable actionRunnable = new ActionRunnable(order, activity);
                // Posting queues the runnable on the view's message queue, so it runs after this
                // run returns and after the scroll request above.
                binding.rightContentList.post(actionRunnable);
                return;
            }

            default: {
                // Only checks the captured activity; nothing else is done here
                Intrinsics.checkNotNullParameter((Hd52ControlsActivity) host, "this$0");
                int i = Hd52ControlsActivity.DEFAULT_VALUE;
                return;
            }
        }
    }
}
