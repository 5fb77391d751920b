/*
 * Exposes the views of the activity_add_tc_51_information layout as public final fields for a
 * data-binding screen. The static inflate and bind methods hand the work to ViewDataBinding with
 * the default binding component and cast the result to this type.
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

public abstract class ActivityAddTc51InformationBinding extends ViewDataBinding {
  public final ClearEditText etInput;

  public final QMUIRoundButton btnSave;

  public final DslTabLayout tabLayout;

  public final TitleBar titleBar;

  public final TextView tvTip;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final DslTabLayout dslTabLayout; // dslTabLayout

  public ActivityAddTc51InformationBinding(Object _bindingComponent, View _root,
                                QMUIRoundButton btnSave, DslTabLayout tabLayout, ClearEditText etInput,
                                TitleBar titleBar, TextView tvTip
  ) {
    // The 2 is the number of observable local field slots ViewDataBinding reserves for this
    // binding.
    super(_bindingComponent, _root, 2);
    this.btnSave = btnSave;
    this.tabLayout = tabLayout;
    this.etInput = etInput;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    // dslTabLayout and tabLayout hold one and the same view, so a listener or state set through
    // either name acts on both.
    this.dslTabLayout = tabLayout;

  }

  public static ActivityAddTc51InformationBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params and the root stays detached.
    return (ActivityAddTc51InformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_tc_51_information, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddTc51InformationBinding inflate(LayoutInflater inflater) {
    // Without a parent the root's own layout params have no container to resolve against, and
    // nothing is attached.
    return (ActivityAddTc51InformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_tc_51_information, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddTc51InformationBinding bind(View view) {
    return (ActivityAddTc51InformationBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_tc_51_information);
  }
}
