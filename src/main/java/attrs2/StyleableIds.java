/*
 * Holds four constant arrays of attribute resource ids used to read styled attributes. Each array
 * lists its ids in ascending order, and attrsSingle holds a single id.
 */
package attrs2;

public final class StyleableIds {
   public static final int[] attrsExtra = new int[]{2130970425, 2130970441, 2130970444, 2130970448};
   public static final int[] attrsMain = new int[]{2130970412, 2130970413, 2130970414, 2130970415, 2130970416, 2130970417, 2130970418, 2130970419, 2130970420, 2130970426, 2130970427, 2130970428, 2130970430, 2130970431, 2130970432, 2130970433, 2130970434, 2130970435, 2130970436, 2130970439, 2130970443, 2130970449};
   public static final int[] attrsSingle = new int[]{2130970437};
   public static final int[] attrsSub = new int[]{2130970421, 2130970422, 2130970442, 2130970450};
}
