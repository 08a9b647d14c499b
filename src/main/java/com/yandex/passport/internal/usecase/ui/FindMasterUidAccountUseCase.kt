/*
 * Picks one account from those linked to a master uid. It takes a fresh accounts snapshot, looks
 * up the member accounts against it, and resolves each member to a modern account in that
 * snapshot. The first resolved account with a master token wins. Otherwise it returns the first
 * resolved account, or null if none resolve.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import javax.inject.Inject

class FindMasterUidAccountUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val memberAccountRepository: MemberAccountRepository,
    private val accountsRetriever: AccountsRetriever
) : UseCase<FindMasterUidAccountUseCase.Params, ModernAccount?>(dispatchers.default) {

    override suspend fun run(params: Params): ModernAccount? {
        val snapshot = accountsRetriever.retrieve()
        // The same snapshot is passed here and used below, so the lookup and the resolution see
        // one consistent state.
        val memberAccounts = memberAccountRepository.getMemberAccounts(params.masterUid, snapshot)
        // prefer account with master token
        val accounts = ArrayList<ModernAccount>()
        for (memberAccount in memberAccounts) {
            // Members with no modern account in the snapshot are skipped.
            val account = snapshot.getModernAccount(memberAccount.uid)
            if (account != null && account.userInfo.hasMasterToken) {
                return account
            }
            if (account != null) {
                accounts.add(account)
            }
        }
        // Suppose the members are A without a token and B with one: B is returned inside the loop.
        // If neither has a token, A is returned. If none resolve, the list is empty and the result
        // is null.
        return accounts.getOrNull(0)
    }

    class Params(
        val masterUid: Uid,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Params && masterUid == other.masterUid
        }

        /**
         * This depends only on masterUid, matching equals.
         */
        override fun hashCode(): Int = masterUid.hashCode() * 31

        override fun toString(): String = "Params(masterUid=$masterUid, accountsSnapshot=null)"
    }
}
