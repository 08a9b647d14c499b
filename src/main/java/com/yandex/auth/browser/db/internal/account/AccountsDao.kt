/*
 * Queries the cached accounts table. Each query lists rows in insertion order, by row_id. Uids are
 * matched together with their environment.
 */
package com.yandex.auth.browser.db.internal.account

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.yandex.auth.browser.api.account.AccountEnvironment
import kotlinx.coroutines.flow.Flow

/** The queries of the cached accounts table. */
@Dao
abstract class AccountsDao {
    /**
     * Nothing keeps names unique; with duplicates, the row inserted first is returned.
     */
    @Query("SELECT * FROM passport_accounts WHERE android_account_name = :name ORDER BY row_id")
    abstract suspend fun accountByAndroidAccountName(name: String): PassportAccountEntity?

    @Query("SELECT * FROM passport_accounts WHERE uid = :uidValue AND environment = :environment ORDER BY row_id")
    abstract suspend fun accountByUid(uidValue: Long, environment: AccountEnvironment): PassportAccountEntity?

    @Query("SELECT * FROM passport_accounts ORDER BY row_id")
    abstract suspend fun allAccounts(): List<PassportAccountEntity>

    /**
     * Room emits a new list whenever the table changes.
     */
    @Query("SELECT * FROM passport_accounts ORDER BY row_id")
    abstract fun allAccountsFlow(): Flow<List<PassportAccountEntity>>

    /**
     * Deletes every row; row_id AUTOINCREMENT still won't hand out the removed ids again.
     */
    @Query("DELETE FROM passport_accounts")
    abstract suspend fun clearAccounts()

    /**
     * Answers from EXISTS without loading a row; the same uid in another environment does not
     * count.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM passport_accounts WHERE uid = :uidValue AND environment = :environment)")
    abstract suspend fun containsAccountWithUid(uidValue: Long, environment: AccountEnvironment): Boolean

    /**
     * The entity's rowId of 0 lets the table assign the id, so repeated inserts of one account add
     * duplicate rows.
     */
    @Insert
    abstract suspend fun insertAccount(account: PassportAccountEntity)
}
