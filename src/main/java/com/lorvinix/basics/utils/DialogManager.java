/*
 * Shows and hides one shared loading spinner with a fixed look. The single instance builds its
 * dialog config in the constructor. showLoadingDialog passes that config, with the caller's
 * context and message, to MProgressDialog. hideProgress dismisses through the library's static
 * call, so it needs no context.
 */
package com.lorvinix.basics.utils;

import android.content.Context;
import android.graphics.Color;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;

public class DialogManager {
    private MDialogConfig mDialogConfig;
    public static DialogManager instance;

    public DialogManager() {
        initDialogConfig();
    }

    //获取实例
    public static DialogManager getInstance() {
        // Created on the first call and reused afterwards, so the config is built only once.
        if (null == instance) {
            instance = new DialogManager();
        }
        return instance;
    }
    //初始化
    private void initDialogConfig() {
        // Cancelable is set to true, so the user can dismiss the spinner; callers cannot count on
        // it staying up until hideProgress.
        mDialogConfig = new MDialogConfig.Builder()
                //全局更改圆角
                .setCornerRadius(15)
                //全局更改进度条大小
                .setProgressSize(40)
                //全局背景色
                .setBackgroundViewColor(Color.parseColor("#d9000000"))
                //全局进度圆环背景色
                .setProgressRimColor(Color.parseColor("#80ffffff"))
                //全局进度圆环颜色
                .setProgressColor(Color.parseColor("#ffffff"))
                //全局更改进度圆环宽度
                .setProgressRimWidth(3)
                //全局更改进度条宽度
                .setProgressWidth(1.3f)
                //进度文字的大小
                .setTextSize(13f)
                //可以全局指定取消对话框
                .isCancelable(true)
                .build();
    }
    //隐藏进度条
    public void hideProgress() {
        MProgressDialog.dismissProgress();
    }
    //显示进度条
    public void showLoadingDialog(Context context, String msg) {
        if (mDialogConfig != null) {
            MProgressDialog.showProgress(context, msg, mDialogConfig);
        }
    }
}
