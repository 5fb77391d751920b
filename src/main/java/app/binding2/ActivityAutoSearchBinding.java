/*
 * Binds the auto-search screen's layout to typed fields. The two inflate methods build the view
 * tree from activity_auto_search and hand the root to bind. bind checks each required child by id
 * and passes the root, the no-device text and the wave view to the constructor. The constructor
 * stores each view twice, once under its own name and once under a second name, so both names
 * reach the same view object. If a required child is missing, bind throws an exception naming that
 * id instead of returning a binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.common.view.WaveView;
import com.zalberex.norvetix.R;

/**
 * 界面-牙刷自动搜索界面
 */
public final class ActivityAutoSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView tvNoDevices;
    @NonNull
    public final WaveView waveView;

    public ActivityAutoSearchBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout contentLayout,
                                      @NonNull TextView tvNoDevices, @NonNull WaveView waveView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tvNoDevices = tvNoDevices;
        this.waveView = waveView;
        // These assignments reuse the objects stored just above. loadingView is contentLayout,
        // which bind sets to the root itself; loadingTip and idleView are both tvNoDevices;
        // radarView is waveView.
        this.loadingView = contentLayout;
        this.loadingTip = tvNoDevices;
        this.idleView = tvNoDevices;
        this.radarView = waveView;
    }

    // The search animation and the no-device tip under the names ScanningListUpdateRunnable reads.
    public final ConstraintLayout loadingView;
    public final TextView loadingTip;
    // The no-device tip and the radar under the names the rescan click (ClickDispatcher 6) reads.
    public final TextView idleView;
    public final WaveView radarView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAutoSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutoSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here and the add is done by addView, so bind receives the inflated
        // root and not the parent. With attachToParent true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_auto_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAutoSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its id into id. A break therefore leaves id naming the first
        // child found missing, in the order imv_phone, tv_content, tv_no_devices, wave_view.
        missingId: {
            id = R.id.imv_phone;
            // imv_phone and tv_content only have to exist; neither is stored in a field.
            ImageView imvPhone = ViewBindings.findChildViewById(rootView, id);
            if (imvPhone == null) {
                break missingId;
            }

            // The root is used as the content layout, so a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout layoutAuto = (ConstraintLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_no_devices;
            TextView tvNoDevices = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDevices == null) {
                break missingId;
            }

            id = R.id.wave_view;
            WaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            return new ActivityAutoSearchBinding((ConstraintLayout) rootView, layoutAuto,
                    tvNoDevices, waveView);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
