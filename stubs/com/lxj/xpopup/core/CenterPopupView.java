/*
 * Stand-in for XPopup (not served on Maven Central): popup whose content sits in the middle of
 * the screen, at most PopupInfo.maxWidth wide (80% of the screen width when unset), and fades
 * and scales in.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.CENTER;
    }

    @Override
    int maxContentWidth() {
        int max = super.maxContentWidth();
        if (max > 0) {
            return max;
        }
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    void animateContent(View content, boolean in, Runnable end) {
        content.setPivotX(content.getWidth() / 2f);
        content.setPivotY(content.getHeight() / 2f);
        float from = in ? 0.85f : 1f;
        float to = in ? 1f : 0.85f;
        content.setScaleX(from);
        content.setScaleY(from);
        content.setAlpha(in ? 0f : 1f);
        content.animate().scaleX(to).scaleY(to).alpha(in ? 1f : 0f).setDuration(ANIM_MS)
                .withEndAction(end == null ? () -> { } : end).start();
    }
}
