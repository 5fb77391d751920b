/*
 * Carries three integer counts read from JSON, exposed through getters, with value equality.
 * equals, hashCode and toString all use the order changeNewCount, equityPoint, onlyChangeCount,
 * the reverse of the declaration order.
 */
package app.model;

public final class RightsCountBean {
    @com.google.gson.annotations.SerializedName("onlyChangeCount")
    private int onlyChangeCount;
    @com.google.gson.annotations.SerializedName("equityPoint")
    private int equityPoint;
    @com.google.gson.annotations.SerializedName("changeNewCount")
    private int changeNewCount;

    public final int getChangeNewCount() {
        return changeNewCount;
    }

    public final int getEquityPoint() {
        return equityPoint;
    }

    public final int getOnlyChangeCount() {
        return onlyChangeCount;
    }

    /**
     * Sets all three counts to 0, the value Java gives int fields anyway, so a count whose JSON
     * key is missing stays at 0.
     */
    public RightsCountBean() {
        onlyChangeCount = 0;
        equityPoint = 0;
        changeNewCount = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RightsCountBean)) {
            return false;
        }
        RightsCountBean other = (RightsCountBean) o;
        if (changeNewCount != other.changeNewCount) {
            return false;
        }
        if (equityPoint != other.equityPoint) {
            return false;
        }
        return onlyChangeCount == other.onlyChangeCount;
    }

    @Override
    public final int hashCode() {
        // Example: changeNewCount 1, equityPoint 2 and onlyChangeCount 3 give (1*31+2)*31+3 =
        // 1026.
        int result = Integer.hashCode(changeNewCount);
        result = result * 31 + Integer.hashCode(equityPoint);
        result = result * 31 + Integer.hashCode(onlyChangeCount);
        return result;
    }

    @Override
    public final String toString() {
        return "RightsCountBean(changeNewCount=" + changeNewCount + ", equityPoint=" + equityPoint + ", onlyChangeCount=" + onlyChangeCount + ')';
    }
}
