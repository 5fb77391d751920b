/*
 * Declares the binding for activity_add_pb_51_information. Four views are held as final fields,
 * set once by the implementation's constructor. Static inflate and bind methods create the binding
 * for that layout through ViewDataBinding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.zalberex.norvetix.R;

public abstract class AddPbInformationBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final ClearEditText editText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  public AddPbInformationBinding(Object _bindingComponent, View _root,
      DslTabLayout dslTabLayout, ClearEditText editText, TitleBar titleBar, TextView tvConfirm) {
    // The 1 reserves one local observable slot. It matches local field id 0, the only id
    // ActivityAddPb51InformationBindingImpl handles in O.
    super(_bindingComponent, _root, 1);
    this.dslTabLayout = dslTabLayout;
    this.editText = editText;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static AddPbInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. The null last argument passes no
    // DataBindingComponent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_pb_51_information, root, attachToRoot, null);
  }

  @NonNull
  public static AddPbInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the same layout with no parent and without attaching it.
    return ViewDataBinding.<AddPbInformationBinding>inflateInternal(inflater, R.layout.activity_add_pb_51_information, null, false, null);
  }

  public static AddPbInformationBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil. The view must be the root of this layout,
    // and the cast assumes that the binding created for it extends this class.
    return (AddPbInformationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_pb_51_information);
  }
}
