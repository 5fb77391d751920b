/*
 * Fills the about screen: the title bar text, a "Version " label followed by the app's version
 * name, and a click on the update row that runs the shared UpdateClickAction.
 */
package com.norvetix.user.about;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;

import app.base2.BindingActivity;
import app.binding.AboutActivityBinding;

import com.zalberex.norvetix.R;

import app.context.AppContextHolder;

import app.binding4.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.util2.PhoneInfoManager;

public final class AboutActivity extends BindingActivity<AboutActivityBinding> {
    public static final int STABLE = 0;

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void initData(Bundle savedInstanceState) {
        getBinding().titleBar.setMiddleText(R.string.about_norvetix);

        AboutActivityBinding binding = getBinding();
        PhoneInfoManager manager = PhoneInfoManager.INSTANCE;
        Application application = AppContextHolder.application;
        // The application comes from a static holder; if it was never set, a Kotlin
        // uninitialized-property exception is thrown and no version is shown.
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        manager.getClass();
        binding.tvBuildVersion.setText("Version ".concat(PhoneInfoManager.getVersionName(application)));
        ViewExtensionsKt.onClick(getBinding().layoutAboutUpdate, UpdateClickAction.INSTANCE);
    }
}
