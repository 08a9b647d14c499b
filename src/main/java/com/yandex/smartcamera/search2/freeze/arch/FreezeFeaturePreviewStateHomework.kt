package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature

/**
 * Pairs HomeworkFeature's preview state with the layersVisible flag required by the interface.
 */
data class FreezeFeaturePreviewStateHomework(
    val previewState: HomeworkFeature.PreviewState,
    override val layersVisible: Boolean
) : FreezeFeaturePreviewState {
    override fun toString(): String = "Homework(previewState=$previewState, layersVisible=$layersVisible)"
}
