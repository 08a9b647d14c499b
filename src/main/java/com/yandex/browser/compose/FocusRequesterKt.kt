package com.yandex.browser.compose

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Waits for [delayMillis] and then calls [FocusRequester.requestFocus].
 */
suspend fun FocusRequester.delayAndRequestFocus(delayMillis: Long) {
    // Suspends, so cancelling the caller during the delay skips the focus request.
    delay(delayMillis)
    requestFocus()
}
