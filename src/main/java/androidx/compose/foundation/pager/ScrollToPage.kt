package androidx.compose.foundation.pager

import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.base.FileInfoUtils
import com.yandex.attachments.base.data.FileInfoDataSource
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.analytics.RETRY_DELAY
import com.yandex.smartcamera.compose.kit.ScrollableTabData
import com.yandex.smartcamera.compose.kit.ScrollableTabRowScrollSpec

import java.util.ArrayList

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FileInfoDataSource.queryFiles(
    offset: Int,
    limit: Int,
): List<FileInfo> {
    val selection = this.selection
    // On newer releases paging and sorting go through Bundle query arguments. Older ones build
    // them into the sort-order string below.
    val cursor = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        val uri = MediaStore.Files.getContentUri("external")
        val queryArgs: Bundle = Bundle().apply {
            // Paging applies only when neither value is -1. Otherwise every matching row is
            // returned.
            if (offset != -1 && limit != -1) {
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }
            // Сортировка результатов запроса (сначала самые свежие файлы)
            putStringArray(
                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                arrayOf(MediaStore.Files.FileColumns.DATE_ADDED)
            )
            putInt(
                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            )
            putString(
                ContentResolver.QUERY_ARG_SQL_SELECTION,
                selection.mSelectionString
            )
            putStringArray(
                ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                selection.mSelectionArgs
            )
        }
        contentResolver.query(uri, FileInfoDataSource.PROJECTION, queryArgs, null)
    } else {
        // Формирование запроса на получение данных из MediaStore
        val limitOffset = if (offset != -1 || limit != -1) {
            "LIMIT $limit OFFSET $offset"
        } else {
            ""
        }
        val query = selection.mSelectionString
        val selectionArgs = selection.mSelectionArgs
        // Paging rides on the sort-order string here. For example, offset 40 and limit 20 give
        // "date_added DESC LIMIT 20 OFFSET 40".
        val sortOrder = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC $limitOffset"
        contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            FileInfoDataSource.PROJECTION,
            query,
            selectionArgs,
            sortOrder
        )
    }

    val result = ArrayList<FileInfo>()
    // A null cursor or one with no rows gives an empty list. Rows that createAttachInfo maps to
    // null are skipped, so the list can be shorter than limit.
    return cursor?.use { c ->
        if (!c.moveToFirst()) {
            emptyList()
        } else {
            do {
                FileInfoUtils.createAttachInfo(appContext, c)?.let(result::add)
            } while (c.moveToNext())
            result
        }
    } ?: emptyList()
}

suspend fun LongTapSearchSelectionController.hideProposal(animationDuration: Int) {
    proposalRequestQueue.emit(LongTapSearchSelectionController.ProposalRequest.HideProposal(animationDuration))
}

// scrollZoomLocked(pageNumber), a copy of the pdf library's private PdfViewerState scrolling, is
// called by no file of the tree: dropped.

suspend fun MutableTransitionState<Boolean>.setTargetAfterDelay(
    duration: Long,
) {
    // If the delay is cancelled, targetState stays unchanged.
    delay(duration)
    targetState = true
}

suspend fun AnalyticalIdentifiersProvider.resolveIdentifiers() {
    // Up to five attempts before falling back
    var left = 5
    while (left > 0) {
        val result = withContext(coroutineDispatchers.default) {
            getAnalyticalIdentifiers()
        }
        // A result counts only when deviceId and uuid are both present. Anything else is retried
        // after RETRY_DELAY, including after the fifth failure.
        if (result != null && result.deviceId != null && result.uuid != null) {
            analyticalIdentifiersPromise.complete(result)
            return
        }
        left--
        delay(RETRY_DELAY)
    }
    // The promise is always completed, so callers waiting on it resume even when every attempt
    // failed.
    analyticalIdentifiersPromise.complete(getFallbackIdentifiers())
}

suspend fun FlowCollector<Int>.emitPage(page: Int) = emit(page)

suspend fun PagerState.scrollToPageAwaitLayout(page: Int) {
    // Waits for the first layout, clamps the page into range and snaps to it with no offset.
    scrollToPage(page)
}

suspend fun LazyListState.snapToItemInScroll(index: Int, scrollOffset: Int) {
    snapToItemIndexInternal(index, scrollOffset, forceRemeasure = true)
}

// scrollToPageLazy(page), a copy of foundation's internal LazyLayoutSemanticState scrolling, is
// called by no file of the tree: dropped.

suspend fun ScrollableTabData.animateScrollToTab(offset: Int) {
    // animateScrollBy takes a delta. With value 120 and offset 300, it scrolls by 180.
    scrollState.animateScrollBy((offset - scrollState.value).toFloat(), ScrollableTabRowScrollSpec)
}

// collectLastPhoto (the gallery promo's last-photo renderer), loadSuggests (a multimodal suggests
// request; the repository loads through KtorClient.getSuggests) and showSnackBar (the OCR
// dialog's snackbar, which SuspendRunner emits itself) are called by no file and need members in
// no file: cut.
