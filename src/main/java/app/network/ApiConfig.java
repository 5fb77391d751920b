package app.network;

import ae.e_2;

import app.network.interceptors.AuthFailureInterceptor;
import app.network.interceptors.CommonHeadersInterceptor;
import app.network.interceptors.CookieAttachInterceptor;
import app.network.interceptors.CookieSaveInterceptor;

import com.google.gson.i_2;

import app.context.AppContextHolder;
import network.CaptchaRedactingLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.net.suspend.c0_2;
import app.net.suspend.h_2;
import app.net.suspend.t_2;
import app.net.suspend.x_2;

import zd.u_2;
import zd.y_2;

public final class ApiConfig {

    private static final String BASE_URL = "https://gateway.example";

    public static final c0_2 retrofit;

    static {
        y_2.b_2 builder = new y_2.b_2();
        builder.w = e_2.c(12L, TimeUnit.SECONDS);
        builder.y = e_2.c(20L, TimeUnit.SECONDS);
        builder.x = e_2.c(20L, TimeUnit.SECONDS);
        new ArrayList<>();
        // These interceptors are registered through a() in this order: cookie save, cookie attach,
        // common headers, logging, then connectivity.
        builder.a(new CookieSaveInterceptor());
        builder.a(new CookieAttachInterceptor());
        builder.a(new CommonHeadersInterceptor());
        // AuthFailureInterceptor goes straight into builder.f instead of through a().
        builder.f.add(new AuthFailureInterceptor());

        ke.a_2 logging = new ke.a_2(new CaptchaRedactingLogger());
        // The logger level is 4 when debugEnabled is set and 2 otherwise.
        if (AppContextHolder.debugEnabled) {
            logging.b = 4;
        } else {
            logging.b = 2;
        }
        builder.a(logging);

        builder.a(new ConnectivityInterceptor());

        y_2 client = new y_2(builder);

        y_2 defaultClient = client;
        x_2 platform = x_2.c;
        ArrayList<se.c_2.a_2> callAdapterFactories = new ArrayList<>();
        ArrayList converterFactories = new ArrayList<>();

        u_2.a_2 urlBuilder = new u_2.a_2();
        urlBuilder.b(null, BASE_URL);
        u_2 baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.f;
        // The base URL's last path segment must be empty, meaning the URL ends in "/". Otherwise
        // class initialization fails.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        i_2 gson = new i_2();
        converterFactories.add(new te.a_2(gson));
        Executor callbackExecutor = platform.a();
        ArrayList<se.c_2.a_2> adapterFactoriesMut = new ArrayList<>(callAdapterFactories);
        h_2 defaultCallAdapterFactory = new h_2(callbackExecutor);
        // When platform.a is true, se.e_2.a is placed ahead of the default call adapter factory.
        // Otherwise the default factory is the only one.
        adapterFactoriesMut.addAll(platform.a ? Arrays.asList(new se.c_2.a_2[]{se.e_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
        // Capacity covers se.a_2, the added converters and the optional t_2.a. For example, 1 + 1
        // + 1 = 3 when platform.a is true.
        ArrayList converterFactoriesMut = new ArrayList<>(1 + converterFactories.size() + (platform.a ? 1 : 0));
        // se.a_2 always comes first, then the Gson converter, then t_2.a.
        converterFactoriesMut.add(new se.a_2());
        converterFactoriesMut.addAll(converterFactories);
        converterFactoriesMut.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
        // Both factory lists are wrapped unmodifiable, so their order is fixed once retrofit is
        // built.
        retrofit = new c0_2(defaultClient, baseUrl, Collections.unmodifiableList(converterFactoriesMut), Collections.unmodifiableList(adapterFactoriesMut));
    }
}
