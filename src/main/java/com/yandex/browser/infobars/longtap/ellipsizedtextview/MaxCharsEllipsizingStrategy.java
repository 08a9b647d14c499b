/*
 * Shortens text that overflows its TextView, cutting it on the last line that fits and appending
 * "...". The metrics factory supplies a TextView and a StaticLayout for the text. Subclasses set
 * mExtraWidth first to reserve room on that line for text they add after the ellipsis.
 */
package com.yandex.browser.infobars.longtap.ellipsizedtextview;

import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.widget.TextView;

import com.yandex.browser.datausage.DataUsageStorage$TextMetrics;
import com.yandex.browser.datausage.DataUsageStorage;

import java.util.regex.Pattern;

public class MaxCharsEllipsizingStrategy {
    /**
     * Strips any trailing run of periods, commas, other punctuation, spaces or ellipsis
     * characters, so a cut never ends in something like ", ...".
     */
    public static final Pattern ENDING_PUNCTUATION =
            Pattern.compile("[\\.!?,;: \u2026]*$", 32);
    public final TextView mTextView;
    public final DataUsageStorage mTextMetricsFactory;
    public int mExtraWidth;

    public MaxCharsEllipsizingStrategy(TextView textView, DataUsageStorage textMetricsFactory) {
        mTextView = textView;
        mTextMetricsFactory = textMetricsFactory;
    }

    public CharSequence ellipsize(CharSequence source) {
        DataUsageStorage$TextMetrics metrics;
        TextView textView;
        int availableHeight;
        Layout layout;
        int maxLines;
        int lineCount;
        int effectiveMaxLines;
        int availableWidth;
        int paddingLeft;
        int paddingRight;
        int lastAlignedCharIndex;
        int charCount;
        Paint paint;
        String trimmed;
        SpannableStringBuilder result;
        Spanned spanned;
        // Empty text, and text whose layout fits, is returned as the same object, which lets
        // callers detect that nothing changed.
        if (!TextUtils.isEmpty(source)) {
            metrics = mTextMetricsFactory.getMetrics(source);
            textView = (TextView) metrics.vinsDirectiveKind;
            layout = (StaticLayout) metrics.logger;
            availableHeight = textView.getHeight();
            // The line at the bottom edge plus one gives the lines that fit by height; the value
            // is at least 1, so effectiveLimit - 1 below is never negative.
            int linesWithinHeight = Math.max(layout.getLineForVertical(availableHeight) + 1, 1);
            maxLines = textView.getMaxLines();
            // A negative max-lines value counts as unlimited.
            int effectiveLimit = maxLines < 0 ? Integer.MAX_VALUE : maxLines;
            effectiveLimit = Math.min(linesWithinHeight, effectiveLimit);
            lineCount = layout.getLineCount();
            if (lineCount > effectiveLimit) {
                paddingRight = textView.getPaddingRight();
                paddingLeft = textView.getPaddingLeft();
                int totalWidth = textView.getMeasuredWidth() - paddingRight - paddingLeft;
                availableWidth = totalWidth > 0 ? totalWidth : 0;
                paint = mTextView.getPaint();
                int ellipsisWidth = 0;
                if (paint != null) {
                    ellipsisWidth = Math.round(paint.measureText("..."));
                }
                availableWidth -= ellipsisWidth;
                availableWidth -= mExtraWidth;
                effectiveMaxLines = availableWidth > 0 ? availableWidth : 0;
                // Text before the last allowed line is kept whole, and only that line is refit by
                // width. Example: a 180px content width with a 12px ellipsis leaves 168px; if the
                // line starts at index 30 and 25 characters fit in 168px, the cut falls at 55.
                int lastAlignedCharIndex_ = layout.getLineStart(effectiveLimit - 1);
                charCount = source.length();
                lastAlignedCharIndex = lastAlignedCharIndex_;
                // Width fitting runs only when the last allowed line starts before the end of the
                // text.
                if (charCount != lastAlignedCharIndex && charCount >= lastAlignedCharIndex) {
                    paint = mTextView.getPaint();
                    if (paint != null) {
                        int count = paint.breakText(source, lastAlignedCharIndex, charCount, true, effectiveMaxLines, null);
                        lastAlignedCharIndex += count;
                    }
                }
                trimmed = TextUtils.substring(source, 0, lastAlignedCharIndex);
                trimmed = ENDING_PUNCTUATION.matcher(trimmed).replaceFirst("");
                result = new SpannableStringBuilder(trimmed);
                result.append("...");
                lastAlignedCharIndex = 0;
                // Span offsets match because the kept text is a prefix of the source; the appended
                // ellipsis gets no spans.
                if (source instanceof Spanned) {
                    spanned = (Spanned) source;
                    int length = trimmed.length();
                    TextUtils.copySpansFrom(spanned, lastAlignedCharIndex, length, null, result, 0);
                }
                return result;
            }
        }
        return source;
    }
}
