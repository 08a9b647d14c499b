/*
 * Marks an upgrade as finished by writing the status string "0" into the stash of the locally
 * stored modern account for the uid, without sending any report.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.stash.StashCell

class AccountUpgradeSuccessUseCase(
    dispatchers: CoroutineDispatchers,
    private val stashUpdater: UpgradeStatusStashUpdater,
    private val accountsRetriever: AccountsRetriever,
) : UseCase<Uid, Unit>(
    dispatchers.default
) {

    override suspend fun run(params: Uid) {
        val uid = params
        // A uid with no matching modern account leaves every stash unchanged, and the call still
        // completes normally.
        accountsRetriever.retrieve().getModernAccount(uid)?.let {
            stashUpdater.accountsUpdater.updateStash(
                it,
                StashCell.UPGRADE_STATUS to 0.toString()
            )
        }
    }
}
