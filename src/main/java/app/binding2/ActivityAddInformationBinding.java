/*
 * Binds the add-information layout, with its edit field, title bar and two text views, through the
 * data binding library. The static methods inflate the layout or attach to an existing one. The
 * library returns the instance it maps to that layout, and this class's constructor stores the
 * views that instance passes up.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.framework.weights.ClearEditText;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityAddInformationBinding extends androidx.databinding.ViewDataBinding {
	public final ClearEditText editText;
	public final TitleBar titleBar;
	public final TextView titleText;
	public final TextView saveText;

	/**
	 * The 2 passed up is the number of observable field slots the base class reserves for change
	 * tracking. The myView and tvSave parameters land in titleBar and saveText.
	 */
	public ActivityAddInformationBinding(Object _bindingComponent, View _root, ClearEditText editText, TitleBar myView, TextView titleText, TextView tvSave) {
		super(_bindingComponent, _root, 2);
		this.editText = editText;
		this.titleBar = myView;
		this.titleText = titleText;
		this.saveText = tvSave;
	}

	public static ActivityAddInformationBinding bind(View view) {
		// The cast holds only if the library's mapper returns a subclass of this class for this
		// layout id; otherwise it throws ClassCastException.
		return (ActivityAddInformationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_fl_71_information);
	}

	public static ActivityAddInformationBinding inflate(LayoutInflater layoutInflater) {
		return (ActivityAddInformationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_add_fl_71_information, null, false, null);
	}

	public static ActivityAddInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
		return (ActivityAddInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_fl_71_information, root, attachToParent, null);
	}
}
