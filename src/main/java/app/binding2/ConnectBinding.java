/*
 * Binds the activity_connect layout without data binding. Both inflate() overloads build the view
 * tree and pass its root to bind(). bind() looks up eleven required children by id and keeps four
 * of them, plus the root, in the final fields. The lookups run in a fixed order and stop at the
 * first id that is not found, and that id's resource name goes into a NullPointerException. So a
 * layout missing any of the eleven fails when it is bound, not when a field is first used.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvetix.common.view.TitleBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBindings;

public final class ConnectBinding implements ViewBinding {

    /**
     * The view given to bind(), cast to LinearLayout; getRoot() returns it, so for an inflated
     * binding it is the layout's top view.
     */
    public final LinearLayout rootLayout;
    public final QMUIRoundButton btnRetryConnect;
    public final ImageView imvDeviceIcon;
    public final ProgressBar progressBar;
    public final TextView tvConnectTips;

    /**
     * Leaves the view detached: with a null parent and a false flag, no layout params come from a
     * parent and addView is never reached.
     */
    public static ConnectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and addView runs only when z is true. So z true
     * needs a non-null parent, otherwise parent.addView throws a NullPointerException after
     * inflation.
     */
    public static ConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.activity_connect, parent, false);

        if (z) {
            parent.addView(inflate);
        }

        return bind(inflate);
    }

    public ConnectBinding(LinearLayout rootLayout2, QMUIRoundButton btnRetryConnect, ImageView imvDeviceIcon, ProgressBar progressBar, TextView tvConnectTips2) {
        this.rootLayout = rootLayout2;
        this.btnRetryConnect = btnRetryConnect;
        this.imvDeviceIcon = imvDeviceIcon;
        this.progressBar = progressBar;
        this.tvConnectTips = tvConnectTips2;
    }

    public static ConnectBinding bind(View view) {
        // i tracks the id of the view being looked up, for the error message
        int i = R.id.btn_retry_connect;
        // i is set before every lookup, so when one returns null, i still holds the id that
        // failed; findChildViewById searches the descendants of view.
        QMUIRoundButton btnRetryConnect = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_retry_connect);
        if (btnRetryConnect != null) {
            i = R.id.imv_device_bg;
            // This view is only checked for presence and is not stored, and the same goes for
            // imv_phone, imv_phone_bg, layout_connect_state, layout_connect_success, title_bar and
            // tv_scan_title.
            ImageView imvDeviceBg = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_device_bg);
            if (imvDeviceBg != null) {
                i = R.id.imv_device_icon;
                ImageView imvDeviceIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_device_icon);
                if (imvDeviceIcon != null) {
                    i = R.id.imv_phone;
                    ImageView imvPhone = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_phone);
                    if (imvPhone != null) {
                        i = R.id.imv_phone_bg;
                        ImageView imvPhoneBg = (ImageView) ViewBindings.findChildViewById(view, R.id.imv_phone_bg);
                        if (imvPhoneBg != null) {
                            i = R.id.layout_connect_state;
                            ConstraintLayout layoutConnectState = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_connect_state);
                            if (layoutConnectState != null) {
                                i = R.id.layout_connect_success;
                                LinearLayout layoutConnectSuccess = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_connect_success);
                                if (layoutConnectSuccess != null) {
                                    i = R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                    if (progressBar != null) {
                                        i = R.id.title_bar;
                                        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
                                        if (titleBar != null) {
                                            i = R.id.tv_connect_tips;
                                            TextView tvConnectTips = (TextView) ViewBindings.findChildViewById(view, R.id.tv_connect_tips);
                                            if (tvConnectTips != null) {
                                                i = R.id.tv_scan_title;
                                                TextView tvScanTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_scan_title);
                                                if (tvScanTitle != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // cast throws ClassCastException if the bound root
                                                    // is not a LinearLayout.
                                                    return new ConnectBinding((LinearLayout) view, btnRetryConnect, imvDeviceIcon, progressBar, tvConnectTips);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: with imv_phone absent, i was last set to R.id.imv_phone, so the message ends
        // with that id's full resource name in package:id/imv_phone form.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
