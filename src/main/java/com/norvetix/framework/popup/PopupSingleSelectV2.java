/*
 * Shows a bottom sheet with one option wheel over a list of ValueLabel items, plus an optional
 * title and an optional help icon. The constructor stores the list, the start index and the flags,
 * and onCreate wires the views. It clamps a negative start index to zero, preselects that item,
 * and keeps the item the wheel last reported in a holder that the wheel listener and the confirm
 * button share. Confirm passes the held item to callbacks.onConfirm and dismisses, cancel only
 * dismisses, and the help icon calls callbacks.onHelp. The click lambdas read the callbacks field
 * when clicked, so handlers set after onCreate still apply.
 */
package com.norvetix.framework.popup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.binding4.ViewExtensionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import model.ValueLabel;

public final class PopupSingleSelectV2 extends BottomPopupView {

    /**
     * Index used in place of a negative default position passed by the caller.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * 标题
     */
    public final String title;
    /**
     * 列表数据
     */
    public final ArrayList<ValueLabel> items;
    /**
     * 默认下标
     */
    public int defaultPosition;
    /**
     * 是否循环滚动
     */
    public final boolean cyclic;
    /**
     * 是否展示帮助信息
     */
    public final boolean showHelp;
    /**
     * 回调
     */
    public Callbacks callbacks;
    /**
     * Assigned in onCreate from R.id.wheel_layout. Each later use rechecks it for null and throws
     * Kotlin's uninitialized-property exception if it is null.
     */
    public OptionWheelLayout wheelLayout;

    public final Callbacks getCallbacks() {
        return this.callbacks;
    }

    /**
     * Replaces both handlers at once. The confirm and help lambdas read this field at click time,
     * so calling this after the popup is built still takes effect.
     */
    public final void setCallbacks(@NonNull Callbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "<set-?>");
        this.callbacks = callbacks;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_option_wheel_v2;
    }

    @Override
    public final void onCreate() {
        View findViewById = this.findViewById(R.id.wheel_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.wheel_layout)");
        wheelLayout = ((OptionWheelLayout) findViewById);

        TextView tvTitle = this.findViewById(R.id.tv_title);
        TextView tvConfirm = this.findViewById(R.id.tv_confirm);
        TextView tvCancel = this.findViewById(R.id.tv_cancel);
        ImageView imvHelp = this.findViewById(R.id.imv_help);
        // The title view is shown only for a non-empty title. An empty title leaves the view as
        // the layout defines it.
        boolean titleIsNotEmpty = title.length() > 0;
        if (titleIsNotEmpty) {
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
            ViewExtensionsKt.show(tvTitle);
            tvTitle.setText(title);
        }

        if (this.showHelp) {
            Intrinsics.checkNotNullExpressionValue(imvHelp, "imvHelp");
            ViewExtensionsKt.show(imvHelp);
        }
        // The listener is attached whether or not showHelp is set. A click reaches onHelp only
        // when both callbacks and onHelp are non-null.
        imvHelp.setOnClickListener(v -> {
            if (callbacks != null && callbacks.onHelp != null) {
                callbacks.onHelp.invoke();
            }
        });
        // Only negative values are clamped. An index equal to or above items.size() still makes
        // items.get throw, and an empty list throws for any index.
        if (defaultPosition < 0) {
            defaultPosition = DEFAULT_VALUE;
        }
        // The holder starts as the preselected item, so confirming without scrolling returns the
        // default. The wheel listener overwrites it on each selection.
        Ref.ObjectRef<ValueLabel> valueLabelHolder = new Ref.ObjectRef<>();
        ValueLabel valueLabel = items.get(defaultPosition);
        Intrinsics.checkNotNullExpressionValue(valueLabel, "list[defaultPosition]");
        valueLabelHolder.element = valueLabel;
        OptionWheelLayout optionWheelLayout = this.wheelLayout;
        if (optionWheelLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout");
            throw null;
        }
        int size = items.size();

        // Shows five rows when there are more than three items, otherwise three. For example, 4
        // items give 5 rows and 3 items give 3 rows.
        optionWheelLayout.setVisibleItemCount(size > 3 ? 5 : 3);
        OptionWheelLayout optionWheelLayout1 = this.wheelLayout;
        if (optionWheelLayout1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout");
            throw null;
        }

        optionWheelLayout1.setCyclicEnabled(this.cyclic);
        OptionWheelLayout optionWheelLayout2 = this.wheelLayout;
        if (optionWheelLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout");
            throw null;
        }

        optionWheelLayout2.setData(items);
        OptionWheelLayout optionWheelLayout3 = this.wheelLayout;
        if (optionWheelLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout");
            throw null;
        }

        optionWheelLayout3.setDefaultPosition(defaultPosition);
        OptionWheelLayout optionWheelLayout4 = this.wheelLayout;
        if (optionWheelLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout");
            throw null;
        }

        // Each selection vibrates through the wheel view and records the item. The cast holds
        // because the wheel was fed this ValueLabel list.
        optionWheelLayout4.setOnOptionSelectedListener((position, data) -> {
            app.dialog.VibrationHelperKt.performVibration(optionWheelLayout4);
            valueLabelHolder.element = (ValueLabel) data;
        });
        tvConfirm.setOnClickListener(v -> {
            // The chosen item goes to the confirm handler (if any); the popup closes either way.
            if (callbacks != null && callbacks.onConfirm != null) {
                callbacks.onConfirm.invoke(valueLabelHolder.element);
            }
            dismiss();
        });
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public PopupSingleSelectV2(
            @NonNull Activity activity,
            @NonNull String title,
            @NonNull ArrayList<ValueLabel> items,
            int defaultPosition,
            boolean cyclic,
            boolean showHelp
    ) {
        super(activity);
        this.title = title;
        this.items = items;
        this.defaultPosition = defaultPosition;
        this.cyclic = cyclic;
        this.showHelp = showHelp;
        // Callbacks(null, 3) has mask bit 0 set, so onConfirm and onHelp both start null. Until
        // new callbacks are set, confirm only dismisses and help does nothing.
        callbacks = new Callbacks(null, 3);
    }

    /**
     * Holds the two optional handlers. Equality compares both with Intrinsics.areEqual, so two
     * instances that hold the same function objects are equal.
     */
    public static final class Callbacks {
        @Nullable
        public final Function1<ValueLabel, Unit> onConfirm;
        @Nullable
        public final Function0<Unit> onHelp;

        public Callbacks(@Nullable Function0<Unit> onHelp, @Nullable Function1<ValueLabel, Unit> onConfirm) {
            this.onConfirm = onConfirm;
            this.onHelp = onHelp;
        }

        // bit 0 of mask drops onConfirm
        public Callbacks(Function1 onConfirm, int mask) {
            this(null, (mask & 1) != 0 ? null : onConfirm);
        }

        /**
         * Gives both handlers as null, through mask 3.
         */
        public Callbacks() {
            this(null, 3);
        }

        @Override
        public final boolean equals(@Nullable final Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Callbacks)) {
                return false;
            } else {
                Callbacks other = (Callbacks) o;
                if (!Intrinsics.areEqual(this.onConfirm, other.onConfirm)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onHelp, other.onHelp)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            Function1 confirm = this.onConfirm;
            // Combines as hash(onConfirm) * 31 + hash(onHelp), with a null handler counting as 0.
            int result = (confirm == null ? 0 : confirm.hashCode()) * 31;
            Function0 help = this.onHelp;
            return result + (help == null ? 0 : help.hashCode());
        }

        @Override
        public final String toString() {
            return "Callbacks(onConfirm=" + this.onConfirm + ", onHelp=" + this.onHelp + ')';
        }
    }
}
