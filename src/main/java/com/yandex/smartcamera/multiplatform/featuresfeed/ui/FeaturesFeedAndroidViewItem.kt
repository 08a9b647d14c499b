/*
 * Has the same fields as FeaturesFeedViewItem, except that the div content is held as DivData
 * rather than JSON text.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.ui

import com.yandex.div2.DivData

data class FeaturesFeedAndroidViewItem(
    val id: String,
    val clickResult: FeaturesFeedItemClickResult.ShowPromo,
    val colSpan: Int,
    val divData: DivData,
    val isLoading: Boolean
)
