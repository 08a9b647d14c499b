package androidx.pdf

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import android.util.Size

import androidx.pdf.models.FormEditRecord

import com.yandex.xplat.common.YSDate

import java.io.Closeable
import java.util.concurrent.CancellationException

/** Represents a PDF document currently opened and available for rendering */
interface PdfDocumentApp : Closeable {
    /** The [Uri] of the document */
    val uri: Uri

    /** The total number of pages in the document */
    val pageCount: Int

    /** The document form type */
    val formType: Int

    /**
     * A source for rendering full-resolution page bitmaps
     *
     * This source provides an interface for decoding specific regions of a page offscreen.
     */
    fun getPageBitmapSource(pageNumber: Int): BitmapSource?

    /**
     * Retrieves page geometry and layout information for the specified [pageNumber]
     *
     * This method suspends until the geometry is ready.
     */
    suspend fun getPageInfo(pageNumber: Int, prioritizeRendering: YSDate?): Any?

    /**
     * Retrieves the textual content of the specified [pageNumber].
     *
     * This method suspends until the content is ready.
     */
    suspend fun getPageContent(pageNumber: Int): PdfPageContent?

    /**
     * Applies the specified [editData] to the [pageNumber]
     *
     * This method suspends until the edit is applied
     */
    suspend fun applyEdit(pageNumber: Int, editData: FormEditRecord): Any?

    /**
     * Retrieves the selection bounds between [startPoint] and [endPoint] for the specified
     * [pageNumber]
     *
     * This method suspends until the selection bounds are retrieved
     */
    suspend fun getSelectionBounds(
        pageNumber: Int,
        startPoint: PointF,
        endPoint: PointF,
    ): Any?

    /**
     * Retrieves the selection bound of whole page for the specified [pageNumber].
     *
     * This method suspends until selection bounds for whole page are retrieved.
     */
    suspend fun getSelectAllSelectionBounds(pageNumber: Int): Any?

    /**
     * Retrieves the links associated with the specified [pageNumber].
     *
     * This method suspends until the links for the specified [pageNumber] have been
     * retrieved.
     */
    suspend fun getPageLinks(pageNumber: Int): Any?

    /**
     * Retrives the AcroForm widget information associated with the given [pageNumber]. This method
     * suspends until the AcroForm widget information has been fetched.
     *
     * A PDF file's AcroForm consists of fields on the PDF page such as TextFields, ChecboxField,
     * ChoiceField and RadioButtonGroupField
     */
    suspend fun getFormWidgetInfos(pageNumber: Int): List<*>?

    class DocumentClosedException @JvmOverloads constructor(cause: Exception? = null) :
        CancellationException("Document already closed") {
        // Because this extends CancellationException, a coroutine that meets a closed document
        // ends as cancelled rather than failed. CancellationException takes no cause in its
        // constructor, so the cause is attached here.
        init {
            // initCause succeeds only once per throwable, and a null cause still counts, leaving
            // getCause null.
            initCause(cause)
        }
    }

    /**
     * textContents may be null, and each of its elements may be null too.
     */
    class PdfPageContent(val textContents: List<Any?>?)

    /** An interface for decoding specific regions of a PDF page into [Bitmap] objects */
    interface BitmapSource : Closeable {
        /**
         * Decodes a bitmap for a specific region of the page
         *
         * @param scaledPageSize The full scaled size of the page
         * @param tile The region of the page to decode
         * @return The decoded [Bitmap] of the [tile]
         */
        suspend fun getBitmap(scaledPageSize: Size, tile: Rect): Bitmap?
    }
}
