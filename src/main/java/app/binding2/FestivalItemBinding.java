/*
 * Binds one festival list item with plain view binding. bind checks that the item's check box,
 * three images and two text views exist under the root, then wraps the root ConstraintLayout. Both
 * inflate overloads funnel into bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalberex.norvetix.R;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FestivalItemBinding implements ViewBinding {
	public final ConstraintLayout root;

	public FestivalItemBinding(ConstraintLayout root) {
		this.root = root;
	}

	public static FestivalItemBinding bind(View view) {
		// i tracks the id currently being looked up, so the exception after the nested checks
		// names the first missing view. For example, if the five lookups before it succeed and
		// tv_festival_name is absent, the message names tv_festival_name.
		int i = R.id.cb_festival_open;

		CheckBox cbFestivalOpen = (CheckBox) ViewBindings.findChildViewById(view, i);
		if (cbFestivalOpen != null) {
			i = R.id.imv_festival_base;

			ImageView imvFestivalBase = (ImageView) ViewBindings.findChildViewById(view, i);
			if (imvFestivalBase != null) {
				i = R.id.imv_festival_date_arrow;

				ImageView imvFestivalDateArrow = (ImageView) ViewBindings.findChildViewById(view, i);
				if (imvFestivalDateArrow != null) {
					i = R.id.imv_festival_preview;

					ImageView imvFestivalPreview = (ImageView) ViewBindings.findChildViewById(view, i);
					if (imvFestivalPreview != null) {
						// The cast runs only after the first four views are found; a root that is
						// not a ConstraintLayout throws ClassCastException here.
						ConstraintLayout root = (ConstraintLayout) view;

						i = R.id.tv_festival_date;

						TextView tvFestivalDate = (TextView) ViewBindings.findChildViewById(view, i);
						if (tvFestivalDate != null) {
							i = R.id.tv_festival_name;

							TextView tvFestivalName = (TextView) ViewBindings.findChildViewById(view, i);
							if (tvFestivalName != null) {
								return new FestivalItemBinding(root);
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	public static FestivalItemBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static FestivalItemBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
											  boolean attachToParent) {
		// Inflating with attach false and then adding by hand keeps view as the item itself, which
		// bind needs. root must be non-null when attachToParent is true.
		View view = layoutInflater.inflate(R.layout.item_tc51_base_festival, root, false);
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
