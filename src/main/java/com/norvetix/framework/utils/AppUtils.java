/*
 * Checks whether WeChat or Alipay is present on the device in two ways. One asks the
 * PackageManager for a fixed package name. The other builds an ACTION_VIEW intent for the app's
 * URI scheme and asks whether any activity can open it. Both helpers take a caller's Context and
 * only read package data.
 */
package com.norvetix.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppUtils {

    /**
     * 包名的方式检查微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    /**
     * 包名的方式检查支付宝是否安装
     */
    public static boolean isAlipayInstalled(Context context) {
        return isAppInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * 判断应用是否安装
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Only the exception matters here: getPackageInfo throws NameNotFoundException when
            // the package is absent, and the returned info is discarded.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 通过URL Scheme的方式：
     * <p>
     * 查询微信是否安装，检查微信是否安装~
     *
     * @return true 安装 ； false 未安装
     */
    public static boolean isWeChatInstalledByIntent(Context context) {
        return isIntentSupported(context, "weixin://");
    }

    /**
     * 根据隐式 Intent 查询支付宝是否安装，检查支付宝是否安装~
     *
     * @return true 安装 ； false 未安装
     */
    public static boolean isAlipayInstalledByIntent(Context context) {
        return isIntentSupported(context, "alipays://");
    }

    private static boolean isIntentSupported(Context context, String uriString) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
        // resolveActivity returns null when no installed activity handles the scheme, which gives
        // false.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
