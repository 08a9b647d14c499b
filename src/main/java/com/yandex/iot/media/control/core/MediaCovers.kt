package com.yandex.iot.media.control.core

import kotlinx.coroutines.flow.StateFlow

/**
 * Covers reached by index, with the current index also offered as a StateFlow.
 */
interface MediaCovers {
    operator fun get(index: Int): MediaCover

    val currentIndex: Int

    val indexFlow: StateFlow<Int>

    val size: Int
}
