package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.freeze.search.SearchFeature

/**
 * Equality covers both fields, so toggling layersVisible alone yields a different state.
 */
data class FreezeFeaturePreviewStateSearch(
    val previewState: SearchFeature.PreviewState,
    override val layersVisible: Boolean
) : FreezeFeaturePreviewState {
    override fun toString(): String = "Search(previewState=$previewState, layersVisible=$layersVisible)"
}
