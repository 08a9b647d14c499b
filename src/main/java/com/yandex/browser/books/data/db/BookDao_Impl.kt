/*
 * Stores and reads book records in a Room database through two insert adapters and raw SQL
 * statements. Writes run in a writable transaction, and lookups run read-only. all() returns a
 * Flow that re-queries whenever the book table changes. Every prepared statement is closed in a
 * finally block, so an exception while binding or stepping still releases it.
 */
package com.yandex.browser.books.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ktfmt")
class BookDao_Impl(database: RoomDatabase) : BookDao {
  @JvmField
  val __db: RoomDatabase

  @JvmField
  val __insertAdapterOfBookEntity: EntityInsertAdapter<BookEntity>

  @JvmField
  val __insertAdapterOfBookMap: EntityInsertAdapter<BookMap>

  init {
    this.__db = database
    // OR ABORT: a key conflict fails the statement and leaves the stored book unchanged. An id of
    // 0 becomes NULL, so the book gets a new row id (the entity's autoGenerate key).
    this.__insertAdapterOfBookEntity = object : EntityInsertAdapter<BookEntity>() {
      override fun createQuery(): String =
          "INSERT OR ABORT INTO `book` (`id`,`title`,`authors`,`add_timestamp`,`open_timestamp`,`reading_progress`,`preview_color`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: BookEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, BooksTypeConverters().authorsToString(entity.authors))
        statement.bindLong(4, entity.addTimestamp)
        val openTimestamp = entity.openTimestamp
        if (openTimestamp == null) statement.bindNull(5) else statement.bindLong(5, openTimestamp)
        statement.bindLong(6, entity.readingProgress.toLong())
        statement.bindLong(7, entity.previewColor.toLong())
      }
    }
    this.__insertAdapterOfBookMap = object : EntityInsertAdapter<BookMap>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `book_map` (`book_uri`,`book_id`) VALUES (?,?)"

      override fun bind(statement: SQLiteStatement, entity: BookMap) {
        statement.bindText(1, entity.bookUri)
        statement.bindLong(2, entity.bookId)
      }
    }
  }

  /**
   * Returns the new row id from insertAndReturnId; OR ABORT fails on a book id already stored.
   */
  public override fun save(book: BookEntity): Long = performBlocking(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfBookEntity.insertAndReturnId(_connection, book)
    _result
  }

  /**
   * Runs in a writable transaction like save but returns nothing; OR REPLACE points a known uri at
   * the new book id.
   */
  public override fun insert(bookMap: BookMap): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfBookMap.insert(_connection, bookMap)
  }

  /**
   * The list is newest-added first.
   */
  public override fun all(): Flow<List<BookEntity>> =
      createFlow(__db, false, arrayOf("book")) { _connection ->
    readBooks(_connection, "SELECT * FROM book ORDER BY add_timestamp DESC")
  }

  public override fun getRecentBooks(): Flow<List<BookEntity>> =
      createFlow(__db, false, arrayOf("book")) { _connection ->
    // Books never opened and finished books are left out; at most the 5 opened last.
    readBooks(_connection,
        "SELECT * FROM book WHERE open_timestamp IS NOT NULL AND reading_progress != 100 ORDER BY open_timestamp DESC LIMIT 5")
  }

  /**
   * Returns every matching id, because nothing in the insert stops two books from sharing a title
   * and author string; no match gives an empty list.
   */
  public override fun findIdsByAuthorsAndTitle(authors: String, title: String): List<Long> {
    val _sql: String = "SELECT id FROM book WHERE authors = ? AND title = ?"
    // Runs read-only and outside a transaction, since it only selects.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // authors binds to the first placeholder and title to the second, matching the order in
        // the WHERE clause rather than the parameter order.
        _stmt.bindText(_argIndex, authors)
        _argIndex = 2
        _stmt.bindText(_argIndex, title)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          // Index 0 is the only selected column, id.
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The guard reading_progress != 100 makes 100 final: once a book reaches it, later calls leave
   * it unchanged. For example, a row at 100 stays at 100 after a call with 40, while a row at 30
   * becomes 40.
   */
  public override suspend fun updateReadingProgress(bookId: Long, progress: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE book SET reading_progress=? WHERE id = ? AND reading_progress != 100"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, progress.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, bookId)
      // A single step executes the UPDATE; an unknown bookId matches no row and changes nothing,
      // with no error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Overwrites the open time unconditionally, which moves the book within the ordering that
   * getRecentBooks() emits.
   */
  public override suspend fun setTimestamp(timestamp: Long, bookId: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE book SET open_timestamp=? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, bookId)
      // The watched book table changes here, so active all() flows re-query and re-emit in the new
      // order.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /** The newest added book, whatever its progress. */
  public override suspend fun getLatestBookId(): Long? = performSuspending(__db, true, false) {
      _connection -> readId(_connection,
      "SELECT id FROM book ORDER BY add_timestamp DESC LIMIT 1") }

  /** The last opened book that is not finished. */
  public override suspend fun getLatestOpenedBookId(): Long? = performSuspending(__db, true,
      false) { _connection -> readId(_connection,
      "SELECT id FROM book WHERE open_timestamp IS NOT NULL AND reading_progress != 100 ORDER BY open_timestamp DESC LIMIT 1") }

  /** The unfinished book opened last, or else added last. */
  public override suspend fun getLatestLibraryBookId(): Long? = performSuspending(__db, true,
      false) { _connection -> readId(_connection,
      "SELECT id FROM book WHERE reading_progress != 100 ORDER BY open_timestamp DESC, add_timestamp DESC LIMIT 1") }

  public override fun getBookId(uri: String): Long? = performBlocking(__db, true, false) {
      _connection -> readId(_connection, BOOK_ID_FOR_URI, uri) }

  /** Re-emits when the uri map changes. */
  public override fun getBookIdFlowForUri(uri: String): Flow<Long?> =
      createFlow(__db, false, arrayOf("book_map")) { _connection ->
    readId(_connection, BOOK_ID_FOR_URI, uri)
  }

  public override suspend fun get(id: Long): BookEntity? = performSuspending(__db, true, false) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM book WHERE id = ?")
    try {
      _stmt.bindLong(1, id)
      if (_stmt.step()) readBook(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  private fun readBook(_stmt: SQLiteStatement): BookEntity {
    val _openTimestampIndex: Int = getColumnIndexOrThrow(_stmt, "open_timestamp")
    return BookEntity(
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
        BooksTypeConverters().stringToAuthors(_stmt.getText(getColumnIndexOrThrow(_stmt, "authors"))),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "add_timestamp")),
        if (_stmt.isNull(_openTimestampIndex)) null else _stmt.getLong(_openTimestampIndex),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "reading_progress")).toInt(),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "preview_color")).toInt(),
    )
  }

  private fun readBooks(_connection: SQLiteConnection, _sql: String): List<BookEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<BookEntity> = mutableListOf()
      while (_stmt.step()) _result.add(readBook(_stmt))
      return _result
    } finally {
      _stmt.close()
    }
  }

  /** The first row's id, or null when no row matches or the id is NULL. */
  private fun readId(_connection: SQLiteConnection, _sql: String, vararg args: String): Long? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      args.forEachIndexed { index, value -> _stmt.bindText(index + 1, value) }
      return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) else null
    } finally {
      _stmt.close()
    }
  }

  /** True when the book has a reading progress above 0. */
  public override suspend fun checkHasProgress(id: Long): Boolean = performSuspending(__db, true,
      false) { _connection ->
    val _stmt: SQLiteStatement =
        _connection.prepare("SELECT EXISTS(SELECT 1 FROM book WHERE id = ? AND reading_progress > 0)")
    try {
      _stmt.bindLong(1, id)
      _stmt.step() && _stmt.getLong(0) != 0L
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun delete(id: Long): Unit = performSuspending(__db, false, true) {
      _connection -> execute(_connection.prepare("DELETE FROM book WHERE id = ?"), id) }

  public override suspend fun removeProgress(id: Long): Unit = performSuspending(__db, false,
      true) { _connection ->
    execute(_connection.prepare("UPDATE book SET reading_progress = 0 WHERE id = ?"), id)
  }

  /** Unlike updateReadingProgress, this also overwrites a finished book's progress. */
  public override suspend fun setProgress(progress: Int, id: Long): Unit = performSuspending(__db,
      false, true) { _connection ->
    execute(_connection.prepare("UPDATE book SET reading_progress = ? WHERE id = ?"),
        progress.toLong(), id)
  }

  private fun execute(statement: SQLiteStatement, vararg args: Long) {
    try {
      args.forEachIndexed { index, value -> statement.bindLong(index + 1, value) }
      statement.step()
    } finally {
      statement.close()
    }
  }

  public companion object {
    private const val BOOK_ID_FOR_URI: String = "SELECT book_id FROM book_map WHERE book_uri=?"

    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
