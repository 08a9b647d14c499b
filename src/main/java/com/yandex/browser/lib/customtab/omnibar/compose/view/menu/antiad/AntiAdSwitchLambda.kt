/*
 * Packs every argument that Event.AntiAdSwitchView takes into one object, so the switch can be
 * stored or passed around and rendered later by calling the instance inside composition.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.menu.antiad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import flex.engine.event.tracker.Event

/**
 * Fields are fixed at construction, so a new checked value or size needs a new instance.
 */
class AntiAdSwitchLambda(private val checked: Boolean,
                         private val onCheckedChange: (Boolean) -> Unit,
                         private val modifier: Modifier,
                         private val shortTrackWidth: Float,
                         private val fullTrackWidth: Float,
                         private val generalHeight: Float,
                         private val thumbSize: Float,
                         private val startOffsetFraction: Float
) {
    @Composable
    operator fun invoke() {
        // Each field is passed by name, unchanged.
        Event.AntiAdSwitchView(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            shortTrackWidth = shortTrackWidth,
            fullTrackWidth = fullTrackWidth,
            generalHeight = generalHeight,
            thumbSize = thumbSize,
            startOffsetFraction = startOffsetFraction
        )
    }
}
