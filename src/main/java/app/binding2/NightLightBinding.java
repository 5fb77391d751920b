package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

/**
 * Binding for activity_fl_71_night_light exposing only the start and end labels.
 */
public abstract class NightLightBinding extends ViewDataBinding {
    public final TextView textStart;

    public final TextView textEnd;

    /**
     * textStart precedes textEnd; both are TextView, so swapping the arguments compiles and binds
     * each field to the other view.
     */
    public NightLightBinding(Object _bindingComponent, View _root, TextView textStart,
            TextView textEnd) {
        super(_bindingComponent, _root, 0);
        this.textStart = textStart;
        this.textEnd = textEnd;
    }

    public static NightLightBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder class is initialised
        return (NightLightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fl_71_night_light, root, attachToRoot, null);
    }

    public static NightLightBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure its holder class is initialised
        return (NightLightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fl_71_night_light, null, false, null);
    }

    public static NightLightBinding bind(View view) {
        // reading the mapper makes sure its holder class is initialised
        // Binds an existing view; no new view is inflated.
        return (NightLightBinding) ViewDataBinding.bind(null, view, R.layout.activity_fl_71_night_light);
    }
}
