/*
 * Wraps the inflated dust-cleaning layout, whose root is a LinearLayout, for view binding. inflate
 * builds the tree and hands it to bind. bind checks that fifteen required children exist and
 * throws, naming the first missing one. Only the root is kept; no field refers to any child.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// 灰尘清理页面的视图绑定
public final class DustCleanBinding implements ViewBinding {

    /**
     * The only reference kept; getRoot returns it.
     */
    public final LinearLayout rootView;

    /**
     * Stores the root as given without checking its children; bind is the path that verifies them.
     */
    public DustCleanBinding(final LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static DustCleanBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DustCleanBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here even when z is true. The parent only supplies layout
        // parameters and the addView below does the attaching, so the tree is attached exactly
        // once.
        View inflate = layoutInflater.inflate(R.layout.activity_hd_71_dust_clean, viewGroup, false);
        // With z true, viewGroup must be non-null, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Runs the same child checks as a direct bind call, so a freshly inflated layout that
        // lacks a required id fails here.
        return bind(inflate);
    }

    /**
     * Checks fifteen ids in a fixed order: imv_dust_clean_1 to _5 as ImageViews,
     * imv_dust_clean_tip_1 to _9 as TextViews, then tv_title. findChildViewById searches below
     * view, not view itself. A found view of another type makes its cast throw ClassCastException.
     */
    public static DustCleanBinding bind(View view) {
        // i always holds the id being checked, so after a failed lookup it names the first missing
        // view. For example, if tip_3 is absent, i is imv_dust_clean_tip_3 when the chain falls
        // through.
        int i = R.id.imv_dust_clean_1;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_1)) != null) {
            i = R.id.imv_dust_clean_2;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_2)) != null) {
                i = R.id.imv_dust_clean_3;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_3)) != null) {
                    i = R.id.imv_dust_clean_4;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_4)) != null) {
                        i = R.id.imv_dust_clean_5;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_5)) != null) {
                            i = R.id.imv_dust_clean_tip_1;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_tip_1)) != null) {
                                i = R.id.imv_dust_clean_tip_2;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_tip_2)) != null) {
                                    i = R.id.imv_dust_clean_tip_3;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_tip_3)) != null) {
                                        i = R.id.imv_dust_clean_tip_4;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_tip_4)) != null) {
                                            i = R.id.imv_dust_clean_tip_5;
                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_tip_5)) != null) {
                                                i = R.id.imv_dust_clean_tip_6;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_tip_6)) != null) {
                                                    i = R.id.imv_dust_clean_tip_7;
                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_tip_7)) != null) {
                                                        i = R.id.imv_dust_clean_tip_8;
                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_tip_8)) != null) {
                                                            i = R.id.imv_dust_clean_tip_9;
                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.imv_dust_clean_tip_9)) != null) {
                                                                i = R.id.tv_title;
                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                                                                    // Reached only when all fifteen lookups succeed; the
                                                                    // root must itself be a LinearLayout, or this cast
                                                                    // throws.
                                                                    return new DustCleanBinding((LinearLayout) view);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in package:type/entry form, so the message points at
        // the exact layout id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
