/*
 * Holds one static int counter, shared process-wide and starting at zero.
 */
package app.util2;

public final class CounterHolder {
    public static int counter;
}
