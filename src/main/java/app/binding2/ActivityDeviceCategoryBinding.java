/*
 * Binds the device-category screen with plain view binding. bind looks up its required children by
 * id and wraps the root LinearLayout and the two recycler lists, and both inflate overloads funnel
 * into bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceCategoryBinding implements ViewBinding {
	public final LinearLayout root;
	public final RecyclerView leftCategoryList;
	public final RecyclerView rightContentList;

	public ActivityDeviceCategoryBinding(LinearLayout root, RecyclerView leftCategoryList, RecyclerView rightContentList) {
		this.root = root;
		this.leftCategoryList = leftCategoryList;
		this.rightContentList = rightContentList;
	}

	public static ActivityDeviceCategoryBinding bind(View view) {
		// i always holds the id being looked up, so when a lookup fails the exception below names
		// that id. For example, if rv_left_category is found but rv_right_content is not, the
		// message names rv_right_content.
		int i = R.id.rv_left_category;

		RecyclerView leftCategoryList = (RecyclerView) ViewBindings.findChildViewById(view, i);
		if (leftCategoryList != null) {
			i = R.id.rv_right_content;

			RecyclerView rightContentList = (RecyclerView) ViewBindings.findChildViewById(view, i);
			if (rightContentList != null) {
				i = R.id.title_bar;

				TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
				if (titleBar != null) {
					// Reached only when all three ids are found; the root itself must be a
					// LinearLayout, or this cast throws ClassCastException.
					return new ActivityDeviceCategoryBinding((LinearLayout) view, leftCategoryList, rightContentList);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	public static ActivityDeviceCategoryBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ActivityDeviceCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
														boolean attachToParent) {
		// Inflating with attach false and then adding by hand keeps view as the inflated layout
		// itself, which bind needs. root must be non-null when attachToParent is true.
		View view = layoutInflater.inflate(R.layout.activity_device_category, root, false);
		if (attachToParent) {
			root.addView(view);
		}
		return bind(view);
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
