/*
 * Transforms each value before passing it to the downstream collector, with classId choosing how:
 * library-book lists are filtered against the repository's fake books, a book id becomes its
 * title, and entity lists become library books. Each branch casts the value unchecked, so a value
 * of the wrong type fails at the cast.
 */
package com.yandex.browser.books.data

import com.yandex.browser.books.data.db.BookEntity
import com.yandex.browser.books.data.db.fake.FakeBook
import com.yandex.browser.books.library.list.LibraryBook
import kotlinx.coroutines.flow.FlowCollector

internal class BooksRepositoryMapCollector(
    private val downstream: FlowCollector<Any?>,
    private val repository: BooksRepository,
    private val classId: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val books = value as List<LibraryBook>
                val dbBooks = mutableListOf<LibraryBook>()
                books.forEach { libraryBook ->
                    // Keep only real books that have no fake counterpart with the same id
                    if (!libraryBook.isFake) {
                        // The fake-book list is read again for each real book. If it is empty,
                        // every real book is kept.
                        val fakeBooks = repository.fakeBooksDb.mClientMetadata as ArrayList<*>
                        if (fakeBooks.none { (it as FakeBook).libraryBook.id == libraryBook.id }) {
                            dbBooks.add(libraryBook)
                        }
                    }
                }

                downstream.emit(dbBooks)
            }
            1 -> {
                // Any Number is accepted and converted to Long, so an Int 5 becomes 5L.
                val bookId = (value as Number).toLong()
                val optionalTitle = repository.getBookTitle(bookId)

                downstream.emit(optionalTitle)
            }
            2 -> {
                val bookEntities = value as List<BookEntity>
                downstream.emit(bookEntities.map { repository.toLibraryBook(it) })
            }
            else -> {
                // Every classId other than 0, 1 and 2 falls here and gets the same mapping as 2.
                val bookEntities = value as List<BookEntity>
                downstream.emit(bookEntities.map { repository.toLibraryBook(it) })
            }
        }
    }
}
