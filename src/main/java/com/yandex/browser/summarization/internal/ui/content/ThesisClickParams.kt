package com.yandex.browser.summarization.internal.ui.content

import androidx.annotation.StringRes

/**
 * What a tap on a thesis does: [onClick] receives the thesis, and [accessibilityActionLabel] names
 * the click action offered to accessibility services.
 */
class ThesisClickParams(
    @JvmField val onClick: (String) -> Unit,
    @JvmField @StringRes val accessibilityActionLabel: Int,
)
