/*
 * Stand-in for XPopup (not served on Maven Central): base popup. The popup view itself is a
 * full-screen FrameLayout overlay that show() adds to the activity's decor view. It inflates the
 * layout from getImplLayoutId() as its single content child, calls onCreate() once, dims the
 * background, and handles outside taps and the back key as PopupInfo says. dismiss() removes it.
 */
package com.lxj.xpopup.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final String TAG = "XPopupStandIn";
    static final int ANIM_MS = 220;
    private static final int DEFAULT_SHADOW = 0x7F000000;

    /** Options this popup is shown with; created on demand by show() when left null. */
    public PopupInfo popupInfo;

    private boolean created;
    private boolean showing;
    private boolean dismissing;
    private boolean downOutside;
    private final ColorDrawable shadow = new ColorDrawable(Color.TRANSPARENT);
    private ValueAnimator shadowAnimator;
    /** Created at onCreate, resumed while shown, destroyed when dismissed (as the library's popup). */
    private LifecycleRegistry lifecycleRegistry;

    @Override
    public Lifecycle getLifecycle() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        return lifecycleRegistry;
    }

    public BasePopupView(Context context) {
        super(context);
        init();
    }

    public BasePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackground(shadow);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Layout resource of the popup content; 0 when the subclass adds its content itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content view exists and before the popup first appears. */
    protected void onCreate() {
    }

    /** Called after the popup was removed from the screen. */
    protected void onDismiss() {
    }

    /** Shows the popup on top of the activity that owns this view's context. */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) {
            Log.w(TAG, "show(): no live Activity behind the popup's context");
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ensureContent();
        if (!created) {
            created = true;
            onCreate();
        }
        ((LifecycleRegistry) getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        View content = getPopupContentView();
        if (content != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
            lp.gravity = contentGravity();
            content.setLayoutParams(lp);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dismissing = false;
        showing = true;
        decor.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        animateShadow(true);
        if (content != null) {
            content.setVisibility(INVISIBLE);
            post(() -> {
                if (showing && !dismissing) {
                    content.setVisibility(VISIBLE);
                    animateContent(content, true, null);
                }
            });
        }
        return this;
    }

    /** True while the popup is on screen (XPopup's isShow()). */
    public boolean isShow() {
        return showing && !dismissing;
    }

    /** True once dismissed (XPopup's isDismiss()). */
    public boolean isDismiss() {
        return !showing;
    }

    /** Hides the popup and removes it from the screen. */
    public void dismiss() {
        if (!showing || dismissing) {
            return;
        }
        dismissing = true;
        animateShadow(false);
        View content = getPopupContentView();
        Runnable end = this::removeNow;
        if (content != null && content.getVisibility() == VISIBLE) {
            animateContent(content, false, end);
        } else {
            end.run();
        }
    }

    private void removeNow() {
        if (!showing) {
            return;
        }
        showing = false;
        dismissing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
        onDismiss();
        ((LifecycleRegistry) getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
        lifecycleRegistry = null;
    }

    // ------------------------------------------------------------------ internals

    /** Inflates the content child unless a subclass already added one. */
    void ensureContent() {
        if (getChildCount() > 0) {
            return;
        }
        int id = getImplLayoutId();
        if (id != 0) {
            View v = LayoutInflater.from(getContext()).inflate(id, this, false);
            addView(v, toFrameParams(v.getLayoutParams()));
        }
    }

    static FrameLayout.LayoutParams toFrameParams(ViewGroup.LayoutParams src) {
        if (src instanceof FrameLayout.LayoutParams) {
            return (FrameLayout.LayoutParams) src;
        }
        if (src instanceof MarginLayoutParams) {
            return new FrameLayout.LayoutParams((MarginLayoutParams) src);
        }
        if (src != null) {
            return new FrameLayout.LayoutParams(src);
        }
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The inflated content child, or null before the first show. */
    View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Where the content sits in the overlay; subclasses in this package override it. */
    int contentGravity() {
        return Gravity.CENTER;
    }

    /** Maximum content width in px, or 0 for none. */
    int maxContentWidth() {
        return popupInfo != null ? popupInfo.maxWidth : 0;
    }

    /** Plays the show (or dismiss) animation of the content; calls end afterwards. */
    void animateContent(View content, boolean in, Runnable end) {
        content.setAlpha(in ? 0f : 1f);
        content.animate().alpha(in ? 1f : 0f).setDuration(ANIM_MS)
                .withEndAction(end == null ? () -> { } : end).start();
    }

    private void animateShadow(boolean in) {
        boolean dim = popupInfo == null || popupInfo.hasShadowBg == null || popupInfo.hasShadowBg;
        int target = dim ? (popupInfo != null && popupInfo.shadowBgColor != 0
                ? popupInfo.shadowBgColor : DEFAULT_SHADOW) : Color.TRANSPARENT;
        shadow.setColor(target);
        int full = Color.alpha(target);
        if (shadowAnimator != null) {
            shadowAnimator.cancel();
        }
        shadowAnimator = ValueAnimator.ofInt(in ? 0 : full, in ? full : 0);
        shadowAnimator.setDuration(ANIM_MS);
        shadowAnimator.addUpdateListener(a -> {
            shadow.setAlpha((Integer) a.getAnimatedValue());
            invalidate();
        });
        shadowAnimator.start();
    }

    static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Keep the content clear of the status and navigation bars of an edge-to-edge window.
        WindowInsets insets = getRootWindowInsets();
        if (insets != null) {
            setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getPopupContentView();
        int max = maxContentWidth();
        if (content != null && max > 0 && content.getMeasuredWidth() > max) {
            content.measure(MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                            content.getLayoutParams().height));
        }
    }

    private boolean isInsideContent(MotionEvent ev) {
        View content = getPopupContentView();
        if (content == null) {
            return false;
        }
        Rect r = new Rect();
        content.getHitRect(r);
        return r.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches never reach the activity below while the popup is up.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOutside = !isInsideContent(ev);
                break;
            case MotionEvent.ACTION_UP:
                if (downOutside && !isInsideContent(ev) && popupInfo != null
                        && (popupInfo.isDismissOnTouchOutside == null || popupInfo.isDismissOnTouchOutside)) {
                    dismiss();
                }
                downOutside = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && popupInfo != null
                    && (popupInfo.isDismissOnBackPressed == null || popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
