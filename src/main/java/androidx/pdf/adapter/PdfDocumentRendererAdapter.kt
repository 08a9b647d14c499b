/*
 * Wraps a platform PDF renderer opened from a file descriptor and a password, and hands out page
 * adapters for it. The classId given at construction picks the renderer class, and every method
 * branches on it again to choose how to cast pdfRenderer. Pages opened for form-filling dynamic
 * rendering are kept in pageCache, keyed by index, and reused until releasePage removes and closes
 * them. Other pages are new adapters on each call and belong to the caller. close closes the
 * cached pages and then the renderer.
 */
package androidx.pdf.adapter

import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.graphics.pdf.PdfRendererPreV
import android.os.ParcelFileDescriptor

internal class PdfDocumentRendererAdapterApp : AutoCloseable {
    /**
     * Set once in the constructor and read by close, openPage and releasePage to pick a branch.
     */
    private val classId: Int

    val pdfRenderer: AutoCloseable

    val pageCache: PdfPageCacheApp

    /**
     * Both branches build identical LoadParams; only the renderer class differs, PdfRendererPreV
     * for classId 1 and PdfRenderer for any other value.
     */
    constructor(descriptor: ParcelFileDescriptor, password: String, classId: Int) {
        this.classId = classId
        when (classId) {
            1 -> {
                val builder = LoadParams.Builder()
                builder.setPassword(password)
                val params = builder.build()
                pdfRenderer = PdfRendererPreV(descriptor, params)
                pageCache = PdfPageCacheApp(0)
            }
            else -> {
                val builder = LoadParams.Builder()
                builder.setPassword(password)
                val params = builder.build()
                pdfRenderer = PdfRenderer(descriptor, params)
                pageCache = PdfPageCacheApp(0)
            }
        }
    }

    override fun close() {
        when (classId) {
            0 -> {
                // Cached pages are closed first, while the renderer they came from is still open.
                pageCache.clearAll()
                (pdfRenderer as PdfRenderer).close()
            }
            else -> {
                pageCache.clearAll()
                (pdfRenderer as PdfRendererPreV).close()
            }
        }
    }

    /**
     * With isFormFillingDynamicRendering false, a new page is opened on every call and not cached.
     * With it true, the cached adapter for index is returned, or one is opened and stored. For
     * example, two calls for index 3 with true return the same object, while two calls with false
     * return two objects.
     */
    fun openPage(index: Int, isFormFillingDynamicRendering: Boolean): PdfPage {
        when (classId) {
            0 -> {
                val supplier: () -> PdfPageAdapter = {
                    val page = (pdfRenderer as PdfRenderer).openPage(index)
                    PdfPageAdapter(page)
                }
                val pageMap = pageCache.cachedPageMap
                if (!isFormFillingDynamicRendering) {
                    return supplier.invoke()
                } else {
                    val cachedValue = pageMap.get(index) as PdfPage?
                    if (cachedValue != null) {
                        return cachedValue
                    }
                    val createdValue = supplier.invoke()
                    pageMap.put(index, createdValue)
                    return createdValue
                }
            }
            else -> {
                val pageMap = pageCache.cachedPageMap
                if (!isFormFillingDynamicRendering) {
                    return PdfPagePreVAdapter((pdfRenderer as PdfRendererPreV).openPage(index))
                } else {
                    val existingAdapter = pageMap.get(index) as PdfPage?
                    if (existingAdapter == null) {
                        val newAdapter =
                            PdfPagePreVAdapter((pdfRenderer as PdfRendererPreV).openPage(index))
                        pageMap.put(index, newAdapter)
                        return newAdapter
                    } else {
                        return existingAdapter
                    }
                }
            }
        }
    }

    /** Closes the cached page for [pageNumber] and, if it is a different one, the given [page]. */
    fun releasePage(page: PdfPage?, pageNumber: Int) {
        when (classId) {
            0 -> {
                // Removing the entry makes the next cached openPage reopen the page. The caller's
                // page is closed only when it differs from the cached one, so a page is not closed
                // twice, and null with nothing cached does nothing.
                val internalPage = pageCache.cachedPageMap.remove(pageNumber) as PdfPage?
                if (internalPage == null) {
                    if (page == null) return
                    page.close()
                } else {
                    internalPage.close()
                    if (page == internalPage) return
                    if (page == null) return
                    page.close()
                }
            }
            else -> {
                val internalPage = pageCache.cachedPageMap.remove(pageNumber) as PdfPage?
                if (internalPage == null) {
                    if (page == null) return
                    page.close()
                } else {
                    internalPage.close()
                    if (page == internalPage) return
                    if (page == null) return
                    page.close()
                }
            }
        }
    }
}
