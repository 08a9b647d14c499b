package com.yandex.browser.books.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A step of the books database whose SQL is held in no file: it refuses to run rather than leave
 * the schema half changed.
 */
open class BooksMigrationWithoutSql(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        throw IllegalStateException("No SQL for books database step $startVersion -> $endVersion")
    }

    override fun migrate(connection: SQLiteConnection) {
        throw IllegalStateException("No SQL for books database step $startVersion -> $endVersion")
    }
}

/** The manual step 7 -> 8 named by [BooksDatabase.allManualMigrations]. */
val MIGRATION_7_8: Migration = BooksMigrationWithoutSql(7, 8)

/** The automatic step 6 -> 7 that [BooksDatabase]'s AutoMigration(from = 6, to = 7) declares. */
class BooksDatabase_AutoMigration_6_7_Impl : BooksMigrationWithoutSql(6, 7)
