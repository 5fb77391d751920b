/*
 * Shows the nourish screen, which is built only from its layout binding and reads no data. A
 * nested launcher opens it with no extras.
 */
package com.norvetix.main.device.hd.hd51;

import android.content.Intent;
import android.os.Bundle;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.HdNourishBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HdNourishActivity extends BindingActivity<HdNourishBinding> {

    public static final int START_INDEX = 0;

    @Override
    public final void initData(Bundle bundle) {

    }

    public static final class HdNourishLauncher {

        /**
         * The caller must be non-null; nothing is added to the intent.
         */
        public static void start(BaseMvvmActivity baseMvvmActivity) {
            Intrinsics.checkNotNullParameter(baseMvvmActivity, "context");
            baseMvvmActivity.startActivity(new Intent(baseMvvmActivity, HdNourishActivity.class));
        }

    }

}
