/*
 * View binding for the manual device search screen: a title bar, a result list, and an included
 * loading layout bound as its own ActivityAutoSearchBinding. bind looks up each required child in
 * turn and keeps the id being searched in i, so the thrown exception names the first one that is
 * missing. The scan title text is checked for presence but not stored.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBindings;

public final class HandAddDevicesSearchBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ActivityAutoSearchBinding loadingLayout;

    public final RecyclerView handSearchList;

    public final TitleBar titleBar;

    public static HandAddDevicesSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HandAddDevicesSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hand_add_devices_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public HandAddDevicesSearchBinding(LinearLayout linearLayout, ActivityAutoSearchBinding loadingLayout, RecyclerView recyclerView, TitleBar titleBar) {
        this.rootView = linearLayout;
        this.loadingLayout = loadingLayout;
        this.handSearchList = recyclerView;
        this.titleBar = titleBar;
    }

    public static HandAddDevicesSearchBinding bind(View view) {
        // Example: if the loading view and the list are found but the title bar is not, i is
        // R.id.title_bar when the throw runs.
        int i = R.id.loading;
        View loadingView = ViewBindings.findChildViewById(view, R.id.loading);
        if (loadingView != null) {
            // The included layout's root view is wrapped by its own binding class and exposed as
            // loadingLayout.
            ActivityAutoSearchBinding loadingBinding = ActivityAutoSearchBinding.bind(loadingView);
            i = R.id.rsv_hand_search;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rsv_hand_search);
            if (recyclerView != null) {
                i = R.id.title_bar;
                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
                if (titleBar != null) {
                    i = R.id.tv_scan_title;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_scan_title)) != null) {
                        return new HandAddDevicesSearchBinding((LinearLayout) view, loadingBinding, recyclerView, titleBar);
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
