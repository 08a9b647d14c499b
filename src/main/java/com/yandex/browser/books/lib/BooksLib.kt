package com.yandex.browser.books.lib

import com.yandex.browser.books.ioc.RootComponent
import kotlinx.coroutines.flow.first

object BooksLib {

    suspend fun deleteBook(bookId: Long): String? {
        val component = RootComponent.getInstance()
        // Read the path before the record holding it is deleted.
        val filePath = component.cacheBooksRepository().getBookFilePath(bookId)
        component.cacheBooksRepository().deleteBook(bookId)
        return filePath
    }

    suspend fun hasRealBooks(): Boolean {
        // first() takes one emission instead of collecting the flow.
        return RootComponent.getInstance().cacheBooksRepository()
            .realBooks.first().isNotEmpty()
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
