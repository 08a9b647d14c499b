package com.yandex.suggest.richview.horizontal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;
import android.text.style.ReplacementSpan;

/**
 * Центрирует строку текста по ширине области отрисовки и обрезает её с многоточием,
 * если она не помещается. Границы области берутся из clip bounds канвы в
 * {@link #drawBackground}.
 */
public class EllipsizeLineSpan extends ReplacementSpan implements LineBackgroundSpan {

    /**
     * Both stay 0 until drawBackground runs. Layout draws line backgrounds before the text, so
     * draw sees the current bounds.
     */
    public int mLayoutLeft = 0;
    public int mLayoutRight = 0;

    /**
     * Отрисовываем линию текста
     */
    @Override
    @SuppressWarnings("SuspiciousNameCombination")
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Измеряем ширину текущей линии текста, при этом если длина не превышается,
        // то соответственно и центруем её
        float w = paint.measureText(text, start, end);
        // The line fits when its rounded-up width ends before the right edge.
        if (x + (int) Math.ceil(w) < mLayoutRight) {
            // Центрируем текст внутри бокса
            canvas.drawText(text, start, end, x + ((mLayoutRight - mLayoutLeft) - w) / 2, y, paint);
        } else {
            String tripleDotsText = "\u2026";
            float TRIPLE_DOTS_TEXT_WIDTH = paint.measureText(tripleDotsText);

            // Если длина строки не помещается нам надо ее разрезать и соответственно добавить "..."
            // К подсчетам ширины текста учитываем так же ширину "...", чтобы она не вылезала за границы
            int maxCharCount = paint.breakText(text, start, end, true, mLayoutRight - x - TRIPLE_DOTS_TEXT_WIDTH, null);
            CharSequence truncatedCharSequence = text.subSequence(start, start + maxCharCount);
            // Центрируем новый обрезанный текст
            float containerWidth = mLayoutRight - mLayoutLeft;
            w = paint.measureText(truncatedCharSequence, 0, truncatedCharSequence.length());
            // The truncated text and the ellipsis are centred together as one unit.
            float centeredX = x + (containerWidth - w - TRIPLE_DOTS_TEXT_WIDTH) / 2f;
            float drawingY = y;
            canvas.drawText(truncatedCharSequence, 0, truncatedCharSequence.length(), centeredX, drawingY, paint);
            canvas.drawText(tripleDotsText, centeredX + w, drawingY, paint);
        }
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int bottom, int baseline, CharSequence text, int start, int end, int lnum) {
        Rect clipperRect = new Rect();
        canvas.getClipBounds(clipperRect);
        mLayoutLeft = clipperRect.left;
        mLayoutRight = clipperRect.right;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Fills fm from the paint, then sets top to the negated line spacing.
            fm.top = -paint.getFontMetricsInt(fm);
        }
        // The span claims the full layout width, or 0 before the first drawBackground.
        return mLayoutRight - mLayoutLeft;
    }
}
