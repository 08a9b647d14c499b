package com.yandex.browser.books.data.db

import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class BooksDatabaseTest {

    // Opened as the books root component opens it: the "books.db" file with the first manual migration.
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), BooksDatabase::class.java, "books.db")
        .addMigrations(*BooksDatabase.allManualMigrations.copyOf(1).requireNoNulls())
        .build()
    private val books = db.books()

    @After
    fun close() = db.close()

    // The repository makes its blocking calls off the main thread.
    private fun <T> io(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    private fun book(title: String, added: Long) =
        BookEntity(0, title, listOf("Leo Tolstoy", "Anonymous"), added, null, 0, 0xFF336699.toInt())

    @Test
    fun anOpenedBookKeepsItsUriAuthorsAndProgress() = runBlocking {
        val id = io { books.save(book("War and Peace", 1_000)) }
        io { books.insert(BookMap("content://downloads/war-and-peace.epub", id)) }

        assertEquals(id, io { books.getBookId("content://downloads/war-and-peace.epub") })
        books.updateReadingProgress(id, 40)
        val stored = books.get(id)!!
        assertEquals(listOf("Leo Tolstoy", "Anonymous"), stored.authors)
        assertEquals(40, stored.readingProgress)

        // A finished book stays finished when a later page turn reports less.
        books.updateReadingProgress(id, 100)
        books.updateReadingProgress(id, 30)
        assertEquals(100, books.get(id)!!.readingProgress)
        assertNull(io { books.getBookId("content://downloads/other.epub") })
    }

    @Test
    fun theBookToReopenIsTheLastOpenedUnfinishedOne() = runBlocking {
        val first = io { books.save(book("Anna Karenina", 1_000)) }
        val second = io { books.save(book("Resurrection", 2_000)) }
        assertNull(books.getLatestOpenedBookId())

        books.setTimestamp(5_000, first)
        books.setTimestamp(6_000, second)
        assertEquals(second, books.getLatestOpenedBookId())

        books.setProgress(100, second)
        assertEquals(first, books.getLatestOpenedBookId())
        assertEquals(second, books.getLatestBookId())
    }
}
