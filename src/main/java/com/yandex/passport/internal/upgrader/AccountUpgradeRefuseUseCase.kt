/*
 * Records that the user skipped the upgrade. It reports the Skip event, then looks up the locally
 * stored modern account for the uid and writes two stash cells in a single updateStash call: the
 * current epoch milliseconds as the postponement time, and the status string "2".
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter
import com.yandex.passport.internal.stash.StashCell

class AccountUpgradeRefuseUseCase(
    dispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
    private val stashUpdater: UpgradeStatusStashUpdater,
    private val reporter: AccountUpgradeReporter,
) : UseCase<Uid, Unit>(
    dispatchers.default
) {

    override suspend fun run(params: Uid) {
        val uid = params
        reporter.reportWithUid(Events.AccountUpgrade.Upgrade.Skip, uid)
        // If no account matches the uid, nothing is written, although the Skip event has already
        // been reported.
        accountsRetriever.retrieve().getModernAccount(uid)?.let {
            stashUpdater.accountsUpdater.updateStash(
                it,
                StashCell.UPGRADE_POSTPONED_AT to System.currentTimeMillis().toString(),
                StashCell.UPGRADE_STATUS to 2.toString()
            )
        }
    }
}
