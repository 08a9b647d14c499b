package com.galraro.cookies

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import com.yandex.browser.profile.login.impl.internal.utils.HighlightableTextRes
import com.yandex.browser.profile.login.impl.internal.utils.HighlightedParameterizedTextRes
import com.yandex.browser.profile.login.impl.internal.utils.NonHighlightedTextRes
import com.yandex.browser.profile.login.impl.internal.utils.highlightParameterizedResourceString

/** The text of [res]: a plain string, or its parameter styled with [highlightStyle]. */
@Composable
fun highlightableAnnotatedText(res: HighlightableTextRes, highlightStyle: SpanStyle): AnnotatedString =
    if (res is NonHighlightedTextRes) {
        AnnotatedString(stringResource(res.textRes))
    } else {
        val highlighted = res as HighlightedParameterizedTextRes
        highlightParameterizedResourceString(highlighted.textRes, highlighted.highlightedText, highlightStyle)
    }
