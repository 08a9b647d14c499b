/*
 * Fetches an account's completion status from the backend, turns it into a
 * PassportAccountUpgradeStatus and saves that status in the account's stash. run reads the account
 * by uid and builds the request from its master token, location and postpone time. It reports the
 * raw result, then maps a successful response to one status. The stash is written only when the
 * mapping succeeds and the account still exists.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.api.PassportAccountUpgradeStatus
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.CompleteStatusRequest
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.report.ResultParam
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter
import com.yandex.passport.internal.stash.StashCell

/**
 * Requests upgrade status from the backend and stores it in the account stash.
 */
class GetUpgradeStatusUseCase(
    dispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
    private val completeStatusRequest: CompleteStatusRequest,
    private val contextUtils: ContextUtils,
    private val stashUpdater: UpgradeStatusStashUpdater,
    private val reporter: AccountUpgradeReporter,
    private val environmentDataMapper: EnvironmentDataMapper,
) : UseCase<GetUpgradeStatusUseCase.Params, PassportAccountUpgradeStatus>(dispatchers.default) {

    override suspend fun run(parameters: Params): Result<PassportAccountUpgradeStatus> = parameters.run {
        // A missing account is not an error here: the request then goes out with location id 0 and
        // postpone time 0.
        val account = accountsRetriever.retrieve().getModernAccount(uid)
        val result = completeStatusRequest.execute(
            CompleteStatusRequest.Params(
                masterToken = accountsRetriever.retrieve().getModernAccount(uid)?.masterToken ?: MasterToken(null),
                environment = uid.environment.let(environmentDataMapper::map),
                infoLocationId = account?.locationId ?: 0,
                uiLanguage = contextUtils.getUiLanguage(),
                upgradePostponeTimestamp = account?.upgradePostponedAt?.durationMs ?: 0
            )
        )

        // The report is sent before any mapping, so failed requests are reported as well as
        // successful ones.
        reporter.reportWithParams(
            Events.AccountUpgrade.Status.Actualize,
            UidParam(uid),
            UidParam(source, 29),
            ResultParam(result)
        )

        // mapCatching turns an exception thrown while mapping into a failed Result, and onSuccess
        // is then skipped.
        return@run result.mapCatching {
            val postponedAt = accountsRetriever.retrieve().getModernAccount(uid)?.upgradePostponedAt
            when {
                it.isCompletionRequired -> PassportAccountUpgradeStatus.REQUIRED
                it.isCompletionRecommended -> PassportAccountUpgradeStatus.NEEDED
                // The checks run in order, so "required" wins over "recommended", which wins over
                // SKIPPED. A postpone time whose durationMs is exactly 0 falls through to
                // NOT_NEEDED.
                !it.isComplete && it.isCompletionAvailable && (postponedAt == null || postponedAt?.durationMs != 0L) -> PassportAccountUpgradeStatus.SKIPPED
                else -> PassportAccountUpgradeStatus.NOT_NEEDED
            }
        }.onSuccess {
            val account = accountsRetriever.retrieve().getModernAccount(uid)
            if (account != null) {
                // Only the enum ordinal is stored, so the saved value depends on the order of the
                // enum's constants.
                stashUpdater.accountsUpdater.updateStash(account, StashCell.UPGRADE_STATUS to it.ordinal.toString())
            }
        }
    }

    data class Params(
        val uid: Uid,
        val source: Int,
    ) {
        /**
         * For example, source 2 prints as "RELEVANCE", and any value outside 1..3 prints as
         * "null".
         */
        override fun toString(): String {
            // source holds the request source as 1..3, 0 meaning none
            val sourceName = when (source) {
                1 -> "REGULAR"
                2 -> "RELEVANCE"
                3 -> "REQUEST"
                else -> "null"
            }
            return "Params(uid=$uid, source=$sourceName)"
        }
    }
}
