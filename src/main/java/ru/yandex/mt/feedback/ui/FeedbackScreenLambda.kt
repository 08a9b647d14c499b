/*
 * Defines six RowScope composable button labels. Each is a centered Text built from a string
 * resource in the S text style. The send, close and OCR-close labels use medium weight and a line
 * height of 1.2 times the font size, so a 16sp font gives 19.2sp. The other three use the S style
 * unchanged. The singletons files wrap these values as ComposableLambda instances.
 */
package ru.yandex.mt.feedback.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.galraro.cookies.stringResource
import com.yandex.yazeka.R
import ru.yandex.mt.compose.components.LocalLineHeight
import ru.yandex.mt.compose.components.LocalTextStyle

/** Button labels shown on the feedback screens. */
internal object FeedbackScreenLambda {
    /**
     * This is the same text as sendPlain, and only the weight and line height differ.
     */
    @JvmField
    val sendWithFontSize: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.mt_ui_feedback_action_send)
        val style = LocalTextStyle.current.S
        val fontSize = LocalTextStyle.current.S.fontSize
        // The line height multipliers are read; the label itself uses a fixed 1.2 factor.
        LocalLineHeight.current
        Text(
            text = text,
            style = style.copy(fontWeight = FontWeight.Medium, lineHeight = fontSize * 1.2f),
            textAlign = TextAlign.Center
        )
    }

    @JvmField
    val close: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.mt_common_action_close)
        val style = LocalTextStyle.current.S
        val fontSize = LocalTextStyle.current.S.fontSize
        // The line height multipliers are read; the label itself uses a fixed 1.2 factor.
        LocalLineHeight.current
        Text(
            text = text,
            style = style.copy(fontWeight = FontWeight.Medium, lineHeight = fontSize * 1.2f),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Plain send label that keeps the default weight and line height of style S.
     */
    @JvmField
    val sendPlain: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.mt_ui_feedback_action_send),
            style = LocalTextStyle.current.S,
            textAlign = TextAlign.Center
        )
    }

    /**
     * This gives the same output as changeRateDefault, but the two are separate values, so
     * changing one leaves the other as it is.
     */
    @JvmField
    val changeRate: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.mt_ui_feedback_action_change_rate),
            style = LocalTextStyle.current.S,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Label for closing the OCR positive-feedback screen, styled like the send and close labels.
     */
    @JvmField
    val ocrClose: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.mt_ocr_close_positive_feedback)
        val style = LocalTextStyle.current.S
        val fontSize = LocalTextStyle.current.S.fontSize
        // The line height multipliers are read; the label itself uses a fixed 1.2 factor.
        LocalLineHeight.current
        Text(
            text = text,
            style = style.copy(fontWeight = FontWeight.Medium, lineHeight = fontSize * 1.2f),
            textAlign = TextAlign.Center
        )
    }

    /**
     * This matches changeRate and is the value the success screen's singleton wraps.
     */
    @JvmField
    val changeRateDefault: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.mt_ui_feedback_action_change_rate),
            style = LocalTextStyle.current.S,
            textAlign = TextAlign.Center
        )
    }
}
