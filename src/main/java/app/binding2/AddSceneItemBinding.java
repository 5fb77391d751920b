/*
 * Wraps the add-scene list item layout: inflate builds the view tree and passes it to bind, which
 * checks that each required child exists before wrapping the root. Only the root
 * QMUIConstraintLayout is kept as a field; the children are looked up only to verify them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.zalberex.norvetix.R;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddSceneItemBinding implements ViewBinding {
    public final QMUIConstraintLayout rootView;

    public AddSceneItemBinding(QMUIConstraintLayout QMUIConstraintLayout) {
        this.rootView = QMUIConstraintLayout;
    }

    public static AddSceneItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates without attaching so that bind always receives the item's own root. When z is true
     * the view is added to viewGroup afterwards, so viewGroup must be non-null in that case.
     */
    public static AddSceneItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_add_scene, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AddSceneItemBinding bind(View view) {
        // missingId is advanced just before each lookup, so the exception names the first absent
        // child. For example, if card_scene is found but imv_scene is not, the message names
        // imv_scene.
        int missingId = R.id.card_scene;
        if (((QMUIConstraintLayout) ViewBindings.findChildViewById(view, R.id.card_scene)) != null) {
            missingId = R.id.imv_scene;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imv_scene)) != null) {
                missingId = R.id.imv_select_scene;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.imv_select_scene)) != null) {
                    missingId = R.id.tv_default_scene;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_default_scene)) != null) {
                        missingId = R.id.tv_scene_name;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_scene_name)) != null) {
                            // The cast throws ClassCastException if the root passed in is not a
                            // QMUIConstraintLayout.
                            return new AddSceneItemBinding((QMUIConstraintLayout) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
