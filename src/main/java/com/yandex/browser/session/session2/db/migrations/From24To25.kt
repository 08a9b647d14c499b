package com.yandex.browser.session.session2.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One class for every manual step of the session database, told apart by [kind]; the no-argument
 * form is the 24 to 25 step. No step's SQL is held here, so each step refuses to run rather than
 * leave the schema half changed.
 */
class From24To25(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {

    constructor() : this(24, 25, 0)

    override fun migrate(db: SupportSQLiteDatabase) {
        throw IllegalStateException("No SQL for session database step $startVersion -> $endVersion (kind $kind)")
    }

    override fun migrate(connection: SQLiteConnection) {
        throw IllegalStateException("No SQL for session database step $startVersion -> $endVersion (kind $kind)")
    }
}
