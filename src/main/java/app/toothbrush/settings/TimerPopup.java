/*
 * Builds the timer options popup for Fl71TimerActivity. The constructor inflates
 * TimerDialogBinding, sets its size, gravity and bottom animation, and attaches one listener per
 * row. The rows report 0 for the time period, 1 for open timer and 2 for close timer through
 * onOptionSelected, then close the popup. The cancel text only closes the popup.
 */
package app.toothbrush.settings;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.BaseDialogFragment;
import app.binding2.TimerDialogBinding;
import com.norvetix.main.device.fl.Fl71TimerActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;
import app.binding4.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimerPopup extends BaseDialogFragment.DialogBuilder<TimerPopup> {
    /**
     * Null until the caller assigns it; each listener reads the field at tap time, so a null value
     * makes row taps close the popup without reporting.
     */
    public Function1<? super Integer, Unit> onOptionSelected;

    public TimerPopup(Fl71TimerActivity activity) {
        super(activity);
        TimerDialogBinding inflate = TimerDialogBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(activity))");
        QMUIRoundLinearLayout root = inflate.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        this.contentView = root;
        this.width = -1;
        this.height = -2;
        setAnimStyle(R.style.BottomAnimStyle);
        this.gravity = 80;
        ConstraintLayout clTimePeriod = inflate.clTimePeriod;
        Intrinsics.checkNotNullExpressionValue(clTimePeriod, "mBinding.clTimePeriod");
        // Each listener keeps a reference to this popup rather than a copy of the callback, so
        // onOptionSelected may be set after construction.
        ViewExtensionsKt.setOnClickListener(clTimePeriod, new TimePeriodClickListener(this));
        ConstraintLayout clOpenTimer = inflate.clOpenTimer;
        Intrinsics.checkNotNullExpressionValue(clOpenTimer, "mBinding.clOpenTimer");
        ViewExtensionsKt.setOnClickListener(clOpenTimer, new TimerOpenClickListener(this));
        ConstraintLayout clCloseTimer = inflate.clCloseTimer;
        Intrinsics.checkNotNullExpressionValue(clCloseTimer, "mBinding.clCloseTimer");
        ViewExtensionsKt.setOnClickListener(clCloseTimer, new TimerCloseClickListener(this));
        AppCompatTextView tvCancel = inflate.tvCancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "mBinding.tvCancel");
        // Cancel gets its own listener, which reports nothing, so dismissing through it never
        // counts as a choice.
        ViewExtensionsKt.setOnClickListener(tvCancel, new TimerCancelClickListener(this));
    }
}
