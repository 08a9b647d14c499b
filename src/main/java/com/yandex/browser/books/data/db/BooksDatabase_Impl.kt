package com.yandex.browser.books.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class BooksDatabase_Impl : BooksDatabase() {
  private val _bookDao: Lazy<BookDao> = lazy {
    BookDao_Impl(this)
  }
  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate = object : RoomOpenDelegate(8,
        "2d0e3819731fec004a8764673bcce0b5", "4aa875d7d2fa1847d1c808ce39497b28") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `authors` TEXT NOT NULL, `add_timestamp` INTEGER NOT NULL, `open_timestamp` INTEGER, `reading_progress` INTEGER NOT NULL, `preview_color` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_map` (`book_uri` TEXT NOT NULL, `book_id` INTEGER NOT NULL, PRIMARY KEY(`book_uri`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_map_book_id` ON `book_map` (`book_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `room_master_table` (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d0e3819731fec004a8764673bcce0b5')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `book`")
        connection.execSQL("DROP TABLE IF EXISTS `book_map`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val columnsBook: MutableMap<String, TableInfo.Column> = mutableMapOf()
        columnsBook.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        columnsBook.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        columnsBook.put("authors", TableInfo.Column("authors", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        columnsBook.put("add_timestamp", TableInfo.Column("add_timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        columnsBook.put("open_timestamp", TableInfo.Column("open_timestamp", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        columnsBook.put("reading_progress", TableInfo.Column("reading_progress", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        columnsBook.put("preview_color", TableInfo.Column("preview_color", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysBook: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indicesBook: MutableSet<TableInfo.Index> = mutableSetOf()
        val infoBook: TableInfo = TableInfo("book", columnsBook, foreignKeysBook, indicesBook)
        val existingBook: TableInfo = read(connection, "book")
        if (!infoBook.equals(existingBook)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |book(com.yandex.browser.books.data.db.BookEntity).
              | Expected:
              |""".trimMargin() + infoBook + """
              |
              | Found:
              |""".trimMargin() + existingBook)
        }
        val columnsBookMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        columnsBookMap.put("book_uri", TableInfo.Column("book_uri", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        columnsBookMap.put("book_id", TableInfo.Column("book_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysBookMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indicesBookMap: MutableSet<TableInfo.Index> = mutableSetOf()
        indicesBookMap.add(TableInfo.Index("index_book_map_book_id", false, listOf("book_id"),
            listOf("ASC")))
        val infoBookMap: TableInfo = TableInfo("book_map", columnsBookMap, foreignKeysBookMap,
            indicesBookMap)
        val existingBookMap: TableInfo = read(connection, "book_map")
        if (!infoBookMap.equals(existingBookMap)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |book_map(com.yandex.browser.books.data.db.BookMap).
              | Expected:
              |""".trimMargin() + infoBookMap + """
              |
              | Found:
              |""".trimMargin() + existingBookMap)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "book", "book_map")
  }

  public override fun clearAllTables() {
    super.performClear(true, "book", "book_map")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(BookDao::class, BookDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(BooksDatabase_AutoMigration_6_7_Impl())
    return _autoMigrations
  }

  public override fun books(): BookDao = _bookDao.value
}
