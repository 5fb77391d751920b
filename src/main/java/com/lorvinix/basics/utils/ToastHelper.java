package com.lorvinix.basics.utils;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    public static void showLong(String content) {
        // These settings live on the shared ToastUtils.getDefaultMaker() instance and are rewritten
        // before every show, so both methods apply the same settings.
        ToastUtils mToast = ToastUtils.getDefaultMaker();
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setMode(ToastUtils.MODE.DARK);
        ToastUtils.showLong(content);
    }

    public static void showShort(String content) {
        ToastUtils mToast = ToastUtils.getDefaultMaker();
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setMode(ToastUtils.MODE.DARK);
        ToastUtils.showShort(content);
    }
}
