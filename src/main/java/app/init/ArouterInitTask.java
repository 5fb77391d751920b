package app.init;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.service.InterceptorService;

import kotlin.jvm.internal.Intrinsics;

import app.context.AppContextHolder;
import router.Router;
import router.RouterState;

import routerlog.Logger;

import routes.RouteCenter;

import startup.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class ArouterInitTask extends ListItem {
    @Override // startup.ListItem
    public final List<Class<? extends ListItem>> getDependencies() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(AppContextInitTask.class);
        return arrayList;
    }

    @Override
    public final void run() {
        Application application = AppContextHolder.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            // This throw ends the path if the previous call returns.
            throw null;
        }
        // One-time router setup: logger, route table, main handler and interceptor service.
        if (!Router.initialized) {
            Logger logger = RouterState.logger;
            Router.logger = logger;
            logger.info("ARouter::", "ARouter init start.");
            // The route table, context and main-thread handler are set together under the
            // RouterState lock.
            synchronized (RouterState.class) {
                RouterState.context = application;
                RouteCenter.init(application, RouterState.executor);
                logger.info("ARouter::", "ARouter init success!");
                RouterState.initialized = true;
                RouterState.handler = new Handler(Looper.getMainLooper());
            }
            // This flag must be set before the interceptor lookup, which is gated on it.
            Router.initialized = true;
            if (Router.initialized) {
                Router.getInstance().getClass();
                // The interceptor service is fetched through the router once the route table is
                // loaded.
                RouterState.interceptorService = (InterceptorService) Router.build("/arouter/service/interceptor").navigation();
            }
            logger.info("ARouter::", "ARouter init over.");
        }
    }
}
