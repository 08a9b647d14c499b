/*
 * Loads the current accounts snapshot and keeps the accounts that pass a Filter, pairing each with
 * its position in the filtered list, on the cached thread pool dispatcher. A SecurityException
 * during retrieval is logged and replaced by an empty snapshot, so this failure still yields a
 * Loaded result.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.filter.AccountFilterRepository

internal class LoadAccountsUseCase(
    dispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
    private val accountFilterRepository: AccountFilterRepository
) : UseCase<LoadAccountsUseCase.Params, LoadAccountsUseCase.Loaded>(dispatchers.cachedThreadPool) {

    data class Params(
        val filter: Filter
    )

    /**
     * Indexes come from withIndex over the filtered list, so three accepted accounts get 0, 1 and
     * 2 whatever their place in the snapshot.
     */
    data class Loaded(
        val accountsSnapshot: AccountsSnapshot,
        val relevantAccounts: Iterable<IndexedValue<ModernAccount>>
    )

    override suspend fun run(params: Params): Loaded {
        var accountsSnapshot: AccountsSnapshot
        var modernAccounts: List<ModernAccount>
        try {
            accountsSnapshot = accountsRetriever.retrieve()
            modernAccounts = accountsSnapshot.modernAccounts
        } catch (e: SecurityException) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "SecurityException", e)
            }
            // The fallback snapshot has no accounts but still takes the accountMapper from the
            // immediate retriever.
            accountsSnapshot = AccountsSnapshot(
                emptyList(),
                accountsRetriever.immediateAccountsRetriever.accountMapper
            )
            modernAccounts = emptyList()
        }
        /**
         * An empty account list gives an empty relevantAccounts.
         */
        val relevantAccounts = accountFilterRepository.filterAccounts(
            modernAccounts,
            params.filter
        ).withIndex()

        return Loaded(
            accountsSnapshot = accountsSnapshot,
            relevantAccounts = relevantAccounts
        )

    }
}
