/*
 * FrameLayout that runs the normal inset dispatch and then, if the incoming insets are not
 * consumed, hands those same insets to each child in turn. It returns the last child's result, or
 * super's result when there are no children. Each added child triggers a new insets pass.
 */
package view.insets;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsFrameLayout extends FrameLayout {
    public InsetsFrameLayout(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void addView(View child) {
        super.addView(child);
        requestApplyInsets();
    }

    @Override
    public final WindowInsets dispatchApplyWindowInsets(WindowInsets windowInsets) {
        WindowInsets winInsets = super.dispatchApplyWindowInsets(windowInsets);
        if (windowInsets != null && !windowInsets.isConsumed()) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Every child receives the original windowInsets, not the previous child's result.
                winInsets = getChildAt(i).dispatchApplyWindowInsets(windowInsets);
            }
        }
        Intrinsics.checkNotNullExpressionValue(winInsets, "windowInsets");
        return winInsets;
    }
}
