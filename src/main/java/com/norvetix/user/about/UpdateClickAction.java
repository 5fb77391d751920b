/*
 * Click action for the update row: one shared stateless instance that, given the clicked
 * LinearLayout, navigates through ARouter to the "/user/activity/update" route and returns Unit.
 */
package com.norvetix.user.about;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UpdateClickAction extends Lambda implements Function1 {

    public static final UpdateClickAction INSTANCE = new UpdateClickAction();

    public UpdateClickAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a LinearLayout fails this cast.
        LinearLayout it = (LinearLayout) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        
        ARouter.getInstance().build("/user/activity/update").navigation();
        
        return Unit.INSTANCE;
    }
}
