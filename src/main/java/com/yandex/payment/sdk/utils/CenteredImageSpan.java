/*
 * An ImageSpan that draws its drawable centered vertically in the line, with the variant choosing
 * how it centers and what width it reports.
 */
package com.yandex.payment.sdk.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    // 0: centered by minimum height with a small offset; otherwise centered by bounds and sized by bounds width
    public final int variant;

    public CenteredImageSpan(Drawable drawable, int variant) {
        super(drawable);
        this.variant = variant;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        switch (this.variant) {
            case 0:
                // Saving and restoring the canvas keeps the translation from moving text drawn
                // after the span.
                canvas.save();
                // For example, with top 100, bottom 140 and a minimum height of 20, this gives 120
                // - 10 = 110, and the translate below adds 100/20 = 5 for a final y of 115.
                int drawableTop = (((bottom - top) / 2) + top) - (getDrawable().getMinimumHeight() / 2);
                canvas.translate(x, (top / 20) + drawableTop);
                getDrawable().draw(canvas);
                canvas.restore();
                return;
            default:
                canvas.save();
                // This centers on the drawable's bounds height, so the bounds must be set before
                // drawing.
                canvas.translate(x, ((bottom + top) / 2) - (getDrawable().getBounds().height() / 2));
                getDrawable().draw(canvas);
                canvas.restore();
                return;
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Only variant 1 reports the bounds width. Variant 0 and any other value use ImageSpan's
        // own size.
        switch (this.variant) {
            case 1:
                return getDrawable().getBounds().width();
            default:
                return super.getSize(paint, text, start, end, fontMetricsInt);
        }
    }
}
