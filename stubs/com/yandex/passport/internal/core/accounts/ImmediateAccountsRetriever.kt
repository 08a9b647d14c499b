/*
 * Stand-in for the sign-in service's account store (session-8 decision, part of the sign-in
 * stand-in beside KPassportApiImpl): never signed in. It reads no system accounts and holds none;
 * every snapshot is empty and no uid is found.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.network.mappers.ModernAccountMapper

class ImmediateAccountsRetriever(
    @JvmField val accountMapper: ModernAccountMapper,
) {
    /** An empty snapshot, whatever [forceRefresh] asks. */
    fun retrieve(forceRefresh: Boolean): AccountsSnapshot = AccountsSnapshot(emptyList(), accountMapper)

    /** No account is held, so no uid is found. */
    fun getAccount(uid: Uid): ModernAccount? = retrieve(false).getModernAccount(uid)
}
