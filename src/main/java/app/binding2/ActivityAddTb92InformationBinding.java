/*
 * Holds typed references to the views of the activity_add_tb_92_information layout, obtained
 * either by inflating that layout or by binding a view that already shows it through the data
 * binding runtime. The class is abstract, so the two inflate overloads and bind each return an
 * instance of a concrete subclass that the runtime picks, cast here to this type. The constructor
 * stores each view once under its field name, and stores the button and the tab layout a second
 * time under alias names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityAddTb92InformationBinding extends ViewDataBinding {

    public final QMUIRoundButton button;
    public final TextView infoText;
    public final ClearEditText nameInput;
    public final DslTabLayout tabLayout;
    public final TitleBar titleBar;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final QMUIRoundButton btnAddSuccess; // btn_add_success
    public final DslTabLayout dslTabLayout; // dslTabLayout

    /**
     * attachToParent goes to the runtime together with viewGroup. The binding component passed
     * here is null, while bind below uses the default component.
     */
    public static ActivityAddTb92InformationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ActivityAddTb92InformationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_add_tb_92_information, viewGroup, attachToParent, null);
    }

    public static ActivityAddTb92InformationBinding inflate(LayoutInflater layoutInflater) {
        return (ActivityAddTb92InformationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_add_tb_92_information, null, false, null);
    }

    public ActivityAddTb92InformationBinding(Object bindingComponent, View view, QMUIRoundButton button, DslTabLayout tabLayout,
                                  ClearEditText nameInput, TitleBar titleBar, TextView infoText) {
        // The 2 is the number of observable local fields that the base class tracks for change
        // listeners.
        super(bindingComponent, view, 2);
        this.button = button;
        this.tabLayout = tabLayout;
        this.nameInput = nameInput;
        this.titleBar = titleBar;
        this.infoText = infoText;
        // btnAddSuccess and dslTabLayout refer to the same objects as button and tabLayout, so a
        // change made through either name shows on one view.
        this.btnAddSuccess = button;
        this.dslTabLayout = tabLayout;
    }

    public static ActivityAddTb92InformationBinding bind(View view) {
        return (ActivityAddTb92InformationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_tb_92_information);
    }
}
