/*
 * Runs the middle calibration step. It shows an instruction GIF and takes away both back routes,
 * so the start button is the only way forward. initData reads the DeviceDetails extra into a
 * field. The button handler passes that field to CalibrateThreeActivity and finishes this screen.
 * No device command is sent here.
 */
package com.norvetix.main.device.tb.calibrate;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;


import app.base2.BindingActivity;
import app.binding2.CalibrateBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.model.DeviceDetails;
import app.binding4.ViewExtensionsKt;
import com.norvetix.framework.utils.AppByteUtils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.Serializable;

public final class CalibrateTwoActivity extends BindingActivity<CalibrateBinding> {
    public static final int DEFAULT_FLAG = 0;
    public DeviceDetails deviceDetails;

    /**
     * An empty override without a super call, so the system back action does nothing on this
     * screen.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void initData(Bundle bundle) {
        DeviceDetails deviceDetails;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        if (Build.VERSION.SDK_INT >= 33) {
            deviceDetails = (DeviceDetails) intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("deviceDetails");
            if (!(serializableExtra instanceof DeviceDetails)) {
                serializableExtra = null;
            }
            deviceDetails = (DeviceDetails) serializableExtra;
        }
        this.deviceDetails = deviceDetails;
        ((CalibrateBinding) getBinding()).titleBar.getLlBackLayer().setVisibility(View.GONE);
        ViewExtensionsKt.setOnClick(getBinding().btnStartCalirate, new StartClickHandler());
        ImageView imageView = ((CalibrateBinding) getBinding()).imgStartCalirate;
        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.imgStartCalirate");
        com.norvetix.framework.utils.GlideUtils.showGif(imageView.getContext(), "file:///android_asset/brush_head_calibration.gif", imageView);
    }

    public final class StartClickHandler extends Lambda implements Function1 {
        public StartClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((QMUIRoundButton) obj, "it");
            // Same gate as CalibrateFirstActivity: the click advances only when isFastDoubleClick() is
            // false.
            if (!AppByteUtils.getInstance().isFastDoubleClick()) {
                int i = CalibrateThreeActivity.DEFAULT_FLAG;
                DeviceDetails deviceDetails = CalibrateTwoActivity.this.deviceDetails;
                Intent intent = new Intent(CalibrateTwoActivity.this, CalibrateThreeActivity.class);
                intent.putExtra("deviceDetails", deviceDetails);
                CalibrateTwoActivity.this.startActivity(intent);
                // Finishing keeps this step off the back stack, so leaving step three does not
                // return here.
                CalibrateTwoActivity.this.finish();
            }
            return Unit.INSTANCE;
        }
    }
}
