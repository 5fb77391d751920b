/*
 * Binds a layout whose root is a LinearLayout, holding a title bar, its divider, a scroll view,
 * two search areas, two RecyclerViews and an included layout wrapped in an
 * ActivityAutoSearchBinding. bind looks up eleven ids in order and throws NullPointerException
 * naming the first one missing, and the included view is bound as soon as it is found. The
 * constructor also fills autoSearchList and loadingBinding, which refer to the same RecyclerView
 * and nested binding as rsvAutoSearch and loading.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout autoSearchLayout;

  @NonNull
  public final ConstraintLayout handSearchLayout;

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

  @NonNull
  public final View titleBarDivider;

  public ScanBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout autoSearchLayout, @NonNull ConstraintLayout handSearchLayout,
      @NonNull ActivityAutoSearchBinding loading, @NonNull RecyclerView rsvAutoSearch,
      @NonNull RecyclerView rsvHandList, @NonNull NestedScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull View titleBarDivider) {
    this.rootView = rootView;
    this.autoSearchLayout = autoSearchLayout;
    this.handSearchLayout = handSearchLayout;
    this.loading = loading;
    this.rsvAutoSearch = rsvAutoSearch;
    this.rsvHandList = rsvHandList;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
    // Java lets the constructor assign final fields that are declared further down; each must be
    // assigned exactly once here, or the class does not compile.
    this.autoSearchList = rsvAutoSearch;
    this.loadingBinding = loading;
  }

  // The names ScanningListUpdateRunnable reads.
  public final RecyclerView autoSearchList;
  public final ActivityAutoSearchBinding loadingBinding;

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the screen's own root comes back; with a null parent, no
    // parent layout params are applied.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id names the view that was missing.
    missingId: {
      id = R.id.layout_auto_search;
      RelativeLayout autoSearchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoSearchLayout == null) {
        break missingId;
      }

      id = R.id.layout_hand_search;
      ConstraintLayout handSearchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (handSearchLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // wrapped by its own binding.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is made before the later lookups; if one of them fails, it is discarded
      // along with this method's exception.
      ActivityAutoSearchBinding binding_loading = ActivityAutoSearchBinding.bind(loading);

      id = R.id.rsv_auto_search;
      RecyclerView rsvAutoSearch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rsvAutoSearch == null) {
        break missingId;
      }

      id = R.id.rsv_hand_list;
      RecyclerView rsvHandList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rsvHandList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_divider;
      // Kept as a plain View, so any view type is accepted under this id.
      View titleBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDivider == null) {
        break missingId;
      }

      id = R.id.tv_category;
      // These last three views are checked for presence, but the constructor does not receive
      // them.
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_hand_search;
      TextView tvHandSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHandSearch == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast assumes a LinearLayout root.
      return new ScanBinding((LinearLayout) rootView, autoSearchLayout, handSearchLayout,
          binding_loading, rsvAutoSearch, rsvHandList, scrollView, titleBar, titleBarDivider);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
