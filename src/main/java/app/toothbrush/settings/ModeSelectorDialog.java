/*
 * Bottom dialog offering mode rows and a cancel button, built from an inflated
 * DialogHdModeChangeBinding. The constructor inflates the layout, makes it the content view, sizes
 * and places the dialog, and attaches a click handler to each row. updateMode later decides which
 * rows, the title and the dividers are visible for a given mode number.
 */
package app.toothbrush.settings;

import android.view.View;

import com.zalberex.norvetix.R;

public final class ModeSelectorDialog extends app.base2.BaseDialogFragment.DialogBuilder<ModeSelectorDialog> {
    /**
     * Inflated once in the constructor and reused by updateMode; the field is final and never
     * replaced.
     */
    public final app.binding2.DialogHdModeChangeBinding binding;
    /**
     * Holds a callback that takes an Integer mode; this class itself never assigns or calls it.
     */
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> modeListener;

    public ModeSelectorDialog( app.base2.BaseMvvmActivity activity) {
        super(activity);
        // The activity also serves as the Context for inflation, so it must be non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        app.binding2.DialogHdModeChangeBinding dialogHdModeChangeBinding = app.binding2.DialogHdModeChangeBinding.inflate(android.view.LayoutInflater.from((android.content.Context)activity));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialogHdModeChangeBinding, "inflate(LayoutInflater.from(activity))");
        this.binding = dialogHdModeChangeBinding;
        android.widget.LinearLayout linearLayout = dialogHdModeChangeBinding.rootLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.root");
        contentView = linearLayout;
        // -1 and -2 are the Android layout values for match-parent width and wrap-content height;
        // 80 is Gravity.BOTTOM, which pins the dialog to the bottom edge.
        width = -1;
        height = -2;
        minHeight = R.style.BottomAnimStyle;
        gravity = 80;
        android.widget.LinearLayout linearLayout2 = dialogHdModeChangeBinding.layoutChileMode;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout2, "mBinding.layoutChileMode");
        // Each of the four mode rows gets its own handler object that holds this dialog; the
        // cancel text uses CancelClickHandler, which only dismisses.
        app.binding4.ViewExtensionsKt.onClick(linearLayout2, new DismissClickListener(this));
        android.widget.LinearLayout linearLayout3 = dialogHdModeChangeBinding.layoutHairCareMode;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout3, "mBinding.layoutHairCareMode");
        app.binding4.ViewExtensionsKt.onClick(linearLayout3, new DialogOptionTwoClick(this));
        android.widget.LinearLayout linearLayout4 = dialogHdModeChangeBinding.layoutCycleMode;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout4, "mBinding.layoutCycleMode");
        app.binding4.ViewExtensionsKt.onClick(linearLayout4, new DialogOptionThreeClick(this));
        android.widget.LinearLayout linearLayout5 = dialogHdModeChangeBinding.layoutExitMode;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout5, "mBinding.layoutExitMode");
        app.binding4.ViewExtensionsKt.onClick(linearLayout5, new ClickAction(this));
        androidx.appcompat.widget.AppCompatTextView appCompatTextView = dialogHdModeChangeBinding.tvCancel;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "mBinding.tvCancel");
        app.binding4.ViewExtensionsKt.onClick(appCompatTextView, new CancelClickHandler(this));
    }

    /**
     * type picks one of four fixed visibility layouts; null or any value outside 0 to 3 leaves
     * every view as it was. gone is View.GONE (8).
     */
    public final void updateMode( Integer type) {
        app.binding2.DialogHdModeChangeBinding binding = this.binding;
        int gone = 8;
        if (type == null || type != 0) {
            if (type == null || type != 1) {
                if (type == null || type != 2) {
                    if (type != null && type == 3) {
                        // Type 3 hides the title, its divider and layoutCycleMode, and shows the
                        // hair-care row, layoutChileMode and chileModeDivider.
                        binding.layoutTitle.setVisibility(gone);
                        binding.titleDivider.setVisibility(gone);
                        binding.layoutHairCareMode.setVisibility(View.VISIBLE);
                        binding.layoutChileMode.setVisibility(View.VISIBLE);
                        binding.layoutCycleMode.setVisibility(gone);
                        binding.chileModeDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Type 2 hides the title, the hair-care row and chileModeDivider, leaving
                    // layoutChileMode and the cycle row.
                    binding.layoutTitle.setVisibility(gone);
                    binding.titleDivider.setVisibility(gone);
                    binding.layoutHairCareMode.setVisibility(gone);
                    binding.layoutChileMode.setVisibility(View.VISIBLE);
                    binding.layoutCycleMode.setVisibility(View.VISIBLE);
                    binding.chileModeDivider.setVisibility(gone);
                }
            } else {
                // Type 1 hides the title and layoutChileMode but keeps chileModeDivider visible,
                // with the hair-care and cycle rows shown.
                binding.layoutTitle.setVisibility(gone);
                binding.titleDivider.setVisibility(gone);
                binding.layoutHairCareMode.setVisibility(View.VISIBLE);
                binding.layoutChileMode.setVisibility(gone);
                binding.layoutCycleMode.setVisibility(View.VISIBLE);
                binding.chileModeDivider.setVisibility(View.VISIBLE);
            }
        } else {
            // Type 0 shows every row, the title and both dividers.
            binding.layoutTitle.setVisibility(View.VISIBLE);
            binding.titleDivider.setVisibility(View.VISIBLE);
            binding.layoutHairCareMode.setVisibility(View.VISIBLE);
            binding.layoutChileMode.setVisibility(View.VISIBLE);
            binding.layoutCycleMode.setVisibility(View.VISIBLE);
            binding.chileModeDivider.setVisibility(View.VISIBLE);
        }
    }
}
