/*
 * Stand-in for MNProgressHUD (not served on Maven Central): one app-wide modal progress dialog.
 * showProgress() shows a rounded box with a spinning ring and a message, styled by the
 * MDialogConfig (a second call only updates the message); dismissProgress() closes it.
 */
package com.maning.mndialoglibrary;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maning.mndialoglibrary.config.MDialogConfig;

public class MProgressDialog {

    private static Dialog dialog;
    private static TextView messageView;

    private MProgressDialog() {
    }

    public static void showProgress(Context context, String msg, MDialogConfig config) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        MDialogConfig c = config != null ? config : new MDialogConfig();
        if (dialog != null && dialog.isShowing() && dialog.getContext() != null) {
            setMessage(msg);
            return;
        }
        dismissProgress();
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(buildContent(context, c));
        d.setCancelable(c.cancelable);
        d.setCanceledOnTouchOutside(false);
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setDimAmount(0f);
        }
        dialog = d;
        setMessage(msg);
        try {
            d.show();
        } catch (RuntimeException e) {
            // The window token went away (activity closing): nothing to show on.
            dialog = null;
        }
    }

    public static void dismissProgress() {
        Dialog d = dialog;
        dialog = null;
        messageView = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (RuntimeException ignored) {
                // Window already gone.
            }
        }
    }

    private static void setMessage(String msg) {
        if (messageView != null) {
            messageView.setText(msg);
            messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        }
    }

    private static float dp(Context context, float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    private static View buildContent(Context context, MDialogConfig c) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) dp(context, 16);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) dp(context, 90));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(c.backgroundViewColor);
        bg.setCornerRadius(dp(context, c.cornerRadius));
        box.setBackground(bg);

        int size = (int) dp(context, c.progressSize);
        Ring ring = new Ring(context, c.progressColor, c.progressRimColor,
                dp(context, c.progressWidth), dp(context, c.progressRimWidth));
        box.addView(ring, new LinearLayout.LayoutParams(size, size));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.textSize);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) dp(context, 10);
        box.addView(messageView, lp);
        return box;
    }

    /** A rim circle with a spinning arc on it. */
    private static final class Ring extends View {
        private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF box = new RectF();
        private final ValueAnimator spin = ValueAnimator.ofFloat(0f, 360f);
        private float angle;

        Ring(Context context, int color, int rimColor, float width, float rimWidth) {
            super(context);
            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setStrokeCap(Paint.Cap.ROUND);
            arcPaint.setColor(color);
            arcPaint.setStrokeWidth(Math.max(1f, width));
            rimPaint.setStyle(Paint.Style.STROKE);
            rimPaint.setColor(rimColor);
            rimPaint.setStrokeWidth(Math.max(1f, rimWidth));
            spin.setDuration(1000);
            spin.setRepeatCount(ValueAnimator.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
            spin.addUpdateListener(a -> {
                angle = (Float) a.getAnimatedValue();
                invalidate();
            });
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            spin.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            spin.cancel();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = Math.max(arcPaint.getStrokeWidth(), rimPaint.getStrokeWidth()) / 2f;
            box.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawOval(box, rimPaint);
            canvas.drawArc(box, angle, 100f, false, arcPaint);
        }
    }
}
