/*
 * Confirm-dialog callback for the TC51 control screen. Confirming opens the bind-help screen with
 * an explicit intent that uses the control activity as context. Cancelling does nothing.
 */
package app.toothbrush.control3;

import android.content.Context;
import android.content.Intent;

import com.norvetix.main.device.tb.tc51.Tc51BaseBindHelpActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.dialog.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BindHelpCallback implements DialogHelper.ConfirmCallback {
    public final Tc51ControlActivity activity;

    public BindHelpCallback(Tc51ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        int helpCode = Tc51BaseBindHelpActivity.DEFAULT_CODE;
        Context context = this.activity;
        // A null activity throws here, before any intent is built.
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, Tc51BaseBindHelpActivity.class));
    }

    @Override
    public final void onCancel() {
    }
}
