/*
 * Reads a text-appearance style into fields and applies it to a TextPaint: size, colour, style
 * bits, shadow and letter spacing. The typeface comes from one of three routes. It can be a font
 * resource read at once through DataBindingComponent, a typeface built from a family name or
 * generic family, or a font requested asynchronously. An asynchronous result is reported through
 * the s_2 callback's g, and a failure through its f. fontResolved marks the font route as
 * finished, so later loadFont calls return the cached typeface.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.fragment.app.s_2;

import app.ui.tasks.DataBindingComponent;
import styles.Styleable;

public final class TextAppearance {

    public float textSize;

    public final ColorStateList textColor;

    public final int textStyle;

    public final int fontFamilyType;

    public final int fontId;

    public final String fontFamilyName;

    public final ColorStateList shadowColor;

    public final float shadowDx;

    public final float shadowDy;

    public final float shadowRadius;

    public Typeface typeface;

    public boolean fontResolved = false;

    public final boolean hasLetterSpacing;

    public final float letterSpacing;

    public TextAppearance(Context context, int styleRes) {
        TypedArray a = context.obtainStyledAttributes(styleRes, Styleable.TextAppearance);

        textSize = a.getDimension(0, 0);
        textColor = AttrResources.getColorStateList(
                context, a, 3);
        AttrResources.getColorStateList(
                context, a, 4);
        AttrResources.getColorStateList(
                context, a, 5);
        textStyle = a.getInt(2, Typeface.NORMAL);
        fontFamilyType = a.getInt(1, 1);
        // The font comes from index 12 when set, otherwise from index 10; fontId is 0 when neither
        // holds a resource.
        int fontFamilyIndex = a.hasValue(12) ?
                12 :
                10;
        this.fontId = a.getResourceId(fontFamilyIndex, 0);
        this.fontFamilyName = a.getString(fontFamilyIndex);
        a.getBoolean(
                14, false);
        shadowColor = AttrResources.getColorStateList(
                context, a, 6);
        shadowDx = a.getFloat(7, 0);
        shadowDy = a.getFloat(8, 0);
        shadowRadius = a.getFloat(9, 0);
        a.recycle();

        // Letter spacing is read from a separate attribute set. hasLetterSpacing records whether
        // the style set it, so a style that omits it leaves the paint's spacing untouched.
        TypedArray a2 = context.obtainStyledAttributes(styleRes, Styleable.TextAppearanceFontFamily);
        this.hasLetterSpacing =
                a2.hasValue(0);
        letterSpacing = a2.getFloat(0, 0);
        a2.recycle();
    }

    /**
     * Fills typeface only while it is still null: first from fontFamilyName with textStyle, then
     * from the generic family in fontFamilyType. For example, with no name and fontFamilyType 3
     * the result is MONOSPACE with textStyle applied, and an unlisted value gives DEFAULT.
     */
    public void updateTypeface() {
        final int style = textStyle;
        final Typeface typeface = this.typeface;
        if (typeface == null) {
            if (this.fontFamilyName != null) {
                this.typeface = Typeface.create(this.fontFamilyName, style);
            }
            if (this.typeface == null) {
                switch(fontFamilyType) {
                    case 1: // sans
                        this.typeface = Typeface.SANS_SERIF;
                        break;
                    case 2: // serif
                        this.typeface = Typeface.SERIF;
                        break;
                    case 3: // monospace
                        this.typeface = Typeface.MONOSPACE;
                        break;
                    default:
                        this.typeface = Typeface.DEFAULT;
                        break;
                }
                this.typeface = Typeface.create(this.typeface, style);
            }
        }
    }

    /**
     * Returns the cached typeface once fontResolved is set. Otherwise it tries the font resource,
     * then lets updateTypeface fill any gap. The font is marked resolved either way, so a failed
     * load is not retried.
     */
    public Typeface loadFont(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }

        if (!context.isRestricted()) {
            try {
                Typeface typeface = DataBindingComponent.getFont(context, fontId);
                this.typeface = typeface;
                if (this.typeface != null) {
                    this.typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException
                     | Resources.NotFoundException e) {
                // Fall back to the family-based typeface below.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }
        updateTypeface();
        this.fontResolved = true;
        return this.typeface;
    }

    /**
     * Makes sure a usable typeface is set first. It calls g with true at once when the font is
     * already resolved or there is no font resource. Otherwise the anonymous callback reports
     * later, marking the font resolved before it calls f, or g with false.
     */
    public void fetchFont(Context context, final s_2 callback) {
        if (isFontResourceAvailable(context)) {
            loadFont(context);
        } else {
            updateTypeface();
        }

        if (fontId == 0) {
            fontResolved = true;
        }

        if (this.fontResolved) {
            callback.g(this.typeface, true);
            return;
        }
        try {
            DataBindingComponent.FontRequestCallback fontCallback =
                    new DataBindingComponent.FontRequestCallback() {
                @Override
                public final void onFailed(
                        int reason) {
                    fontResolved = true;
                    callback.f(reason);
                }

                @Override
                public final void onLoaded(final Typeface typeface) {
                    TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
                    fontResolved = true;
                    callback.g(TextAppearance.this.typeface, false);
                }
            };
            // For a restricted context no request is made, and the failure is reported through
            // failAsync instead.
            if (context.isRestricted()) {
                fontCallback.failAsync(-4);
            } else {
                DataBindingComponent.requestFont(
                        context,
                        fontId,
                        new TypedValue(),
                        Typeface.NORMAL,
                        fontCallback,
                        false,
                        false);
            }
        } catch (Resources.NotFoundException e) {
            // Each catch marks the font resolved before calling f, so a later loadFont returns the
            // current typeface instead of retrying.
            fontResolved = true;
            callback.f(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            callback.f(-3);
        }
    }

    /**
     * Probes for a font without a callback. It returns true only when fontId is non-zero, the
     * context is not restricted, and the probe returns a typeface.
     */
    public boolean isFontResourceAvailable(Context context) {
        Typeface typeface = null;
        if (fontId != 0) {
            if (!context.isRestricted()) {
                typeface = DataBindingComponent.requestFont(
                        context,
                        fontId,
                        new TypedValue(),
                        Typeface.NORMAL, null, false, true);
            }
        }
        return typeface != null;
    }


    public void applyDrawState(Context context, TextPaint tp,
                               s_2 fontCallback) {
        applyMeasureState(context, tp, fontCallback);
        // Colours are picked for the paint's drawableState. A missing text colour gives black, and
        // a missing shadow colour gives transparent, so no shadow shows.
        int textColorLocal = textColor != null
                ? textColor.getColorForState(tp.drawableState, textColor.getDefaultColor()) : Color.BLACK;
        tp.setColor(textColorLocal);
        int shadowColorLocal = shadowColor != null
                ? shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor()) : Color.TRANSPARENT;
        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorLocal);
    }

    public void applyMeasureState(
            Context context, TextPaint tp,
            s_2 callback) {
        // A font available at once is applied directly. Otherwise the fallback typeface is applied
        // now, and fetchFont may later reapply the real one through TextPaintFontCallback.
        if (isFontResourceAvailable(context)) {
            applyFontToPaint(tp, loadFont(context));
        } else {
            updateTypeface();
            applyFontToPaint(tp, this.typeface);
            fetchFont(context, new TextPaintFontCallback(this, tp, callback));
        }
    }

    public void applyFontToPaint(TextPaint tp, Typeface typeface) {
        tp.setTypeface(typeface);
        // Style bits the text needs but the typeface lacks are faked. With textStyle BOLD_ITALIC
        // (3) and a BOLD (1) typeface, ~1 & 3 = 2, so there is no fake bold but a -0.25 skew for
        // italic. The typeface must be non-null.
        int bitReset = ~typeface.getStyle() & textStyle;
        tp.setFakeBoldText((bitReset & Typeface.BOLD) != 0);
        tp.setTextSkewX((bitReset & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        tp.setTextSize(textSize);
        if (hasLetterSpacing) {
            tp.setLetterSpacing(letterSpacing);
        }
    }

}
