/*
 * Builds and shows app dialogs in a fluent style. A Builder records the content view, window size,
 * gravity, theme, animation, and per-view texts, visibilities, drawables and click callbacks. The
 * text, visibility and click setters also update an existing content view at once. create() builds
 * one BaseDialog, sizes its window and replays the recorded per-view state through applyTo; show()
 * creates the dialog once and then reuses it. All dialogs share one main-looper Handler, and
 * dismissing a dialog removes the work the builder posted under it.
 */
package app.base2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.zalberex.norvetix.R;

/**
 * The app's dialog (also named com.norvetix.framework.base.BaseDialog): a plain AppCompatDialog
 * in BaseDialogStyle built by a {@link Builder}. The Builder collects the content view, size,
 * gravity, animation style, texts, visibilities, drawables and click callbacks, and
 * {@link Builder#create()} applies them to a new dialog; {@link Builder#show()} creates and shows.
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /** Window animation styles. */
    public static final class AnimStyle {
        private AnimStyle() {
        }

        /**
         * DEFAULT and SCALE are the same resource, so the builder's -1 default and an explicit
         * SCALE give the same animation.
         */
        public static final int DEFAULT = R.style.ScaleAnimStyle;
        public static final int SCALE = R.style.ScaleAnimStyle;
        public static final int BOTTOM = R.style.BottomAnimStyle;
        /**
         * create passes 0 straight to windowAnimations, because only -1 is replaced by the
         * default.
         */
        public static final int NO_ANIM = 0;
    }

    /**
     * Takes no arguments, so one callback cannot tell which view was clicked.
     */
    public interface ClickCallback {
        void onClick2();
    }

    /** One handler on the main looper shared by all dialogs; a dialog's messages use it as token. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Adapts a ClickCallback to View.OnClickListener; with a null callback the click does nothing.
     */
    public static final class ClickListenerWrapper implements View.OnClickListener {
        public final ClickCallback callback;

        public ClickListenerWrapper(final BaseDialog dialog, final ClickCallback onClick) {
            this.callback = onClick;
        }

        @Override
        public final void onClick(View v) {
            if (callback != null) {
                callback.onClick2();
            }
        }
    }

    /**
     * B is the concrete builder's own type. Defaults: cancelable, cancelled by an outside touch,
     * centred, wrap-content size, the scale animation (minHeight holds the animation style; -1 = default).
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {
        public final Context context;
        /**
         * Texts by view id; only TextViews receive them.
         */
        public final SparseArray<CharSequence> texts = new SparseArray<>();
        /** View visibilities by id. */
        public final SparseIntArray colors = new SparseIntArray();
        /** Backgrounds by id. */
        public final SparseArray<Drawable> drawables = new SparseArray<>();
        /** Image drawables by id. */
        public final SparseArray<Drawable> backgrounds = new SparseArray<>();
        /**
         * Callbacks by view id; each one is wrapped in a new ClickListenerWrapper when it is
         * applied.
         */
        public final SparseArray<ClickCallback> clickCallbacks = new SparseArray<>();
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        /** The dialog theme (-1 = BaseDialogStyle). */
        public int minWidth = -1;
        /** The window animation style (-1 = the scale animation). */
        public int minHeight = -1;
        public int gravity = Gravity.CENTER;
        /**
         * WRAP_CONTENT also means unset: create replaces it with the content view's layout width
         * or height when that view has layout params.
         */
        public int width = WindowManager.LayoutParams.WRAP_CONTENT;
        public int height = WindowManager.LayoutParams.WRAP_CONTENT;
        public View contentView;
        /**
         * Null until create(); isCreated, isShowing, dismiss, post and the live setters all depend
         * on it.
         */
        public BaseDialog dialog;

        public Builder(final Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public final Resources getResources() {
            return context.getResources();
        }

        public final String getString(@StringRes int id) {
            return context.getString(id);
        }

        public final String getString(@StringRes int id, Object... args) {
            return context.getString(id, args);
        }

        @ColorInt
        public final int getColor(@ColorRes final int id) {
            return ContextCompat.getColor(context, id);
        }

        public final Drawable getDrawable(int id) {
            return ContextCompat.getDrawable(context, id);
        }

        /**
         * Inflates against a throwaway FrameLayout with attachToRoot false, so the layout root
         * keeps layout params built from its layout_width and layout_height, which create then
         * reads. The FrameLayout itself is never shown.
         */
        public B setContentView(int layoutId) {
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new android.widget.FrameLayout(context), false));
        }

        /**
         * Before create this only records the view; after create it also replaces the dialog's
         * content, without rerunning applyTo on the new view.
         */
        public B setContentView(View view) {
            this.contentView = view;
            if (isCreated()) {
                dialog.setContentView(view);
            }
            // The unchecked cast holds when a subclass names itself as B, for example class X
            // extends Builder<X>, so chained setters return X.
            return (B) this;
        }

        public View getContentView() {
            return contentView;
        }

        public B setWidth(int width) {
            this.width = width;
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int style) {
            this.minHeight = style;
            return (B) this;
        }

        public B setThemeStyle(int style) {
            this.minWidth = style;
            return (B) this;
        }

        /**
         * When the dialog already exists, the change also goes to it, so this can take effect
         * after show.
         */
        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (isCreated()) dialog.setCancelable(cancelable);
            return (B) this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            if (isCreated()) dialog.setCanceledOnTouchOutside(cancel);
            return (B) this;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        public B setText(int viewId, @StringRes int stringId) {
            // The string is resolved now from the builder's context, not at create.
            return setText(viewId, getString(stringId));
        }

        /**
         * Records the text for create and, if a content view already exists, sets it at once; a
         * missing id or a view that isn't a TextView is skipped.
         */
        public B setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            if (contentView != null) {
                View v = contentView.findViewById(viewId);
                if (v instanceof TextView) ((TextView) v).setText(text);
            }
            return (B) this;
        }

        public B setVisibility(int viewId, int visibility) {
            colors.put(viewId, visibility);
            if (contentView != null) {
                View v = contentView.findViewById(viewId);
                if (v != null) v.setVisibility(visibility);
            }
            return (B) this;
        }

        /**
         * Only recorded: unlike setText it changes no view now, and applyTo sets it during create.
         */
        public B setBackground(int viewId, Drawable drawable) {
            drawables.put(viewId, drawable);
            return (B) this;
        }

        public B setImageDrawable(int viewId, Drawable drawable) {
            backgrounds.put(viewId, drawable);
            return (B) this;
        }

        /**
         * When a content view exists, the listener is wired now, wrapping the current dialog,
         * which is null before create; create wires it again with the built dialog.
         */
        public B setOnClickListener(int viewId, ClickCallback callback) {
            clickCallbacks.put(viewId, callback);
            if (contentView != null) {
                View v = contentView.findViewById(viewId);
                if (v != null) v.setOnClickListener(new ClickListenerWrapper(dialog, callback));
            }
            return (B) this;
        }

        /**
         * Throws IllegalStateException before a content view is set; V is inferred at the call
         * site, so asking for the wrong view type fails there with ClassCastException.
         */
        public <V extends View> V findViewById(int id) {
            if (contentView == null) throw new IllegalStateException("setContentView first");
            return contentView.findViewById(id);
        }

        /** Builds the dialog from what was set (the content view is required). */
        public BaseDialog create() {
            if (contentView == null) {
                throw new IllegalArgumentException("Dialog layout cannot be empty");
            }
            // Example: a root declaring match_parent width and wrap_content height, with width and
            // height unset, gives lp.width -1 and lp.height -2, so the window fills the width and
            // wraps its height; an explicit setWidth(600) is kept. The changed fields stay set for
            // any later create.
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp != null) {
                if (width == ViewGroup.LayoutParams.WRAP_CONTENT) width = lp.width;
                if (height == ViewGroup.LayoutParams.WRAP_CONTENT) height = lp.height;
            }
            // An unset minWidth of -1 is <= 0, so the constructor uses BaseDialogStyle.
            dialog = new BaseDialog(context, minWidth);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = height;
                params.gravity = gravity;
                // -1 selects AnimStyle.DEFAULT; NO_ANIM (0) and any other value are used as given.
                params.windowAnimations = minHeight == -1 ? AnimStyle.DEFAULT : minHeight;
                params.horizontalMargin = 0f;
                params.verticalMargin = 0f;
                window.setAttributes(params);
            }
            // Replays the recorded state onto contentView after the window is configured; ids not
            // found in it are skipped.
            applyTo(contentView, dialog);
            return dialog;
        }

        /** Applies the collected texts, visibilities, drawables and clicks to the content view. */
        public void applyTo(View content, BaseDialog d) {
            for (int i = 0; i < texts.size(); i++) {
                View v = content.findViewById(texts.keyAt(i));
                if (v instanceof TextView) ((TextView) v).setText(texts.valueAt(i));
            }
            for (int i = 0; i < colors.size(); i++) {
                View v = content.findViewById(colors.keyAt(i));
                if (v != null) v.setVisibility(colors.valueAt(i));
            }
            for (int i = 0; i < drawables.size(); i++) {
                View v = content.findViewById(drawables.keyAt(i));
                if (v != null) v.setBackground(drawables.valueAt(i));
            }
            // Only ImageViews receive these drawables; other views with the same id are ignored.
            for (int i = 0; i < backgrounds.size(); i++) {
                View v = content.findViewById(backgrounds.keyAt(i));
                if (v instanceof ImageView) ((ImageView) v).setImageDrawable(backgrounds.valueAt(i));
            }
            for (int i = 0; i < clickCallbacks.size(); i++) {
                View v = content.findViewById(clickCallbacks.keyAt(i));
                if (v != null) v.setOnClickListener(new ClickListenerWrapper(d, clickCallbacks.valueAt(i)));
            }
        }

        /** Creates the dialog on first use and shows it. */
        public BaseDialog show() {
            // create runs only on the first call; later calls reuse the same dialog rather than
            // rebuilding it.
            if (dialog == null) {
                create();
            }
            // If the dialog is already showing, a repeated show() does nothing.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        public boolean isCreated() {
            return dialog != null;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public final void post(Runnable r) {
            // The dialog is the message token, so onDismiss cancels whatever was posted here. If
            // this runs before create, the token is null and dismissal does not remove the
            // runnable.
            handler.postAtTime(r, dialog, SystemClock.uptimeMillis());
        }

        public final void postDelayed(Runnable r, long delayMillis) {
            // Example: postDelayed(r, 500) schedules r 500 ms from now on the main looper, unless
            // the dialog is dismissed first.
            handler.postAtTime(r, dialog, SystemClock.uptimeMillis() + delayMillis);
        }
    }

    public BaseDialog(final Context context) {
        this(context, 0);
    }

    public BaseDialog(final Context context, final int theme) {
        // Any theme <= 0 means BaseDialogStyle, which covers both the 0 from the one-argument
        // constructor and the builder's -1.
        super(context, theme <= 0 ? R.style.BaseDialogStyle : theme);
        // Only the dismiss listener is registered here; onShow and onCancel are empty and this
        // class does not register them.
        setOnDismissListener(this);
    }

    @Override
    public void onShow(final DialogInterface dialog) {
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Drops every runnable and message posted with this dialog as token, so delayed work from
        // Builder.post and postDelayed does not run after dismissal.
        handler.removeCallbacksAndMessages(this);
    }
}
