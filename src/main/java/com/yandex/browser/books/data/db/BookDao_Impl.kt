/*
 * Stores and reads book records in a Room database through two insert adapters and raw SQL
 * statements. Writes run through performSuspending in a writable transaction, and lookups run
 * read-only. all() returns a Flow that re-queries whenever the book table changes and maps each
 * joined row into a BookEntity with its BookMap list. Every prepared statement is closed in a
 * finally block, so an exception while binding or stepping still releases it.
 */
package com.yandex.browser.books.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress("ktfmt")
class BookDao_Impl(database: RoomDatabase) {
  @JvmField
  val __db: RoomDatabase

  @JvmField
  val __insertAdapterOfBookEntity: EntityInsertAdapter<BookEntity>

  @JvmField
  val __insertAdapterOfBookMap: EntityInsertAdapter<BookMap>

  init {
    this.__db = database
    this.__insertAdapterOfBookEntity = object : EntityInsertAdapter<BookEntity>() {
      // nullif(?, 0) turns a bound id of 0 into NULL, so an entity built with id 0 is inserted
      // without an explicit key.
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `book` (`id`,`file_path`,`uri`,`title`,`authors`,`series_title`,`series_index`,`creation_timestamp`,`open_timestamp`,`reading_progress`,`is_pdf`,`description`,`cover`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: BookEntity) {
        // Bind indexes are 1-based and must follow the column order of the query above; nullable
        // text fields bind NULL explicitly rather than an empty string.
        statement.bindLong(1, entity.id)
        if (entity.filePath == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.filePath)
        }
        if (entity.uri == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.uri)
        }
        if (entity.title == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.title)
        }
        if (entity.authors == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.authors)
        }
        if (entity.seriesTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.seriesTitle)
        }
        if (entity.seriesIndex == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.seriesIndex)
        }
        statement.bindLong(8, entity.creationTimestamp)
        statement.bindLong(9, entity.openTimestamp)
        // The Int progress is widened to Long because SQLite binds only 64-bit integers.
        statement.bindLong(10, entity.readingProgress.toLong())
        // Booleans are stored as integers: true becomes 1 and false becomes 0; all() reads any
        // nonzero value back as true.
        statement.bindLong(11, (if (entity.isPdf) 1 else 0).toLong())
        if (entity.description == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.description)
        }
        // The cover is read into a local first so the null check and bindBlob see the same value.
        val localCover: ByteArray? = entity.cover
        if (localCover == null) {
          statement.bindNull(13)
        } else {
          statement.bindBlob(13, localCover)
        }
      }
    }
    this.__insertAdapterOfBookMap = object : EntityInsertAdapter<BookMap>() {
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `book_map` (`book_id`,`map_id`) VALUES (nullif(?, 0),?)"

      override fun bind(statement: SQLiteStatement, entity: BookMap) {
        // A bookId of 0 is turned into NULL by nullif in the query, exactly as for book ids.
        statement.bindLong(1, entity.bookId)
        statement.bindLong(2, entity.mapId)
      }
    }
  }

  /**
   * Returns the new row id from insertAndReturnId; when OR IGNORE skips the row, Room's adapter
   * reports -1 instead of an id.
   */
  public suspend fun insertBook(book: BookEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfBookEntity.insertAndReturnId(_connection, book)
    _result
  }

  /**
   * Runs in a writable transaction like insertBook but returns nothing, so callers cannot tell
   * whether the pair was ignored.
   */
  public suspend fun insertBookMap(bookMap: BookMap): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfBookMap.insert(_connection, bookMap)
  }

  /**
   * The list is newest-opened first; a book opened at 2000 comes before one opened at 1000.
   */
  public fun all(): Flow<List<BookAndMaps>> {
    val _sql: String =
        "SELECT * FROM book LEFT JOIN book_map ON (uri = book_id) ORDER BY open_timestamp DESC"
    // Only "book" is watched, so the flow re-emits after changes to book rows, not after an insert
    // into book_map alone.
    return createFlow(__db, false, arrayOf("book"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before stepping, and an absent column
        // throws rather than reading the wrong field.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _cursorIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _cursorIndexOfAuthors: Int = getColumnIndexOrThrow(_stmt, "authors")
        val _cursorIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_stmt, "series_title")
        val _cursorIndexOfSeriesIndex: Int = getColumnIndexOrThrow(_stmt, "series_index")
        val _cursorIndexOfCreationTimestamp: Int = getColumnIndexOrThrow(_stmt, "creation_timestamp")
        val _cursorIndexOfOpenTimestamp: Int = getColumnIndexOrThrow(_stmt, "open_timestamp")
        val _cursorIndexOfReadingProgress: Int = getColumnIndexOrThrow(_stmt, "reading_progress")
        val _cursorIndexOfIsPdf: Int = getColumnIndexOrThrow(_stmt, "is_pdf")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
        val _cursorIndexOfMapId: Int = getColumnIndexOrThrow(_stmt, "map_id")
        val _result: MutableList<BookAndMaps> = mutableListOf()
        // step() returns false once no rows remain, so an empty table yields an empty list rather
        // than null.
        while (_stmt.step()) {
          val _item: BookAndMaps
          val _tmpEntity: BookEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpFilePath: String?
          if (_stmt.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_cursorIndexOfFilePath)
          }
          val _tmpUri: String?
          if (_stmt.isNull(_cursorIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_cursorIndexOfUri)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
          }
          val _tmpAuthors: String?
          if (_stmt.isNull(_cursorIndexOfAuthors)) {
            _tmpAuthors = null
          } else {
            _tmpAuthors = _stmt.getText(_cursorIndexOfAuthors)
          }
          val _tmpSeriesTitle: String?
          if (_stmt.isNull(_cursorIndexOfSeriesTitle)) {
            _tmpSeriesTitle = null
          } else {
            _tmpSeriesTitle = _stmt.getText(_cursorIndexOfSeriesTitle)
          }
          val _tmpSeriesIndex: String?
          if (_stmt.isNull(_cursorIndexOfSeriesIndex)) {
            _tmpSeriesIndex = null
          } else {
            _tmpSeriesIndex = _stmt.getText(_cursorIndexOfSeriesIndex)
          }
          val _tmpCreationTimestamp: Long
          _tmpCreationTimestamp = _stmt.getLong(_cursorIndexOfCreationTimestamp)
          val _tmpOpenTimestamp: Long
          _tmpOpenTimestamp = _stmt.getLong(_cursorIndexOfOpenTimestamp)
          val _tmpReadingProgress: Int
          val _tmp: Long
          _tmp = _stmt.getLong(_cursorIndexOfReadingProgress)
          // Progress is read as Long and narrowed to Int; values written by updateReadingProgress
          // always come from an Int, so they fit.
          _tmpReadingProgress = _tmp.toInt()
          val _tmpIsPdf: Boolean
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_cursorIndexOfIsPdf)
          // Any nonzero stored value counts as a PDF, not just 1.
          _tmpIsPdf = _tmp_1 != 0L
          val _tmpDescription: String?
          if (_stmt.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
          }
          val _tmpCover: ByteArray?
          if (_stmt.isNull(_cursorIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getBlob(_cursorIndexOfCover)
          }
          // Argument order must match the BookEntity constructor, which mirrors the column list
          // used by the insert adapter.
          _tmpEntity = BookEntity(_tmpId,_tmpFilePath,_tmpUri,_tmpTitle,_tmpAuthors,_tmpSeriesTitle,_tmpSeriesIndex,_tmpCreationTimestamp,_tmpOpenTimestamp,_tmpReadingProgress,_tmpIsPdf,_tmpDescription,_tmpCover)
          val _tmpMaps: MutableList<BookMap>
          if (_stmt.isNull(_cursorIndexOfBookId) && _stmt.isNull(_cursorIndexOfMapId)) {
            _tmpMaps = mutableListOf()
          } else {
            _tmpMaps = mutableListOf<BookMap>()
            do {
              val _item_1: BookMap
              val _tmpBookId: Long
              val _tmp_2: Long
              _tmp_2 = _stmt.getLong(_cursorIndexOfBookId)
              _tmpBookId = _tmp_2
              val _tmpMapId: Long
              val _tmp_3: Long
              _tmp_3 = _stmt.getLong(_cursorIndexOfMapId)
              _tmpMapId = _tmp_3
              _item_1 = BookMap(_tmpBookId,_tmpMapId)
              _tmpMaps.add(_item_1)
            } while (_stmt.step())
          }
          _item = BookAndMaps(_tmpMaps,_tmpEntity)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns every matching id, because nothing in the insert stops two books from sharing a title
   * and author string; no match gives an empty list.
   */
  public suspend fun findByTitleAndAuthors(authors: String, title: String): List<Long> {
    val _sql: String = "SELECT id FROM book WHERE authors = ? AND title = ?"
    // Runs read-only and outside a transaction, since it only selects.
    return performSuspending(__db, true, false) { _connection ->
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
  public suspend fun updateReadingProgress(bookId: Long, progress: Int): Unit =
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
   * Overwrites the open time unconditionally, which moves the book within the ordering that all()
   * emits.
   */
  public suspend fun updateOpenTimestamp(bookId: Long, timestamp: Long): Unit =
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
}
