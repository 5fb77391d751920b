package throttle;

/**
 * Holds the latest value of a fast-changing control (a dragged slider) until a delayed task sends
 * it. The task reads pendingValue, sends it when set and then clears it, so a run with no new
 * value sends nothing.
 */
public class ValueThrottle {
    public Number pendingValue;
}
