/*
 * Shows a screen that plays an animated GIF from the app's assets to illustrate dust cleaning. A
 * nested launcher opens it from another screen with no extras.
 */
package com.norvetix.main.device.hd.hd51;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.norvetix.glide.GlideExt;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.ActivityHdDustCleanBinding;
import kotlin.jvm.internal.Intrinsics;

public final class Hd51DustCleanActivity extends BindingActivity<ActivityHdDustCleanBinding> {

    public static final int START_INDEX = 0;

    @Override
    public final void initData(Bundle bundle) {
        ImageView imvDustClean = ((ActivityHdDustCleanBinding) getBinding()).imvDustClean;
        Intrinsics.checkNotNullExpressionValue(imvDustClean, "mBinding.imvHdDustClean");
        // The image is loaded from the asset folder by file URL, so the GIF has to be packaged in
        // the app's assets.
        GlideExt.setUrlGif(imvDustClean, "file:///android_asset/hd_dust_clean.gif");
    }

    public static final class Hd51DustCleanLauncher {

        /**
         * The caller must be non-null; no extras are added, so the screen reads nothing from its
         * intent.
         */
        public static void start(BaseMvvmActivity baseMvvmActivity) {
            Intrinsics.checkNotNullParameter(baseMvvmActivity, "context");
            baseMvvmActivity.startActivity(new Intent(baseMvvmActivity, Hd51DustCleanActivity.class));
        }

    }

}
