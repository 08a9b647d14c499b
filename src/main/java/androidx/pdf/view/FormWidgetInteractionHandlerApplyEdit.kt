/*
 * Applies a form edit to one page once any earlier edit job has finished. On success it emits the
 * page number with copies of the returned rectangles. If the edit throws DeadObjectException or
 * IllegalArgumentException, it emits a RequestFailedException for that page instead; any other
 * exception is dropped.
 */
package androidx.pdf.view

import android.graphics.RectF
import android.os.DeadObjectException
import androidx.pdf.PdfDocumentApp
import androidx.pdf.exceptions.RequestFailedException
import androidx.pdf.models.FormEditRecord
import com.yandex.browser.root.RootLock
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.rustore.sdk.pushclient.credentials.d
import kotlin.ranges.IntRange

@Suppress("UNCHECKED_CAST")
internal suspend fun applyEditRecord(
    job: Job?,
    handler: d,
    pageNum: Int,
    editRecord: FormEditRecord,
) {
    // Joining first keeps edits in launch order, because callers pass in the previously launched
    // job; a null job lets the edit run at once.
    job?.join()
    try {
        val editFlow = handler.e as MutableSharedFlow<Pair<Int, List<RectF>>>
        val updatedRects = (handler.b as PdfDocumentApp).applyEdit(pageNum, editRecord)
        // Each rectangle is copied with RectF(it) before it is emitted.
        editFlow.emit(Pair(pageNum, updatedRects.map { RectF(it) }.toList()))
    } catch (e: Exception) {
        if (e is DeadObjectException || e is IllegalArgumentException) {
            // The range covers only the edited page, so page 3 gives 3..3.
            val requestedPages = IntRange(pageNum, pageNum)
            val requestFailedException =
                RequestFailedException(
                    RootLock("formApplyEdit", 16, requestedPages, false),
                    e,
                )
            (handler.d as MutableSharedFlow<RequestFailedException>).emit(requestFailedException)
        }
    }
}
