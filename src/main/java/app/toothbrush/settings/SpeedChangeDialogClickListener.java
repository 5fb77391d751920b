/*
 * Shows an informational dialog about changing the wind speed when a view in an HdSettingsSheet is
 * tapped. The title, tip and button texts come from the sheet's string resources.
 * DialogHelper.showBlackConfirm displays them with an EmptyDialogCallback, so neither confirming
 * nor cancelling leads to further action.
 */
package app.toothbrush.settings;

import android.content.Context;
import android.view.View;

import com.zalberex.norvetix.R;

import kotlin.Unit;
import app.dialog.DialogHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeedChangeDialogClickListener extends Lambda implements Function1 {
    public final HdSettingsSheet owner;

    public SpeedChangeDialogClickListener(HdSettingsSheet hdSettingsSheet) {
        super(1);
        this.owner = hdSettingsSheet;
    }

    @Override
    public Object invoke(Object obj) {
        String string;
        String string2;
        String string3;
        Intrinsics.checkNotNullParameter((View) obj, "it");
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        // The dialog is built on the sheet's own context, so the sheet must be able to supply one
        // at the moment of the tap.
        Context requireContext = this.owner.requireContext();
        string = this.owner.getString(R.string.hd_wind_speed_change_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.hd_wind_speed_change_title)");
        string2 = this.owner.getString(R.string.hd_wind_speed_change_tip);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.hd_wind_speed_change_tip)");
        string3 = this.owner.getString(R.string.xpop_emergency_know);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(com.acme.fra\u2026ring.xpop_emergency_know)");
        // An empty string fills the fourth text argument, between the tip and the button label.
        dialogHelper.showBlackConfirm(requireContext, string, string2, "", string3, true, new EmptyDialogCallback());
        return Unit.INSTANCE;
    }
}
