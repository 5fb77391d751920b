/*
 * Abstract data-binding base for the battery design layout, exposing its title bar and two text
 * views as final fields. The static inflate and bind methods go through ViewDataBinding helpers
 * with a null binding component and cast whatever binding the library builds for the layout to
 * this type. A subclass supplies the resolved views through the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class BatteryDesignBinding extends ViewDataBinding {

    public static BatteryDesignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so with a non-null root the inflated view is added to
        // it.
        return (BatteryDesignBinding) inflateInternal(inflater, R.layout.activity_pb_51_battery_design, root
            , attachToRoot
            , null);
    }

    public static BatteryDesignBinding inflate(LayoutInflater inflater) {
        return (BatteryDesignBinding) inflateInternal(inflater, R.layout.activity_pb_51_battery_design
            , null, false
            , null);
    }



    public static BatteryDesignBinding bind(View view) {
        // The layout id selects the binding class; a view inflated from another layout would make
        // this cast fail.
        return (BatteryDesignBinding) bind(null, view, R.layout.activity_pb_51_battery_design);
    }

    public final TitleBar titleBar;

    public final TextView tvBatteryLevel;

    public final TextView tvBatteryTip;

    public BatteryDesignBinding(Object _bindingComponent, View _root
                                 , TitleBar titleBar, TextView tvBatteryLevel
                                 , TextView tvBatteryTip) {
        // 0 means this binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.titleBar = titleBar;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvBatteryTip = tvBatteryTip;
    }

}
