package app.ble2;

/**
 * Outcome passed to send callbacks, for example as DurationCallback's second argument.
 */
public enum SendStatus {
    SUCCESS,
    SEND_FAILURE,
    RESPONSE_FAILURE,
    TIMEOUT
}
