package app.sort;

import com.google.android.exoplayer2.ui.b_2;

import java.util.Comparator;

/**
 * Sorts largest first on every key. Both arguments must be b_2.b_3 and the compared strings
 * non-null, or compare throws.
 */
public final class RecordComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        b_2.b_3 a = (b_2.b_3) lhs;
        b_2.b_3 b = (b_2.b_3) rhs;

        // Descending order by the int field: larger values come first
        int result = Integer.compare(b.a, a.a);

        if (result == 0) {
            // Equal int fields: descending order by the first string
            result = b.c.compareTo(a.c);
            if (result == 0) {
                // Equal first strings: descending order by the second string
                result = b.d.compareTo(a.d);
            }
        }

        return result;
    }
}
