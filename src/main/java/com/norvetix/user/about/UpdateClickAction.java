package com.norvetix.user.about;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import router.Router;

/**
 * Stateless click action shared as one INSTANCE. It opens the update screen by its router path.
 */
public final class UpdateClickAction extends Lambda implements Function1 {

    public static final UpdateClickAction INSTANCE = new UpdateClickAction();

    public UpdateClickAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        LinearLayout it = (LinearLayout) obj;
        // A null view fails here with Kotlin's null-parameter exception.
        Intrinsics.checkNotNullParameter(it, "it");
        
        Router.getInstance().getClass();
        Router.build("/user/activity/update").navigate();
        
        return Unit.INSTANCE;
    }
}
