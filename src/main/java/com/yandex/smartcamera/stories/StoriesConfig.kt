package com.yandex.smartcamera.stories

import androidx.compose.ui.graphics.Color

/**
 * Look and behaviour of the stories screen: how many pages are kept composed beyond the visible
 * one, the colours of the page indicators, whether a swipe or the close icon dismisses it, and how
 * many seconds each slide shows.
 */
data class StoriesConfig(
    val beyondBoundsPageCount: Int,
    val indicatorBackgroundColor: Color,
    val indicatorProgressColor: Color,
    val swipeToDismissEnabled: Boolean,
    val closeIconEnabled: Boolean,
    val slideDurationSeconds: Int,
)
