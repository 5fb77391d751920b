package com.norvetix.framework.utils;

/**
 * The three outcomes of a permission request: denied, denied with no further prompts, and all
 * granted.
 */
public interface OnCommonRxPermissionsCallback {

    /**
     * 从未选中权用户的处理
     */
    void onNotCheckNoMorePromptError();

    /**
     * 选中权用户的处理  !!!不会提示的
     */
    void onCheckNoMorePromptError();

    /**
     * RxPermissions  允许 为true
     */
    void onRxPermissionsAllPass();
}
