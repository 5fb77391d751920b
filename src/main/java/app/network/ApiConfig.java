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

    private static final String BASE_URL = "https://gateway.example";

    public static final Retrofit retrofit;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(12L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        // These interceptors are registered in this order: cookie save, cookie attach, common
        // headers, logging, then connectivity.
        builder.addInterceptor(new CookieSaveInterceptor());
        builder.addInterceptor(new CookieAttachInterceptor());
        builder.addInterceptor(new CommonHeadersInterceptor());
        // AuthFailureInterceptor is added as a network interceptor.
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

        OkHttpClient client = builder.build();

        // The base URL must end in "/", otherwise class initialization fails.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }
}
