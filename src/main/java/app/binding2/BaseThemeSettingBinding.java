/*
 * Abstract data-binding base for the theme-setting layout that exposes its check box. The static
 * helpers inflate or bind through ViewDataBinding with the default DataBindingComponent and cast
 * the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class BaseThemeSettingBinding extends ViewDataBinding {
    public final CheckBox themeCheckBox;

    public BaseThemeSettingBinding(Object obj, View view, CheckBox checkBox) {
        // Zero tells ViewDataBinding that this layout observes no local fields.
        super(obj, view, 0);
        this.themeCheckBox = checkBox;
    }

    public static BaseThemeSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (BaseThemeSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_tc_51_base_theme_setting, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static BaseThemeSettingBinding inflate(LayoutInflater layoutInflater) {
        return (BaseThemeSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_tc_51_base_theme_setting, (ViewGroup) null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated; the cast assumes the view came from
     * activity_tc_51_base_theme_setting.
     */
    public static BaseThemeSettingBinding bind(View view) {
        return (BaseThemeSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tc_51_base_theme_setting);
    }
}
