/*
 * Rebuilds passport_accounts for the version 1 to 2 step with a create, copy, drop, rename
 * sequence. A new table gets the full column set and an autoincrement row_id key, every existing
 * row is copied into it, and it then takes over the old name.
 */
package com.yandex.auth.browser.db.internal.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class From1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("""
CREATE TABLE passport_accounts_new (
    `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    `uid` INTEGER NOT NULL,
    `environment` INTEGER NOT NULL,
    `account_type` INTEGER NOT NULL,
    `primary_display_name` TEXT NOT NULL,
    `secondary_display_name` TEXT,
    `machine_readable_login` TEXT,
    `native_default_email` TEXT,
    `first_name` TEXT,
    `last_name` TEXT,
    `has_plus` INTEGER NOT NULL,
    `is_staff` INTEGER NOT NULL,
    `is_avatar_empty` INTEGER NOT NULL,
    `avatar_url` TEXT,
    `android_account_name` TEXT NOT NULL,
    `android_account_type` TEXT NOT NULL,
    `is_authorized` INTEGER NOT NULL,
    `is_2fa_enabled` INTEGER NOT NULL
)
""".trimIndent())

        // Columns are matched by position between the INSERT list and the SELECT list, so both
        // lists must stay in the same order. row_id is left out of both, so SQLite assigns new ids
        // to the copied rows.
        db.execSQL("""
INSERT INTO passport_accounts_new (
    `uid`,
    `environment`,
    `account_type`,
    `primary_display_name`,
    `secondary_display_name`,
    `machine_readable_login`,
    `native_default_email`,
    `first_name`,
    `last_name`,
    `has_plus`,
    `is_staff`,
    `is_avatar_empty`,
    `avatar_url`,
    `android_account_name`,
    `android_account_type`,
    `is_authorized`,
    `is_2fa_enabled`
)
SELECT 
    `uid`,
    `environment`,
    `account_type`,
    `primary_display_name`,
    `secondary_display_name`,
    `machine_readable_login`,
    `native_default_email`,
    `first_name`,
    `last_name`,
    `has_plus`,
    `is_staff`,
    `is_avatar_empty`,
    `avatar_url`,
    `android_account_name`,
    `android_account_type`,
    `is_authorized`,
    `is_2fa_enabled`
FROM passport_accounts
            """.trimIndent())

        // The old table must be dropped before the rename, because the name passport_accounts is
        // taken until then.
        db.execSQL("DROP TABLE passport_accounts")

        db.execSQL("ALTER TABLE passport_accounts_new RENAME TO passport_accounts")
    }
}
