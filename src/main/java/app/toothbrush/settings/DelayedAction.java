/*
 * Runnable that carries one of several deferred UI actions, picked by kind. Each case casts result
 * and target to the types it expects, so a caller must pair a kind with matching objects or the
 * cast throws. PageSeekTrackerA posts kind 0 to the main looper 200 ms after a drag ends.
 */
package app.toothbrush.settings;

import android.view.View;
import android.widget.TextView;

import com.norvetix.common.model.ApkDetailsBean;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.norvetix.main.ui.mine.MineFragment;
import com.zalberex.norvetix.R;

import app.binding2.MineFragmentBinding;
import app.binding2.OtaBinding;
import app.ble.device.DeviceVersionData;
import app.callback.DfuOtaModel;
import captcha.CaptchaDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DelayedAction implements java.lang.Runnable {
    public final int kind;
    public final Object result;
    public final Object target;

    /**
     * Argument order differs from field order: the first argument goes to result, the second is
     * the kind, and the third goes to target.
     */
    public DelayedAction( Object target,  int position,  Object object) {
        this.kind = position;
        this.result = target;
        this.target = object;
    }

    @Override
    public final void run() {
        View view;
        switch(kind) {
            // Sends the seek bar's final progress as the switch state, so the value where dragging
            // stopped is sent even if the throttle skipped the last drag event.
            case 0: {
                SceneEditFragment sceneEditFragment = (SceneEditFragment) result;
                IndicatorSeekBar indicatorSeekBar = (IndicatorSeekBar) target;
                Intrinsics.checkNotNullParameter(sceneEditFragment, "this$0");
                Intrinsics.checkNotNull((Object)indicatorSeekBar);
                SceneEditFragment.sendSwitchState(sceneEditFragment, indicatorSeekBar.getProgress());
                break;
            }
            case 1: {
                DfuOtaActivity dfuOtaActivity = (DfuOtaActivity) result;
                DeviceVersionData deviceVersionData = (DeviceVersionData) target;
                Intrinsics.checkNotNullParameter(dfuOtaActivity, "this$0");
                Intrinsics.checkNotNullParameter(deviceVersionData, "$devicesVersionData");
                TextView versionView = ((OtaBinding) dfuOtaActivity.getBinding()).tvInfo1;
                String bleVersion = deviceVersionData.bleVersion;
                versionView.setText(bleVersion);
                // Both the shown text and the stored deviceVersion come from bleVersion; a null
                // bleVersion gets through here but fails the checkNotNull before either update
                // call.
                dfuOtaActivity.deviceVersion = bleVersion;
                // areEqual with TRUE treats a null flag as not done. In the full upgrade flow a
                // finished upgrade reports with last argument 1 unless it is a re-upgrade, and the
                // driver branch below is never reached.
                if (!dfuOtaActivity.driverOnlyFlow && Intrinsics.areEqual(dfuOtaActivity.upgradeDone, Boolean.TRUE)) {
                    if (!dfuOtaActivity.isReUpgrade) {
                        DfuOtaModel viewModel = dfuOtaActivity.getViewModel();
                        String deviceId = dfuOtaActivity.deviceId;
                        String deviceVersion = dfuOtaActivity.deviceVersion;
                        Intrinsics.checkNotNull(deviceVersion);
                        DfuOtaModel.updateOtaDefault(viewModel, deviceId, deviceVersion, 0, 1);
                    }
                    break;
                }
                // Driver-only flow with the driver step finished reports with last argument 2; any
                // other state reports nothing.
                if (!dfuOtaActivity.driverOnlyFlow || !Intrinsics.areEqual(dfuOtaActivity.driverDone, Boolean.TRUE)) break;
                DfuOtaModel viewModel = dfuOtaActivity.getViewModel();
                String deviceId = dfuOtaActivity.deviceId;
                String deviceVersion = dfuOtaActivity.deviceVersion;
                Intrinsics.checkNotNull(deviceVersion);
                DfuOtaModel.updateOtaDefault(viewModel, deviceId, deviceVersion, 0, 2);
                break;
            }
            case 2: {
                ApkDetailsBean apkDetailsBean = (ApkDetailsBean) result;
                MineFragment mineFragment = (MineFragment) target;
                int flag = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                // Shows the tvPoint marker when the APK details allow an upgrade and hides it
                // otherwise; mBinding must still be set or checkNotNull throws.
                if (apkDetailsBean.isUpgradeable()) {
                    Object binding = mineFragment.mBinding;
                    Intrinsics.checkNotNull(binding);
                    view = ((MineFragmentBinding) binding).tvPoint;
                    Intrinsics.checkNotNullExpressionValue((Object)view, "mBinding!!.tvPoint");
                    view.setVisibility(View.VISIBLE);
                    break;
                }
                Object binding = mineFragment.mBinding;
                Intrinsics.checkNotNull(binding);
                view = ((MineFragmentBinding) binding).tvPoint;
                Intrinsics.checkNotNullExpressionValue((Object)view, "mBinding!!.tvPoint");
                view.setVisibility(View.GONE);
                break;
            }
            default: {
                // Every kind other than 0, 1 and 2 lands here and is handled as a captcha result.
                CaptchaDialog captchaDialog = (CaptchaDialog) result;
                String code = (String) target;
                Intrinsics.checkNotNullParameter(captchaDialog, "this$0");
                // Does nothing once the dialog is dismissed or its activity is finishing or
                // destroyed, so a late result cannot touch a dead window.
                if (captchaDialog.dismissed || captchaDialog.activity.isFinishing() || captchaDialog.activity.isDestroyed()) break;
                // Null, blank, or longer than 0x4000 (16384) characters fails the captcha; a
                // 20000-character code, for example, is rejected before the scan.
                if (code == null || StringsKt.isBlank((CharSequence)code) || (long)code.length() > 0x4000L) {
                    captchaDialog.dismissWithError(R.string.captcha_failed);
                    break;
                }
                // only printable ASCII characters are accepted
                boolean invalid = false;
                for (int index = 0; index < code.length(); index++) {
                    char c = code.charAt(index);
                    // Accepts only space (0x20) through tilde (0x7E); a tab, newline or any
                    // non-ASCII letter sets invalid.
                    if (c < ' ' || c > '~') {
                        invalid = true;
                        break;
                    }
                }
                if (invalid) {
                    captchaDialog.dismissWithError(R.string.captcha_failed);
                    break;
                }
                // Dismisses before calling onSuccess, so the callback runs with the dialog already
                // closing.
                captchaDialog.dismiss();
                captchaDialog.onSuccess.invoke(code);
            }
        }
    }
}
