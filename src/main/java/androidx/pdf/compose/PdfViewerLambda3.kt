package androidx.pdf.compose

import android.graphics.drawable.Drawable
import androidx.pdf.PdfDocument
import androidx.pdf.content.ExternalLink
import androidx.pdf.view.PdfView

class PdfViewerLambda3(
    private val document: PdfDocument,
    private val minZoom: Float,
    private val maxZoom: Float,
    private val thumbDrawable: Drawable,
    private val pageIndicatorBackgroundDrawable: Drawable,
    private val pageIndicatorMarginEnd: Int,
    private val thumbMarginEnd: Int,
    private val linkClickListener: (Any?) -> Any?
): (PdfView) -> Unit {
    /**
     * Applies the document, the zoom bounds and the fast-scroll thumb and page indicator styling
     * to the view each time it runs; the link listener's result tells whether it handled the click.
     */
    override fun invoke(view: PdfView) {
        view.pdfDocument = document
        view.minZoom = minZoom
        view.maxZoom = maxZoom
        view.fastScrollVerticalThumbDrawable = thumbDrawable
        view.fastScrollPageIndicatorBackgroundDrawable = pageIndicatorBackgroundDrawable
        view.fastScrollPageIndicatorMarginEnd = pageIndicatorMarginEnd
        view.fastScrollVerticalThumbMarginEnd = thumbMarginEnd
        view.setLinkClickListener(object : PdfView.LinkClickListener {
            override fun onLinkClicked(externalLink: ExternalLink): Boolean = linkClickListener(externalLink) as Boolean
        })
    }
}
