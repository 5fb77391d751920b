/*
 * Observer for profile data: a non-null Userinfo is attached to the current user, if there is one,
 * and that user is passed to the user service to be saved; a null value does nothing.
 */
package com.norvetix.user.info;

import com.norvetix.common.model.User;
import com.norvetix.common.model.Userinfo;
import com.norvetix.common.provider.UserServiceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveUserInfoCallback extends Lambda implements Function1 {

    /**
     * Holds no state, so the one instance can serve every observer.
     */
    public static final SaveUserInfoCallback INSTANCE = new SaveUserInfoCallback();

    public SaveUserInfoCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Userinfo it = (Userinfo) obj;
        if (it != null) {
            UserServiceProvider.INSTANCE.getClass();
            User currentUser = UserServiceProvider.getCurrentUser();
            if (currentUser != null) {
                currentUser.setUserinfo(it);
            }
            UserServiceProvider.getUserService().saveUserInfo(currentUser);
        }
        return Unit.INSTANCE;
    }
}
