/*
 * Pairs the result view type to show with an optional URL.
 */
package com.yandex.smartcamera.search.multimodal

data class LoadResult(
    val resultViewType: ResultViewType,
    val url: String?,
)
