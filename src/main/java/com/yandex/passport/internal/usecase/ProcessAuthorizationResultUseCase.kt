/*
 * Turns an authorization response into a stored account that becomes current, running on the io
 * dispatcher. A ModernAccount is built from the master token and user info and saved, the receipt
 * of the master token is reported, and a client token from the response, if any, is stored for the
 * saved account's uid. The account returned by the saver is the one reported, keyed and returned.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.ModernAccountFactory
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.response.AuthorizationResult
import com.yandex.passport.internal.report.reporters.TokenActionReporter

/**
 * Parses and stores user data and token to database
 */
internal class ProcessAuthorizationResultUseCase(
    dispatchers: CoroutineDispatchers,
    private val accountsSaver: AccountsSaver,
    private val databaseHelper: DatabaseHelper,
    private val tokenActionReporter: TokenActionReporter,
) : UseCase<ProcessAuthorizationResultUseCase.Params, ModernAccount>(dispatchers.io) {

    /**
     * analyticsFromValue supplies both the event passed to the saver and the value passed to the
     * token reporter.
     */
    data class Params(
        val environment: Environment,
        val result: AuthorizationResult,
        val overriddenAccountName: String? = null,
        val analyticsFromValue: AnalyticsFromValue
    )

    /**
     * Saves [result] under [environment] as a new [ModernAccount].
     * Account will be marked as current.
     * Reports result and returns the saved account.
     */
    override suspend fun run(parameter: Params): ModernAccount = with(parameter) {
        val modernAccount = ModernAccountFactory.create(environment, result.masterToken, result.userInfo)
        val isCurrent = true
        /**
         * Later steps use the account the saver returns, not the one built above.
         */
        val firstSaved = accountsSaver.saveModernAccount(modernAccount, analyticsFromValue.event, isCurrent)
        /**
         * The master uid argument is null when the saved account has none, and the location id
         * comes from the response rather than from the saved account.
         */
        tokenActionReporter.reportReceivedMasterToken(
            firstSaved.uid.value,
            firstSaved.masterUid?.value,
            firstSaved.userInfo.hasMasterToken,
            analyticsFromValue,
            result.userInfo.locationId
        )

        /**
         * When the response has no client token, the account is still saved and returned, only
         * without a client token.
         */
        if (result.clientToken != null) {
            databaseHelper.putClientToken(firstSaved.uid, result.clientToken)
        }

        firstSaved
    }
}
