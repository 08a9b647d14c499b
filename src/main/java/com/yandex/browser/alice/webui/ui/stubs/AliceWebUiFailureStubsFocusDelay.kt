package com.yandex.browser.alice.webui.ui.stubs

import androidx.compose.ui.focus.FocusRequester
import androidx.core.os.BundleCompat

/**
 * Same focus request as longFocusDelay, but with a delay of 100 instead of 300.
 */
internal suspend fun shortFocusDelay(focusRequester: FocusRequester) {
    BundleCompat.delayAndRequestFocus(focusRequester, 100L)
}

internal suspend fun longFocusDelay(focusRequester: FocusRequester) {
    BundleCompat.delayAndRequestFocus(focusRequester, 300L)
}
