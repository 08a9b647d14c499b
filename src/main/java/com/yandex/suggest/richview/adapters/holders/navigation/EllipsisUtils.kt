/*
 * Shortens suggest text to fit a TextView while trying to keep its first styled part visible. When
 * a plain end ellipsis already shows that part, or no usable StyleSpan exists, the end ellipsis is
 * used. Otherwise the width is split into a head for the text before the span and a tail for the
 * rest. Each piece is then ellipsized separately and the two are joined.
 */
package com.yandex.suggest.richview.adapters.holders.navigation

import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.TextView

private fun STRING_ELLIPSIS() =
        "\u2026"

fun ellipsizeSuggestedText(tv: TextView, text: CharSequence) {
    var ellipsizedText = text

    // Before layout the width is 0, so the available width is zero or negative and any non-empty
    // text counts as too wide.
    val viewWidth = tv.width - tv.paddingLeft - tv.paddingRight
    val textLength = ellipsizedText.length
    val paint: TextPaint = tv.paint

    val viewWidthF = viewWidth.toFloat()

    if (paint.measureText(ellipsizedText, 0, textLength) > viewWidthF) {
        val styledText = SpannableString(ellipsizedText)
        // Spans carry over only if text is Spanned; a plain String has none and takes the last
        // branch.
        val boldTextEntries = styledText.getSpans(0, textLength, StyleSpan::class.java)

        if (boldTextEntries != null && boldTextEntries.isNotEmpty()) {
            val boldText = boldTextEntries[0]
            // Only the first returned span is used; a detached span reports -1, mapped to null,
            // which leads to a plain end ellipsis.
            val boldStart = styledText.getSpanStart(boldText).takeIf { it >= 0 }
            val boldEnd = boldStart?.let { styledText.getSpanEnd(boldText) }?.takeIf { it >= 0 }

            if (boldStart == null || boldEnd == null) {
                ellipsizedText = TextUtils.ellipsize(ellipsizedText, paint, viewWidthF, TextUtils.TruncateAt.END)
            } else if (paint.measureText(text, 0, boldEnd) <= viewWidthF) {
                ellipsizedText = TextUtils.ellipsize(ellipsizedText, paint, viewWidthF, TextUtils.TruncateAt.END)
            } else {
                val beforeBoldText = ellipsizedText.subSequence(0 until boldStart)

                if (beforeBoldText.isEmpty()) {
                    ellipsizedText = TextUtils.ellipsize(ellipsizedText, paint, viewWidthF, TextUtils.TruncateAt.END)
                } else {
                    val textWithBold = ellipsizedText.subSequence(boldStart until boldEnd)
                    val textAfterBold = ellipsizedText.subSequence(boldStart until textLength)
                    val beforeBoldTextWidth = paint.measureText(beforeBoldText, 0, beforeBoldText.length)
                    val halfWidth = viewWidthF / 2

                    // A prefix no wider than half the view leaves enough room for the styled part.
                    if (beforeBoldTextWidth <= halfWidth) {
                        ellipsizedText = TextUtils.ellipsize(ellipsizedText, paint, viewWidthF, TextUtils.TruncateAt.END)
                    } else {
                        // Keep up to half of the width for the bold part, the rest for the text before it
                        var textWithBoldWidth = paint.measureText(textWithBold, 0, textWithBold.length)
                        if (textWithBoldWidth > halfWidth) {
                            textWithBoldWidth = halfWidth
                        }
                        val ellipsisWidth = paint.measureText(STRING_ELLIPSIS())
                        val tailWidth = ellipsisWidth + textWithBoldWidth
                        // Example: width 200, prefix 150 px, styled part 120 px, ellipsis 10 px;
                        // the styled width is capped at 100, tailWidth is 110 and headWidth 90.
                        // Since 150 > 90, the prefix is cut to 90 px and the text from the span
                        // start on is cut to 110 px.
                        val headWidth = viewWidthF - tailWidth
                        if (beforeBoldTextWidth <= headWidth) {
                            ellipsizedText = TextUtils.ellipsize(ellipsizedText, paint, viewWidthF, TextUtils.TruncateAt.END)
                        } else {
                            ellipsizedText = TextUtils.concat(
                                    TextUtils.ellipsize(
                                            beforeBoldText,
                                            paint,
                                            headWidth,
                                            TextUtils.TruncateAt.END
                                    ),
                                    TextUtils.ellipsize(
                                            textAfterBold,
                                            paint,
                                            tailWidth,
                                            TextUtils.TruncateAt.END
                                    )
                            )
                        }
                    }
                }
            }
        } else {
            ellipsizedText = TextUtils.ellipsize(ellipsizedText, paint, viewWidthF, TextUtils.TruncateAt.END)
        }
    }

    // Skips setText when the result equals the current text.
    if (tv.text != ellipsizedText) {
        tv.text = ellipsizedText
    }
}
