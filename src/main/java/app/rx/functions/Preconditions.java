/*
 * checkPositive returns for values above zero and throws IllegalArgumentException otherwise;
 * checkPositive(0, "n") fails with "n > 0 required but it was 0".
 */
package app.rx.functions;

/**
 * Utility methods to validate preconditions.
 */
public final class Preconditions {
    public static void checkPositive(int value, String name) {
        if(value > 0) {
            return; // 直接返回，不需要返回值
        }
        throw new IllegalArgumentException(name + " > 0 required but it was " + value);
    }
}
