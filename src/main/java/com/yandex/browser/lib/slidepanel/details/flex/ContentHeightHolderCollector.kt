/*
 * Its behaviour is chosen by classId. Mode 0 receives details documents and publishes the height
 * stored for them. Any other mode receives details view state and clears the height once the view
 * is no longer visible. Both modes write the same _height of the ContentHeightProvider held in the
 * builder, so they share that value.
 */
package com.yandex.browser.lib.slidepanel.details.flex

import coil.decode.DecodeUtils
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.lib.slidepanel.details.DetailsViewState
import com.yandex.browser.lib.slidepanel.details.flex.view.document.DocumentStackController.DetailsDocument
import kotlinx.coroutines.flow.FlowCollector

internal class ContentHeightHolderCollector(
    private val builder: DatasetBuilder,
    private val classId: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // classId 0 expects DetailsDocument? values and every other id expects DetailsViewState; a
        // mismatch throws ClassCastException.
        when(classId) {
            // Looks the document up in the HashMap in mClientConfigData. A null document or a
            // missing entry leaves the previously published height in place.
            0 -> {
                (value as DetailsDocument?)
                    ?.let { (builder.mClientConfigData as HashMap<*, *>)[it] as Int? }
                    ?.let {
                        (builder.mClientMetadata as ContentHeightProvider)._height.value = it
                    }
            }

            else -> {
                // A visible state changes nothing here; a height is set again only by mode 0.
                if (!DecodeUtils.isVisible(value as DetailsViewState)) {
                    // Обучуливаем высоту контента при закрытии
                    (builder.mClientMetadata as ContentHeightProvider)._height.value = null
                }
            }
        }
    }

}
