/*
 * Declares the data-binding type for activity_fl_71_timer, with an image, a LinearLayout
 * container, the root ConstraintLayout, a RecyclerView, a TitleBar and a timer text. The
 * constructor sets imvLoading to the same ImageView as imageView, so both names reach one view.
 * The static inflate and bind methods cast what ViewDataBinding returns for this layout to this
 * type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class TimerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView timerText;

  // The same views under their layout ids, the names the screens and dispatchers use.
  public final ImageView imvLoading; // imv_loading

  public TimerActivityBinding(Object _bindingComponent, View _root,
      ImageView imageView, LinearLayout container, ConstraintLayout rootLayout,
      RecyclerView recyclerView, TitleBar titleBar, TextView timerText) {
    // The 0 means no observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.container = container;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.timerText = timerText;
    // This must stay the same object as imageView; assigning a different view here would make code
    // that uses the two names disagree.
    this.imvLoading = imageView;
  }

  @NonNull
  public static TimerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (TimerActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fl_71_timer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return (TimerActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fl_71_timer, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimerActivityBinding bind(@NonNull View view) {
    // The view should come from activity_fl_71_timer, since the layout id passed here decides
    // which binding class is built before the cast.
    return (TimerActivityBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fl_71_timer);
  }
}
