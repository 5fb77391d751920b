package app.network;

import app.network.interceptors.AuthFailureInterceptor;
import app.network.interceptors.CommonHeadersInterceptor;
import app.network.interceptors.CookieAttachInterceptor;
import app.network.interceptors.CookieSaveInterceptor;

import com.google.gson.Gson;

import app.context.AppContextHolder;

import network.CaptchaRedactingLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiConfig {

    // The server the app talks to: the system property "norvetix.baseUrl" when set (a run points the
    // app at the backend stand-in with it, before the first request), else the placeholder.
    private static final String BASE_URL = System.getProperty("norvetix.baseUrl", "https://gateway.example");

    public static final Retrofit retrofit;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(12L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        // These interceptors are added in this order: cookie save, cookie attach, common headers,
        // logging, then connectivity.
        builder.addInterceptor(new CookieSaveInterceptor());
        builder.addInterceptor(new CookieAttachInterceptor());
        builder.addInterceptor(new CommonHeadersInterceptor());
        // AuthFailureInterceptor is a network interceptor: it sees each answer as it comes off the
        // wire.
        builder.addNetworkInterceptor(new AuthFailureInterceptor());

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new CaptchaRedactingLogger());
        // The logger level is BODY when debugEnabled is set and BASIC otherwise.
        if (AppContextHolder.debugEnabled) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }
        builder.addInterceptor(logging);

        builder.addInterceptor(new ConnectivityInterceptor());

        // Retrofit rejects a base URL whose last path segment is not empty (one not ending in "/").
        // The Gson converter comes after Retrofit's built-in converters.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }
}
