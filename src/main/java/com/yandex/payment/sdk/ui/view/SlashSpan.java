/*
 * Replacement span that draws its covered text followed by " / ". It reports a width equal to the
 * text plus two spaces and a slash.
 */
package com.yandex.payment.sdk.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class SlashSpan extends ReplacementSpan {
    /**
     * Reused by every draw call, so each draw must clear it before appending.
     */
    public final StringBuilder sb = new StringBuilder();

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Clearing first keeps text from earlier draws out of the label.
        this.sb.setLength(0);
        StringBuilder builder = this.sb;
        builder.append(text.subSequence(start, end));
        builder.append(" / ");
        StringBuilder label = this.sb;
        // Draws at the span's x and the baseline y; top and bottom are not used.
        canvas.drawText(label, 0, label.length(), x, (float) y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Measures " / " as two single spaces plus a slash, added to the text's own width, so the
        // reported size covers the string that draw renders.
        return (int) (paint.measureText(" ", 0, 1) * 2 + paint.measureText("/", 0, 1) + paint.measureText(text, start, end));
    }
}
