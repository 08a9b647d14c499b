/*
 * Shape of the feed API reply for kotlinx.serialization; the entries are read from its data key.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.repository

import kotlinx.serialization.Serializable

@Serializable
internal data class FeaturesFeedApiResponse(
    val data: List<FeaturesFeedItemDto>
)
