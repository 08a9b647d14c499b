/*
 * Saves accounts through an IAccountsRepository by loading the current list, merging the given
 * accounts into it with copyUpdatingAccounts, and storing the result with
 * allowEmptyContainerSaving set to false. Both functions skip the store when nothing would change.
 */
package com.yandex.auth.authenticator.extensions

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.copyUpdatingAccounts
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.repository.IAccountsRepository

fun <T : Account> IAccountsRepository.update(account: T, updateSecret: Boolean = false): T? {
    val currentAccounts = load()
    // An account equal to the saved entry with the same id is returned without storing. Otherwise
    // the account is returned only if store succeeds, and null if it fails.
    return if (currentAccounts.findById(account.id) == account) account
    else if (store(currentAccounts.copyUpdatingAccounts(listOf(account)), allowEmptyContainerSaving = false, updateSecrets = updateSecret)) account
    else null
}

fun IAccountsRepository.update(accounts: List<Account>): List<Account> {
    val currentAccounts = load()
    val updatedAccounts = currentAccounts.copyUpdatingAccounts(accounts)
    val currentById = currentAccounts.associateBy { it.id }
    // Store only when the merged list actually differs from what is already saved
    if (currentAccounts.size != updatedAccounts.size || updatedAccounts.any { updated -> updated != currentById[updated.id] }) {
        if (!store(updatedAccounts, allowEmptyContainerSaving = false, updateSecrets = false)) {
            // A failed store yields an empty list. Otherwise the input list is returned as given,
            // whether or not anything was written.
            return emptyList()
        }
    }
    return accounts
}
