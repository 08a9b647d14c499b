/*
 * Feed item prepared for display, with its div layout still held as a raw JSON string.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.ui

data class FeaturesFeedViewItem(
    val id: String,
    val clickResult: FeaturesFeedItemClickResult.ShowPromo,
    val colSpan: Int,
    val isLoading: Boolean,
    val divJson: String
)
