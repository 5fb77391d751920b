package app.network.interceptors;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.context.AppContextHolder;

import com.norvetix.common.provider.LoginServiceProvider;
import com.norvetix.common.provider.UserServiceProvider;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An answer with HTTP 401 (unknown or expired token) ends the login: the stored token, cookies
 * and user are cleared and the login service opens the login screen, on the main thread. Only the
 * answer to a request that carried the stored token does this, so the other requests of a session
 * already ended (sent with its token or after it was cleared) open no second login screen.
 * The 401 answer itself still goes back to the caller.
 */
public final class AuthFailureInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            synchronized (AuthFailureInterceptor.class) {
                MMKV mmkv = MMKV.defaultMMKV();
                if (!("Bearer " + mmkv.decodeString("http_token_info", "")).equals(chain.request().header("Authorization"))) {
                    return response;
                }
                mmkv.encode("http_token_info", "");
                mmkv.encode(CookieSaveInterceptor.KEY, "");
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                UserServiceProvider.getUserService().clearUserInfo();
                Context context = AppContextHolder.getApp();
                LoginServiceProvider.getLoginService().login(context);
            });
        }
        return response;
    }
}
