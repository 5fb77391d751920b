/*
 * View binding for activity_scan, used without data binding; the root must be a LinearLayout. bind
 * looks up eight required children by id, one of them an included layout whose own binding comes
 * from ActivityAutoSearchBinding.bind. It throws a NullPointerException naming the first id it
 * cannot find. Both inflate overloads inflate without attaching, add the root to the parent
 * themselves if asked, and then go through bind.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.common.view.TitleBar;
import com.norvetix.main.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout rather than a View, so its children are reached
   * through loading's own fields.
   */
  @NonNull
  public final ActivityAutoSearchBinding loading;

  @NonNull
  public final RecyclerView rsvAutoSearch;

  @NonNull
  public final RecyclerView rsvHandList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleBarDivider;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvScanTitle;

  private ActivityScanBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityAutoSearchBinding loading, @NonNull RecyclerView rsvAutoSearch,
      @NonNull RecyclerView rsvHandList, @NonNull NestedScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull View titleBarDivider, @NonNull TextView tvCategory,
      @NonNull TextView tvScanTitle) {
    this.rootView = rootView;
    this.loading = loading;
    this.rsvAutoSearch = rsvAutoSearch;
    this.rsvHandList = rsvHandList;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
    this.tvCategory = tvCategory;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches. Attaching happens below, which means parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so a layout missing a required view fails
    // here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Keeps the id looked up most recently, so the failure path after the labeled block can report
    // it.
    int id;
    // Each missing view breaks out of this block. The return at its end is reached only if all
    // eight lookups succeed.
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Builds the nested binding right away from the included layout's root. That bind may fail
      // with its own missing-view exception.
      ActivityAutoSearchBinding binding_loading = ActivityAutoSearchBinding.bind(loading);

      id = R.id.rsv_auto_search;
      RecyclerView rsvAutoSearch = ViewBindings.findChildViewById(rootView, id);
      if (rsvAutoSearch == null) {
        break missingId;
      }

      id = R.id.rsv_hand_list;
      RecyclerView rsvHandList = ViewBindings.findChildViewById(rootView, id);
      if (rsvHandList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_divider;
      View titleBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDivider == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException even
      // when every child exists.
      return new ActivityScanBinding((LinearLayout) rootView, binding_loading, rsvAutoSearch,
          rsvHandList, scrollView, titleBar, titleBarDivider, tvCategory, tvScanTitle);
    }
    // Turns the numeric id into its resource name, so the exception message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
