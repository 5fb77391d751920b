/*
 * Key type whose static initializer calls FeatureFlags.forIndex for indexes 0, 1, 3 and 4 when the
 * class loads.
 */
package network;

import flags.FeatureFlags;

public final class SentinelKey {
    static {
        FeatureFlags.forIndex(0);
        FeatureFlags.forIndex(1);
        FeatureFlags.forIndex(3);
        FeatureFlags.forIndex(4);
    }


    /**
     * Returns true for the same instance and false for null or another class. Any other
     * SentinelKey reaches the throw.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || SentinelKey.class != other.getClass()) {
            return false;
        }
        final SentinelKey key = (SentinelKey) other;
        // Always throws a NullPointerException.
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
