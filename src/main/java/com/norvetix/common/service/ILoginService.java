/*
 * Login contract obtained as an ARouter IProvider: start login, log out with a Boolean result sent
 * to an Observer under a LifecycleOwner, refresh the token, check login state and open a policy
 * page.
 */
package com.norvetix.common.service;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;

public interface ILoginService extends IProvider {
    void login(@NotNull Context context);

    void logout(@NotNull Context context, LifecycleOwner owner, Observer<Boolean> logoutRunnable);

    void refreshToken(LifecycleOwner owner);

    boolean isLogin();

    void readPolicy(@NotNull Context context, @NotNull String title, int web_feature);
}
