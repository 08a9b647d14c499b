/*
 * Folds panel expansion, the previous overlap result, omnibox state and lifecycle state into one
 * overlap result.
 */
package com.yandex.browser.lib.slidepanel.omnibar

import androidx.lifecycle.Lifecycle
import com.yandex.browser.lib.slidepanel.details.PanelContentState
import com.yandex.browser.lib.slidepanel.details.`PanelContentState$Expanded`
import com.yandex.browser.lib.slidepanel.tab.OmniboxStateProvider

/**
 * Any one condition yields Overlapping, and an Overlapping input returns Overlapping again. For
 * example, lifecycle STARTED alone gives Overlapping.
 */
internal fun overlapStateOf(
    expandState: PanelContentState,
    overlapState: OverlapState,
    omniboxState: OmniboxStateProvider.OmniboxState,
    lifecycleState: Lifecycle.State
) = if (expandState is `PanelContentState$Expanded`
    || overlapState is `OverlapState$Overlapping`
    || omniboxState == OmniboxStateProvider.OmniboxState.COLLAPSED
    || lifecycleState != Lifecycle.State.RESUMED
) {
    `OverlapState$Overlapping`.INSTANCE
} else {
    `OverlapState$NoOverlapping`.INSTANCE
}
