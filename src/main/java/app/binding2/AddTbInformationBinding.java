/*
 * Declares the data-binding view holder for the activity_add_tb_information layout. The inflate
 * and bind helpers go through ViewDataBinding with the default binding component, which builds the
 * concrete subclass and casts it to this type. That subclass passes the views to the constructor
 * and implements setViewModel. The constructor stores each view under its own field, and two views
 * also under a second, layout-id name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.angcyo.tablayout.DslTabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import form.FormViewModel;

public abstract class AddTbInformationBinding extends ViewDataBinding {
  public final QMUIRoundButton saveButton;

  public final DslTabLayout tabLayout;

  public final ClearEditText nameEdit;

  public final LinearLayout layoutContainer;

  public final MaterialSpinner spinner;

  public final TitleBar titleBar;

  public final TextView tvTypeLabel;

  public final TextView tvHintText;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final QMUIRoundButton btnAddSuccess; // btn_add_success
  public final DslTabLayout dslTabLayout; // dslTabLayout

  /**
   * The constructor never assigns this, so it stays null until something outside this class sets
   * it.
   */
  public FormViewModel viewModel;

  public AddTbInformationBinding(Object _bindingComponent, View _root,
      QMUIRoundButton saveButton, DslTabLayout tabLayout, ClearEditText nameEdit,
      LinearLayout layoutContainer, MaterialSpinner spinner, TitleBar titleBar,
      TextView tvTypeLabel, TextView tvHintText) {
    // The third argument is the count of observable local fields the base class tracks for this
    // binding, here 2.
    super(_bindingComponent, _root, 2);
    this.saveButton = saveButton;
    this.tabLayout = tabLayout;
    this.nameEdit = nameEdit;
    this.layoutContainer = layoutContainer;
    this.spinner = spinner;
    this.titleBar = titleBar;
    this.tvTypeLabel = tvTypeLabel;
    this.tvHintText = tvHintText;
    // These are aliases, not copies: btnAddSuccess is the same button as saveButton and
    // dslTabLayout the same view as tabLayout, so a listener set through one name acts on the
    // other.
    this.btnAddSuccess = saveButton;
    this.dslTabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable FormViewModel viewModel);

  @NonNull
  public static AddTbInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflate overloads use the same layout id and differ only in the parent and attach flag
    // they pass through.
    return (AddTbInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_tb_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddTbInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return (AddTbInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_tb_information, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AddTbInformationBinding bind(@NonNull View view) {
    return (AddTbInformationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_tb_information);
  }
}
