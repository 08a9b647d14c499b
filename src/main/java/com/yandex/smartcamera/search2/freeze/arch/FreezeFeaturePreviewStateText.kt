package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.freeze.text.TextFeature

/**
 * The text counterpart of the homework and search preview variants.
 */
data class FreezeFeaturePreviewStateText(
    val previewState: TextFeature.PreviewState,
    override val layersVisible: Boolean
) : FreezeFeaturePreviewState {
    override fun toString(): String = "Text(previewState=$previewState, layersVisible=$layersVisible)"
}
