package app.errors;

import java.io.IOException;

/**
 * Thrown by ConnectivityInterceptor when the device has no network with internet access; an
 * IOException, so the call fails like any other unreachable request.
 */
public final class NoNetworkException extends IOException {

    public NoNetworkException() {
        super("No network connection");
    }
}
