/*
 * Answers each OnBackFromMansion action with a new BackToMailPasswordLogin action, so leaving that
 * screen becomes a request to go back to mail and password login.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.Properties
import com.yandex.passport.internal.report.reporters.BindPhoneNumberReporter
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal class ShowMansionMiddleware(
    val properties: Properties,
    val flagsRepository: FlagRepository,
    val reporter: BindPhoneNumberReporter,
    val accountsRetriever: ImmediateAccountsRetriever,
) : Middleware<BouncerAction> {

    /**
     * Only OnBackFromMansion actions get through the filter, so no other action type leads to any
     * output here.
     */
    override fun accept(
        actions: Flow<BouncerAction>
    ): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.OnBackFromMansion>()
            .map { BouncerAction.BackToMailPasswordLogin() }
}
