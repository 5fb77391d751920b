/*
 * Exposes the title bar of the devices-list layout as a data-binding class; its inflate and bind
 * methods pass the layout resource to ViewDataBinding, which creates the concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public abstract class DevicesListActivityBinding extends ViewDataBinding {

  public final TitleBar titleBar;

  public static DevicesListActivityBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
    return (DevicesListActivityBinding) inflateInternal(inflater,
        R.layout.activity_devices_list, group, attachToRoot, (DataBindingComponent) null);
  }

  public static DevicesListActivityBinding inflate(LayoutInflater inflater) {
    return (DevicesListActivityBinding) inflateInternal(inflater,
        R.layout.activity_devices_list, null, false, (DataBindingComponent) null);
  }

  public DevicesListActivityBinding(Object obj, View view, TitleBar titleBar) {
    // A local field count of 0 means the binding observes no fields, which matches onFieldChange
    // always returning false in the implementation.
    super(obj, view, 0);
    this.titleBar = titleBar;
  }

  public static DevicesListActivityBinding bind(View view) {
    return (DevicesListActivityBinding) bind((DataBindingComponent) null, view, R.layout.activity_devices_list);
  }
}
