/*
 * Runnable bound to a Tb92ControlActivity, with kind selecting one of two jobs. Kind 0 puts the
 * control screen into its disconnected state: it dismisses any open bottom sheets, shows the first
 * layout with disconnected icons, zeroes the progress bar, dims the mode icons and sets the
 * connect text and colour. Every other kind asks the view model to load the product's property
 * list by passing ModeCallback and PropertyListCoroutine to launchUI. Kind 0 changes views
 * directly, so it must run on the main thread.
 */
package app.tb92.callback;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.zalberex.norvetix.R;

import app.binding2.ControlBinding;
import kotlin.jvm.internal.Intrinsics;
import app.tb92.viewmodel.ModeCallback;
import app.tb92.viewmodel.PropertyListCoroutine;
import app.tb92.viewmodel.Tb92ControlViewModel;

public final class Tb92ControlTask implements Runnable {
    /**
     * 0 selects the disconnected-screen reset; every other value selects the property-list load.
     */
    public final int kind;
    public final Tb92ControlActivity activity;

@Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Tb92ControlActivity owner = this.activity;
                int i = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Each of the five BottomSheetDialogFragment fields may be null, so each one is checked. An exception
                // from any e0() call is only logged and skips the later calls, but the screen
                // reset below still runs.
                try {
                    BottomSheetDialogFragment controller = owner.controller;
                    if (controller != null) {
                        controller.dismiss();
                    }
                    BottomSheetDialogFragment helper2 = owner.helper2;
                    if (helper2 != null) {
                        helper2.dismiss();
                    }
                    BottomSheetDialogFragment panelF = owner.panelF;
                    if (panelF != null) {
                        panelF.dismiss();
                    }
                    BottomSheetDialogFragment  panelG = owner.panelG;
                    if (panelG != null) {
                        panelG.dismiss();
                    }
                    BottomSheetDialogFragment panelE = owner.panelE;
                    if (panelE != null) {
                        panelE.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                owner.getBinding().dividerFirst.setVisibility(View.VISIBLE);
                owner.getBinding().layoutFirst.setVisibility(View.VISIBLE);
                owner.getBinding().imvMode1.setImageResource(R.mipmap.ic_ble_disconnected);
                // The disconnect drawable id goes into the view model's capacity holder rather
                // than straight into an image view.
                owner.getViewModel().getCapacity().set(R.mipmap.ic_disconnect);
                owner.getBinding().imvMode6.setImageResource(R.mipmap.ic_tb_control_off);
                owner.getBinding().imvMode2.setVisibility(View.GONE);
                owner.getBinding().frameFirst.setVisibility(View.GONE);
                // Progress goes back to 0 so no stale level stays visible while disconnected.
                owner.getBinding().progressBar.setProgress(0);
                owner.getBinding().imvMode8.setVisibility(View.GONE);
                // Alpha 0.4 draws these eight mode icons at 40% opacity. imvMode2 is hidden above,
                // so its alpha only shows once it is made visible again.
                owner.getBinding().imvMode4.setAlpha(0.4f);
                owner.getBinding().imvMode5.setAlpha(0.4f);
                owner.getBinding().imvMode10.setAlpha(0.4f);
                owner.getBinding().imvMode11.setAlpha(0.4f);
                owner.getBinding().imvMode9.setAlpha(0.4f);
                owner.getBinding().imvMode3.setAlpha(0.4f);
                owner.getBinding().imvMode7.setAlpha(0.4f);
                owner.getBinding().imvMode2.setAlpha(0.4f);
                owner.getBinding().layoutFirst.setVisibility(View.VISIBLE);
                owner.getBinding().textThird.setText(R.string.ble_disconnected);
                owner.getBinding().textSecond.setText(R.string.ble_connect);
                ControlBinding binding = owner.getBinding();
                Context context = owner;
                // Context.getColor resolves the resource against the activity's theme before it is
                // applied to textSecond.
                int color = context.getColor(R.color.color_3b82f6);
                binding.textSecond.setTextColor(color);
                return;
            }
            // Any kind other than 0 lands here.
            default: {
Tb92ControlActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Tb92ControlViewModel viewModel = owner.getViewModel();
                String str = owner.productCode;
                // A null productCode throws here, before any coroutine is launched.
                Intrinsics.checkNotNullParameter(str, "productCode");
                // Both objects capture the same view model; PropertyListCoroutine also carries the
                // product code.
                viewModel.launchUI(new ModeCallback(viewModel), new PropertyListCoroutine(viewModel, str));
                return;
}
        }
    }

/**
 * kind is stored without a range check, so any value other than 0 behaves like 1.
 */
public Tb92ControlTask(int i, Tb92ControlActivity tb92ControlActivity) {
        this.kind = i;
        this.activity = tb92ControlActivity;
    }

}
