/*
 * Loads pages of images and videos from the external MediaStore files table and feeds them into a
 * FileInfoLiveData. fetchGallery launches a coroutine in dataSourceScope and runs the
 * content-resolver query in fetchAttachments on the dispatcher taken from dispatchers.state. When
 * metrica holds an AppMetrica instance, it reports the request and its result count to it. It then
 * merges the rows into liveData according to the Page. The filter comes from selection;
 * getSortOrder supplies the sort order, and it builds paging into the query on only one API level.
 */
package com.yandex.attachments.base.data

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.provider.MediaStore

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

import com.yandex.attachments.base.FileInfoLiveData
import com.yandex.attachments.base.config.Selection
import com.yandex.attachments.base.logging.Metrica
import com.yandex.browser.lib.tab.TabSyncNewTabInfo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileInfoDataSource(
    appContext: FragmentActivity,
    val selection: Selection,
    val liveData: FileInfoLiveData
) {

    val appContext: Context = appContext
    val dispatchers = TabSyncNewTabInfo(7)
    /**
     * The scope runs on dispatchers.syncId cast to MainCoroutineDispatcher, and that cast throws
     * during construction if it is any other type. Code after withContext in fetchGallery resumes
     * on this dispatcher, so liveData is changed there and not on the query dispatcher.
     */
    val dataSourceScope = CoroutineScope(dispatchers.syncId as MainCoroutineDispatcher)
    val contentResolver: ContentResolver = appContext.contentResolver

    val metrica = Metrica(appContext)

    /**
     * Each call launches a separate coroutine; offset and limit are row counts, and page chooses
     * whether the results replace, follow or precede the current list.
     */
    fun fetchGallery(offset: Int, limit: Int, page: Page) {
        dataSourceScope.launch {
            val files = withContext(dispatchers.state as CoroutineDispatcher) {
                fetchAttachments(offset, limit)
            }
            val size = files.size
            val appMetrica = metrica.appMetrica
            if (appMetrica != null) {
                val pageResult = when (page) {
                    Page.INITIAL -> "INITIAL"
                    Page.BEFORE -> "BEFORE"
                    Page.AFTER -> "AFTER"
                }
                // The event carries the request parameters next to the number of rows returned,
                // with the selection args joined by commas.
                appMetrica.reportEvent(
                    "fetch gallery",
                    mapOf(
                        "selection string" to selection.mSelectionString,
                        "selection args" to selection.mSelectionArgs.joinToString(","),
                        "limit" to limit.toString(),
                        "offset" to offset.toString(),
                        "page result" to pageResult,
                        "fetch result" to size.toString()
                    )
                )
            }
            // Clearing first makes the INITIAL branch below append into an empty list, so it
            // replaces earlier pages instead of extending them.
            if (page == Page.INITIAL) {
                liveData.mAttachments.clear()
            }
            when (page) {
                // BEFORE is handed wholly to prependAll; INITIAL and AFTER add to mAttachments
                // directly and then call updateValueIfChanged.
                Page.BEFORE -> liveData.prependAll(files)
                else -> {
                    liveData.mAttachments.addAll(files)
                    liveData.updateValueIfChanged()
                }
            }
        }
    }

    @SuppressLint("InlinedApi")
    private fun fetchAttachments(offset: Int, limit: Int): MutableList<Attachment> {
        val attachments = mutableListOf<Attachment>()
        // The loop stops once limit attachments have been added; rows of other media types are
        // skipped and do not count toward limit, and with limit 0 nothing is added. A missing
        // cursor (null from query) yields an empty list.
        contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            PROJECTION,
            selection.mSelectionString,
            selection.mSelectionArgs,
            getSortOrder(limit, offset)
        )?.use { cursor ->
            while (cursor.moveToNext() && attachments.size < limit) {
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                val data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                // DATE_ADDED is stored in seconds, so it is scaled to milliseconds, e.g.
                // 1500000000 becomes 1500000000000.
                val date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)) * 1000
                val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))
                val type = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))
                val mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE))
                // Only image and video rows become attachments; any other MEDIA_TYPE value matches
                // neither branch and is dropped.
                when (type) {
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                        // Width and height are read only for images, because VideoAttachment has
                        // no such fields.
                        val width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH))
                        val height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT))
                        val item = Attachment.ImageAttachment(
                            id = id,
                            path = data,
                            dateTime = date,
                            size = size,
                            mimeType = mimeType,
                            width = width,
                            height = height
                        )
                        attachments.add(item)
                    }
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                        // The duration column is not part of PROJECTION, so it may be absent from the cursor.
                        val durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
                        val duration = if (durationIndex >= 0) cursor.getLong(durationIndex) else 0L
                        val item = Attachment.VideoAttachment(
                            id = id,
                            path = data,
                            dateTime = date,
                            size = size,
                            mimeType = mimeType,
                            duration = duration
                        )
                        attachments.add(item)
                    }
                }
            }
        }
        return attachments
    }

    private fun getSortOrder(limit: Int, offset: Int): String {
        return when (Build.VERSION.SDK_INT) {
            // Only when SDK_INT equals O exactly does the sort string carry limit and offset;
            // every other level sorts by DATE_TAKEN descending, and the limit check in
            // fetchAttachments caps the rows read.
            Build.VERSION_CODES.O -> getSortOrderSupportLimitOffset(limit, offset)
            else -> MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC"
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getSortOrderSupportLimitOffset(limit: Int, offset: Int): String {
        // For example, limit 30 and offset 60 give "datetaken DESC limit 30 offset 60", which the
        // provider appends to its ORDER BY clause.
        return "${MediaStore.Images.ImageColumns.DATE_TAKEN} DESC limit $limit offset $offset"
    }

    companion object {

        /**
         * fetchAttachments looks up each column by name, so the order of this array does not
         * matter; DURATION is not listed here, which the video branch handles.
         */
        @JvmField
        val PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
    }
}
