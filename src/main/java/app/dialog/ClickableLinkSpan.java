/*
 * A text span that forwards clicks to a View.OnClickListener and draws its text in one fixed
 * color.
 */
package app.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {

    public final View.OnClickListener listener;
    public final int color;

    public ClickableLinkSpan(View.OnClickListener listener, int color) {
        super();

        this.listener = listener;
        this.color = color;
    }

    public void onClick(View widget) {
        this.listener.onClick(widget);
    }

    /**
     * The given color replaces the paint color, and the underline that ClickableSpan normally
     * draws is turned off.
     */
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
