/*
 * Holds direct references to the views of layout_main_device_list without data binding. Inflate
 * inflates the layout and hands the root to bind, which finds each required child by id and builds
 * the holder. If a child is missing, bind throws an exception naming the first id it could not
 * find. getRoot returns the outer LinearLayout that was passed to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.main.banner.HomeBannerView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.zalberex.norvetix.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutMainDeviceListBinding implements ViewBinding {
    public final HomeBannerView bannerHome;
    public final LinearLayout cardView;
    public final LinearLayout rootView;
    public final RecyclerView rvDevices;
    public final TextView tvEditDevice;

    public LayoutMainDeviceListBinding(LinearLayout rootView, HomeBannerView bannerHome, LinearLayout cardView, RecyclerView rvDevices, TextView tvEditDevice) {
        this.rootView = rootView;
        this.bannerHome = bannerHome;
        this.cardView = cardView;
        this.rvDevices = rvDevices;
        this.tvEditDevice = tvEditDevice;
    }

    public static LayoutMainDeviceListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutMainDeviceListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the parent only supplies
        // layout params. When attachToParent is true the view is added afterwards with addView, so
        // viewGroup must not be null in that case.
        View view = layoutInflater.inflate(R.layout.layout_main_device_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutMainDeviceListBinding bind(View view) {
        // missingId always holds the id currently being looked up, so a failed lookup leaves it
        // naming that view. For example, with banner_home present but cardView absent, the message
        // ends with the resource name of cardView.
        int missingId = R.id.banner_home;
        HomeBannerView homeBannerView = (HomeBannerView) ViewBindings.findChildViewById(view, missingId);
        if (homeBannerView != null) {
            missingId = R.id.cardView;
            QMUILinearLayout qMUILinearLayout = (QMUILinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (qMUILinearLayout != null) {
                // The root itself becomes rootView and must be a LinearLayout, or this cast throws
                // ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                missingId = R.id.rsv_devices;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (recyclerView != null) {
                    missingId = R.id.tv_edit_device;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (textView != null) {
                        return new LayoutMainDeviceListBinding(linearLayout, homeBannerView, qMUILinearLayout, recyclerView, textView);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
