/*
 * View binding for the wind temperature setting layout. inflate builds the tree, attaches it only
 * on request and calls bind. bind looks up thirteen child views by id in a fixed order and wraps
 * the root ConstraintLayout only if all of them are present. The views it finds are local
 * variables that are dropped after the check, so callers reach them only through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.angcyo.tablayout.DslTabLayout;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WindTempSettingBinding implements ViewBinding {
    /**
     * The root is the only view this binding keeps.
     */
    public final ConstraintLayout rootView;

    public WindTempSettingBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static WindTempSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WindTempSettingBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards hands bind the layout
        // root; a true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.content_wind_temp_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WindTempSettingBinding bind(View rootView) {
        int id;
        // id always holds the view being looked up, so leaving the block reports exactly the first
        // one missing. For example, if wind_temp_hot_tab is absent, the six lookups before it
        // succeed and the error names that id.
        missingId: {
            id = R.id.layout_wind_temp_cold;
            // A view that is present but of another type fails with ClassCastException at its
            // cast, not with the missing-view error.
            ConstraintLayout layoutWindTempCold = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutWindTempCold == null) {
                break missingId;
            }

            id = R.id.wind_temp_cold;
            TextView windTempCold = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (windTempCold == null) {
                break missingId;
            }

            id = R.id.wind_temp_cold_title;
            TextView windTempColdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (windTempColdTitle == null) {
                break missingId;
            }

            id = R.id.wind_temp_hot_high;
            TextView windTempHotHigh = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (windTempHotHigh == null) {
                break missingId;
            }

            id = R.id.wind_temp_hot_low;
            TextView windTempHotLow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (windTempHotLow == null) {
                break missingId;
            }

            id = R.id.wind_temp_hot_middle;
            TextView windTempHotMiddle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (windTempHotMiddle == null) {
                break missingId;
            }

            id = R.id.wind_temp_hot_tab;
            // Both tab rows must be DslTabLayout instances, because the cast runs before the null
            // test.
            DslTabLayout windTempHotTab = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (windTempHotTab == null) {
                break missingId;
            }

            id = R.id.wind_temp_hot_title;
            TextView windTempHotTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (windTempHotTitle == null) {
                break missingId;
            }

            id = R.id.wind_temp_warm_high;
            TextView windTempWarmHigh = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (windTempWarmHigh == null) {
                break missingId;
            }

            id = R.id.wind_temp_warm_low;
            TextView windTempWarmLow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (windTempWarmLow == null) {
                break missingId;
            }

            id = R.id.wind_temp_warm_middle;
            TextView windTempWarmMiddle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (windTempWarmMiddle == null) {
                break missingId;
            }

            id = R.id.wind_temp_warm_tab;
            DslTabLayout windTempWarmTab = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (windTempWarmTab == null) {
                break missingId;
            }

            id = R.id.wind_temp_warm_title;
            TextView windTempWarmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (windTempWarmTitle == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout fails only after
            // all thirteen children are found.
            return new WindTempSettingBinding((ConstraintLayout) rootView);
        }
        // Converts the numeric id into its resource name for the message; the exception thrown is
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
