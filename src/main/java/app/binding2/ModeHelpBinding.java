/*
 * View binding for the mode help layout. bind() looks up no child, so the binding keeps only its
 * LinearLayout root. inflate() builds the layout without attaching it, adds it to the parent if
 * asked, and then wraps it through bind().
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;

public final class ModeHelpBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ModeHelpBinding(LinearLayout paramLinearLayout) {
    this.rootView = paramLinearLayout;
  }

  public static ModeHelpBinding bind(View paramView) {
    // The only check is for null; a root of another type fails at the cast with
    // ClassCastException.
    if (paramView != null)
      return new ModeHelpBinding((LinearLayout)paramView); 
    throw new NullPointerException("rootView");
  }

  public static ModeHelpBinding inflate(LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, null, false);
  }

  public static ModeHelpBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    // With paramBoolean true and a null parent, the addView() call below throws.
    View view = paramLayoutInflater.inflate(R.layout.activity_tb_92_mode_help, paramViewGroup, false);
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
