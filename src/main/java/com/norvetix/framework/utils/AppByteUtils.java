/*
 * Helpers for tap throttling and hex formatting, reached through a lazily created shared instance.
 * The tap timestamp is static, so every caller shares one 500 ms window.
 */
package com.norvetix.framework.utils;

import java.util.Locale;

public class AppByteUtils {
    private static AppByteUtils appByteUtils;

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static AppByteUtils getInstance() {
        if (appByteUtils == null) {
            appByteUtils = new AppByteUtils();
        }
        return appByteUtils;
    }

    private static long mLastClickTime;

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // Math.abs also treats a clock set backwards by under 500 ms as a repeat tap.
        if (Math.abs(timeD) < 500) {
            return true;
        }
        // Only an accepted tap moves the window, so steady taps 300 ms apart stay blocked after
        // the first.
        mLastClickTime = time;
        return false;
    }

    public String byteToHex(byte b) {
        // Masking with 0xFF makes negative bytes positive, e.g. -1 becomes "ff" and then "FF".
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() == 1) {
            hex = '0' + hex;
        }
        return hex.toUpperCase(Locale.getDefault());
    }

    /**
     * 去掉末尾单位字符，返回 10 的该数值次方
     */
    public int concatenateAndConvertToSeconds(String input) {
        // 1. 去掉字符串末尾的 "s"
        String numbersPart = input.substring(0, input.length() - 1);

        // 2. 解析为数值
        double total = Double.parseDouble(numbersPart);

        // 3. 转成指数级秒
        return (int) Math.pow(10, total);
    }

}
