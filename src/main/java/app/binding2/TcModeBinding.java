package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

  /**
   * Data-binding holder for activity_tc_51_mode. All view fields are final and assigned once in
   * the constructor.
   */
  public abstract class TcModeBinding extends ViewDataBinding {

    public final ConstraintLayout layoutModeOne;

    public final ConstraintLayout layoutModeTwo;

    public final ConstraintLayout layoutModeThree;

    public final ConstraintLayout layoutModeFour;

    public final ConstraintLayout layoutModeFive;

    public final Switch modeSwitch;

    public final TextView tvModeOne;

    public final TextView tvModeTwo;

    public final TextView tvModeThree;

    public final TextView tvModeFour;

    public final TextView tvModeFive;

    public final TextView tvModeSix;

    /**
     * Views follow bindingComponent and root positionally. Several share ConstraintLayout or
     * TextView, so a reordered call still compiles but binds the wrong views.
     */
    public TcModeBinding(
        Object bindingComponent,
        View root,
        ConstraintLayout layoutModeOne,
        ConstraintLayout layoutModeTwo,
        ConstraintLayout layoutModeThree,
        ConstraintLayout layoutModeFour,
        ConstraintLayout layoutModeFive,
        Switch modeSwitch,
        TextView tvModeOne,
        TextView tvModeTwo,
        TextView tvModeThree,
        TextView tvModeFour,
        TextView tvModeFive,
        TextView tvModeSix) {
        // The view fields are assigned only after super returns, so the base constructor sees none
        // of them.
        super(bindingComponent, root, 0);
        this.layoutModeOne = layoutModeOne;
        this.layoutModeTwo = layoutModeTwo;
        this.layoutModeThree = layoutModeThree;
        this.layoutModeFour = layoutModeFour;
        this.layoutModeFive = layoutModeFive;
        this.modeSwitch = modeSwitch;
        this.tvModeOne = tvModeOne;
        this.tvModeTwo = tvModeTwo;
        this.tvModeThree = tvModeThree;
        this.tvModeFour = tvModeFour;
        this.tvModeFive = tvModeFive;
        this.tvModeSix = tvModeSix;
    }

    /**
     * The cast assumes the result for activity_tc_51_mode is a TcModeBinding; anything else throws
     * ClassCastException.
     */
    public static TcModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (TcModeBinding) inflateInternal(inflater, R.layout.activity_tc_51_mode, root, attachToRoot, null);
    }

    public static TcModeBinding inflate(LayoutInflater inflater) {
        return (TcModeBinding) inflateInternal(inflater, R.layout.activity_tc_51_mode, null, false, null);
    }

    /**
     * Uses the same layout id as both inflate overloads, so all three paths must yield the same
     * binding type for the cast to hold.
     */
    public static TcModeBinding bind(View view) {
        return (TcModeBinding) bind(null, view, R.layout.activity_tc_51_mode);
    }
}
