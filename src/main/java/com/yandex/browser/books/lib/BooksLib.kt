/*
 * Exposes static entry points into the books library, each fetching the cache books repository
 * from the root component singleton on every call. Deletion and the real-books check suspend,
 * while the recent-book lookup launches on the main dispatcher and answers through a callback.
 */
package com.yandex.browser.books.lib

import com.yandex.browser.books.data.latestBookId
import com.yandex.browser.books.data.recentBookId
import com.yandex.browser.books.ioc.RootComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object BooksLib {

    suspend fun deleteBook(bookId: Long): String? {
        val component = RootComponent.getInstance()
        // The path is read before deleting, so the caller still gets it after the record is gone.
        val filePath = component.cacheBooksRepository().getBookFilePath(bookId)
        component.cacheBooksRepository().deleteBook(bookId)
        return filePath
    }

    suspend fun hasRealBooks(): Boolean {
        // Reads only the first flow emission, a one-time snapshot.
        return RootComponent.getInstance().cacheBooksRepository()
            .realBooks.first().isNotEmpty()
    }

    /** Hands the last unfinished book's id (or, if not [nonFinishedOnly], the newest one) to [onResult] on the main thread. */
    fun getRecentBookId(onResult: (Long?) -> Boolean, nonFinishedOnly: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            val repository = RootComponent.getInstance().cacheBooksRepository()
            onResult(if (nonFinishedOnly) repository.recentBookId() else repository.latestBookId())
        }
    }

    data class BookInfo(
        val id: Long,
        val fileName: String,
        val title: String,
        val author: String,
        val addTimestamp: Long,
        val openTimestamp: Long?,
        val progress: Int,
    )

}
