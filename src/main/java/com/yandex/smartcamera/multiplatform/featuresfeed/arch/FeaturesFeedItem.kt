/*
 * Holds one feed entry for the UI: its id, the promo shown on click, its grid column span and its
 * card JSON.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch

import com.yandex.smartcamera.multiplatform.featuresfeed.ui.FeaturesFeedItemClickResult

internal data class FeaturesFeedItem(
    val id: String,
    val clickResult: FeaturesFeedItemClickResult.ShowPromo,
    val colSpan: Int,
    val divJson: String,
)
