/*
 * Immutable reviews record holding a title, a digest URL, a request id and optional negative and
 * positive counts.
 */
package com.yandex.browser.lib.slidepanel.protect

// Property order drives equals/hashCode/toString; the public constructor takes requestId last.
data class ReviewsData private constructor(
    val title: String,
    val digestUrl: String,
    val requestId: String,
    val negativeReviewsCount: Int?,
    val positiveReviewsCount: Int?
) {
    /**
     * Reorders its arguments into the private primary constructor, so (t, u, 3, 5, "r") gives
     * requestId "r", 3 negative and 5 positive; null counts pass through unchanged.
     */
    constructor(
        title: String,
        digestUrl: String,
        negativeReviewsCount: Int?,
        positiveReviewsCount: Int?,
        requestId: String
    ) : this(title, digestUrl, requestId, negativeReviewsCount, positiveReviewsCount)
}
