/*
 * Abstract data-binding base for activity_fl_71_night_light, with two TextViews passed in by the
 * subclass constructor. tvEndTime and tvStartTime hold the same two objects as textStart and
 * textEnd, so text written under either name lands in one shared view. The inflate and bind
 * factories hand the work to ViewDataBinding with the default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class NightLightBinding extends ViewDataBinding {
    public final TextView textStart;

    public final TextView textEnd;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final TextView tvEndTime; // tv_end_time
    public final TextView tvStartTime; // tv_start_time

    public NightLightBinding(Object _bindingComponent, View _root, TextView textStart,
            TextView textEnd) {
        // The 0 means no observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.textStart = textStart;
        this.textEnd = textEnd;
        // Each alias takes the view from one of the parameters above; swapping these assignments
        // would change which widget the screens write times into.
        this.tvEndTime = textStart;
        this.tvStartTime = textEnd;
    }

    public static NightLightBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (NightLightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fl_71_night_light, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NightLightBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the root to a
        // container.
        return (NightLightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fl_71_night_light, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NightLightBinding bind(View view) {
        return (NightLightBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fl_71_night_light);
    }
}
