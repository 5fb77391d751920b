/*
 * Builds and shows the single-choice charging-mode picker for Pb51TypeCActivity when it is invoked
 * as a no-argument Kotlin function. It lists five modes in a fixed display order. It reads the
 * current mode from the view model's chargerLive value, or uses Pb51TypeCActivity.DEFAULT_MODE
 * when no state has arrived. It turns that mode into the matching list position so the current
 * mode is preselected, and hands the user's choice to a TypeCSelectCallback bound to the same
 * activity.
 */
package com.norvetix.main.device.pb;

import android.app.Activity;

import app.device.ChargerState;
import app.device.callback.TypeCSelectCallback;
import app.context.AppContextHolder;
import model.ValueLabel;
import com.lxj.xpopup.core.PopupInfo;
import device.viewmodel.DeviceViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.norvetix.framework.popup.PopupSingleSelectV2;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChargingModePopup extends Lambda implements Function0 {
    public final Pb51TypeCActivity activity;

    /**
     * Arity 0 is passed to Lambda because invoke takes no arguments. The activity is kept for
     * string lookups, the view model and the selection callback.
     */
    public ChargingModePopup(Pb51TypeCActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int DEFAULT_MODE = Pb51TypeCActivity.DEFAULT_MODE;
        Pb51TypeCActivity pb51TypeCActivity = this.activity;
        // Options are added in mode order 1, 2, 0, 3, 4, and each ValueLabel pairs the shown text
        // with its mode value. Reordering these adds means the position mapping below must change
        // too.
        ArrayList arrayList = new ArrayList();
        String charging_single = pb51TypeCActivity.getString(R.string.pb_charging_mode_2);
        Intrinsics.checkNotNullExpressionValue(charging_single, "getString(R.string.pb_charging_mode_2)");
        arrayList.add(new ValueLabel(charging_single, 1));
        String charging_double = pb51TypeCActivity.getString(R.string.pb_charging_mode_3);
        Intrinsics.checkNotNullExpressionValue(charging_double, "getString(R.string.pb_charging_mode_3)");
        arrayList.add(new ValueLabel(charging_double, 2));
        String charging_both = pb51TypeCActivity.getString(R.string.pb_charging_mode_1);
        Intrinsics.checkNotNullExpressionValue(charging_both, "getString(R.string.pb_charging_mode_1)");
        arrayList.add(new ValueLabel(charging_both, 0));
        String charging_discharge = pb51TypeCActivity.getString(R.string.pb_charging_mode_4);
        Intrinsics.checkNotNullExpressionValue(charging_discharge, "getString(R.string.pb_charging_mode_4)");
        arrayList.add(new ValueLabel(charging_discharge, 3));
        String charging_smart = pb51TypeCActivity.getString(R.string.pb_charging_mode_5);
        Intrinsics.checkNotNullExpressionValue(charging_smart, "getString(R.string.pb_charging_mode_5)");
        arrayList.add(new ValueLabel(charging_smart, 4));
        ChargerState chargerState = ((DeviceViewModel) pb51TypeCActivity.getViewModel()).chargerLive.getValue();
        // If no charger state has been received yet, preselection falls back to DEFAULT_MODE,
        // which is 0.
        if (chargerState != null) {
            DEFAULT_MODE = chargerState.getChargingMode();
        }

        // Charging mode -> position in the list above
        int selectedIndex = 3;
        // Mode 0 maps to position 2, 1 to 0 and 2 to 1. Mode 3 keeps the initial 3 and mode 4 maps
        // to 4. Any other value, for example 7, lands on 2, the mode-0 entry.
        if (DEFAULT_MODE == 0) {
            selectedIndex = 2;
        } else if (DEFAULT_MODE == 1) {
            selectedIndex = 0;
        } else if (DEFAULT_MODE != 2) {
            if (DEFAULT_MODE != 3) {
                selectedIndex = DEFAULT_MODE != 4 ? 2 : 4;
            }
        } else {
            selectedIndex = 1;
        }

        String string = pb51TypeCActivity.getString(R.string.pb_charging_mode);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pb_charging_mode)");

        TypeCSelectCallback typeCSelectCallback = new TypeCSelectCallback(pb51TypeCActivity);
        PopupSingleSelectV2.Callbacks callbacks = new PopupSingleSelectV2.Callbacks(typeCSelectCallback, 2);
        Activity topActivity = ActivityUtils.getTopActivity();

        Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
        PopupSingleSelectV2 singleSelectPopup = new PopupSingleSelectV2(topActivity, string, arrayList, selectedIndex, false, true);

        singleSelectPopup.setCallbacks(callbacks);

        PopupInfo settings = new PopupInfo();
        settings.isDismissOnTouchOutside = false;

        singleSelectPopup.popupInfo = settings;
        singleSelectPopup.show();
        // The user's choice is delivered through the callback, not through this Unit return value.
        return Unit.INSTANCE;
    }
}
