/*
 * Abstract data binding for the login layout: it holds the layout's views, a click listener and a
 * LoginViewModel, and its static helpers inflate or bind activity_login through ViewDataBinding,
 * which yields the subclass that implements the two setters. Callers get an instance from bind or
 * inflate, then call setViewModel and setClickListener; the subclass turns those calls into view
 * updates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvetix.framework.weights.ClearEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

import app.login.suspend.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final CheckBox agreementCheckBox;
    public final TextView agreementText;
    /**
     * The subclass writes this in setClickListener and reads it each time one of its click
     * handlers fires.
     */
    public View.OnClickListener clickListener;
    public final QMUIRoundButton codeButton;
    public final EditText codeInput;
    public final ImageView helpImage;
    public final ClearEditText phoneInput;
    public final TextView registerText;
    public final QMUIRoundButton submitButton;
    public LoginViewModel viewModel;

    public ActivityLoginBinding(Object bindingComponent, View view, QMUIRoundButton submitButton, QMUIRoundButton codeButton, CheckBox agreementCheckBox, EditText codeInput, ClearEditText phoneInput, ImageView helpImage, TextView agreementText, TextView registerText) {
        // The 4 tells ViewDataBinding how many observable fields the subclass may register,
        // matching the local ids 0 to 3 it uses for the view model's fields.
        super(bindingComponent, view, 4);
        this.submitButton = submitButton;
        this.codeButton = codeButton;
        this.agreementCheckBox = agreementCheckBox;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.helpImage = helpImage;
        this.agreementText = agreementText;
        this.registerText = registerText;
    }

    public static ActivityLoginBinding bind(View view) {
        return (ActivityLoginBinding) ViewDataBinding.bind(null, view, R.layout.activity_login);
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        // With no parent the root is inflated detached and gets no layout parameters from a
        // parent; the three-argument overload supplies one.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login, null, false, null);
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login, viewGroup, attachToParent, null);
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(LoginViewModel loginViewModel);
}
