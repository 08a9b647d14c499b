/*
 * Line-height span that adds its spacing to the descent and bottom of the line where the span
 * ends, so only the last line of the spanned paragraph gets extra space below it.
 */
package ru.yandex.searchplugin.dialog.markwon;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public final class LastLineSpacingSpan implements LineHeightSpan {

    public final int spacing;

    public LastLineSpacingSpan(final int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void chooseHeight(
        final CharSequence text,
        final int start,
        final int end,
        final int spanstartv,
        final int v,
        final Paint.FontMetricsInt fm) {
        // The end is looked up for this instance, so each paragraph needs its own span; matching
        // end - 1 also covers a span that stops one character before the line end, such as before
        // a trailing newline.
        final int spanEnd = ((Spanned) text).getSpanEnd(this);
        // Add spacing for last line.
        if (spanEnd == end || spanEnd == end - 1) {
            fm.descent += spacing;
            fm.bottom += spacing;
        }
    }
}
