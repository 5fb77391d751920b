/*
 * Gives typed access to the views of the activity_add_hs_51_information layout through the data
 * binding library. Callers get an instance from one of the static inflate methods, or from bind on
 * a view already inflated from that layout, and then read the public view fields. input and
 * secondText hold the same objects as etInput and tvAddInformation, so writing through either name
 * changes the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityAddHs51InformationBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddDeviceNumber;

  @NonNull
  public final TextView tvAddInformation;

  /** The name input and the add button under the names DeviceEditActivity reads. */
  public final ClearEditText input;
  /**
   * Same object as tvAddInformation, assigned in the constructor.
   */
  public final TextView secondText;

  public ActivityAddHs51InformationBinding(Object _bindingComponent, View _root,
      ClearEditText etInput, TitleBar titleBar, TextView tvAddDeviceNumber,
      TextView tvAddInformation) {
    // The 2 is the local field count given to ViewDataBinding, which sets how many observable
    // slots this binding can register for change tracking.
    super(_bindingComponent, _root, 2);
    this.etInput = etInput;
    this.titleBar = titleBar;
    this.tvAddDeviceNumber = tvAddDeviceNumber;
    this.tvAddInformation = tvAddInformation;
    this.input = etInput;
    this.secondText = tvAddInformation;
  }

  @NonNull
  public static ActivityAddHs51InformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null binding component, whereas bind uses the default component from
    // DataBindingUtil.
    return (ActivityAddHs51InformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_hs_51_information, null, false, null);
  }

  @NonNull
  public static ActivityAddHs51InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityAddHs51InformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_hs_51_information, root, attachToRoot, null);
  }

  public static ActivityAddHs51InformationBinding bind(@NonNull View view) {
    return (ActivityAddHs51InformationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_hs_51_information);
  }
}
