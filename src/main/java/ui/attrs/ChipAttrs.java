/*
 * Holds a static array of fifteen attribute resource ids, filled once in the static initializer
 * when the class loads.
 */
package ui.attrs;

public final class ChipAttrs {

    /**
     * Only the reference is final; the array's elements can still be written.
     */
    public static final int[] attrIds;

    static {
        attrIds = new int[]{
                2130968734,
                2130968735,
                2130968736,
                2130968737,
                2130968738,
                2130968739,
                2130968740,
                2130968741,
                2130968742,
                2130968743,
                2130968744,
                2130968745,
                2130968746,
                2130968747,
                2130968748
        };
    }

}
