/*
 * Declares the data-binding class for the pb setting layout, holding a spacer view, five
 * constraint sections and three text views. The static bind and inflate methods ask the library
 * for the instance it maps to activity_pb_51_setting and cast it to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityPbSettingBinding extends androidx.databinding.ViewDataBinding {

	public final View spacerView;
	public final ConstraintLayout layoutTop;
	public final ConstraintLayout layoutMiddle;
	public final ConstraintLayout layoutBottom;
	public final ConstraintLayout layoutExtra;
	public final ConstraintLayout layoutFooter;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView valueText;

	/**
	 * The 0 tells the base class that this layout reserves no observable field slots, so nothing
	 * here is watched for changes.
	 */
	public ActivityPbSettingBinding(Object _bindingComponent, View _root, View spacerView, ConstraintLayout layoutTop, ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom, ConstraintLayout layoutExtra, ConstraintLayout layoutFooter, TextView titleText, TextView subtitleText, TextView valueText) {
		super(_bindingComponent, _root, 0);
		this.spacerView = spacerView;
		this.layoutTop = layoutTop;
		this.layoutMiddle = layoutMiddle;
		this.layoutBottom = layoutBottom;
		this.layoutExtra = layoutExtra;
		this.layoutFooter = layoutFooter;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
	}

	public static ActivityPbSettingBinding bind(View view) {
		// Uses the app's default binding component. The cast needs the library's mapper to return
		// a subclass of this class for this layout id.
		return (ActivityPbSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pb_51_setting);
	}

	public static ActivityPbSettingBinding inflate(LayoutInflater layoutInflater) {
		// With no parent and no attach, the caller adds the returned root itself.
		return (ActivityPbSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_pb_51_setting, null, false, null);
	}

	public static ActivityPbSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
		return (ActivityPbSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pb_51_setting, root, attachToParent, null);
	}

}
