/*
 * Adds a clear button to a text field. The right compound drawable slot holds the icon while the
 * field is focused and non-empty, and a touch released over that icon empties the text. The focus
 * listener records hasFocus, and the text watcher only updates the icon while that flag is set, so
 * both routes end in setClearIconVisible. The icon is the right drawable given in the layout, or a
 * default mipmap when the layout gives none.
 */
package com.norvetix.framework.weights;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalberex.norvetix.R;
import androidx.core.content.ContextCompat;


public final class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearIcon;
    public boolean hasFocus;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        this.clearIcon = getCompoundDrawables()[2];
        if (this.clearIcon == null) {
            this.clearIcon = ContextCompat.getDrawable(context, R.mipmap.ic_delete_gray);
        }
        if (this.clearIcon != null) {
            Drawable drawable = this.clearIcon;
            int i = 0;
            if (drawable != null) {
                i = drawable.getIntrinsicWidth();
            }
            Drawable drawable2 = this.clearIcon;
            int intrinsicHeight = 0;
            if (drawable2 != null) {
                intrinsicHeight = drawable2.getIntrinsicHeight();
            }
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic size here; with zero bounds the icon would not show.
            drawable.setBounds(0, 0, i, intrinsicHeight);
        }
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);

    }

    public final void setClearIconVisible(boolean z) {
        Drawable drawable;
        if (z) {
            drawable = this.clearIcon;
        } else {
            drawable = null;
        }
        // Only the right slot changes; the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            Editable text = getText();
            setClearIconVisible(text.length() > 0);
            return;
        }
        // Losing focus hides the icon whatever the text is.
        setClearIconVisible(false);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (this.hasFocus) {
            // The default icon is loaded only when none is set, and the icon is re-bounded on every text change.
            if (this.clearIcon == null) {
                this.clearIcon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_delete_gray);
            }
            if (this.clearIcon != null) {
                Drawable drawable = this.clearIcon;
                int i = 0;
                if (drawable != null) {
                    i = drawable.getIntrinsicWidth();
                }
                Drawable drawable2 = this.clearIcon;
                int intrinsicHeight = 0;
                if (drawable2 != null) {
                    intrinsicHeight = drawable2.getIntrinsicHeight();
                }
                drawable.setBounds(0, 0, i, intrinsicHeight);
            }
            // The icon shows only when the new text is non-empty. Clearing the field through the
            // icon lands here with empty text and hides it again.
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap released on the clear icon empties the field
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit test checks x only, between the left edge of the icon area and the right
            // padding. For example, width 400, padding 16 and a 48px icon with no drawable padding
            // give 336 < x < 384. The test is skipped when the right slot is empty, so a hidden
            // icon cannot be tapped.
            boolean z = event.getX() > ((float) getWidth()) - ((float) getTotalPaddingRight()) && event.getX() < ((float) getWidth()) - ((float) getPaddingRight());
            if (z) {
                setText("");
            }
        }
        // The event still reaches the base class, so cursor placement and focus handling keep
        // working on every touch, including the one that clears.
        return super.onTouchEvent(event);
    }
}
