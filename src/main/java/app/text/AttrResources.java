/*
 * Resolves colour lists and drawables from styled attributes. It first tries AppCompatResources by
 * resource id. It falls back to the attribute set's own lookup when there is no value, the id is
 * 0, or AppCompatResources returns null. It also reports whether the system font scale counts as
 * large.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.b1_2;
import androidx.appcompat.content.res.AppCompatResources;


public final class AttrResources {

    public static ColorStateList getColorStateList(
        Context context, TypedArray a, int index) {
        // The compat path needs a real resource id; an inline colour value yields id 0 and goes
        // straight to the fallback.
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return a.getColorStateList(index);
    }

    /**
     * Same lookup order as getColorStateList, carried out through the l, i and b calls of b1_2.
     */
    public static ColorStateList getColorStateListCompat(
        Context context, b1_2 a, int index) {
        if (a.l(index)) {
            int resourceId = a.i(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return a.b(index);
    }

    public static Drawable getDrawable(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        // Fall back to default lookup.
        return a.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Inclusive threshold: a scale of 1.3 counts as large, while 1.15 does not.
        float fontScaleThreshold = 1.3f;
        return configuration.fontScale >= fontScaleThreshold;
    }
}
