/*
 * Folds one int into a running hash as (value + seed) * factor, wrapping on overflow.
 */
package app.badge;

public final class HashUtil {
    public static int combineHash(int value, int seed, int factor) {
        return (Integer.hashCode(value) + seed) * factor;
    }
}
