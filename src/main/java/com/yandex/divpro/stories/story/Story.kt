package com.yandex.divpro.stories.story

/**
 * Data class, so two stories with the same start position and slides compare equal.
 */
internal data class Story(
    val startSlidePosition: Int,
    val content: List<StorySlide>,
)
