/*
 * Binds the dialog_fl_scene layout with the view binding library. It looks up each required child
 * by id and keeps ten of them, plus the ConstraintLayout root, as final fields: the scene name
 * input, three seek bars, two switches, and the title, confirm, delete and close controls. Both
 * inflate overloads end in bind, so every path checks the same set of views. bind throws as soon
 * as one required child is absent. The type holds no other state, so an instance is only a fixed
 * set of view references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvetix.framework.weights.ClearEditText;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the data binding classes beside it, this class has no dirty flags or rebind cycle.
 */
public final class SceneDialogBinding implements ViewBinding {
    /**
     * This is the same object as the view given to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ClearEditText sceneNameInput;
    public final ImageView closeButton;
    public final IndicatorSeekBar colorSeekBar;
    public final IndicatorSeekBar lowerLightSeekBar;
    public final IndicatorSeekBar upperLightSeekBar;
    public final Switch lowerLightSwitch;
    public final Switch upperLightSwitch;
    public final TextView addSceneTitle;
    public final TextView confirmButton;
    public final TextView deleteButton;

    public static SceneDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SceneDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false lets the parent build layout
        // params for the root while leaving the root detached. Adding it afterwards keeps bind's
        // input the inflated root, not the parent that inflate returns when it attaches.
        View root = layoutInflater.inflate(R.layout.dialog_fl_scene, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The constructor does no checking of its own; all presence checks happen in bind.
     */
    public SceneDialogBinding(ConstraintLayout root, ClearEditText sceneNameInput,
                              ImageView closeButton, IndicatorSeekBar colorSeekBar,
                              IndicatorSeekBar lowerLightSeekBar, IndicatorSeekBar upperLightSeekBar,
                              Switch lowerLightSwitch, Switch upperLightSwitch,
                              TextView addSceneTitle, TextView confirmButton, TextView deleteButton) {
        this.root = root;
        this.sceneNameInput = sceneNameInput;
        this.closeButton = closeButton;
        this.colorSeekBar = colorSeekBar;
        this.lowerLightSeekBar = lowerLightSeekBar;
        this.upperLightSeekBar = upperLightSeekBar;
        this.lowerLightSwitch = lowerLightSwitch;
        this.upperLightSwitch = upperLightSwitch;
        this.addSceneTitle = addSceneTitle;
        this.confirmButton = confirmButton;
        this.deleteButton = deleteButton;
    }

    @Override
    public final View getRoot() {
        // getRoot returns the root field set in the constructor, never a child view.
        return root;
    }

    public static SceneDialogBinding bind(View view) {
        // id always holds the id of the lookup about to run, so when a check fails the code after
        // the nested ifs can name exactly that view.
        int id = R.id.et_scene_name;
        // findChildViewById searches the views below view. Each kept view is cast to its field
        // type, so a view with the right id but another class fails with ClassCastException rather
        // than with the missing-view error.
        ClearEditText sceneNameInput = (ClearEditText) ViewBindings.findChildViewById(view, R.id.et_scene_name);
        if (sceneNameInput != null) {
            // Each view that is found moves the check one level deeper. The order of the ifs is
            // the order in which missing views are reported.
            id = R.id.imv_close;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_close);
            if (closeButton != null) {
                // The next seven lookups, imv_color_cool through layout_params, only test that the
                // view exists. Their results are not kept, yet a missing one still stops the bind.
                id = R.id.imv_color_cool;
                if (ViewBindings.findChildViewById(view, R.id.imv_color_cool) != null) {
                    id = R.id.imv_color_hot;
                    if (ViewBindings.findChildViewById(view, R.id.imv_color_hot) != null) {
                        id = R.id.imv_lower_light_high;
                        if (ViewBindings.findChildViewById(view, R.id.imv_lower_light_high) != null) {
                            id = R.id.imv_lower_light_low;
                            if (ViewBindings.findChildViewById(view, R.id.imv_lower_light_low) != null) {
                                id = R.id.imv_upper_light_high;
                                if (ViewBindings.findChildViewById(view, R.id.imv_upper_light_high) != null) {
                                    id = R.id.imv_upper_light_low;
                                    if (ViewBindings.findChildViewById(view, R.id.imv_upper_light_low) != null) {
                                        id = R.id.layout_params;
                                        if (ViewBindings.findChildViewById(view, R.id.layout_params) != null) {
                                            id = R.id.seek_color;
                                            // The three seek bars are found in the order colour,
                                            // lower light, upper light, the same order as the
                                            // constructor parameters.
                                            IndicatorSeekBar colorSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.seek_color);
                                            if (colorSeekBar != null) {
                                                id = R.id.seek_lower_light;
                                                IndicatorSeekBar lowerLightSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.seek_lower_light);
                                                if (lowerLightSeekBar != null) {
                                                    id = R.id.seek_upper_light;
                                                    IndicatorSeekBar upperLightSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(view, R.id.seek_upper_light);
                                                    if (upperLightSeekBar != null) {
                                                        id = R.id.switch_lower_light;
                                                        // The lower-light switch is checked first, so if
                                                        // both switches are missing the error names
                                                        // switch_lower_light.
                                                        Switch lowerLightSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.switch_lower_light);
                                                        if (lowerLightSwitch != null) {
                                                            id = R.id.switch_upper_light;
                                                            Switch upperLightSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.switch_upper_light);
                                                            if (upperLightSwitch != null) {
                                                                id = R.id.tv_add_scene_title;
                                                                TextView addSceneTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_add_scene_title);
                                                                if (addSceneTitle != null) {
                                                                    // tv_color_title only guards presence. So do the
                                                                    // later tv_lower_light, tv_scene_name,
                                                                    // tv_scene_name_tip, tv_scene_params and
                                                                    // tv_upper_light checks, six presence checks in this
                                                                    // stretch.
                                                                    id = R.id.tv_color_title;
                                                                    if (ViewBindings.findChildViewById(view, R.id.tv_color_title) != null) {
                                                                        id = R.id.tv_confirm;
                                                                        TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
                                                                        if (confirmButton != null) {
                                                                            id = R.id.tv_delete;
                                                                            TextView deleteButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_delete);
                                                                            if (deleteButton != null) {
                                                                                id = R.id.tv_lower_light;
                                                                                if (ViewBindings.findChildViewById(view, R.id.tv_lower_light) != null) {
                                                                                    id = R.id.tv_scene_name;
                                                                                    if (ViewBindings.findChildViewById(view, R.id.tv_scene_name) != null) {
                                                                                        id = R.id.tv_scene_name_tip;
                                                                                        if (ViewBindings.findChildViewById(view, R.id.tv_scene_name_tip) != null) {
                                                                                            id = R.id.tv_scene_params;
                                                                                            if (ViewBindings.findChildViewById(view, R.id.tv_scene_params) != null) {
                                                                                                id = R.id.tv_upper_light;
                                                                                                if (ViewBindings.findChildViewById(view, R.id.tv_upper_light) != null) {
                                                                                                    // This line is reached only after all 23 lookups
                                                                                                    // succeed: 10 kept views and 13 presence checks.
                                                                                                    // view itself must be a ConstraintLayout, or this
                                                                                                    // cast throws ClassCastException.
                                                                                                    return new SceneDialogBinding((ConstraintLayout) view,
                                                                                                            sceneNameInput,
                                                                                                            closeButton,
                                                                                                            colorSeekBar,
                                                                                                            lowerLightSeekBar,
                                                                                                            upperLightSeekBar,
                                                                                                            lowerLightSwitch,
                                                                                                            upperLightSwitch,
                                                                                                            addSceneTitle,
                                                                                                            confirmButton,
                                                                                                            deleteButton);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through the nested ifs to here. Example: if et_scene_name and
        // imv_close exist but imv_color_cool does not, id is R.id.imv_color_cool and the message
        // ends with its full resource name, package:id/imv_color_cool.
        String missingId = view.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no null was dereferenced, so a caller that
        // handles a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
