/*
 * Main-module contract obtained as an ARouter IProvider: it opens the main screen at a page index,
 * the add-device screen or device connecting for a product type, stores and returns an
 * ApkDetailsBean, and deletes the device named by did, sending the Boolean result to an Observer.
 */
package com.norvetix.common.service;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norvetix.common.model.ApkDetailsBean;

import org.jetbrains.annotations.NotNull;

public interface IMainService extends IProvider {
    void toMain(@NotNull Context context, int pageIndex);
    void toAddDevices(@NotNull Context context);
    void toDevicesConnecting(@NotNull Context context, String productType);

    ApkDetailsBean getApkInfo();
    void saveApkInfo(ApkDetailsBean apkDetailsBean);
    void delDevices(@NotNull Context context, LifecycleOwner owner, String did, Observer<Boolean> delDevicesRunnable);
}
