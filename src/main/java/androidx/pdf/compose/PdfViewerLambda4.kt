package androidx.pdf.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.pdf.PdfDocument

internal class PdfViewerLambda4(
    private val document: PdfDocument,
    private val state: PdfViewerState,
    private val modifier: Modifier,
    private val minZoom: Float,
    private val maxZoom: Float,
    private val actor: FastScrollConfiguration,
    private val function: (Any?) -> Any?
) {
    /**
     * Calls PdfViewer with exactly the captured arguments, passed in constructor order; the
     * captured function answers the URL clicks.
     */
    @Composable
    operator fun invoke() {
        PdfViewer(
            pdfDocument = document, state = state, modifier = modifier, minZoom = minZoom, maxZoom = maxZoom,
            fastScrollConfig = actor, onUrlLinkClicked = { uri -> function(uri) as Boolean }
        )
    }
}
