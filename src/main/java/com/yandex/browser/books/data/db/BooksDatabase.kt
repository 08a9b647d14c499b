/*
 * Room database over the book and book_map tables at schema version 8, with the schema exported.
 * Version 6 is upgraded to 7 automatically, while 7 to 8 uses a hand-written migration.
 */
package com.yandex.browser.books.data.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration

@Database(
    entities = [BookEntity::class, BookMap::class],
    version = 8,
    autoMigrations = [
        AutoMigration(from = 6, to = 7)
    ],
    exportSchema = true
)
@TypeConverters(BooksTypeConverters::class)
abstract class BooksDatabase : RoomDatabase() {
    abstract fun books(): BookDao

    companion object {
        /**
         * Manual migrations kept apart from the automatic ones; MIGRATION_7_8 is the only one.
         */
        val allManualMigrations: Array<out Migration> = arrayOf(
            MIGRATION_7_8,
        )
    }
}
