/*
 * Declares the data binding base for the activity_add_hd_52_information layout: its views, a
 * SettingsViewModel variable whose setter a subclass must provide, and static helpers that bind or
 * inflate that layout through ViewDataBinding with no binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.device.hd52.SettingsViewModel;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class AddInformationBinding extends ViewDataBinding {

    public final ClearEditText editText;
    public final TitleBar titleBar;
    public final TextView tvConfirm;
    public final TextView tvCancel;
    public final ClearEditText nameEdit; // the same name input (edit_text)
    public SettingsViewModel viewModel;

    public AddInformationBinding(Object bindingComponent, View root, ClearEditText editText, TitleBar titleBar, TextView tvConfirm, TextView tvCancel) {
        // The 2 tells ViewDataBinding how many local observed-field slots to reserve for the
        // subclass.
        super(bindingComponent, root, 2);
        this.editText = editText;
        this.titleBar = titleBar;
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
        // nameEdit is not looked up separately; it holds the same ClearEditText object as
        // editText.
        this.nameEdit = editText;
    }

    public static AddInformationBinding bind(View view) {
        return (AddInformationBinding) ViewDataBinding.bind((Object) null, view, R.layout.activity_add_hd_52_information);
    }

    public static AddInformationBinding inflate(LayoutInflater inflater) {
        return (AddInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_hd_52_information, (ViewGroup) null, false, (Object) null);
    }

    public static AddInformationBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z10) {
        // The boolean is the attach-to-parent flag handed to inflateInternal; the one-argument
        // inflate uses a null parent and false.
        return (AddInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_hd_52_information, viewGroup, z10, (Object) null);
    }

    public abstract void setViewModel(SettingsViewModel settingsViewModel);
}
