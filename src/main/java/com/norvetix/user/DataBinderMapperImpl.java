/*
 * Resolves data-binding objects for this module's seven activity layouts. A layout resource id is
 * first translated into a small internal index through INTERNAL_LAYOUT_ID_LOOKUP, then the root
 * view's tag is checked against the expected "layout/<name>_0" string. If the tag matches, the
 * binding class name goes to BindingFactory.create. Layouts missing from the table yield null, and
 * collectDependencies names the mappers of other modules so those layouts can be resolved there.
 */
package com.norvetix.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.BindingFactory;

import com.zalberex.norvetix.R;



import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key. So 0 means "not
   * this module's layout", and every index must stay positive and distinct.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYDEVICESLIST = 2;

  private static final int LAYOUT_ACTIVITYHELP = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_ACTIVITYUPDATE = 5;

  private static final int LAYOUT_ACTIVITYUSERDEVICEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYUSERINFO = 7;

  /**
   * Sized for the seven entries put below; this is only an initial capacity, so adding a layout
   * still works.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices_list, LAYOUT_ACTIVITYDEVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_device_details, LAYOUT_ACTIVITYUSERDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id, such as a layout owned by another module, yields 0 and skips straight to the
    // final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be matched to a binding, so this throws rather than quietly
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return BindingFactory.create("app.binding.AboutActivityBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESLIST: {
          if ("layout/activity_devices_list_0".equals(tag)) {
            return BindingFactory.create("app.binding.DevicesListActivityBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return BindingFactory.create("app.binding.HelpActivityBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return BindingFactory.create("app.binding.SettingActivityBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            // activity_update is bound by the class named AboutVersionBinding. The name is a plain
            // string, so the compiler will not catch a rename of that class.
            return BindingFactory.create("app.binding.AboutVersionBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDEVICEDETAILS: {
          if ("layout/activity_user_device_details_0".equals(tag)) {
            return BindingFactory.create("app.binding.ActivityUserDeviceDetailsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_device_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return BindingFactory.create("app.binding.ActivityUserInfoBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the table. Every positive index has a case, so the switch needs
    // no default.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // No merged layouts: only the tag of the first view is validated.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Even for a known layout this overload returns null after the tag check, so it never
      // produces a binding. A missing tag still throws, as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added, listed in the order given here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norvetix.common.DataBinderMapperImpl());
    result.add(new com.norvetix.framework.DataBinderMapperImpl());
    result.add(new com.norvetix.main.DataBinderMapperImpl());
    return result;
  }

  /** The layout id of a root tag "layout/<name>_0" when it is one of this module's layouts (else 0). */
  @Override
  public int getLayoutId(String tag) {
    return com.norvetix.common.DataBinderMapperImpl.layoutIdOfTag(tag, INTERNAL_LAYOUT_ID_LOOKUP);
  }

  /** No module declares data-binding variables by BR name lookups; BR ids are not mapped back. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
