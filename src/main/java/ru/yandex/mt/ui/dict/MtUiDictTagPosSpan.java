/*
 * Draws a text tag as a rounded pill inside a line of text, with an optional second label in its
 * own color after the main text. getSize reports the pill width plus a right margin and stretches
 * the line's font metrics to the tag height plus a bottom margin. draw paints the background and
 * both labels. Both size the pill through getBgSize, so measured and drawn widths agree; getSize
 * also caches the pill width for getWidth.
 */
package ru.yandex.mt.ui.dict;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.math.MathKt;

import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog;

public final class MtUiDictTagPosSpan extends ReplacementSpan implements
        MtUiDictMovementMethod.ClickListener {

    public final String value;
    /**
     * May be null or empty, in which case no second label is drawn or measured.
     */
    public final String posValue;

    public final int posMargin;
    public final int posColor;
    public final int height;
    public final int marginRight;
    public final int marginBottom;
    public final int paddingHorizontal;
    public final int textColor;
    public final int backgroundColor;

    /**
     * Pill width without marginRight, cached by the last getSize call; stays 0 until then.
     */
    public int width;

    public MtUiDictTagPosSpan(
            @NonNull String value,
            @Nullable String posValue,
            int posMargin,
            int posColor,
            int height,
            int marginRight,
            int marginBottom,
            int paddingHorizontal,
            int textColor,
            int backgroundColor,
            @Nullable NewTranslateDialog clickListener
    ) {
        this.value = value;
        this.height = height;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.paddingHorizontal = paddingHorizontal;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.posValue = posValue;
        this.posMargin = posMargin;
        this.posColor = posColor;
    }

    @Override
    public int getSize(@NonNull Paint paint,
            CharSequence text,
            int start,
            int end,
            @Nullable Paint.FontMetricsInt fm) {
        // fm is null when only the width is asked for, so only the width is computed then.
        if (fm != null) {
            int descent = fm.descent;
            int spanHeight = descent - fm.ascent;
            // Skips scaling when the metrics have no height, which would otherwise divide by zero.
            if (spanHeight > 0) {
                int totalHeight = height + marginBottom;
                fm.leading = 0;
                // scale the font metrics so the line fits the tag height
                int scaledDescent = MathKt.roundToInt(descent * ((float) totalHeight / spanHeight));
                // Example: ascent -30, descent 10 gives spanHeight 40; height 44 plus marginBottom
                // 6 gives 50; descent becomes round(10 * 50 / 40) = 13 and top/ascent become 13 -
                // 50 = -37.
                fm.descent = scaledDescent;
                fm.bottom = scaledDescent;
                fm.top = fm.ascent = scaledDescent - totalHeight;
            }
        }
        width = getBgSize(paint);
        // marginRight reserves empty space after the pill; draw never paints it.
        return width + marginRight;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void draw(@NonNull Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            @NonNull Paint paint) {
        // The background covers only height pixels from the line top, leaving the marginBottom
        // added in getSize empty below it.
        final int bottomBg = top + height;

        // The paint is shared with the surrounding text, so its color is saved here and restored
        // after the main label.
        final int color = paint.getColor();
        final RectF bg = new RectF(x, top, x + getBgSize(paint), bottomBg);

        paint.setColor(backgroundColor);
        // A radius of half the height makes both ends fully round.
        canvas.drawRoundRect(bg, bg.height() / 2, bg.height() / 2, paint);

        paint.setColor(textColor);
        // Centers the text baseline in the pill. Example: top 0, bottomBg 40, ascent -28, descent
        // 8 gives (40 - (-20)) / 2 = 30.
        float ty = (top + bottomBg - (paint.ascent() + paint.descent())) / 2.0F;
        x += paddingHorizontal;

        canvas.drawText(value, x, ty, paint);
        paint.setColor(color);

        if (!TextUtils.isEmpty(posValue)) {
            int oldTextColor = paint.getColor();
            paint.setColor(posColor);
            // The label starts after the truncated main-text width plus posMargin, the same sum
            // getBgSize adds, so it ends inside the pill.
            canvas.drawText(posValue, x + (int) paint.measureText(value) + posMargin, ty, paint);
            paint.setColor(oldTextColor);
        }
    }

    public int getBgSize(@NonNull Paint paint) {
        // Padding is counted on both sides, and measureText is truncated to int.
        int size = (int) paint.measureText(value) + paddingHorizontal * 2;
        if (!TextUtils.isEmpty(posValue)) {
            size += posMargin + (int) paint.measureText(posValue);
        }
        return size;
    }
}
