/*
 * Describes what a click on a feed item leads to: a promo, given by its ids and its div URL.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.ui

sealed class FeaturesFeedItemClickResult {
    data class ShowPromo(
        val promoId: String,
        val promoDivId: String,
        val divUrl: String
    )
}
