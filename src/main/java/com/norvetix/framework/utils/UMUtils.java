/*
 * Starts Umeng analytics with the channel from app metadata. Call preInit before the user accepts
 * the privacy policy and init after. Both need ContextUtils.init first.
 */
package com.norvetix.framework.utils;

import com.blankj.utilcode.util.MetaDataUtils;
import com.umeng.commonsdk.UMConfigure;

public class UMUtils {

    public static void preInit() {
        // 1.预初始化（App用户未同意隐私政策授权前，须调用该接口，如果已调用{@link #init}, 无需调用该接口)
        UMConfigure.preInit(ContextUtils.getContext(), "YOUR_UMENG_APP_KEY", MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"));
    }

    public static void init() {
        // Returns early once initialised, so repeated calls don't start Umeng again.
        if (UMConfigure.getInitStatus()) return;
        UMConfigure.init(ContextUtils.getContext(), "YOUR_UMENG_APP_KEY", MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
