/*
 * Stores the track's width, height, smoothing duration and modifier, and on invocation inside
 * composition passes them to Event.Track by name, so the differing order of width and height
 * cannot swap them.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.menu.antiad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import flex.engine.event.tracker.Event

class AntiAdTrackLambda(
    private val blockWidth: Float,
    private val blockHeight: Float,
    private val smoothDuration: Long,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        Event.Track(
            modifier = modifier,
            blockHeight = blockHeight,
            blockWidth = blockWidth,
            smoothDuration = smoothDuration
        )
    }
}
