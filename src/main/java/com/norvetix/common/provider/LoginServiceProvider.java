/*
 * Static entry point to the login service, which the router supplies when this class is first
 * initialized. Its static helpers all go through getLoginService, which throws while the field is
 * still null.
 */
package com.norvetix.common.provider;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.norvetix.common.service.ILoginService;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

public final class LoginServiceProvider {
    public static ILoginService loginService;
    public static final LoginServiceProvider INSTANCE;

    public static ILoginService getLoginService() {
        ILoginService service = loginService;
        // Throws an UninitializedPropertyAccessException naming loginService; the throw null after
        // it is never reached.
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginService");
            throw null;
        }

        return service;
    }

    /**
     * context and url must be non-null; both go straight to readPolicy along with type.
     */
    public static void openPolicy(Context context, String url, int type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        getLoginService().readPolicy(context,url,type);
    }

    public static void openLogin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getLoginService().login(context);
    }

    public static void refreshLoginToken(LifecycleOwner lifecycleOwner) {
        getLoginService().refreshToken(lifecycleOwner);
    }

    private LoginServiceProvider() {
    }

    static {
        LoginServiceProvider provider = new LoginServiceProvider();
        // INSTANCE is assigned before the provider is handed to the router.
        INSTANCE = provider;
        // Lets the router fill in the static service field
        ARouter.getInstance().inject(provider);
    }

}
