/*
 * Static entry point to the user service, injected by the router during class initialization. Each
 * static helper forwards through getUserService, which throws while the field is still null.
 */
package com.norvetix.common.provider;

import com.norvetix.common.model.User;
import com.norvetix.common.service.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

public final class UserServiceProvider {
    public static IUserService userService;
    public static final UserServiceProvider INSTANCE;

    /**
     * Makes the same call as getUserInfo; both return whatever the service holds.
     */
    public static User getCurrentUser() {
        return getUserService().getUserInfo();
    }

    public static IUserService getUserService() {
        IUserService service = userService;
        // Throws an UninitializedPropertyAccessException naming userService.
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userService");
            throw null;
        }

        return service;
    }


    public static User getUserInfo() {
        return getUserService().getUserInfo();
    }

    /**
     * The user is passed to the service without a null check.
     */
    public static void saveUserInfo(User user) {
        getUserService().saveUserInfo(user);
    }

    public static void clearUserInfo() {
        getUserService().clearUserInfo();
    }

    private UserServiceProvider() {
    }

    static {
        UserServiceProvider provider = new UserServiceProvider();
        INSTANCE = provider;
        // Lets the router fill in the static service field
        ARouter.getInstance().inject(provider);
    }
}
