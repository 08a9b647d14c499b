/*
 * Text span that replaces a run of characters with that run plus a separator and reports a width
 * that includes the separator, so layout leaves room for it.
 */
package com.yandex.payment.sdk.ui.logic;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

// Draws the spanned text followed by " / ".
public final class SlashSpan extends ReplacementSpan {
    public final StringBuilder sb = new StringBuilder();

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        StringBuilder sb = this.sb;
        // The builder is reused across draws and cleared first, so text from the previous call is
        // not drawn again.
        sb.setLength(0);
        sb.append(text.subSequence(start, end)).append(" / ");
        canvas.drawText(sb, 0, sb.length(), x, (float) y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The width is two spaces, one slash and the run, matching exactly what draw paints,
        // truncated to an int.
        return (int) ((paint.measureText(" ", 0, 1) * 2) + paint.measureText("/", 0, 1) + paint.measureText(text, start, end));
    }
}
