/*
 * Runs the version 5 to 6 step: it reads the account that current_account points at and the OAuth
 * token stored there, passes both to CurrentAccountStorage, then drops current_account and
 * account_manager_uids. Each read uses its own cursor, closed by use before the storage call. The
 * drops come last, so the data is read while the tables still exist.
 */
package com.yandex.auth.browser.db.internal.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.yandex.auth.browser.db.internal.account.current.CurrentAccountSerializable
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountStorage
import com.yandex.auth.browser.db.internal.account.current.PassportOAuthTokenEntity

/**
 * Перенос текущего аккаунта и его токена из БД в [CurrentAccountStorage].
 * Таблицы current_account и account_manager_uids после переноса удаляются.
 */
internal class From5To6(
    private val currentAccountStorage: CurrentAccountStorage,
) : Migration(5, 6) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // The join requires both uid and environment to match. If several passport_accounts rows
        // match, ORDER BY row_id LIMIT 1 keeps the one with the smallest row_id, e.g. matching
        // rows 3 and 7 give row 3.
        val query = """
            SELECT accounts.* FROM passport_accounts accounts 
            INNER JOIN current_account 
            ON accounts.uid = current_account.uid 
                AND accounts.environment = current_account.environment 
            ORDER BY accounts.row_id LIMIT 1;
        """.trimIndent()
        val accountEntity = db.query(query).use { cursor ->
            if (cursor.moveToNext()) {
                // Nullable TEXT columns are checked with isNull before getString, and INTEGER
                // flags become true for any non-zero value. getColumnIndexOrThrow throws if
                // is_browser_account or any other named column is absent, which fails the
                // migration.
                CurrentAccountSerializable(
                    uidValue = cursor.getLong(cursor.getColumnIndexOrThrow("uid")),
                    environmentValue = cursor.getInt(cursor.getColumnIndexOrThrow("environment")),
                    accountTypeValue = cursor.getInt(cursor.getColumnIndexOrThrow("account_type")),
                    primaryDisplayName = cursor.getString(cursor.getColumnIndexOrThrow("primary_display_name")),
                    secondaryDisplayName = if (cursor.isNull(cursor.getColumnIndexOrThrow("secondary_display_name"))) null else cursor.getString(cursor.getColumnIndexOrThrow("secondary_display_name")),
                    machineReadableLogin = if (cursor.isNull(cursor.getColumnIndexOrThrow("machine_readable_login"))) null else cursor.getString(cursor.getColumnIndexOrThrow("machine_readable_login")),
                    nativeDefaultEmail = if (cursor.isNull(cursor.getColumnIndexOrThrow("native_default_email"))) null else cursor.getString(cursor.getColumnIndexOrThrow("native_default_email")),
                    firstName = if (cursor.isNull(cursor.getColumnIndexOrThrow("first_name"))) null else cursor.getString(cursor.getColumnIndexOrThrow("first_name")),
                    lastName = if (cursor.isNull(cursor.getColumnIndexOrThrow("last_name"))) null else cursor.getString(cursor.getColumnIndexOrThrow("last_name")),
                    hasPlus = cursor.getInt(cursor.getColumnIndexOrThrow("has_plus")) != 0,
                    isStaff = cursor.getInt(cursor.getColumnIndexOrThrow("is_staff")) != 0,
                    isAvatarEmpty = cursor.getInt(cursor.getColumnIndexOrThrow("is_avatar_empty")) != 0,
                    avatarUrl = if (cursor.isNull(cursor.getColumnIndexOrThrow("avatar_url"))) null else cursor.getString(cursor.getColumnIndexOrThrow("avatar_url")),
                    androidAccountName = cursor.getString(cursor.getColumnIndexOrThrow("android_account_name")),
                    androidAccountType = cursor.getString(cursor.getColumnIndexOrThrow("android_account_type")),
                    isAuthorized = cursor.getInt(cursor.getColumnIndexOrThrow("is_authorized")) != 0,
                    is2faEnabled = cursor.getInt(cursor.getColumnIndexOrThrow("is_2fa_enabled")) != 0,
                    isBrowserAccount = cursor.getInt(cursor.getColumnIndexOrThrow("is_browser_account")) != 0,
                )
            } else {
                null
            }
        }

        // The token comes from the first current_account row on its own, without the join. It is
        // null when there is no row or when oauth_token is NULL.
        val currentAccountTokenEntity = db.query("SELECT oauth_token FROM current_account LIMIT 1").use { cursor ->
            if (cursor.moveToNext() && !cursor.isNull(0)) {
                PassportOAuthTokenEntity(
                    value = cursor.getString(0),
                )
            } else {
                null
            }
        }

        // With no matched account nothing is stored, and any token read above is discarded.
        if (accountEntity != null) {
            currentAccountStorage.migrateAccount(
                account = accountEntity,
                oAuthToken = currentAccountTokenEntity,
            )
        }

        // Both tables are dropped whether or not an account was migrated.
        db.execSQL("DROP TABLE current_account")
        db.execSQL("DROP TABLE account_manager_uids")
    }
}
