/*
 * Holds typed references to the views of activity_tb_pressure_monitor, including a
 * PointerSpeedometer, and a BatteryViewModel reference that concrete subclasses receive through
 * setViewModel. Instances come from inflating that layout or from binding an existing view through
 * the data binding runtime. The constructor stores three of the text views a second time under
 * other names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tb92.viewmodel.BatteryViewModel;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.speedview.PointerSpeedometer;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class PressureMonitorBinding extends ViewDataBinding {

    public final View divider;
    public final ImageView icon;
    public final PointerSpeedometer pressureMeter;
    public final TextView statusText;
    public final TitleBar titleBar;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView unitText;
    public final TextView valueText;
    // Names the pressure screen's tasks use (control2.UiTaskRunnable case 5): tv_tb_gear, tv_time, tv_minute.
    public final TextView gearText;
    public final TextView pressureView;
    public final TextView pressureHint;
    /**
     * This field is not final and is not assigned in this class, so it is null until code outside
     * the constructor sets it.
     */
    public BatteryViewModel viewModel;

    public static PressureMonitorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (PressureMonitorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_tb_pressure_monitor, viewGroup, attachToParent, null);
    }

    public static PressureMonitorBinding inflate(LayoutInflater layoutInflater) {
        return (PressureMonitorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_tb_pressure_monitor, null, false, null);
    }

    public PressureMonitorBinding(Object bindingComponent, View view, TextView titleText,
                                  ImageView icon, PointerSpeedometer pressureMeter,
                                  TitleBar titleBar, TextView valueText, TextView unitText,
                                  TextView statusText, TextView timeText, View divider) {
        // The 1 means the base class tracks one observable local field.
        super(bindingComponent, view, 1);
        this.titleText = titleText;
        this.icon = icon;
        this.pressureMeter = pressureMeter;
        this.titleBar = titleBar;
        this.valueText = valueText;
        this.unitText = unitText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.divider = divider;
        // gearText is statusText, pressureView is timeText, and pressureHint is valueText. Each
        // pair is the same object, so text set through either name shows on one view.
        this.gearText = statusText;
        this.pressureView = timeText;
        this.pressureHint = valueText;
    }

    /**
     * This method is abstract here; the concrete binding returned by inflate or bind supplies the
     * body.
     */
    public abstract void setViewModel(BatteryViewModel viewModel);

    public static PressureMonitorBinding bind(View view) {
        return (PressureMonitorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tb_pressure_monitor);
    }
}
