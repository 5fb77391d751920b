package com.norvetix.common.provider;

import android.content.Context;

import com.norvetix.common.service.IMainService;

import d2.a_2;

import app.check.j_2;

/**
 * Static access point for IMainService. The field is filled by
 * MainServiceProvider$$ARouter$$Autowired.inject.
 */
public final class MainServiceProvider {
    public static IMainService mainService;
    public static final MainServiceProvider INSTANCE;

    public static IMainService getMainService() {
        IMainService service = mainService;
        // Never returns null; an unset field ends in a throw.
        if (service == null) {
            j_2.k("mainService");
            throw null;
        }

        return service;
    }

    public static void openMain(Context context, int index) {
        j_2.f(context, "context");
        // index is forwarded unchanged.
        getMainService().toMain(context,index);
    }


    private MainServiceProvider() {
    }

    static {
        MainServiceProvider provider = new MainServiceProvider();
        INSTANCE = provider;
        // Lets the router fill in the static service field
        a_2.b().getClass();
        a_2.c(provider);
    }
}
