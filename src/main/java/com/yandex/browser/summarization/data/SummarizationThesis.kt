package com.yandex.browser.summarization.data

/**
 * Marker interface with no methods; it adds no shared behaviour. Sealed, so a `when` over the
 * article thesis, video thesis and video keypoint is exhaustive.
 */
sealed interface SummarizationThesis
