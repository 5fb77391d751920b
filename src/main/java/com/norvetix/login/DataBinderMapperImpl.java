/*
 * Resolves layout ids to generated bindings for the login module's one layout, activity_login.
 * layoutIds maps the layout resource to a local constant. getDataBinder checks the root view's tag
 * and builds the binding by class name through BindingFactory, returning null for layouts not in
 * the map. collectDependencies returns the mappers of the base adapters, common and framework
 * modules, and getLayoutId passes the tag lookup to the common module's helper.
 */
package com.norvetix.login;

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

  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  /**
   * Maps the layout resource id to the local constant. SparseIntArray.get yields 0 for an absent
   * key, which is why the lookups below test for a value above 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norvetix.common.DataBinderMapperImpl());
    result.add(new com.norvetix.framework.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYLOGIN: {
          // Only the root tag form layout/activity_login_0 is accepted. Any other tag on a
          // registered layout throws rather than returning null.
          if ("layout/activity_login_0".equals(tag)) {
            return BindingFactory.create("app.ui.binding.ActivityLoginBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // An empty array returns null before view[0] is read.
    if(view.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout id of a root tag "layout/<name>_0" when it is one of this module's layouts (else 0). */
  @Override
  public int getLayoutId(String tag) {
    return com.norvetix.common.DataBinderMapperImpl.layoutIdOfTag(tag, layoutIds);
  }

  /** No module declares data-binding variables by BR name lookups; BR ids are not mapped back. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
