/*
 * Declares the typed view holder for the activity_add_hd_71_information layout. The static inflate
 * and bind methods hand the work to the data-binding library's default component, which builds a
 * concrete subclass whose constructor runs through this one to fill every view field. Three alias
 * fields hold the same view objects as btnConfirm, tabLayout and etInput.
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

public abstract class ActivityAddHd71InformationBinding extends ViewDataBinding {
    public final QMUIRoundButton btnConfirm;
    public final ClearEditText etInput;
    public final DslTabLayout tabLayout;
    public final TitleBar titleBar;
    public final TextView tvTitle;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final QMUIRoundButton btnAddSuccess; // btn_add_success
    public final DslTabLayout dslTabLayout; // dslTabLayout
    public final ClearEditText nameEdit; // et_input

    /**
     * Parameters arrive as btnConfirm, tabLayout, etInput, titleBar, tvTitle, which is not field
     * order. Each alias gets the same reference, so a click listener set on btnAddSuccess is set
     * on btnConfirm too.
     */
    public ActivityAddHd71InformationBinding(Object obj, View view, QMUIRoundButton btnConfirm, DslTabLayout tabLayout, ClearEditText etInput, TitleBar titleBar, TextView tvTitle) {
        // The 2 tells the base class how many observable local fields this binding tracks.
        super(obj, view, 2);
        this.btnConfirm = btnConfirm;
        this.tabLayout = tabLayout;
        this.etInput = etInput;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.btnAddSuccess = btnConfirm;
        this.dslTabLayout = tabLayout;
        this.nameEdit = etInput;
    }

    public static ActivityAddHd71InformationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ActivityAddHd71InformationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_add_hd_71_information, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the root stays detached and the caller must place it, for example
     * with setContentView.
     */
    public static ActivityAddHd71InformationBinding inflate(LayoutInflater layoutInflater) {
        return (ActivityAddHd71InformationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_add_hd_71_information, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityAddHd71InformationBinding bind(View view) {
        return (ActivityAddHd71InformationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_hd_71_information);
    }
}
