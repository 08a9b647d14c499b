/*
 * SpannableStringBuilder that appends text and attaches every given span to exactly the appended
 * range.
 */
package com.yandex.browser.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public final class ExtendedSpannableStringBuilder extends SpannableStringBuilder {

    public void appendWithSpans(final String text, final Object... spans) {
        final int start = length();
        append(text);
        final int end = start + text.length();
        // Empty text attaches nothing. For example, with length 5, appending "ab" puts each span
        // on 5..7.
        if (start < end) {
            for (final Object span : spans) {
                setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
