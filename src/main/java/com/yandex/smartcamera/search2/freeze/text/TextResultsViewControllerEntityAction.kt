package com.yandex.smartcamera.search2.freeze.text

import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search2.data.OcrEntity
import com.yandex.smartcamera.textcore.text.ocr.EntityType

/**
 * Sends a click (mode 0) or long click (any other mode) on an OCR entity to the store.
 */
internal class TextResultsViewControllerEntityAction(
    private val store: Store<*, TextFeature.Action>,
    private val entity: OcrEntity,
    private val type: EntityType,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        // Only 0 means a click. Every other value, not just 1, sends a long click.
        when (mode) {
            0 -> store.send(TextFeature.Action.EntityClicked(entity, type))
            else -> store.send(TextFeature.Action.EntityLongClicked(entity, type))
        }
    }
}
