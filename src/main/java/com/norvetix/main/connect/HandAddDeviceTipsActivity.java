/*
 * Shows product-specific instructions before a manual device search, then opens
 * HandSearchActivity. initView reads the "productCode" extra and, in one switch, picks the BLE
 * name kept in deviceCode plus the picture and two tip texts for that product. The retry button's
 * ClickListener reads deviceCode later, so initView must have run before the button can do
 * anything. Once the agreement checkbox is ticked, the listener passes deviceCode on as the
 * "deviceName" extra and finishes this screen.
 */
package com.norvetix.main.connect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.norvetix.glide.GlideExt;

import app.base2.BindingActivity;
import app.click.ClickDispatcher;
import app.binding2.HandDevicesTipsBinding;
import app.binding4.ViewExtensionsKt;
import app.toast.TipToaster;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HandAddDeviceTipsActivity extends BindingActivity<HandDevicesTipsBinding> {
    public static final int DEFAULT_POSITION = 0;

    /**
     * BLE name handed to the search screen. It is written only by the switch in initView and read
     * by ClickListener, and it stays null when the product code matches no case.
     */
    public String deviceCode;

    @Override
    @SuppressLint("SetTextI18n")
    public final void initView(Bundle savedInstanceState) {
        String productCode = getIntent().getStringExtra("productCode");
        // When the extra is missing, getStringExtra returns null; this check then throws a
        // NullPointerException before the switch is reached.
        Intrinsics.checkNotNull(productCode);
        // Each case sets, in the same order, deviceCode, the search picture (some cases skip it)
        // and the two tip lines. For example, "TC51" yields deviceCode "LFTB01-C", the
        // ic_tb_51_search picture and the txt_open_tb tip.
        switch (productCode) {
            case "HD52":
                this.deviceCode = "LFHD05-SW";
                ((HandDevicesTipsBinding) getBinding()).imvSearchDevice.setImageResource(R.mipmap.ic_hd_52_search);
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.hd_search_tip_1));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.txt_tb_use_details));
                break;
            // T91S and TB92 share one branch, so both search for "LFTB02-S" with the same picture
            // and tips.
            case "T91S":
            case "TB92":
                this.deviceCode = "LFTB02-S";
                ((HandDevicesTipsBinding) getBinding()).imvSearchDevice.setImageResource(R.mipmap.ic_tb_92_search);
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.txt_open_tb));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.txt_tb_use_details));
                break;
            case "T91":
                // This case has no setImageResource call, so imvSearchDevice keeps whatever image
                // the layout gives it; MM71, TB32 and TB31 behave the same way.
                this.deviceCode = "LFTB01-P";
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.txt_open_tb));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.txt_tb_use_details));
                break;
            case "TC51":
                this.deviceCode = "LFTB01-C";
                ((HandDevicesTipsBinding) getBinding()).imvSearchDevice.setImageResource(R.mipmap.ic_tb_51_search);
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.txt_open_tb));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.txt_tb_use_details));
                break;
            case "SC51":
                this.deviceCode = "FLSC01-P";
                ((HandDevicesTipsBinding) getBinding()).imvSearchDevice.setImageResource(R.mipmap.ic_sc_51_search);
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.sc_search_tip_1));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.txt_tb_use_details));
                break;
            case "MM61":
                this.deviceCode = "LFMMM9-P";
                ((HandDevicesTipsBinding) getBinding()).imvSearchDevice.setImageResource(R.mipmap.ic_mm_61_search);
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.txt_open_makeup_mirror));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.txt_tb_use_details));
                break;
            case "MM71":
                this.deviceCode = "LFMM";
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.txt_open_makeup_mirror));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.txt_tb_use_details));
                break;
            case "HD51":
                // HD51 is the only case that shows an animated GIF, loaded from the app's assets
                // through GlideExt, instead of a mipmap image.
                this.deviceCode = "LFHD04";
                ImageView imageView =  ((HandDevicesTipsBinding) getBinding()).imvSearchDevice;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.imvSearchDevice");
                GlideExt.setUrlGif(imageView, "file:///android_asset/hd_open.gif");
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.hd_search_tip_1));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.hd_search_tip_2));
                break;
            case "HD71":
                this.deviceCode = "LFHD01";
                ((HandDevicesTipsBinding) getBinding()).imvSearchDevice.setImageResource(R.mipmap.ic_hd_71_search);
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.hd_search_tip_1));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.hd_search_tip_2));
                break;
            case "TB32":
                this.deviceCode = "LFTB02";
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.txt_open_tb));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.txt_tb_use_details));
                break;
            case "TB31":
                this.deviceCode = "LFTB01-SE";
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.txt_open_tb));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.txt_tb_use_details));
                break;
            case "FL71":
                this.deviceCode = "LFFL01-P";
                ((HandDevicesTipsBinding) getBinding()).imvSearchDevice.setImageResource(R.mipmap.ic_fl_71_search);
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.txt_open_lamp));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.txt_tb_use_details));
                break;
            case "PB51":
                this.deviceCode = "LFPB01-P";
                ((HandDevicesTipsBinding) getBinding()).imvSearchDevice.setImageResource(R.mipmap.ic_pb_51_search);
                ((HandDevicesTipsBinding) getBinding()).tvDevicesNameTips.setText(getString(R.string.pb_search_tip_1));
                ((HandDevicesTipsBinding) getBinding()).tvDeviceControlsTips.setText(getString(R.string.txt_tb_use_details));
                break;
            // An unknown code changes nothing on screen and leaves deviceCode null, which sends a
            // later confirmed button press into the throwing branch of ClickListener.
            default:
                break;
        }

        ((HandDevicesTipsBinding) getBinding()).layoutBelow.agreeCheckBox.setOnClickListener(new ClickDispatcher(this, 5));

        // setOnClick passes the clicked view to ClickListener, which casts it to QMUIRoundButton,
        // so retryButton has to be of that type.
        ClickListener clickListener = new ClickListener(this);
        View view = ((HandDevicesTipsBinding) getBinding()).layoutBelow.retryButton;
        ViewExtensionsKt.setOnClick(view, clickListener);
    }

    /**
     * Kotlin function object of arity one (the super(1) argument) that handles a retry-button
     * press. It holds the activity so it can read the binding and deviceCode.
     */
    final class ClickListener extends Lambda implements Function1 {
        final HandAddDeviceTipsActivity activity;

        ClickListener(HandAddDeviceTipsActivity handAddDeviceTipsActivity) {
            super(1);
            this.activity = handAddDeviceTipsActivity;
        }

        @Override
        public Object invoke(Object obj) {
            // The untyped entry point casts its argument and delegates to the typed invoke; a view
            // of another type throws ClassCastException here.
            return invoke((QMUIRoundButton) obj);
        }

        public Unit invoke(QMUIRoundButton button) {
            Intrinsics.checkNotNullParameter(button, "it");
            HandAddDeviceTipsActivity handAddDeviceTipsActivity = this.activity;
            // The search may only start once the checkbox has been ticked
            if (!((HandDevicesTipsBinding) handAddDeviceTipsActivity.getBinding()).layoutBelow.agreeCheckBox.isChecked()) {
                // With the box unticked the user only sees a toast and stays on this screen;
                // nothing is started.
                TipToaster.INSTANCE.showTipText(handAddDeviceTipsActivity.getString(R.string.txt_toas_msg));
            } else {
                int i = HandSearchActivity.DEFAULT_POSITION;
                String deviceCode2 = handAddDeviceTipsActivity.deviceCode;
                if (deviceCode2 != null) {
                    Intent intent = new Intent(handAddDeviceTipsActivity, HandSearchActivity.class);
                    // The key "deviceName" matches the extra that HandSearchActivity.initView
                    // reads and checks for null.
                    intent.putExtra("deviceName", deviceCode2);
                    handAddDeviceTipsActivity.startActivity(intent);
                    // Finishing removes the tips screen from the back stack, so pressing back on
                    // the search screen does not return here.
                    handAddDeviceTipsActivity.finish();
                } else {
                    // Reached when deviceCode is null, for instance after an unknown product code.
                    // This call always throws, and the throw null after it only closes the branch.
                    Intrinsics.throwUninitializedPropertyAccessException("deviceName");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
