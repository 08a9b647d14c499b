package com.yandex.browser.smartcamera

import com.yandex.browser.lib.slidepanel.details.DetailsViewState

/**
 * Only a visible panel can be fullscreen. Loading, hidden and a missing state all count as not
 * fullscreen.
 */
internal fun DetailsViewState?.isDetailsFullscreen(): Boolean {
    return when (this) {
        is DetailsViewState.Visible -> fullscreen
        is DetailsViewState.Loading -> false
        is DetailsViewState.Hidden -> false
        null -> false
    }
}

// True when forced, otherwise whether the details panel stored under the key is fullscreen.
internal fun isFullscreen(forced: Boolean, key: String, states: Map<String, DetailsViewState>): Boolean =
    forced || states[key].isDetailsFullscreen()
