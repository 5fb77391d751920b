/*
 * Wraps an inflated theme list item for view binding. bind checks that seven required children
 * exist and keeps only the ConstraintLayout root; the exception names the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThemeItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public static ThemeItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThemeItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false, so when attachToParent is true the tree is attached once, by
        // addView below; parent must then be non-null.
        final View root = inflater.inflate(R.layout.item_tc51_base_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ThemeItemBinding(final ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ThemeItemBinding bind(final View view) {
        // i tracks the id being checked, so the exception names the first absent one.
        int i = R.id.imv_media_play;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imv_media_play) != null) {
            i = R.id.layout_audio_state;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_audio_state) != null) {
                // The root cast comes after the second check, so a root that is not a
                // ConstraintLayout throws ClassCastException only when imv_media_play and
                // layout_audio_state are both present.
                final ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.progress_audio;
                if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_audio) != null) {
                    i = R.id.tv_audio_state;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_audio_state) != null) {
                        i = R.id.tv_theme_media_state;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_theme_media_state) != null) {
                            i = R.id.tv_theme_name;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_theme_name) != null) {
                                i = R.id.view_theme_bg;
                                // This lookup has no cast, so view_theme_bg may be any View type.
                                if (ViewBindings.findChildViewById(view, R.id.view_theme_bg) != null) {
                                    return new ThemeItemBinding(constraintLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup; for example, with tv_theme_name absent, i is
        // R.id.tv_theme_name.
        final String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
