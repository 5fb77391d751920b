/*
 * Maps this module's layout resources to data-binding objects for Android data binding. A static
 * table turns each known R.layout id into a small local constant. getDataBinder looks the id up,
 * checks the root view's tag and asks BindingFactory for the named binding class, while
 * collectDependencies lists the other mappers to consult. getLayoutId goes the other way, from a
 * root tag string back to a layout id, through a reflective lookup of R.layout fields.
 */
package com.norvetix.common;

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
  private static final int LAYOUT_LAYOUTNORMALRECYCLERVIEW = 1;

  /**
   * Keyed by R.layout id; get returns 0 for unknown keys, so local constants must start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_recyclerview, LAYOUT_LAYOUTNORMALRECYCLERVIEW);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norvetix.framework.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A result of 0 means the layout does not belong to this module, which falls through to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTNORMALRECYCLERVIEW: {
          // Only the first root variant, with suffix _0, is accepted; any other tag on this layout
          // throws.
          if ("layout/layout_normal_recyclerview_0".equals(tag)) {
            return BindingFactory.create("com.norvetix.common.databinding.LayoutNormalRecyclerviewBindingImpl", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array yields null before any lookup is made.
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // No multi-view layouts are mapped; only the tag of the first view is validated
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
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

  /** Reads "layout/<name>_0" and returns R.layout.<name> when {@code lookup} holds it, else 0. */
  public static int layoutIdOfTag(String tag, SparseIntArray lookup) {
    // Null tags and tags without the layout/ prefix give 0.
    if (tag == null || !tag.startsWith("layout/")) {
      return 0;
    }
    String name = tag.substring("layout/".length());
    // For layout/layout_normal_recyclerview_0 the name is layout_normal_recyclerview_0, and
    // cutting at the last underscore leaves layout_normal_recyclerview; with no underscore, or one
    // at index 0, the name stays unchanged.
    int us = name.lastIndexOf('_');
    if (us > 0) {
      name = name.substring(0, us);
    }
    try {
      // Reads the static int of the R.layout field with that name; a missing field lands in the
      // catch and yields 0.
      int id = com.zalberex.norvetix.R.layout.class.getField(name).getInt(null);
      // An id that exists in R.layout but is not a key of lookup also gives 0.
      return lookup.indexOfKey(id) >= 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }
}
