package app.network.interceptors;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies kept under "http_cookies_info" back with every request; nothing is added while
 * the store is empty (after logout it holds "").
 */
public final class CookieAttachInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookies = MMKV.defaultMMKV().decodeString(CookieSaveInterceptor.KEY, "");
        if (!TextUtils.isEmpty(cookies)) {
            request = request.newBuilder().header("Cookie", cookies).build();
        }
        return chain.proceed(request);
    }
}
