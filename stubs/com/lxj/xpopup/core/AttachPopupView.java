/*
 * Stand-in for XPopup (not served on Maven Central): popup whose content is placed just below
 * PopupInfo.atView (right-aligned with it when the anchor is in the right half of the screen or
 * the animation is a *RightTop one, left-aligned otherwise; above it when there is no room
 * below), and scales in from that corner.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class AttachPopupView extends BasePopupView {

    private boolean alignRight;
    private boolean above;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        View anchor = popupInfo != null ? popupInfo.atView : null;
        if (content == null || anchor == null || !anchor.isAttachedToWindow()) {
            return;
        }
        int[] me = new int[2];
        int[] at = new int[2];
        getLocationInWindow(me);
        anchor.getLocationInWindow(at);
        int ax = at[0] - me[0];
        int ay = at[1] - me[1];
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        PopupAnimation anim = popupInfo.popupAnimation;
        alignRight = anim == PopupAnimation.ScaleAlphaFromRightTop
                || anim == PopupAnimation.ScaleAlphaFromRightBottom
                || (anim == null && ax + anchor.getWidth() / 2 > getWidth() / 2);
        int x = alignRight ? ax + anchor.getWidth() - w : ax;
        x = Math.max(getPaddingLeft(), Math.min(x, getWidth() - getPaddingRight() - w));
        int y = ay + anchor.getHeight();
        above = y + h > getHeight() - getPaddingBottom() && ay - h >= getPaddingTop();
        if (above) {
            y = ay - h;
        }
        content.layout(x, y, x + w, y + h);
    }

    @Override
    void animateContent(View content, boolean in, Runnable end) {
        content.setPivotX(alignRight ? content.getWidth() : 0f);
        content.setPivotY(above ? content.getHeight() : 0f);
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        content.setScaleX(from);
        content.setScaleY(from);
        content.setAlpha(from);
        content.animate().scaleX(to).scaleY(to).alpha(to).setDuration(ANIM_MS)
                .withEndAction(end == null ? () -> { } : end).start();
    }
}
