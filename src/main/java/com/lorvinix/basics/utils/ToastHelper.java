package com.lorvinix.basics.utils;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    public static void showLong(String content) {
        // These fields live on the shared ToastUtils.f instance and are rewritten before every
        // show, so both methods apply the same settings.
        ToastUtils mToast = ToastUtils.f;
        mToast.b = Gravity.CENTER;
        mToast.c = 0;
        mToast.d = 0;
        mToast.a = "dark";
        ToastUtils.showLong(content);
    }

    public static void showShort(String content) {
        ToastUtils mToast = ToastUtils.f;
        mToast.b = Gravity.CENTER;
        mToast.c = 0;
        mToast.d = 0;
        mToast.a = "dark";
        ToastUtils.showShort(content);
    }
}
