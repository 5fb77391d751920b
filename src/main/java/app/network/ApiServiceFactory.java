package app.network;

import com.norvetix.net.api.ApiInterface;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.net.suspend.b0_2;
import app.net.suspend.c0_2;
import app.net.suspend.x_2;

public final class ApiServiceFactory
        extends Lambda
        implements Function0 {

    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        c0_2 retrofit = ApiConfig.retrofit;
        // ApiInterface must be an interface for Proxy.newProxyInstance below.
        if (!ApiInterface.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // generic service interfaces (or generic super interfaces) are rejected
        ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
        pending.add(ApiInterface.class);
        // Breadth-first walk over ApiInterface and all of its super-interfaces. If any of them
        // declares type parameters, it throws. The message names the offending interface and, if
        // it is not the root, the root it belongs to.
        while (!pending.isEmpty()) {
            Class<?> candidate = pending.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != ApiInterface.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiInterface.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(pending, candidate.getInterfaces());
        }
        // Only when retrofit.f is set, every declared method except statics goes through
        // retrofit.b here, at creation. Default methods are also skipped when platform.a is true.
        if (retrofit.f) {
            x_2 platform = x_2.c;
            for (Method method : ApiInterface.class.getDeclaredMethods()) {
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every call on the returned proxy is routed to b0_2, which wraps retrofit.
        return (ApiInterface) Proxy.newProxyInstance(ApiInterface.class.getClassLoader(),
                new Class[]{ApiInterface.class}, new b0_2(retrofit));
    }

}
