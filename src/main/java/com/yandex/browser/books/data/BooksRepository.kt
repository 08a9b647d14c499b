/*
 * Keeps a reading library: book rows live in a database, and book files and previews are reached
 * through `files`. Stored books are merged with the list from `fakeBooksDb` into a single flow.
 * `addBookOrGetExisting` imports a book and reuses an existing row when the title and authors
 * match. Most database and file work goes through `task`, which runs on the task dispatcher.
 * Listeners are called before a book is removed or its progress is reset.
 */
package com.yandex.browser.books.data


import com.yandex.browser.books.library.list.`BookReadingProgress$Finished`
import com.yandex.browser.books.library.list.`BookReadingProgress$NeverStarted`
import com.yandex.browser.books.library.list.`BookReadingProgress$Reading`
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.palette.graphics.Palette
import androidx.pdf.util.ZoomUtilsApp
import com.yandex.alicekit.core.utils.Clock
import com.yandex.android.common.logger.Log
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.books.data.db.BookEntity
import com.yandex.browser.books.data.db.BooksDatabase
import com.yandex.browser.books.data.db.FbreaderDatabase
import com.yandex.browser.books.data.generator.BookPreviewColorGeneratorKt.RANDOM_COLORS
import com.yandex.browser.books.data.preferences.BooksPreferences
import com.yandex.browser.books.library.list.BookPreview
import com.yandex.browser.books.library.list.BookReadingProgress
import com.yandex.browser.books.library.list.LibraryBook
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.books.lib.BooksDelegates
import java.io.File
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.zenvovel.book.Book

class BooksRepository(
    val db: BooksDatabase,
    val files: MapiClientImpl,
    val fbreaderDb: FbreaderDatabase,
    val fakeBooksDb: DatasetBuilder,
    val dispatchers: CacheRequestsQueue,
    val previewColorGenerator: KeyboardTeaser,
    val preferences: BooksPreferences,
    val booksDelegates: BooksDelegates,
    clock: Clock,
) {

    /**
     * Called in registration order by `removeBook` and `resetBookProgress`, before the database
     * changes.
     */
    val listeners = SingleIteratorObserverList<Listener>()

    /**
     * Built at construction, so `getBooksLibrary` runs once here. Entries from either source are
     * dropped when `bookFile` finds no file for their id.
     */
    val realBooks: Flow<List<LibraryBook>> = getBooksLibrary().map { books ->
        books.filter { files.bookFile(it.id) != null }
    }

    private suspend fun getBookFiles(): List<File> {
        // Takes a single snapshot, the first emission of `all()`, not a live stream; a null
        // emission gives an empty list.
        return db.books().all().firstOrNull().orEmpty().mapNotNull { files.bookFile(it.id) }
    }

    suspend fun getBookTitle(bookId: Long): String? {
        // A missing row gives null before any formatting happens.
        val book = task { db.books().get(bookId) } ?: return null
        val authors = book.authors.joinToString(", ")
        // For example, title "X" with authors ["A", "B"] gives "X - A, B". Authors [" "] is blank,
        // so only "X" is returned.
        return if (authors.isNotBlank()) {
            "${book.title} - $authors"
        } else {
            book.title
        }
    }

    /** A stored book as the library shows it; stored books are never fake. */
    fun toLibraryBook(dbBook: BookEntity): LibraryBook {
        // Progress is read as a percentage: 0 maps to never started, 100 to finished, and a value
        // such as 42 to `Reading(42)`.
        val progress = when (dbBook.readingProgress) {
            0 -> `BookReadingProgress$NeverStarted`.INSTANCE
            100 -> `BookReadingProgress$Finished`.INSTANCE
            else -> `BookReadingProgress$Reading`(dbBook.readingProgress)
        }
        return LibraryBook(
            dbBook.id,
            dbBook.title,
            dbBook.authors,
            BookPreview(
                files.previewFilePath(dbBook.id),
                dbBook.previewColor,
            ),
            progress,
            false,
        )
    }

    /**
     * `combine` emits nothing until both sources have emitted. Entries from `fakeBooksDb` come
     * first, followed by stored books.
     */
    fun getBooksLibrary(): Flow<List<LibraryBook>> = combine(
        db.books().all().map { dbBooks ->
            dbBooks.map { dbBook -> toLibraryBook(dbBook) }
        },
        (fakeBooksDb.mClientConfigData as MutableStateFlow<List<LibraryBook>?>).apply {
            // Every call reseeds the shared state flow with `booksList()`; `filterNotNull` holds
            // emission back while that value is null.
            value = fakeBooksDb.booksList()
        }.filterNotNull()
    ) {
            others: List<LibraryBook>,
            fakeBooks: List<LibraryBook>
        ->
        fakeBooks + others
    }.flowOn(dispatchers.task)

    /**
     * Imports from the uri under a freshly generated id on the task dispatcher, with no callback
     * after saving.
     */
    suspend fun addBookOrGetExisting(uri: Uri): Book? = task {
        addBookOrGetExisting(null, { bookId -> files.importBook(uri, bookId) }, {})
    }

    /**
     * Adds book contents to local storage
     * If book already saved - returns existing instance
     */
    fun addBookOrGetExisting(id: Long?, getBook: (Long) -> Book?, onBookAdded: (Long) -> Unit): Book? {
        // With no id given, the id is the most significant 64 bits of a name-based UUID built from
        // a random UUID, so it can be negative.
        val bookId = id ?: UUID.nameUUIDFromBytes(UUID.randomUUID().toString().toByteArray()).mostSignificantBits
        // If `getBook` returns null, nothing is saved and null is returned.
        return getBook(bookId)?.let { book ->
            val authors = book.authors().mapNotNull { it.DisplayName }
            // A duplicate is looked up only when the title is non-empty and at least one author
            // name is non-empty.
            if (!book.isTitleEmpty() && authors.any { it.isNotEmpty() }) {
                val existingBooks = db.books().findIdsByAuthorsAndTitle(
                    authors.joinToString(DELIMITER),
                    book.title
                )
                // On exactly one match, the files just imported under `bookId` are removed and the
                // stored book is returned. No new row is written and `onBookAdded` is not called.
                if (existingBooks.size == 1) {
                    files.removeBook(bookId)
                    return files.book(existingBooks.first())
                } else {
                    assert(existingBooks.isEmpty())
                }
            }
            // The new row starts at progress 0, so `toLibraryBook` shows it as never started.
            db.books().save(
                BookEntity(
                    bookId,
                    book.title,
                    authors,
                    System.currentTimeMillis(),
                    null,
                    0,
                    run {
                        // The preview color comes from the preview image when one can be decoded
                        // from the path.
                        val bitmap = (previewColorGenerator.application as MapiClientImpl)
                            .previewFilePath(bookId)
                            ?.let { BitmapFactory.decodeFile(it) }
                        // Without a decodable preview, a color is picked at random from the first
                        // nine entries of `RANDOM_COLORS`.
                        if (bitmap == null) {
                            // No preview available, pick one of the predefined colors
                            Color.parseColor(RANDOM_COLORS[Random.nextInt(9)])
                        } else {
                            // Only swatches with nonzero saturation are kept, and the most
                            // populous one wins. If none remain, the color is gray.
                            Palette.from(bitmap)
                                .clearFilters()
                                .addFilter { _, hsl -> hsl[1] > 0f }
                                .generate()
                                .swatches
                                .sortedWith(compareByDescending { it.population })
                                .firstOrNull()
                                ?.rgb ?: Color.GRAY
                        }
                    }
                )
            )
            // Runs only after the row is saved.
            onBookAdded(bookId)
            // Fire-and-forget: the sync runs later on the main dispatcher with the file list as
            // read at that moment, and this method does not wait for it.
            GlobalScope.launch(dispatchers.main) { fbreaderDb.sync(getBookFiles()) }
            if (Log.isEnabled()) {
                ZoomUtilsApp.info(book)
            }
            // Every newly saved book sets `book_statistics_updated` to false.
            preferences.preferences.edit().putBoolean("book_statistics_updated", false).apply()
            return book
        }
    }

    /**
     * Switches to the task dispatcher for the block and suspends the caller until it returns.
     */
    suspend fun <T> task(block: suspend CoroutineScope.() -> T): T = withContext(dispatchers.task) {
        block()
    }

    suspend fun updateBookReadingProgress(bookId: Long, progress: Int) {
        task {
            db.books().updateReadingProgress(bookId, progress)
        }
    }

    /** The path of the book's stored file, or null when it has none. */
    suspend fun getBookFilePath(bookId: Long): String? = task { files.bookFile(bookId)?.absolutePath }

    /** Drops the book's row, then its file and preview. */
    suspend fun deleteBook(bookId: Long) {
        // The row is deleted before the files are removed.
        task {
            db.books().delete(bookId)
            files.removeBook(bookId)
        }
    }

    /** As [deleteBook], after the listeners have been told. */
    suspend fun removeBook(bookId: Long) {
        // Listeners run in the caller's coroutine context, not on the task dispatcher, and they
        // run before any deletion.
        for (listener in listeners) {
            listener.onBeforeBookRemoved(bookId)
        }
        deleteBook(bookId)
    }

    /** Sets the book back to never started, after the listeners have been told. */
    suspend fun resetBookProgress(bookId: Long) {
        for (listener in listeners) {
            listener.onBeforeResetReadingProgress(bookId)
        }
        // The reset runs only after every listener has returned.
        task { db.books().removeProgress(bookId) }
    }

    /**
     * Both callbacks receive the book id before the matching change is made.
     */
    interface Listener {
        fun onBeforeResetReadingProgress(remainingBookId: Long)

        fun onBeforeBookRemoved(bookId: Long)
    }
}
