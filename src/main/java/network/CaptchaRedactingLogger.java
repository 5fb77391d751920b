/*
 * Sends each OkHttp logging line to the Android log under the okhttp tag, prefixed with data:,
 * after masking any captchaVerifyParam value.
 */
package network;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CaptchaRedactingLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public final void log(String message) {
        // Masks the captcha verification parameter before the line is logged.
        final java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(
                "([?&]captchaVerifyParam=)[^&\\s]*",
                java.util.regex.Pattern.CASE_INSENSITIVE
                        | java.util.regex.Pattern.UNICODE_CASE
        );

        // The masked value runs up to the next ampersand or whitespace, and the parameter name
        // matches in any case. For example, ?captchaVerifyParam=abc&x=1 becomes
        // ?captchaVerifyParam=[REDACTED]&x=1.
        final String redacted = pattern.matcher(message).replaceAll("$1[REDACTED]");

        android.util.Log.i("okhttp", "data:" + redacted);
    }
}
