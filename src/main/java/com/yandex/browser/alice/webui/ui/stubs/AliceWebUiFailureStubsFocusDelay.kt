/*
 * Delays, then requests focus on a FocusRequester, passing 100L for the short helper and 300L for
 * the long one.
 */
package com.yandex.browser.alice.webui.ui.stubs

import androidx.compose.ui.focus.FocusRequester
import com.yandex.browser.compose.delayAndRequestFocus

internal suspend fun shortFocusDelay(focusRequester: FocusRequester) {
    focusRequester.delayAndRequestFocus(100L)
}

internal suspend fun longFocusDelay(focusRequester: FocusRequester) {
    focusRequester.delayAndRequestFocus(300L)
}
