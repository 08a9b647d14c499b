package com.yandex.alice.storage

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A step of the assistant's databases whose SQL is held in no file: it refuses to run rather than
 * leave the schema half changed.
 */
class MigrationWithoutSql(
    private val database: String,
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        throw IllegalStateException("No SQL for $database database step $startVersion -> $endVersion")
    }

    override fun migrate(connection: SQLiteConnection) {
        throw IllegalStateException("No SQL for $database database step $startVersion -> $endVersion")
    }
}
