package com.yandex.smartcamera.search2.freeze.search

import android.graphics.RectF

/**
 * Containers for search state
 */
class SearchFeature {

    /**
     * Tabs whose results come from the search state.
     */
    enum class Tab {
        Search,
        Products,
        Similar,
        Sites,
        Neuro,
    }

    /**
     * Not sealed, so an exhaustive when over content needs an else branch.
     */
    interface ResultsContent {

        interface LoadType {
            data class Web(val url: String, val ctx: WebUrlContext) : LoadType
            data object Background : LoadType
        }

        data class Loading(val type: LoadType) : ResultsContent
        data class Error(val error: Throwable) : ResultsContent
        data class Web(
            val url: String,
            val webUrlCtx: WebUrlContext,
            val shareUrl: String,
            val toolbarHidden: Boolean
        ) : ResultsContent

        data class Barcode(val model: BarcodeResultModel) : ResultsContent
    }

    /**
     * Generated equality compares transform by array reference, so a state with an equal but new
     * array counts as changed.
     */
    data class PreviewState(
        val viewBoundsRect: RectF,
        val cropRect: RectF,
        val detections: List<*>,
        val ocr: List<*>,
        val barcodes: List<*>,
        val selection: Selection,
        val transform: FloatArray
    )

    data class ResultsState(
        val content: ResultsContent
    )

    data class ResultsViewState(
        val resultsState: ResultsState,
        val showTabs: Boolean
    )
}
