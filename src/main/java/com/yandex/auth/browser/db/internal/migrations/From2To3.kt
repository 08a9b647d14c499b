/*
 * Version 2 to 3 step that copies the uid and environment pair of every passport_accounts row into
 * a new account_manager_uids table, leaving passport_accounts untouched, and creates
 * current_account with the same three columns.
 */
package com.yandex.auth.browser.db.internal.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class From2To3 : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("""
CREATE TABLE account_manager_uids (
    `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    `uid` INTEGER NOT NULL,
    `environment` INTEGER NOT NULL
)
""".trimIndent())

        db.execSQL("""
INSERT INTO account_manager_uids (`uid`, `environment`)
SELECT `uid`, `environment` FROM passport_accounts
            """.trimIndent())

        // current_account starts empty here, so this step chooses no current account.
        db.execSQL("""
CREATE TABLE current_account (
    `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    `uid` INTEGER NOT NULL,
    `environment` INTEGER NOT NULL
)
""".trimIndent())
    }
}
