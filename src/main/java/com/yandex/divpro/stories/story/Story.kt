/*
 * Pairs a story's slides with the slide position it starts from.
 */
package com.yandex.divpro.stories.story

import com.yandex.divpro.stories.StoriesSlide

internal data class Story(
    val startSlidePosition: Int,
    val content: List<StoriesSlide>,
)
