/*
 * Three public int arrays of attribute ids for other code to read by position. The final modifier
 * fixes only the references, so the entries stay in this order only while no caller writes into an
 * array.
 */
package app.styles;

public final class StyleableIds {
    public static final int[] firstAttrIds = {
            16843173,
            16843551,
            16844359,
            2130968640,
            2130969158
    };

    public static final int[] secondAttrIds = {
            2130969016,
            2130969017,
            2130969018,
            2130969019,
            2130969020,
            2130969021,
            2130969022
    };

    public static final int[] thirdAttrIds = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969014,
            2130969023,
            2130969024,
            2130969025,
            2130970381
    };
}
