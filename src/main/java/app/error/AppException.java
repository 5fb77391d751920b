/*
 * Unchecked exception with an optional message and no cause constructor.
 */
package app.error;

public final class AppException extends RuntimeException {

    public AppException() {
    }

    public AppException(String message) {
        super(message);
    }
}
