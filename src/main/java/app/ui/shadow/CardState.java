/*
 * Mutable drag and animation state for one card, and each instance has its own ShadowStyle. The
 * constructor converts 20 dp to pixels once and truncates it to int, and starts downX and downY at
 * -1000 rather than 0. It also fixes damping at 0.85 and isEnabled at true; every other field
 * starts at zero or false.
 */
package app.ui.shadow;

import com.norvetix.framework.utils.DisplayUtil;

public final class CardState {
    public boolean isAnimating;
    public boolean isDragging;

    public int currentPosition;
    public final float damping;
    public int defaultPadding;
    public int dragOffset;
    public int downX;

    public int downY;
    public int startPosition;
    public int targetPosition;
    public final boolean isEnabled;
    public final ShadowStyle shadowStyle;
    public int pendingOffset;
    public long lastUpdateTime;

    public CardState() {
        this.defaultPadding = (int) DisplayUtil.dpToPx(20f);
        this.downX = -1000;
        this.downY = -1000;
        this.damping = 0.85f;
        this.isEnabled = true;
        this.shadowStyle = new ShadowStyle();
    }
}
