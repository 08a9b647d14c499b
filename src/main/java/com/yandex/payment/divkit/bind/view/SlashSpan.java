/*
 * Text span that draws its covered characters followed by " / " and reserves matching width. For
 * example, covered text "12" is drawn as "12 / ".
 */
package com.yandex.payment.divkit.bind.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class SlashSpan extends ReplacementSpan {
  /**
   * Reused on every draw so no new builder is allocated per frame. Shared state means draw is not
   * reentrant.
   */
  public final StringBuilder sb = new StringBuilder();

  public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    StringBuilder stringBuilder = this.sb;
    stringBuilder.setLength(0);
    // Clearing first is required; without setLength(0), text from earlier draws would accumulate.
    stringBuilder.append(charSequence.subSequence(start, end)).append(" / ");
    canvas.drawText(stringBuilder, 0, stringBuilder.length(), x, (float) y, paint);
  }

  public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
    // Width is two spaces plus one slash plus the covered text, matching the suffix appended in
    // draw. The sum is truncated to int.
    return (int) (paint.measureText(" ", 0, 1) * 2 + paint.measureText("/", 0, 1) + paint.measureText(charSequence, start, end));
  }
}
