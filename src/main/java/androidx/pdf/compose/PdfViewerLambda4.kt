package androidx.pdf.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.pdf.PdfDocument
import coil.util.PdfViewer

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
        PdfViewer(document, state, modifier, minZoom, maxZoom, actor) { uri -> function(uri) as Boolean }
    }
}
