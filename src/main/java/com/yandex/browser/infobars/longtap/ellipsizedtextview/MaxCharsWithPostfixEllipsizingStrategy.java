/*
 * Ellipsizes file-name-like text while keeping its extension visible. The extension starts at the
 * last dot, but only when that dot comes after the last slash or backslash, so "dir.v2/file" has
 * none. A narrow extension's width is reserved through mExtraWidth, the parent ellipsizes the
 * rest, and the extension is reattached; otherwise the parent handles the whole text.
 */
package com.yandex.browser.infobars.longtap.ellipsizedtextview;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.yandex.browser.datausage.DataUsageStorage$TextMetrics;
import com.yandex.browser.datausage.DataUsageStorage;

public final class MaxCharsWithPostfixEllipsizingStrategy extends MaxCharsEllipsizingStrategy {

    public MaxCharsWithPostfixEllipsizingStrategy(TextView textView, DataUsageStorage metricsFactory) {
        super(textView, metricsFactory);
    }

    @Override
    public final CharSequence ellipsize(CharSequence source) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        String sourceString = source.toString();
        int dotIndex = sourceString.lastIndexOf(46);
        int slashIndex = sourceString.lastIndexOf(47);
        int backslashIndex = sourceString.lastIndexOf(92);
        String extension = null;
        if (dotIndex > Math.max(slashIndex, backslashIndex)) {
            extension = sourceString.substring(dotIndex);
        }
        // The parent reads this field and it outlives the call, so it is reset on every call.
        mExtraWidth = 0;
        if (!TextUtils.isEmpty(extension)) {
            Paint paint = mTextView.getPaint();
            int extensionWidth = paint == null ? 0 : Math.round(paint.measureText(extension));
            DataUsageStorage$TextMetrics metrics = mTextMetricsFactory.getMetrics(source);
            TextView textView = (TextView) metrics.vinsDirectiveKind;
            int width = textView.getMeasuredWidth();
            int paddingRight = textView.getPaddingRight();
            int paddingLeft = textView.getPaddingLeft();
            width = width - paddingRight - paddingLeft;
            if (width <= 0) {
                width = 0;
            }
            // An extension is kept only if it is narrower than half the content width, which
            // leaves room for the name.
            if (extensionWidth < width / 2) {
                mExtraWidth = extensionWidth;
                int sourceLength = source.length();
                int extensionLength = extension.length();
                CharSequence baseText = source.subSequence(0, sourceLength - extensionLength);
                CharSequence ellipsized = super.ellipsize(baseText);
                // The parent returns its input unchanged when it fits, so the full source,
                // extension included, comes back.
                if (ellipsized.equals(baseText)) {
                    return source;
                }
                String extensionSubstring = extension.substring(1);
                // The base already ends with "...", so the dot is dropped: "annual_report.pdf" can
                // become "annual_re...pdf".
                return ellipsized + extensionSubstring;
            }
        }
        return super.ellipsize(source);
    }
}
