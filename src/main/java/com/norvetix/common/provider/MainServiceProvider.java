/*
 * Static entry point to the main-screen service, injected by the router when the class is
 * initialized. openMain forwards through getMainService, which throws while the field is still
 * null.
 */
package com.norvetix.common.provider;

import android.content.Context;

import com.norvetix.common.service.IMainService;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

public final class MainServiceProvider {
    public static IMainService mainService;
    public static final MainServiceProvider INSTANCE;

    public static IMainService getMainService() {
        IMainService service = mainService;
        // Throws an UninitializedPropertyAccessException naming mainService.
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
            throw null;
        }

        return service;
    }

    /**
     * index is passed unchanged to toMain; only context is null-checked.
     */
    public static void openMain(Context context, int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        getMainService().toMain(context,index);
    }


    private MainServiceProvider() {
    }

    static {
        MainServiceProvider provider = new MainServiceProvider();
        INSTANCE = provider;
        // Lets the router fill in the static service field
        ARouter.getInstance().inject(provider);
    }
}
