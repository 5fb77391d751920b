package com.norvetix.common.service;

import android.content.Context;

import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;

public interface ILoginService extends IProvider {
    void login(@NotNull Context context);

    void logout(@NotNull Context context, o_2 owner, u_2<Boolean> logoutRunnable);

    void refreshToken(o_2 owner);

    boolean isLogin();

    void readPolicy(@NotNull Context context, @NotNull String title, int web_feature);
}
