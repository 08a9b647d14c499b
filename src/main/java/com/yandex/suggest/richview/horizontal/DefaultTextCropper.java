/*
 * Wraps non-empty text in a SpannableStringBuilder carrying one EllipsizeLineSpan over its full
 * length. Null or empty input is returned as it came.
 */
package com.yandex.suggest.richview.horizontal;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;

import com.yandex.suggest.richview.view.TextCropper;

class DefaultTextCropper implements TextCropper {

    /**
     * Оборачивает непустой текст в {@link EllipsizeLineSpan}.
     */
    @Override
    public final CharSequence cropText(@Nullable CharSequence source) {
        if (source == null || source.length() == 0) {
            return source;
        }
        // Оборачиваем текст в класс SpannableStringBuilder чтобы использовать свой span
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        EllipsizeLineSpan textLayoutSpan = new EllipsizeLineSpan();
        // Exclusive at both ends, so text inserted later at either edge is not covered by the
        // span.
        builder.setSpan(textLayoutSpan, 0, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public DefaultTextCropper() {}
}
