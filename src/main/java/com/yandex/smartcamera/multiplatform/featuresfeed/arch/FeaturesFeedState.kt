/*
 * Immutable feed screen state; every field has a default, so the no-argument constructor gives an
 * idle, empty, error-free state.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch

internal data class FeaturesFeedState(
    val openedFrom: String = "",
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val error: Throwable? = null,
    val items: List<FeaturesFeedItem> = emptyList(),
    val loadingItem: FeaturesFeedItem? = null,
)
