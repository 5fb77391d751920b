/*
 * Binds the option dialog layout dialog_tb_option, with its checkboxes, count rows and wakeup
 * rows, to typed fields. The inflate methods build the view tree and pass the root to bind. bind
 * looks up 39 child ids in a fixed order, and every one must exist. It passes the root and 18 of
 * those children to the constructor, which stores them in final fields. The check marks, arrows,
 * descriptive texts, tv_title and several option rows are required by id but are not exposed as
 * fields. The first missing child ends bind with a NullPointerException naming its id, and no
 * binding is returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalberex.norvetix.R;

/**
 * 牙刷选项设置
 */
public final class DialogTbOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CheckBox cbArea;
    @NonNull
    public final CheckBox cbFadeIn;
    @NonNull
    public final CheckBox cbPressureOpen;
    @NonNull
    public final CheckBox cbSleepProtect;
    @NonNull
    public final CheckBox cbSpin;
    @NonNull
    public final CheckBox cbVibrationWarning;
    @NonNull
    public final CheckBox cbWakeup;
    @NonNull
    public final ImageView imvClose;
    /**
     * The count rows share their digit with tvCount1 to tvCount3 and with the check-mark ids that
     * bind requires; that digit is the only link between them in this code.
     */
    @NonNull
    public final ConstraintLayout layoutCount1;
    @NonNull
    public final ConstraintLayout layoutCount2;
    @NonNull
    public final ConstraintLayout layoutCount3;
    @NonNull
    public final ConstraintLayout layoutWakeup;
    @NonNull
    public final ConstraintLayout layoutWakeupCount;
    /**
     * Unlike the other rows this is a LinearLayout, and bind casts to that type.
     */
    @NonNull
    public final LinearLayout layoutWakeupOption;
    @NonNull
    public final TextView tvCount1;
    @NonNull
    public final TextView tvCount2;
    @NonNull
    public final TextView tvCount3;
    @NonNull
    public final TextView tvWakeupCount;

    /**
     * The constructor takes the root first, then the 18 children in field order. bind passes them
     * by position, so two same-typed arguments that are swapped still compile but land in each
     * other's fields.
     */
    public DialogTbOptionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbArea,
                                  @NonNull CheckBox cbFadeIn, @NonNull CheckBox cbPressureOpen,
                                  @NonNull CheckBox cbSleepProtect, @NonNull CheckBox cbSpin,
                                  @NonNull CheckBox cbVibrationWarning, @NonNull CheckBox cbWakeup,
                                  @NonNull ImageView imvClose, @NonNull ConstraintLayout layoutCount1,
                                  @NonNull ConstraintLayout layoutCount2, @NonNull ConstraintLayout layoutCount3,
                                  @NonNull ConstraintLayout layoutWakeup,
                                  @NonNull ConstraintLayout layoutWakeupCount,
                                  @NonNull LinearLayout layoutWakeupOption, @NonNull TextView tvCount1,
                                  @NonNull TextView tvCount2, @NonNull TextView tvCount3,
                                  @NonNull TextView tvWakeupCount) {
        this.rootView = rootView;
        this.cbArea = cbArea;
        this.cbFadeIn = cbFadeIn;
        this.cbPressureOpen = cbPressureOpen;
        this.cbSleepProtect = cbSleepProtect;
        this.cbSpin = cbSpin;
        this.cbVibrationWarning = cbVibrationWarning;
        this.cbWakeup = cbWakeup;
        this.imvClose = imvClose;
        this.layoutCount1 = layoutCount1;
        this.layoutCount2 = layoutCount2;
        this.layoutCount3 = layoutCount3;
        this.layoutWakeup = layoutWakeup;
        this.layoutWakeupCount = layoutWakeupCount;
        this.layoutWakeupOption = layoutWakeupOption;
        this.tvCount1 = tvCount1;
        this.tvCount2 = tvCount2;
        this.tvCount3 = tvCount3;
        this.tvWakeupCount = tvWakeupCount;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is inflated without parent layout params and is not
     * attached.
     */
    @NonNull
    public static DialogTbOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTbOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false and attaching is done by addView, so bind always receives the
        // inflated root rather than the parent. With attachToParent true, a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.dialog_tb_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTbOptionBinding bind(@NonNull View rootView) {
        int id;
        // Any break skips the return and falls through to the throw below. Reaching the return
        // means all 39 lookups found a view.
        missingId: {
            id = R.id.cb_area;
            // findChildViewById searches below rootView for this id. A null result means the
            // layout has no such child, and the break reports cb_area.
            CheckBox cbArea = ViewBindings.findChildViewById(rootView, id);
            if (cbArea == null) {
                break missingId;
            }

            id = R.id.cb_fade_in;
            CheckBox cbFadeIn = ViewBindings.findChildViewById(rootView, id);
            if (cbFadeIn == null) {
                break missingId;
            }

            id = R.id.cb_pressure_open;
            CheckBox cbPressureOpen = ViewBindings.findChildViewById(rootView, id);
            if (cbPressureOpen == null) {
                break missingId;
            }

            id = R.id.cb_sleep_protect;
            CheckBox cbSleepProtect = ViewBindings.findChildViewById(rootView, id);
            if (cbSleepProtect == null) {
                break missingId;
            }

            id = R.id.cb_spin;
            CheckBox cbSpin = ViewBindings.findChildViewById(rootView, id);
            if (cbSpin == null) {
                break missingId;
            }

            id = R.id.cb_vibration_warning;
            CheckBox cbVibrationWarning = ViewBindings.findChildViewById(rootView, id);
            if (cbVibrationWarning == null) {
                break missingId;
            }

            id = R.id.cb_wakeup;
            CheckBox cbWakeup = ViewBindings.findChildViewById(rootView, id);
            if (cbWakeup == null) {
                break missingId;
            }

            id = R.id.imv_close;
            ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
            if (imvClose == null) {
                break missingId;
            }

            // The three count check marks and the overpressure arrow are required to exist but are
            // not handed to the constructor.
            id = R.id.imv_count_check_1;
            ImageView imvCountCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (imvCountCheck1 == null) {
                break missingId;
            }

            id = R.id.imv_count_check_2;
            ImageView imvCountCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (imvCountCheck2 == null) {
                break missingId;
            }

            id = R.id.imv_count_check_3;
            ImageView imvCountCheck3 = ViewBindings.findChildViewById(rootView, id);
            if (imvCountCheck3 == null) {
                break missingId;
            }

            id = R.id.imv_overpressure_arrow;
            ImageView imvOverpressureArrow = ViewBindings.findChildViewById(rootView, id);
            if (imvOverpressureArrow == null) {
                break missingId;
            }

            id = R.id.layout_area;
            ConstraintLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutArea == null) {
                break missingId;
            }

            id = R.id.layout_count_1;
            ConstraintLayout layoutCount1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCount1 == null) {
                break missingId;
            }

            id = R.id.layout_count_2;
            ConstraintLayout layoutCount2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCount2 == null) {
                break missingId;
            }

            id = R.id.layout_count_3;
            ConstraintLayout layoutCount3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCount3 == null) {
                break missingId;
            }

            id = R.id.layout_fade_in;
            ConstraintLayout layoutFadeIn = ViewBindings.findChildViewById(rootView, id);
            if (layoutFadeIn == null) {
                break missingId;
            }

            // The pressure-open, sleep-protect, spin and vibration-warning rows are checked here
            // but not stored.
            id = R.id.layout_pressure_open;
            ConstraintLayout layoutPressureOpen = ViewBindings.findChildViewById(rootView, id);
            if (layoutPressureOpen == null) {
                break missingId;
            }

            id = R.id.layout_sleep_protect;
            ConstraintLayout layoutSleepProtect = ViewBindings.findChildViewById(rootView, id);
            if (layoutSleepProtect == null) {
                break missingId;
            }

            id = R.id.layout_spin;
            ConstraintLayout layoutSpin = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpin == null) {
                break missingId;
            }

            id = R.id.layout_spin_title;
            // This id is held as a TextView. If the layout has a view of another type under this
            // id, the assignment throws ClassCastException.
            TextView layoutSpinTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpinTitle == null) {
                break missingId;
            }

            id = R.id.layout_vibration_warning;
            ConstraintLayout layoutVibrationWarning = ViewBindings.findChildViewById(rootView, id);
            if (layoutVibrationWarning == null) {
                break missingId;
            }

            id = R.id.layout_wakeup;
            ConstraintLayout layoutWakeup = ViewBindings.findChildViewById(rootView, id);
            if (layoutWakeup == null) {
                break missingId;
            }

            id = R.id.layout_wakeup_count;
            ConstraintLayout layoutWakeupCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutWakeupCount == null) {
                break missingId;
            }

            id = R.id.layout_wakeup_option;
            // This id must be a LinearLayout in the layout, or the assignment throws
            // ClassCastException.
            LinearLayout layoutWakeupOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutWakeupOption == null) {
                break missingId;
            }

            // From here on, only tv_count_1 to tv_count_3 and tv_wakeup_count are kept; the
            // description texts, tv_spin_tip, tv_title and tv_wakeup only have to exist.
            id = R.id.tv_area_des;
            TextView tvAreaDes = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaDes == null) {
                break missingId;
            }

            id = R.id.tv_count_1;
            TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCount1 == null) {
                break missingId;
            }

            id = R.id.tv_count_2;
            TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCount2 == null) {
                break missingId;
            }

            id = R.id.tv_count_3;
            TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCount3 == null) {
                break missingId;
            }

            id = R.id.tv_fade_in_des;
            TextView tvFadeInDes = ViewBindings.findChildViewById(rootView, id);
            if (tvFadeInDes == null) {
                break missingId;
            }

            id = R.id.tv_pressure_open_des;
            TextView tvPressureOpenDes = ViewBindings.findChildViewById(rootView, id);
            if (tvPressureOpenDes == null) {
                break missingId;
            }

            id = R.id.tv_sleep_protect_des;
            TextView tvSleepProtectDes = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepProtectDes == null) {
                break missingId;
            }

            id = R.id.tv_spin_des;
            TextView tvSpinDes = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinDes == null) {
                break missingId;
            }

            id = R.id.tv_spin_tip;
            TextView tvSpinTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vibration_warning_des;
            TextView tvVibrationWarningDes = ViewBindings.findChildViewById(rootView, id);
            if (tvVibrationWarningDes == null) {
                break missingId;
            }

            id = R.id.tv_wakeup;
            TextView tvWakeup = ViewBindings.findChildViewById(rootView, id);
            if (tvWakeup == null) {
                break missingId;
            }

            id = R.id.tv_wakeup_count;
            TextView tvWakeupCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWakeupCount == null) {
                break missingId;
            }

            id = R.id.tv_wakeup_des;
            TextView tvWakeupDes = ViewBindings.findChildViewById(rootView, id);
            if (tvWakeupDes == null) {
                break missingId;
            }

            // The root cast runs only after every child has been found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than the missing-view
            // message.
            return new DialogTbOptionBinding((ConstraintLayout) rootView, cbArea, cbFadeIn,
                    cbPressureOpen, cbSleepProtect, cbSpin, cbVibrationWarning, cbWakeup, imvClose,
                    layoutCount1, layoutCount2, layoutCount3, layoutWakeup, layoutWakeupCount,
                    layoutWakeupOption, tvCount1, tvCount2, tvCount3, tvWakeupCount);
        }
        // getResourceName turns the last id tried into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
