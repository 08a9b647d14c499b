/*
 * Packs many unrelated one-argument functions into a single Function1, chosen by an integer fixed
 * at construction. invoke casts its argument to the type its branch expects and returns that
 * branch's own kind of value, so each classId must be paired with a matching argument. The
 * branches read book rows over an SQLite connection, check files, turn OfflineItem into
 * DownloadItem, cut dates to the start of the day, group downloads, and handle theme, metrics and
 * logging. Besides classId, the only state touched is outside the object: branch 19 reuses a
 * shared Calendar and branch 25 stores a holder on a view tag.
 */
package com.yandex.browser.dropoldcache


import com.yandex.browser.books.theme.`BooksTheme$Dark`
import com.yandex.browser.books.theme.`BooksTheme$Light`
import com.yandex.browser.books.tts.`BookVocalizerState$Playing`
import android.net.Uri
import androidx.metrics.performance.PerformanceMetricsState
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.assertsAreIgnored
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.books.data.content.BookSection
import com.yandex.browser.books.data.db.BookDao_Impl
import com.yandex.browser.books.data.db.BookEntity
import com.yandex.browser.books.lib.AliceBookPlayerController
import com.yandex.browser.books.library.BooksLibraryViewModel
import com.yandex.browser.books.theme.BooksTheme
import com.yandex.browser.books.tts.BookVocalizerBottomBarData
import com.yandex.browser.books.tts.BookVocalizerState
import com.yandex.browser.cacheinfo.InfoResult
import com.yandex.browser.commonmenu.widgets.Widget
import com.yandex.browser.commonmenu.widgets.simple.RemeasureCallbackConstraintLayout
import com.yandex.browser.datausage.DataUsageTracker
import com.yandex.browser.download.manager.data.DownloadItem
import com.yandex.browser.download.manager.data.documentMimeTypes
import com.yandex.browser.download.manager.data.category.DownloadCategory
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.experiments.ExperimentsManagerLambda
import com.yandex.searchapp.flexntp.FlexNtpSwipeRefreshLayoutControllerLambda
import com.yandex.yazeka.R
import flex.command.Command
import flex.utils.android.isCancellable
import java.io.File
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModuleBuilder
import org.chromium.base.ContentUriUtils
import org.chromium.components.browser_ui.util.date.CalendarUtils
import org.chromium.components.offline_items_collection.OfflineItem
import org.zenvovel.toc.TOCTree
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl
import ru.yandex.searchplugin.morda.MordaUpdateCause

/**
 * The whole behaviour depends on classId. Values 0 to 28 pick a branch, and any other value falls
 * into the exception-logging branch.
 */
class FileUtilsLambda(
    val classId: Int
) : Function1<Any?, Any?> {

    /**
     * The DAO argument is dropped; only classId is kept, so both constructors behave the same.
     */
    constructor(impl: BookDao_Impl, classId: Int) : this(classId)

    /**
     * A cast at the top of each branch throws ClassCastException when the argument does not fit
     * that classId, for example a String passed with classId 0.
     */
    override fun invoke(it: Any?): Any? =
    when (classId) {
        0 -> {
            it as File
            // Returns true only if the path exists on disk right now.
            it.exists()
        }
        1 -> {
            // Reads every book, newest added first, and maps each row to a BookEntity.
            val param = "SELECT * FROM book ORDER BY add_timestamp DESC"
            it as SQLiteConnection
            val _stmt: SQLiteStatement = it.prepare(param)
            try {
                // Each lookup throws if the column is missing from the result, so a schema change
                // fails here before any row is read.
                val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = Command.getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfAuthors: Int = Command.getColumnIndexOrThrow(_stmt, "authors")
                val _columnIndexOfAddTimestamp: Int = Command.getColumnIndexOrThrow(_stmt, "add_timestamp")
                val _columnIndexOfOpenTimestamp: Int = Command.getColumnIndexOrThrow(_stmt,
                    "open_timestamp")
                val _columnIndexOfReadingProgress: Int = Command.getColumnIndexOrThrow(_stmt,
                    "reading_progress")
                val _columnIndexOfPreviewColor: Int = Command.getColumnIndexOrThrow(_stmt, "preview_color")
                val _result: MutableList<BookEntity> = mutableListOf<BookEntity>()
                while (_stmt.step()) {
                    val _item: BookEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpAuthors: List<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfAuthors)
                    // Splits on the exact three-character sequence tab, CR, LF. For example
                    // "A\t\r\nB" gives [A, B], and a value without that sequence gives a
                    // one-element list.
                    _tmpAuthors = _tmp.split("\t\r\n")
                    val _tmpAddTimestamp: Long
                    _tmpAddTimestamp = _stmt.getLong(_columnIndexOfAddTimestamp)
                    val _tmpOpenTimestamp: Long?
                    if (_stmt.isNull(_columnIndexOfOpenTimestamp)) {
                        _tmpOpenTimestamp = null
                    } else {
                        _tmpOpenTimestamp = _stmt.getLong(_columnIndexOfOpenTimestamp)
                    }
                    val _tmpReadingProgress: Int
                    // The column is read as Long and narrowed to Int.
                    _tmpReadingProgress = _stmt.getLong(_columnIndexOfReadingProgress).toInt()
                    val _tmpPreviewColor: Int
                    _tmpPreviewColor = _stmt.getLong(_columnIndexOfPreviewColor).toInt()
                    _item = BookEntity(_tmpId,_tmpTitle,_tmpAuthors,_tmpAddTimestamp,_tmpOpenTimestamp,_tmpReadingProgress,_tmpPreviewColor)
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed in finally, so a throwing column lookup or getter still
                // releases it.
                _stmt.close()
            }
        }
        2 -> {
            // Returns at most 5 opened books whose progress is not exactly 100, most recently
            // opened first. The row mapping is the same as in branch 1.
            val param = "SELECT * FROM book WHERE open_timestamp IS NOT NULL AND reading_progress != 100 ORDER BY open_timestamp DESC LIMIT 5"
            it as SQLiteConnection
            val _stmt: SQLiteStatement = it.prepare(param)
            try {
                val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = Command.getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfAuthors: Int = Command.getColumnIndexOrThrow(_stmt, "authors")
                val _columnIndexOfAddTimestamp: Int = Command.getColumnIndexOrThrow(_stmt, "add_timestamp")
                val _columnIndexOfOpenTimestamp: Int = Command.getColumnIndexOrThrow(_stmt,
                    "open_timestamp")
                val _columnIndexOfReadingProgress: Int = Command.getColumnIndexOrThrow(_stmt,
                    "reading_progress")
                val _columnIndexOfPreviewColor: Int = Command.getColumnIndexOrThrow(_stmt, "preview_color")
                val _result: MutableList<BookEntity> = mutableListOf<BookEntity>()
                while (_stmt.step()) {
                    val _item: BookEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpAuthors: List<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfAuthors)
                    _tmpAuthors = _tmp.split("\t\r\n")
                    val _tmpAddTimestamp: Long
                    _tmpAddTimestamp = _stmt.getLong(_columnIndexOfAddTimestamp)
                    val _tmpOpenTimestamp: Long?
                    if (_stmt.isNull(_columnIndexOfOpenTimestamp)) {
                        _tmpOpenTimestamp = null
                    } else {
                        _tmpOpenTimestamp = _stmt.getLong(_columnIndexOfOpenTimestamp)
                    }
                    val _tmpReadingProgress: Int
                    _tmpReadingProgress = _stmt.getLong(_columnIndexOfReadingProgress).toInt()
                    val _tmpPreviewColor: Int
                    _tmpPreviewColor = _stmt.getLong(_columnIndexOfPreviewColor).toInt()
                    _item = BookEntity(_tmpId,_tmpTitle,_tmpAuthors,_tmpAddTimestamp,_tmpOpenTimestamp,_tmpReadingProgress,_tmpPreviewColor)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        3 -> {
            it as BooksLibraryViewModel.LibraryData
            // The library counts as empty when every item is a header. For example, 3 items with 3
            // headers gives true.
            it.items.size - it.headersCount == 0
        }
        4 -> {
            it as BookVocalizerState
            (it as? `BookVocalizerState$Playing`)?.section
        }
        5 -> {
            it as BookSection?
            it == null
        }
        6 -> {
            it as TOCTree
            // A TOC node counts only if it has both a reference and text.
            it.Reference != null && it.Text != null
        }
        7 -> {
            it as Boolean
            // true selects the dark theme and false the light one.
            if (it)  `BooksTheme$Dark`.INSTANCE else `BooksTheme$Light`.INSTANCE
        }
        8 -> {
            it as BookVocalizerBottomBarData?
            it?.let {
                AliceBookPlayerController.BookPlayerData(it.title, it.authors, it.preview.source)
            }
        }
        9 -> {
            it as File?
            !(it == null) && it.exists()
        }
        10 -> {
            it as File
            // listFiles returns null for a non-directory or on an I/O error, and orEmpty turns
            // that into an empty sequence.
            it.listFiles().orEmpty().asSequence()
        }
        11 -> {
            it as InfoResult.FileInfo
            val name = it.name
            val age = it.age
            val size = it.size
            // Builds the text by interpolation. For example name "a.log", age 3 and size 10 give
            // {"name": "a.log", "age": 3, "size": 10}.
            StringBuilder("{\"name\": \"$name\", \"age\": $age, \"size\": $size}").toString()
        }
        12 -> {
            (it as Widget).widgetType
        }
        13 -> {
            it as RemeasureCallbackConstraintLayout
            // Ignores the layout and always answers false.
            false
        }
        14 -> {
            // Yields null when no host name can be taken from the Uri; otherwise the host is
            // lowercased with the default locale.
            UrlUtils.getHostNameForTitle(it as Uri)?.lowercase(Locale.getDefault())
        }
        15 -> {
            it as Throwable
            assertsAreIgnored()
            Unit
        }
        16 -> {
            // Marks every hosts_data row as expired in one statement; a single step runs the
            // UPDATE.
            val param = "UPDATE hosts_data SET host_data_valid_time = 0"
            it as SQLiteConnection
            val _stmt = it.prepare(param)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        17 -> {
            it as DataUsageTracker.Companion.NetworkTypeState
            it.reporters
        }
        18 -> {
            // state, filter and failState are OfflineItem's raw int codes
            it as OfflineItem
            DownloadItem(
                it.id.toString(),
                it.title,
                null,
                it.receivedBytes,
                it.totalSizeBytes,
                when (it.state) {
                    // State codes 0 and 1 show pause, 6 shows resume, and 4 shows retry if
                    // resumable. Every other case falls back to an icon chosen by filter, with
                    // document as the default.
                    0, 1 -> {
                        R.drawable.icon_download_pause
                    }
                    6 -> {
                        R.drawable.icon_download_resume
                    }
                    4 -> if (it.isResumable) {
                        R.drawable.icon_download_retry
                    } else {
                        when (it.filter) {
                            1 -> R.drawable.icon_download_video
                            2 -> R.drawable.icon_download_audio
                            3 -> R.drawable.icon_download_image
                            else -> R.drawable.icon_download_document
                        }
                    }
                    else -> when (it.filter) {
                        1 -> R.drawable.icon_download_video
                        2 -> R.drawable.icon_download_audio
                        3 -> R.drawable.icon_download_image
                        else -> R.drawable.icon_download_document
                    }
                },
                if (it.filter == 3 && it.state == 2) (if(ContentUriUtils.isContentUri(it.filePath)) it.filePath else {
                    Uri.fromFile(File(it.filePath)).toString()
                }) else null,
                it.url.spec,
                when (it.state) {
                    // State 3 gives the cancelled text and state 1 the pending text. States 4 and
                    // 5 give no-space when failState is 5 and failed otherwise; all other states
                    // get no description.
                    3 ->
                        R.string.bro_download_manager_download_description_cancelled
                    4, 5 -> {
                        if (it.failState == 5) {
                            R.string.bro_download_manager_download_description_no_space
                        } else {
                            R.string.bro_download_manager_download_description_failed
                        }
                    }
                    1 ->
                        R.string.bro_download_manager_download_description_pending
                    else -> null
                },
                it.isCancellable && it.progress.max != null,
                if (it.isCancellable)
                    R.drawable.icon_download_cancel
                else R.drawable.icon_download_context_menu,
                if (it.isCancellable)
                    R.string.download_item_cancel_description
                else R.string.download_item_menu_description,
                when (it.filter) {
                    1 -> DownloadCategory.VIDEO
                    2 -> DownloadCategory.AUDIO
                    3 -> DownloadCategory.IMAGE
                    4 -> DownloadCategory.DOCUMENTS
                    else -> {
                        // Filter 5 is promoted to DOCUMENTS only when its lowercased MIME type is
                        // in documentMimeTypes; everything else not matched above is MISC.
                        if (
                            it.filter == 5
                            && documentMimeTypes.contains(it.mimeType.lowercase()))
                        {
                            DownloadCategory.DOCUMENTS
                        } else {
                            DownloadCategory.MISC
                        }
                    }
                },
                Date(it.creationTimeMs),
                null
            )
        }
        19 -> {
            val timeInMillis = (it as Date).time
            // Reuses one shared Calendar and overwrites its time, so the result depends only on
            // the given Date.
            val calendar = CalendarUtils.LazyHolder.sCalendar1
            calendar.timeInMillis = timeInMillis
            val year = calendar[1]
            val month = calendar[2]
            val day = calendar[5]
            // clear() wipes every field, milliseconds included, before only the saved year, month
            // and day are restored.
            calendar.clear()
            // The indexed assignment calls Calendar.set(year, month, day, 0, 0, 0). A Date at
            // 15:42:10.500 therefore becomes 00:00:00.000 of the same day.
            calendar[year, month, day, 0, 0] = 0
            Date(calendar.timeInMillis)
        }
        20 -> {
            it as DownloadItem
            // Sorts or groups by the last open time, falling back to the creation date for items
            // never opened.
            it.lastOpen ?: it.creationDate
        }
        21 -> {
            it as DownloadItem
            it.creationDate
        }
        22 -> {
            it as List<DownloadItem>
            // ALL is always added, duplicates are removed, and the list is sorted in the
            // category's natural order.
            val categories = (it.asSequence().map(DownloadItem::category) + sequenceOf(DownloadCategory.ALL))
                .distinct()
                .toMutableList().apply { sort() }
                .toList()
            // Two or fewer entries means at most one real category plus ALL. For example,
            // all-VIDEO items give [VIDEO, ALL], which becomes an empty list, while VIDEO and
            // AUDIO items give three entries.
            if (categories.size <= 2) emptyList() else categories
        }
        23 -> {
            it as DownloadItem
            it.category
        }
        24 -> {
            it as DownloadItem
            // Equal counts mean finished, so an item with 0 received and 0 total also counts as
            // finished.
            it.receivedBytes == it.totalSizeBytes
        }
        25 -> {
            it as RecyclerView
            val rootView = it.rootView
            // The holder lives on the root view's tag, so every view under the same root shares
            // one metrics state.
            var tag = rootView.getTag(R.id.metricsStateHolder)
            // It is created only on first use and stored at once; later calls find and reuse it.
            if (tag == null) {
                tag = PerformanceMetricsState.Holder()
                rootView.setTag(R.id.metricsStateHolder, tag)
            }
            (tag as PerformanceMetricsState.Holder).state
        }
        26 -> {
            it as JsonBuilder
            it.apply {
                // Lets parsing skip unknown JSON keys. With explicitNulls off, null properties can
                // be left out of encoded output.
                ignoreUnknownKeys = true
                explicitNulls = false
            }
            Unit
        }
        27 -> {
            it as FlexNtpSwipeRefreshLayoutControllerLambda
            it.controller.apply {
                    // Runs the pull-to-refresh steps in order: log the update cause, log the
                    // event, ask datasync to sync, then notify every show observer that the page
                    // was refreshed.
                    mordaLogger.logForceUpdateReason(MordaUpdateCause("user", "pull to refresh", null, null))
                    logsProvider.logMordaPTREvent()
                    (datasyncController.get() as DatasyncControllerImpl).requestSync()
                    for (observer in mordaShowObservable.observers) {
                        observer.onMordaRefreshed()
                    }
            }
            Unit
        }
        28 -> {
            it as SerializersModuleBuilder
            Unit
        }
        else -> {
            // Handles any classId outside 0 to 28. It treats the argument as an Exception and
            // reports it as a flex parse error through ExperimentsManagerLambda with id 2.
            it as Exception
            RedirLogReporter.logServiceError(
                "flex",
                "parse_error",
                "Corrupted rightFab received",
                null,
                ExperimentsManagerLambda(2, it))
            Unit
        }
    }
}
