/*
 * Starts an account upgrade for the uid in the extras. It reports the host-initiated event, asks
 * GetUpgradeUrlUseCase for the upgrade URL and reports that outcome, then pairs the URL with the
 * locally stored account. Work runs on the default dispatcher passed to the UseCase base.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.report.ResultParam
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter
import com.yandex.passport.internal.ui.account_upgrade.UpgraderExtras

class AccountUpgradeLaunchUseCase(
    dispatchers: CoroutineDispatchers,
    private val getUpgradeUrlUseCase: GetUpgradeUrlUseCase,
    private val accountsRetriever: AccountsRetriever,
    private val reporter: AccountUpgradeReporter,
) : UseCase<AccountUpgradeLaunchUseCase.Params, AccountUpgradeLaunchUseCase.AccountUpgradeLaunchResult>(
    dispatchers.default
) {

    override suspend fun run(params: Params): Result<AccountUpgradeLaunchResult> {
        val uid = params.upgraderExtras.uid
        reporter.reportWithUid(Events.AccountUpgrade.Upgrade.InitedByHost, uid)
        val urlResult = getUpgradeUrlUseCase.execute(uid)
        // This report is sent on success and on failure alike, and the lambda reads urlString only
        // from a successful result.
        reporter.reportWithParams(Events.AccountUpgrade.Upgrade.Url, UidParam(uid), ResultParam(urlResult) { it.urlString })
        // A failed URL result passes through unchanged, so accounts are read only after success,
        // and an exception from retrieve() becomes a failed Result.
        return urlResult.mapCatching {
            AccountUpgradeLaunchResult(
                it.urlString,
                accountsRetriever.retrieve().getModernAccount(uid)
            )
        }
    }

    data class Params(val upgraderExtras: UpgraderExtras)

    /**
     * account is null when no modern account with this uid is stored locally, while the URL is
     * still returned.
     */
    data class AccountUpgradeLaunchResult(val url: String, val account: ModernAccount?)
}
