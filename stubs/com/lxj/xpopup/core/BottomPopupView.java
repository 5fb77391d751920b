/*
 * Stand-in for XPopup (not served on Maven Central): popup whose content sits at the bottom of
 * the screen and slides up. PopupInfo.enableDrag is accepted but there is no drag-to-dismiss.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    void animateContent(View content, boolean in, Runnable end) {
        float h = content.getHeight() + getPaddingBottom();
        content.setTranslationY(in ? h : 0f);
        content.setAlpha(1f);
        content.animate().translationY(in ? 0f : h).setDuration(ANIM_MS)
                .withEndAction(end == null ? () -> { } : end).start();
    }
}
