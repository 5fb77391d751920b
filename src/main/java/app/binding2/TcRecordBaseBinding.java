/*
 * Abstract data binding for the activity_tc_51_base_record layout. The constructor stores fourteen
 * views handed in by a concrete subclass and reports no observable local fields to
 * ViewDataBinding. inflate() and bind() delegate to ViewDataBinding with the default component and
 * cast the result to this type. So the binding the data binding mapper produces for this layout
 * must extend this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.RecordProgressBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class TcRecordBaseBinding extends ViewDataBinding {
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final ImageView ivIcon3;
    public final LinearLayout layoutRecordList;
    public final ConstraintLayout layoutRecordPanel;
    public final RecordProgressBar progressRecord;
    public final TitleBar titleBar;
    /**
     * Label and value pairs 1 to 3 are passed in that interleaved order, followed by tvRecordUnit.
     */
    public final TextView tvRecordLabel1;
    public final TextView tvRecordValue1;
    public final TextView tvRecordLabel2;
    public final TextView tvRecordValue2;
    public final TextView tvRecordLabel3;
    public final TextView tvRecordValue3;
    public final TextView tvRecordUnit;

    public TcRecordBaseBinding(Object bindingComponent, View root, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, LinearLayout layoutRecordList, ConstraintLayout layoutRecordPanel, RecordProgressBar progressRecord, TitleBar titleBar, TextView tvRecordLabel1, TextView tvRecordValue1, TextView tvRecordLabel2, TextView tvRecordValue2, TextView tvRecordLabel3, TextView tvRecordValue3, TextView tvRecordUnit) {
        // 0 local fields: nothing observable is tracked, so field changes never schedule a rebind
        // from this base.
        super(bindingComponent, root, 0);
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.layoutRecordList = layoutRecordList;
        this.layoutRecordPanel = layoutRecordPanel;
        this.progressRecord = progressRecord;
        this.titleBar = titleBar;
        this.tvRecordLabel1 = tvRecordLabel1;
        this.tvRecordValue1 = tvRecordValue1;
        this.tvRecordLabel2 = tvRecordLabel2;
        this.tvRecordValue2 = tvRecordValue2;
        this.tvRecordLabel3 = tvRecordLabel3;
        this.tvRecordValue3 = tvRecordValue3;
        this.tvRecordUnit = tvRecordUnit;
    }

    /**
     * Attaches the inflated root to viewGroup only when z is true.
     */
    public static TcRecordBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (TcRecordBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_tc_51_base_record, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static TcRecordBaseBinding inflate(LayoutInflater layoutInflater) {
        return (TcRecordBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_tc_51_base_record, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from activity_tc_51_base_record; the cast throws
     * ClassCastException if the binding created for it is of another type.
     */
    public static TcRecordBaseBinding bind(View view) {
        return (TcRecordBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tc_51_base_record);
    }
}
