/*
 * Runs after the response returns and only acts when it carries Set-Cookie headers. It reads the
 * stored string into an ordered map, applies each header, and writes the whole map back as one
 * string.
 */
package app.network.interceptors;

import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies the server sets in MMKV under "http_cookies_info", as one Cookie header value
 * ("a=1; b=2"), for CookieAttachInterceptor to send back. A cookie set again replaces the stored one
 * of the same name; one set already expired removes it.
 */
public final class CookieSaveInterceptor implements Interceptor {

    /**
     * Package-visible so CookieAttachInterceptor reads, and AuthFailureInterceptor clears, this
     * same key.
     */
    static final String KEY = "http_cookies_info";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> headers = response.headers("Set-Cookie");
        // The class lock makes read, merge and write one step, so two responses finishing together
        // cannot overwrite each other's cookies.
        if (!headers.isEmpty()) synchronized (CookieSaveInterceptor.class) {
            MMKV mmkv = MMKV.defaultMMKV();
            Map<String, String> cookies = parse(mmkv.decodeString(KEY, ""));
            long now = System.currentTimeMillis();
            for (String header : headers) {
                // Cookie.parse returns null for a header it cannot parse or whose domain does not
                // match the request URL. Such a header is skipped.
                Cookie cookie = Cookie.parse(response.request().url(), header);
                if (cookie == null) {
                    continue;
                }
                // A past expiry, such as Max-Age=0, is the server deleting the cookie. A cookie
                // with no Expires gets OkHttp's far-future expiry and is kept.
                if (cookie.expiresAt() <= now) {
                    cookies.remove(cookie.name());
                } else {
                    cookies.put(cookie.name(), cookie.value());
                }
            }
            // For example, stored "a=1; b=2" with the headers b=3 and a=x; Max-Age=0 ends as
            // "b=3". Because the map is a LinkedHashMap, a replaced cookie keeps its original
            // position.
            StringBuilder value = new StringBuilder();
            for (Map.Entry<String, String> e : cookies.entrySet()) {
                if (value.length() > 0) {
                    value.append("; ");
                }
                value.append(e.getKey()).append('=').append(e.getValue());
            }
            mmkv.encode(KEY, value.toString());
        }
        return response;
    }

    /**
     * Splits on ';' and then at the first '=', so a value containing '=' stays whole. A piece with
     * no '=' or an empty name is dropped, so "" yields an empty map.
     */
    private static Map<String, String> parse(String stored) {
        Map<String, String> cookies = new LinkedHashMap<>();
        if (stored != null) {
            for (String pair : stored.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return cookies;
    }
}
