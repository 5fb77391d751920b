/*
 * Abstract data-binding holder for R.layout.activity_add_mm_61_information that keeps four views:
 * a tab layout, a ClearEditText, a TitleBar and a TextView. The tab layout is stored twice, as
 * tabLayout and as the layout-id alias dslTabLayout, so both fields name one object. Instances
 * come from the static inflate and bind methods, which use ViewDataBinding with the default
 * component and cast the result.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.zalberex.norvetix.R;

public abstract class AddMmInformationBinding extends ViewDataBinding {
  public final DslTabLayout tabLayout;

  public final ClearEditText searchInput;

  public final TitleBar titleBar;

  public final TextView label;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final DslTabLayout dslTabLayout; // dslTabLayout

  public AddMmInformationBinding(Object _bindingComponent, View _root,
      DslTabLayout tabLayout, ClearEditText searchInput, TitleBar titleBar, TextView label) {
    // Passes 1 as ViewDataBinding's local field count, although this class declares no variable
    // field or setter of its own.
    super(_bindingComponent, _root, 1);
    this.tabLayout = tabLayout;
    this.searchInput = searchInput;
    this.titleBar = titleBar;
    this.label = label;
    this.dslTabLayout = tabLayout;
  }

  public static AddMmInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (AddMmInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_mm_61_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AddMmInformationBinding inflate(LayoutInflater inflater) {
    return (AddMmInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_mm_61_information, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AddMmInformationBinding bind(View view) {
    return (AddMmInformationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_mm_61_information);
  }
}
