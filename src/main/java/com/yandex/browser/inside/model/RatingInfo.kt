/*
 * Pairs an optional icon URL with an optional rating value.
 */
package com.yandex.browser.inside.model

data class RatingInfo(
    val iconUrl: String?,
    val rating: Float?
)
