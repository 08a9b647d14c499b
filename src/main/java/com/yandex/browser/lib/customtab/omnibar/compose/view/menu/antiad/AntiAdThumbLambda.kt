/*
 * Wraps the thumb's state, change callback, duration and size values so that invoking the instance
 * inside composition renders Event.Thumb with them.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.menu.antiad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import flex.engine.event.tracker.Event

/**
 * All values are read-only, so a changed checked state needs a fresh instance.
 */
class AntiAdThumbLambda(
    private val startOffsetFraction: Float,
    private val thumbSize: Float,
    private val boxHeight: Float,
    private val generalSize: Float,
    private val duration: Long,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Arguments go by name, in a different order from the constructor.
        Event.Thumb(
            modifier = modifier,
            checked = checked,
            onCheckedChange = onCheckedChange,
            duration = duration,
            generalSize = generalSize,
            boxHeight = boxHeight,
            thumbSize = thumbSize,
            startOffsetFraction = startOffsetFraction
        )
    }
}
