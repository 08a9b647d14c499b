/*
 * Reads delayed uids and account rows from the database helper and matches them by comparing each
 * row's uidString with an "environment:value" string built from each delayed uid. One method
 * returns the matching rows that are not among the ignored rows. The other first deletes the delay
 * of each delayed uid found among the ignored rows, then maps the remaining matching rows to
 * modern accounts and drops any row the mapper returns null for.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.AccountRow
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.mappers.ModernAccountMapper
import com.yandex.passport.internal.serialization.UidStringSerializer

class DelayedAccountProvider(
    val databaseHelper: DatabaseHelper,
    val accountMapper: ModernAccountMapper,
) {
    /**
     * Returns delayed accounts that are not present in ignoredAccounts.
     */
    fun getDelayedAccounts(ignoredAccounts: ArrayList<AccountRow>): ArrayList<AccountRow> {
        // Environment integer 1 and value 42 give "1:42", which is compared against the rows'
        // uidString by plain string equality.
        val delayedUids = databaseHelper.getAllDelayedUids().map { "${it.environment.integer}:${it.value}" }
        val accounts = databaseHelper.getAccountRows().filter { delayedUids.contains(it.uidString) }
        val filteredAccounts = accounts.filter { row -> ignoredAccounts.none { it.uidString == row.uidString } }
        return ArrayList(filteredAccounts)
    }

    /**
     * Removes delays from accounts existing in ignoredAccounts.
     */
    fun getModernDelayedAccounts(ignoredAccounts: ArrayList<AccountRow>): ArrayList<ModernAccount> {
        val delayedUids = databaseHelper.getAllDelayedUids().map { "${it.environment.integer}:${it.value}" }
        // Get uids that should be undelayed and others
        val undelayedUids = mutableListOf<Uid>()
        val notIgnoredDelayedUids = delayedUids.filterNot { delayedUid ->
            val shouldBeUndelayed = ignoredAccounts.map { it.uidString }
                .contains(delayedUid)
            if (shouldBeUndelayed) {
                // If the string cannot be parsed back to a Uid, the lambda returns true, so the
                // uid is left out of the results but its delay is not deleted.
                undelayedUids.add(UidStringSerializer.from(delayedUid) ?: return@filterNot true)
            }
            shouldBeUndelayed
        }
        // Undelay entries
        undelayedUids.forEach { databaseHelper.deleteDelayedUid(it) }
        // Return others
        return ArrayList(
            databaseHelper.getAccountRows()
                .filter { notIgnoredDelayedUids.contains(it.uidString) }
                .map { accountMapper.mapToModernAccount(it) }
                .filterNotNull()
        )
    }
}
