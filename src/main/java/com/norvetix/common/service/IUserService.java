/*
 * User-data contract obtained as an ARouter IProvider: read, save and clear the stored User, check
 * login state, and observe the User through LiveData.
 */
package com.norvetix.common.service;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norvetix.common.model.User;

import org.jetbrains.annotations.NotNull;

public interface IUserService extends IProvider {
    User getUserInfo();
    void saveUserInfo(@NotNull User user);
    void clearUserInfo();
    boolean isLogin();
    LiveData<User> getUserLiveData();
}
