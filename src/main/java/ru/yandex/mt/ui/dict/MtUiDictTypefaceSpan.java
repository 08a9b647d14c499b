/*
 * Sets a stored typeface on the text paint for both drawing and measuring, so laid-out widths
 * match the rendered glyphs. The variant chooses how: 0, 1 and 3 set the typeface as is, 2 also
 * adds the 0x80 paint flag, and any other value goes through apply, which emulates styles the old
 * typeface had but the new one lacks.
 */
package ru.yandex.mt.ui.dict;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class MtUiDictTypefaceSpan extends MetricAffectingSpan {
    // selects how the typeface is applied to the paint
    public final int variant;
    public Typeface typeface;

    /**
     * Leaves typeface null until it is assigned, so the paint receives a null typeface.
     */
    public MtUiDictTypefaceSpan() {
        variant = 2;
    }

    public MtUiDictTypefaceSpan(Typeface typeface, int variant) {
        this.variant = variant;
        this.typeface = typeface;
    }

    public void apply(TextPaint paint) {
        Typeface newTypeface = typeface;
        Typeface oldTypeface = paint.getTypeface();
        int oldStyle;
        if (oldTypeface == null) {
            oldStyle = 0;
        } else {
            oldStyle = oldTypeface.getStyle();
        }
        // styles the new typeface lacks are emulated
        int missingStyle = oldStyle & ~newTypeface.getStyle();
        // Bit 1 (bold) is emulated with fake bold and bit 2 (italic) with a -0.25 skew. Example:
        // old style 3, new style 2 leaves missing 1, so only fake bold is set.
        if ((missingStyle & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missingStyle & 2) != 0) {
            paint.setTextSkewX(-0.25F);
        }
        paint.setTypeface(newTypeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        switch (variant) {
            case 0:
            case 1:
            case 3:
                paint.setTypeface(typeface);
                return;
            case 2:
                paint.setTypeface(typeface);
                paint.setFlags(paint.getFlags() | 0x80);
                return;
            default:
                apply(paint);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        switch (variant) {
            case 0:
            case 1:
            case 3:
                paint.setTypeface(typeface);
                return;
            case 2:
                paint.setTypeface(typeface);
                paint.setFlags(paint.getFlags() | 0x80);
                return;
            default:
                apply(paint);
        }
    }
}
